package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** A page of a driver's evaluations; evaluationTime is epoch milliseconds as text. */
public class EvaluateDriverEvaluatrBean {
    private int code;
    private String msg;
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private int totalCount;
        public int getTotalCount() { return totalCount; }
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }
        public static class ListBean {
            private String evaluationTime;
            public String getEvaluationTime() { return evaluationTime; }
            private String memberAvatar;
            public String getMemberAvatar() { return memberAvatar; }
            private String memberlLoginName;
            public String getMemberlLoginName() { return memberlLoginName; }
            private int starLevel;
            public int getStarLevel() { return starLevel; }
            private String tag;
            public String getTag() { return tag; }
        }
    }
}
