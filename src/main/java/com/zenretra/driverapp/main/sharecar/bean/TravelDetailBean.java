/*
 * Holds an int code, a msg text and one DataBean of trip details, with public fields and no logic.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class TravelDetailBean {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String memberAvatar;
        public int num;
        public String memberLoginName;
        public String endPoint;
        /**
         * time and distance are doubles here, while distance is a String in RouteBean, so values
         * cannot be moved between the two without conversion.
         */
        public double time;
        public String startName;
        public String startTime;
        public String endName;
        public int status;
        public double distance;
        public int travelStatus;
        public String startingPoint;
        public int driverId;
        /**
         * driverStarLevel is text here, unlike the int driverStarLevel in UnderwayBean.DataBean.
         */
        public String driverStarLevel;
        public String andPassengerEndDistance;
        public String andPassengerEndDistanceMatch;
        public String andPassengerStartDistance;
        public String andPassengerStartDistanceMatch;
        public String cardNumber;
        public String cardTypeCorlor;
        /**
         * amount is an int here but a String in RouteBean and WaitAcceptOrderBean.
         */
        public int amount;
        public String match;
        public String matchTime;
        public String memberPhone;
        public String autoCourseId;
        public String autoCourseName;
        public String type;
        public int driverTravelId;
    }
}
