package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** Reasons a passenger can give for cancelling. */
public class CancelReasonBean {
    private int code;
    private String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean {
        private String content;
        public String getContent() { return content; }
    }
}
