package com.quatetra.driver_faster.ui.main.entity;

/**
 * Reply of the trip steps (arrive, start, finish, cancel) and of the private-number request, whose
 * alertMsg carries the number to dial.
 */
public class TravelFinishEnty {

    private int code;
    private String alertMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
