package com.quatetra.driver_faster.ui.main.entity;

/**
 * Reply of driver/orderQuota (the data board reads no field of it).
 */
public class OrderQuotaEnty {

    private int code;
    private String alertMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
