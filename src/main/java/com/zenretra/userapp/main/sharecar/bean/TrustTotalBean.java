package com.zenretra.userapp.main.sharecar.bean;

/** The member's trust score and its rules text. */
public class TrustTotalBean {
    private int code;
    private String msg;
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private int total;
        public int getTotal() { return total; }
        private String credit;
        public String getCredit() { return credit; }
    }
}
