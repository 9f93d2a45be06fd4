package com.zenretra.userapp.main.sharecar.bean;

/** Whether a pay promotion runs for the member (status 1). */
public class ActvesStatusBean {
    private int status;
    public int getStatus() { return status; }
}
