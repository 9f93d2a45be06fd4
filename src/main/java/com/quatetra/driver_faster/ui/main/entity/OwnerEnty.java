package com.quatetra.driver_faster.ui.main.entity;

/**
 * Reply of driver/carOwner; only the code and message are read.
 */
public class OwnerEnty {

    private int code;
    private String alertMsg;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }
}
