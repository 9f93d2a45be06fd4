/*
 * Maps a response whose data field is a plain int.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class NotificationCountBean {

    /**
     * code : 0
     * data : 0
     * msg : success
     */

    public int code;
    public int data;
    public String msg;

}
