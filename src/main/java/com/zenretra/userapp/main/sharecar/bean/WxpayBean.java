/*
 * Response envelope: an integer status, a message, and a data object holding one result string.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class WxpayBean {

    public DataBean data;
    public String message;
    public int status;

    public static class DataBean {

        public String result;
    }
}
