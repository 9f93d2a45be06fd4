/*
 * Serializable response envelope for a payment call: code, alert, version and redirect fields
 * around a DataBean of order number, transaction sequence, fee text, payment type and result. Both
 * levels only store values through getters and setters, with no checks or derived values.
 */
package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;

public class PayEntity implements Serializable {


    private DataBean data;
    private int alertType;
    /**
     * alertMsg is typed Object here, as in ExistOrderEntity, so reading it as text needs a cast or
     * String.valueOf, which yields "null" for a null value.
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

        /**
         * Underscored names are kept in the accessor names too (getOrder_sn, getTran_sequence,
         * getFrom_fee), so renaming a field means renaming its getter and setter to keep them
         * matched.
         */
        private String order_sn;
        private String tran_sequence;
        /**
         * from_fee is held as a String; a caller that needs a number must parse it, for example
         * Double.parseDouble("12.50") gives 12.5, while null throws NullPointerException and
         * non-numeric text throws NumberFormatException.
         */
        private String from_fee;
        private int payType;
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getTran_sequence() {
            return tran_sequence;
        }

        public void setTran_sequence(String tran_sequence) {
            this.tran_sequence = tran_sequence;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getFrom_fee() {
            return from_fee;
        }

        public void setFrom_fee(String from_fee) {
            this.from_fee = from_fee;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
