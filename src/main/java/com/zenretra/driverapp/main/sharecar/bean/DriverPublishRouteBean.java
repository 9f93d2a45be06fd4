package com.zenretra.driverapp.main.sharecar.bean;

/**
 * Reply of publishing a route: id is the new driver trip.
 */
public class DriverPublishRouteBean {
    public int code;
    public String msg;
    public int id;
}
