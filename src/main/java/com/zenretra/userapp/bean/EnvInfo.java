/*
 * Serializable bean that Gson fills from the keys envSeq and lifeTime. lifeTime lands in the long
 * mValidTime, and this class sets no unit for it.
 */
package com.zenretra.userapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnvInfo implements Serializable {
    @SerializedName("envSeq")
    private String mEnvSeq;//对应envSeq
    @SerializedName("lifeTime")
    private long mValidTime;//有效时长

    public String getEnvSeq() {
        return mEnvSeq;
    }

    public void setEnvSeq(String envSeq) {
        mEnvSeq = envSeq;
    }
    public long getValidTime() {
        return mValidTime;
    }

    public void setValidTime(long validTime) {
        mValidTime = validTime;
    }
}
