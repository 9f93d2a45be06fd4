package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** A driver's profile: avatar, name, sex, trips, stars, trust value and evaluation tags with counts. */
public class DriverSwitchSelectBean {
    private int code;
    private String msg;
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private String memberAvatar;
        public String getMemberAvatar() { return memberAvatar; }
        private String memberLoginName;
        public String getMemberLoginName() { return memberLoginName; }
        private String sex;
        public String getSex() { return sex; }
        private int trustValue;
        public int getTrustValue() { return trustValue; }
        private Integer travelCount;
        public Integer getTravelCount() { return travelCount; }
        private float starLevel;
        public float getStarLevel() { return starLevel; }
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }
        public static class ListBean {
            private String tag_content;
            public String getTag_content() { return tag_content; }
            private int tag_count;
            public int getTag_count() { return tag_count; }
        }
    }
}
