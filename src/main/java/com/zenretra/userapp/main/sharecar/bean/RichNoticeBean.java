package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** Notices shown on the home page. */
public class RichNoticeBean {
    private int code;
    private String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean {
        private String noticeId;
        public String getNoticeId() { return noticeId; }
        private String content;
        public String getContent() { return content; }
        private String url;
        public String getUrl() { return url; }
    }
}
