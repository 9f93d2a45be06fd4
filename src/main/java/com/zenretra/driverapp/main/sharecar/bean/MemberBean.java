/*
 * Maps a member profile response: an envelope whose DataBean holds verification, balance, star
 * level, contact, chat token and avatar details for one passenger.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class MemberBean {

    /**
     * code : 0
     * msg : success
     */

    public int code;
    public DataBean data;
    public String msg;


    public static class DataBean {
        /**
         * authentication : 1
         * balance : 0
         * emergency : 0
         * levelRemark : 点这里，自助升级
         * list : null
         * locationSwitch : 2
         * passengerCharacterId : 1
         * passengerId : 25
         * sex : 1
         * starLevel : 0
         * tag : null
         * trustValue : 100
         */

        public int authentication;
        public int balance;
        public int emergency;
        public String levelRemark;
        /**
         * list and tag are typed Object because the sample shows only null for them; callers must
         * check for null and cast before use.
         */
        public Object list;
        public int locationSwitch;
        public String memberAvatar;
        public String memberLoginName;
        public String memberPhone;
        public int passengerCharacterId;
        public int passengerId;
        public String rongCloudToken;
        /**
         * sex and trustValue are Strings although the sample shows numbers, so comparisons must
         * use string values and equals.
         */
        public String sex;
        public int starLevel;
        public Object tag;
        public String trustValue;

    }
}
