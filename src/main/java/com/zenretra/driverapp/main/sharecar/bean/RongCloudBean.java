/*
 * Groups an int code, a msg text and one DataBean that holds a flat set of profile and account
 * values, among them rongCloudToken, balance, seatNum and starLevel. Both classes hold public
 * fields only and have no logic.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.io.Serializable;

/**
 * DataBean implements Serializable, so Java serialization of this object works
 * when data is non-null.
 */
public class RongCloudBean implements Serializable {


    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean implements Serializable {
        public int balance;
        public String cardNumber;
        public String emergency;
        public int realTimeStatus;
        public int realTimePosition;
        public int driverType;
        public String tag;
        public int soundPrompt;
        public String rongCloudToken;
        public String memberPhone;
        public String sex;
        public String memberLoginName;
        public String cardTypeCorlor;
        public int seatNum;
        public int starLevel;
        public int driverCharacterId;
        public String authentication;
        public int trustValue;
        public String useable;
        public int driverId;
        /**
         * orderCount is text while most counters beside it are int, so it needs parsing before
         * arithmetic.
         */
        public String orderCount;
        public String memberAvatar;
        /**
         * list is a single String, not a collection.
         */
        public String list;
    }
}
