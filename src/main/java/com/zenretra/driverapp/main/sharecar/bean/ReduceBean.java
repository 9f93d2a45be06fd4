package com.zenretra.driverapp.main.sharecar.bean;

/**
 * Reply of a price reduction call.
 */
public class ReduceBean {
    public int code;
    public String msg;
}
