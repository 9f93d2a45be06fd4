/*
 * Driver-side profile response: code, message and a nested record with account, card, rating,
 * messaging token and several int setting flags.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class RongCloudBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String list;
        public String tag;
        public String authentication;
        /**
         * Types differ from the similar MemberBean fields: trustValue is an int here but a String
         * there, and emergency, authentication, list and tag are strings here but an int or Object
         * there, so copying between the two needs conversion.
         */
        public int trustValue;
        public int driverId;
        public String memberPhone;
        public String sex;
        public String memberAvatar;
        public String emergency;
        public String rongCloudToken;
        public String driverCharacterId;
        public int starLevel;
        public int balance;
        public String cardNumber;
        public String cardTypeCorlor;
        public String orderCount;
        public int realTimePosition;
        public int realTimeStatus;
        public int soundPrompt;
        public int driverType;
        public int seatNum;
        public String useable;
        public String memberLoginName;
    }
}
