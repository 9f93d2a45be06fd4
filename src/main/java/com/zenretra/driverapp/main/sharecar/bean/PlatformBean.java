/*
 * Holds a top-level record with version, code, alertType, two untyped fields and a list of
 * DataBean entries, all private and reached only through getters and setters. Each DataBean stores
 * every value as a String, including the fee, income and time values, so callers that do
 * arithmetic or date handling must parse the text themselves and handle null or non-numeric
 * content. No method checks or converts anything: each setter stores the given reference as is and
 * each getter returns it, so a list passed to setData is the same list later returned by getData.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

public class PlatformBean {

    private String version;
    private int code;
    private int alertType;
    /**
     * Declared as Object, so the stored value keeps its runtime type and readers must test it
     * before casting.
     */
    private Object alertMsg;
    /**
     * Also typed Object; nothing in this class limits it to a String.
     */
    private Object redirectUrl;

    /**
     * Null until setData is called; getData returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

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

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry is a flat row whose fields use underscore names, and its getters and setters keep
     * those underscores, as in getTran_order_sn and setTotal_pay_fee.
     */
    public static class DataBean {
        private String id;
        private String tran_sequence;
        private String tran_order_sn;
        /**
         * Fee and income values are text, so a value such as "12.50" must be parsed to a number
         * before summing, and parsing throws on null or non-numeric text.
         */
        private String total_pay_fee;
        private String platform_fee;
        private String driver_phone;
        private String travel_start_city;
        private String travel_end_city;
        private String level_one_income;
        private String level_two_income;
        private String to_fee;
        private String from_fee;
        private String modify_time;
        /**
         * Times are also kept as text, and no format is enforced here.
         */
        private String create_time;

        /**
         * Status is a String here, unlike the int code and alertType of the outer class, so
         * comparisons must use equals rather than ==.
         */
        private String status;


        /**
         * The accessors do not follow field order; each pair reads or writes only its own field.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFrom_fee() {
            return from_fee;
        }

        public void setFrom_fee(String from_fee) {
            this.from_fee = from_fee;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public String getTran_order_sn() {
            return tran_order_sn;
        }

        public void setTran_order_sn(String tran_order_sn) {
            this.tran_order_sn = tran_order_sn;
        }

        public String getTotal_pay_fee() {
            return total_pay_fee;
        }

        public void setTotal_pay_fee(String total_pay_fee) {
            this.total_pay_fee = total_pay_fee;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public String getTravel_start_city() {
            return travel_start_city;
        }

        public void setTravel_start_city(String travel_start_city) {
            this.travel_start_city = travel_start_city;
        }

        public String getPlatform_fee() {
            return platform_fee;
        }

        public void setPlatform_fee(String platform_fee) {
            this.platform_fee = platform_fee;
        }

        public String getTravel_end_city() {
            return travel_end_city;
        }

        public void setTravel_end_city(String travel_end_city) {
            this.travel_end_city = travel_end_city;
        }

        public String getTran_sequence() {
            return tran_sequence;
        }

        public void setTran_sequence(String tran_sequence) {
            this.tran_sequence = tran_sequence;
        }

        public String getTo_fee() {
            return to_fee;
        }

        public void setTo_fee(String to_fee) {
            this.to_fee = to_fee;
        }

        public String getLevel_one_income() {
            return level_one_income;
        }

        public void setLevel_one_income(String level_one_income) {
            this.level_one_income = level_one_income;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel_two_income() {
            return level_two_income;
        }

        public void setLevel_two_income(String level_two_income) {
            this.level_two_income = level_two_income;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
