/*
 * Holds an int code, a msg text and a data value kept as one String.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class VertualPhoneBean {


    public int code;
    public String msg;
    public String data;

}
