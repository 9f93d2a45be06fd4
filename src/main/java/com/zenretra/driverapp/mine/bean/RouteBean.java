/*
 * Holds one route row: an int state and four strings, with no constructor.
 */
package com.zenretra.driverapp.mine.bean;

public class RouteBean {

    public int state;
    public String carType;
    public String dateTime;
    public String fromWhere;
    public String toWhere;

}
