/*
 * Holds an int code, a msg text and one DataBean of account details, plus a list of ListBean rows
 * that each pair tag_content text with an int tag_count.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

public class UserDescriptionBean {


    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean {

        public int balance;
        public String memberPhone;
        public int passengerCharacterId;
        public String sex;
        public String levelRemark;
        public String memberLoginName;
        public int locationSwitch;
        public String rongCloudToken;
        public String emergency;
        public String tag;
        public int starLevel;
        public int trustValue;
        public String memberAvatar;
        public String authentication;
        public String useable;
        public int passengerId;
        /**
         * Boxed, so it stays null when no value is set, unlike the primitive ints beside it, which
         * default to 0.
         */
        public Integer travelCount;

        public List<ListBean> list;

        public static class ListBean {

            public String tag_content;
            public int tag_count;
        }
    }
}
