package com.zenretra.driverapp.main.sharecar.bean;

/**
 * Reply of the driver token calls.
 */
public class UserTokenBean {
    public int code;
    public String msg;
    public String data;
}
