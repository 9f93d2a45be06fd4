package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** Driver trips matching a passenger trip; match is the local match score (0 = not scored). */
public class DriverTravelBean {
    private int code;
    private String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean {
        public int match;
        public int driverType;
        public int getDriverType() { return driverType; }
        public String startTime;
        public String getStartTime() { return startTime; }
        public String startingPoint;
        public String getStartingPoint() { return startingPoint; }
        public String endPoint;
        public String getEndPoint() { return endPoint; }
        private int driverTravelId;
        public int getDriverTravelId() { return driverTravelId; }
        private int driverId;
        public int getDriverId() { return driverId; }
        private int driverStarLevel;
        public int getDriverStarLevel() { return driverStarLevel; }
        private int hasInvited;
        public int getHasInvited() { return hasInvited; }
        public void setHasInvited(int hasInvited) { this.hasInvited = hasInvited; }
        private int num;
        public int getNum() { return num; }
        private String memberAvatar;
        public String getMemberAvatar() { return memberAvatar; }
        private String memberLoginName;
        public String getMemberLoginName() { return memberLoginName; }
        private String memberPhone;
        public String getMemberPhone() { return memberPhone; }
        private String sex;
        public String getSex() { return sex; }
        private String cardTypeCorlor;
        public String getCardTypeCorlor() { return cardTypeCorlor; }
        private String cardNumber;
        public String getCardNumber() { return cardNumber; }
        private String startName;
        public String getStartName() { return startName; }
        private String endName;
        public String getEndName() { return endName; }
        private Integer travelCount;
        public Integer getTravelCount() { return travelCount; }
    }
}
