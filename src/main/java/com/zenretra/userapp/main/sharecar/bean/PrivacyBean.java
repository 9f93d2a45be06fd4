/*
 * Response whose data is a single string, not a nested object.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class PrivacyBean {

    public int code;
    public String msg;
    public String data;
}
