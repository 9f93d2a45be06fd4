package com.zenretra.driverapp.mine.bean;

/**
 * Location-protection level: data.status 0 none, 1 middle, 2 super.
 */
public class RealTimePositionInfoBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
