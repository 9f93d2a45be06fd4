/*
 * Holds code, msg, a phone text and a data object whose nested class declares no members.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class ServicePhoneBean {


    public int code;
    public String msg;
    public String phone;
    public DataBean data;

    public static class DataBean {
    }
}
