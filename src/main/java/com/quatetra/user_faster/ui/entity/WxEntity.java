/*
 * Holds seven public String fields with no accessors, and toString prints each one quoted under
 * the label WxBean.
 */
package com.quatetra.user_faster.ui.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxEntity implements Serializable {
    public String appid;
    public String noncestr;
    /**
     * Gson reads and writes this field under the JSON key package, which can't be a field name
     * because it is a Java keyword.
     */
    @SerializedName("package")
    public String packageX;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;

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
