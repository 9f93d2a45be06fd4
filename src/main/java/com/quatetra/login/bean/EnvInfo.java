package com.quatetra.login.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 环境信息: the environment id the server gives back for the uploaded device environment.
 */
public class EnvInfo implements Serializable {
    @SerializedName("envSeq")
    private String mEnvSeq;

    public String getEnvSeq() {
        return mEnvSeq;
    }

    public void setEnvSeq(String envSeq) {
        mEnvSeq = envSeq;
    }
}
