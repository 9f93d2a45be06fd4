package com.quatetra.user_faster.ui.entity;

import java.util.List;

/**
 * Reply to rich/notice: the notices shown on the quick-car home page.
 */
public class RichNoticeEntity {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String noticeId;
        private String content;
        private String url;

        public String getNoticeId() {
            return noticeId;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
