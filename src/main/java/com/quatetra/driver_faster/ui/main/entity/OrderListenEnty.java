package com.quatetra.driver_faster.ui.main.entity;

/**
 * Reply of driver/listeningOrder and driver/workOff; only the code and message are read.
 */
public class OrderListenEnty {

    private int code;
    private String alertMsg;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }
}
