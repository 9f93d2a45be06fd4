package com.quatetra.driver_faster.ui.main.entity;

/**
 * Reply of driver/dateData: the day's cash flow and order count.
 */
public class DailyDataEnty {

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
        private double cashFlow;
        private int orderNum;

        public double getCashFlow() {
            return cashFlow;
        }

        public int getOrderNum() {
            return orderNum;
        }
    }
}
