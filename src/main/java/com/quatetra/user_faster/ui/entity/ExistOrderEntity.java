/*
 * Serializable response envelope carrying a code, alert fields, version and redirect value around
 * a DataBean that pairs an existence type and message with an order record. Callers reach the
 * order through getData().getOrder(), and either call returns null when that field was never set,
 * so each step needs a null check before use.
 */
package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;

public class ExistOrderEntity implements Serializable {

    private DataBean data;
    private int alertType;
    /**
     * alertMsg and redirectUrl are typed Object, so any value is accepted; Java serialization of
     * this object succeeds only if whatever they hold at runtime is itself Serializable or null.
     */
    private Object alertMsg;
    private int code;
    private String version;
    private Object redirectUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getAlertType() {
        return alertType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public Object getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(Object alertMsg) {
        this.alertMsg = alertMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public static class DataBean implements Serializable {

        private int existType;
        private String existMsg;
        /**
         * Reuses the order data type from PlaceOrderEntity, so serializing a non-null order
         * requires that type to be Serializable as well.
         */
        private PlaceOrderEntity.DataBean order;

        public int getExistType() {
            return existType;
        }

        public void setExistType(int existType) {
            this.existType = existType;
        }

        public String getExistMsg() {
            return existMsg;
        }

        public void setExistMsg(String existMsg) {
            this.existMsg = existMsg;
        }

        public PlaceOrderEntity.DataBean getOrder() {
            return order;
        }

        public void setOrder(PlaceOrderEntity.DataBean order) {
            this.order = order;
        }

    }
}
