/*
 * Response with code, message and a phone string; the nested data type has no fields.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class PhoneBean {
    public int code;
    public String msg;
    public String phone;
    public DataBean data;

    public static class DataBean {

    }
}
