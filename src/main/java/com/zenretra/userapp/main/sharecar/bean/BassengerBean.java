/*
 * Response wrapper with code, id and message; its nested data type has no fields.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class BassengerBean {

    public int code;
    public DataBean data;
    public int id;
    public String msg;

    public static class DataBean {
    }
}
