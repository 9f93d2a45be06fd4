package com.zenretra.driverapp.mine.bean;

/**
 * Platform fee summary: code 200 means success, data.result is the text shown; alertMsg explains a
 * failure.
 */
public class DriverPlatformFeeBean {

    private int code;
    private Object alertMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public Object getAlertMsg() {
        return alertMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
