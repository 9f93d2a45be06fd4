package com.zenretra.userapp.main.appactivitys.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Driver trips near the passenger: counts and per-city groups. */
public class NumDriverEntity {
    private int code;
    private String msg;
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private int nearCount;
        public int getNearCount() { return nearCount; }
        private int insideCount;
        public int getInsideCount() { return insideCount; }
        private ArrayList<GroupDataBean> groupData;
        public ArrayList<GroupDataBean> getGroupData() { return groupData; }
        public static class GroupDataBean implements Serializable {
            private String cityName;
            public String getCityName() { return cityName; }
            public void setCityName(String cityName) { this.cityName = cityName; }
            private int travelCount;
            public int getTravelCount() { return travelCount; }
            public void setTravelCount(int travelCount) { this.travelCount = travelCount; }
        }
    }
}
