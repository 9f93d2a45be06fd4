package com.zenretra.userapp.main.sharecar.bean;

/** The virtual number to call for an order. */
public class PrivateNumberBean {
    private int code;
    private String msg;
    private String data;
    public String getData() { return data; }
}
