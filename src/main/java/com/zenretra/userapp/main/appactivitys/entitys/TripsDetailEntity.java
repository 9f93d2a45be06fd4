package com.zenretra.userapp.main.appactivitys.entitys;

import java.util.ArrayList;
import java.util.List;

/** Driver trips of a city (or towards a city). */
public class TripsDetailEntity {
    private int code;
    private String msg;
    private ArrayList<DataBean> data;
    public ArrayList<DataBean> getData() { return data; }
    public static class DataBean {
        private int driverTravelId;
        public int getDriverTravelId() { return driverTravelId; }
        private int travelStatus;
        public int getTravelStatus() { return travelStatus; }
        private String memberPhone;
        public String getMemberPhone() { return memberPhone; }
        private String memberAvatar;
        public String getMemberAvatar() { return memberAvatar; }
        private String memberLoginName;
        public String getMemberLoginName() { return memberLoginName; }
        private String sex;
        public String getSex() { return sex; }
        private String cardTypeCorlor;
        public String getCardTypeCorlor() { return cardTypeCorlor; }
        private String cardNumber;
        public String getCardNumber() { return cardNumber; }
        private String startTime;
        public String getStartTime() { return startTime; }
        private String startName;
        public String getStartName() { return startName; }
        private String endName;
        public String getEndName() { return endName; }
    }
}
