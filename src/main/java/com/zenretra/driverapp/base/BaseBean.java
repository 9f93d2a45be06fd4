/*
 * Holds a numeric code and a message string for subclasses to extend.
 */
package com.zenretra.driverapp.base;

public class BaseBean {
    public int code;
    public String msg;
}
