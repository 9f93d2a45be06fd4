package com.quatetra.user_faster.ui.entity;

/**
 * Reply to member/private/number. Code 200 is success; alertMsg carries the server's message (on success: the number to dial).
 */
public class PrivateNumberEntity {

    private int code;
    private String alertMsg;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }
}
