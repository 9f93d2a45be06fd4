/*
 * Maps the nearby-trips response, whose data is a list of RouteBean entries.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

/**
 * 附近行程
 */
public class NearbyRouteBean {


    /**
     * code : 0
     * msg : success
     */

    public int code;
    public String msg;
    public List<RouteBean> data;


}
