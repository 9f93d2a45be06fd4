package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** Evaluation tags a passenger can give. */
public class EvaluateListBean {
    private int code;
    private String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean {
        private long evaluateId;
        public long getEvaluateId() { return evaluateId; }
        private String content;
        public String getContent() { return content; }
    }
}
