package com.zenretra.userapp.main.sharecar.bean;

/** The cancel rules as HTML. */
public class RichCancelBean {
    private int code;
    private String msg;
    private String data;
    public String getData() { return data; }
}
