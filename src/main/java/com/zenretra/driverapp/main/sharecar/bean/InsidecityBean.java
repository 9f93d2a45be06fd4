package com.zenretra.driverapp.main.sharecar.bean;

/**
 * Passenger counts in the driver's city (insideCount) and near the driver (nearCount).
 */
public class InsidecityBean {
    public int code;
    public String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int insideCount;
        private int nearCount;

        public int getInsideCount() {
            return insideCount;
        }

        public int getNearCount() {
            return nearCount;
        }
    }
}
