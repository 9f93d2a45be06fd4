package com.zenretra.userapp.main.sharecar.bean;

/** Pay info of an order (envelope only). */
public class OrderPayInfo {
    private int code;
    private String msg;
}
