/*
 * Gson-mapped pair of an environment sequence string and its lifetime, read from the envSeq and
 * lifeTime keys. Serializable lets it be stored or passed as a whole.
 */
package com.zenretra.driverapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * 环境信息
 */
public class EnvInfo implements Serializable {
    @SerializedName("envSeq")
    private String mEnvSeq;
    @SerializedName("lifeTime")
    private long mValidTime;//存活时间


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
