package com.zenretra.userapp.main.sharecar.bean;

/** The amount left to pay after a coupon was applied. */
public class V2UseCouponBean {
    private int code;
    private String msg;
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private double needPay;
        public double getNeedPay() { return needPay; }
        private String msg;
        public String getMsg() { return msg; }
    }
}
