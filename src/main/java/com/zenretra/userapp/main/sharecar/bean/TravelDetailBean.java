/*
 * Trip detail response: code, message and a nested record describing one driver trip, with its
 * route, timing, member details and match figures.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class TravelDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String cardTypeCorlor;
        public String startTime;
        /**
         * time and distance are doubles while startTime and matchTime are strings, and no unit is
         * stated in this class.
         */
        public double time;
        public String cardNumber;
        public String memberAvatar;
        public String startingPoint;
        public String memberPhone;
        public String autoCourseId;
        public String endName;
        public int driverId;
        public int travelStatus;
        public String memberLoginName;
        public String autoCourseName;
        public String endPoint;
        public String type;
        public String startName;
        public int driverTravelId;
        /**
         * driverStarLevel is a String here, unlike the int of the same name in
         * PassengerOrderInfoBean, so parse it before comparing ratings.
         */
        public String driverStarLevel;
        public int status;
        public String andPassengerEndDistance; //司机等到直接上车的安全和合规距离
        public String andPassengerEndDistanceMatch;  //司机等到直接上车匹配度
        public String andPassengerStartDistance; //司机接到乘客的安全和合规距离
        public String andPassengerStartDistanceMatch; //司机接到乘客的安全和合规匹配度
        public double distance;
        /**
         * match and the distance and match fields above are strings, so parse them before any
         * arithmetic.
         */
        public String match;
        public String matchTime;
        public int amount;
        public int num;
    }
}
