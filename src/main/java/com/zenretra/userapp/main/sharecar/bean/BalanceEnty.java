package com.zenretra.userapp.main.sharecar.bean;

/** Whether the balance covers an amount: data.msg "fail" = not enough. */
public class BalanceEnty {
    private int code;
    private String msg;
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private String msg;
        public String getMsg() { return msg; }
    }
}
