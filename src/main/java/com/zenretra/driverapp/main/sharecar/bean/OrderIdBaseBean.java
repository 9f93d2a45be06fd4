/*
 * Maps a response that carries orderId and driverTravelId at the top level beside code and msg;
 * its DataBean has no fields.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class OrderIdBaseBean {

    /**
     * code : 0
     * data : {}
     * driverTravelId : 45
     * msg : success
     * orderId : 142
     */

    public int code;
    public DataBean data;
    public int driverTravelId;
    public String msg;
    public int orderId;

    public static class DataBean {
    }
}
