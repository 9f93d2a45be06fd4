/*
 * Payment response with a message and an int status; its data holds an int pay type and a result
 * string.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class PayBean {

    public DataBean data;
    public String message;
    public int status;

    public static class DataBean {

        public int payType;
        public String result;
    }
}
