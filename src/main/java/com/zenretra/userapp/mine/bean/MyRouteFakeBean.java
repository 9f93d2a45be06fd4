/*
 * A serializable route record whose public fields MyRouteAdapter reads to draw one row of the
 * route list.
 */
package com.zenretra.userapp.mine.bean;

import java.io.Serializable;

public class MyRouteFakeBean implements Serializable {
    public String title;
    public String time;
    public String fromWhere;
    public String toWhere;
    public String type;
    public int orderId;
    public int traverId;
    public String orderStatusName;
}
