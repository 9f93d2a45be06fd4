/*
 * Gson target for a server reply with code, msg and the WeChat pay order fields in data.
 */
package com.zenretra.driverapp.wxapi;

import com.google.gson.annotations.SerializedName;

public class WxPaybean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String appid;
        public String noncestr;
        /**
         * package is a Java keyword, so the JSON key is mapped onto this field by the annotation.
         */
        @SerializedName("package")
        public String packageX;
        public String partnerid;
        public String prepayid;
        public String timestamp;
        public String paySign;
    }
}
