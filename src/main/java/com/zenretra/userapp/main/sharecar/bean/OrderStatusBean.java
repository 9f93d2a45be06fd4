package com.zenretra.userapp.main.sharecar.bean;

/** Whether the passenger has an open order (envelope only). */
public class OrderStatusBean {
    private int code;
    private String msg;
}
