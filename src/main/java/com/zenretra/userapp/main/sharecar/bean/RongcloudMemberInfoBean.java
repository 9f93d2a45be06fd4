package com.zenretra.userapp.main.sharecar.bean;

/** A member's display name for the IM user info. */
public class RongcloudMemberInfoBean {
    private int code;
    private String msg;
    public String getMsg() { return msg; }
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private String name;
        public String getName() { return name; }
    }
}
