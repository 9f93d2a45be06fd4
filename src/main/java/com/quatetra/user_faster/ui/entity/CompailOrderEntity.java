package com.quatetra.user_faster.ui.entity;

/**
 * Reply to order/compailOrder (the passenger's rating). Code 200 is success; alertMsg carries the server's message.
 */
public class CompailOrderEntity {

    private int code;
    private String alertMsg;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }
}
