package com.zenretra.userapp.main.sharecar.bean;

/** Answer to an invite or cancel (envelope only). */
public class DriverBookingInviteBean {
    private int code;
    private String msg;
}
