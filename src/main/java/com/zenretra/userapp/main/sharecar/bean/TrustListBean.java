package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** A page of the member's trust-score records: type 1 adds value, else subtracts it. */
public class TrustListBean {
    private int code;
    private String msg;
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }
        public static class ListBean {
            private int type;
            public int getType() { return type; }
            private String value;
            public String getValue() { return value; }
            private String createTime;
            public String getCreateTime() { return createTime; }
            private String content;
            public String getContent() { return content; }
        }
    }
}
