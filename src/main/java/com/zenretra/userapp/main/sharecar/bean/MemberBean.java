/*
 * Member profile response: status code, message and a nested record with account, contact, rating,
 * balance and token fields.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class MemberBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int authentication;
        public int balance;
        public int emergency;
        public String levelRemark;
        /**
         * list and tag are typed Object, so their runtime class depends on how the instance was
         * filled; check it before casting.
         */
        public Object list;
        public int locationSwitch;
        public String memberAvatar;
        public String memberLoginName;
        public String memberPhone;
        public int passengerCharacterId;
        public int passengerId;
        public String rongCloudToken;
        public String sex;
        public int starLevel;
        public Object tag;
        public String trustValue;
    }
}
