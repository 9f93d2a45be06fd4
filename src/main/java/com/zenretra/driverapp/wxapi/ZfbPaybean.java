/*
 * Reply shape with code, msg and a data object holding one paycode string.
 */
package com.zenretra.driverapp.wxapi;

public class ZfbPaybean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String paycode;
    }
}
