/*
 * Holds the payment-request parameters as separate strings; the JSON key "package" is a Java
 * keyword, so Gson maps it onto packageX through SerializedName.
 */
package com.zenretra.userapp.main.sharecar.bean;

import com.google.gson.annotations.SerializedName;

public class WxBean {

    public String appid;
    public String noncestr;
    @SerializedName("package")
    public String packageX;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;

    /**
     * Prints all seven fields, sign included, with timestamp written before sign.
     */
    @Override
    public String toString() {
        return "WxBean{" +
                "appid='" + appid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", packageX='" + packageX + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
