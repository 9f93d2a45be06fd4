package com.quatetra.driver_faster.ui.main.entity;

/**
 * Reply of order/settlementOrder: the settled real price of the trip.
 */
public class AccountEnty {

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
        private double realPrice;

        public double getRealPrice() {
            return realPrice;
        }
    }
}
