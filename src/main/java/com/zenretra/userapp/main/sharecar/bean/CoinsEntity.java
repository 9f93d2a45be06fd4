package com.zenretra.userapp.main.sharecar.bean;

/** The member's coins; result is AES-encrypted. */
public class CoinsEntity {
    private int code;
    private String result;
    public String getResult() { return result; }
}
