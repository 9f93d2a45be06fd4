/*
 * Groups five boolean flags, all false until assigned, into one object.
 */
package com.zenretra.driverapp.mine.bean;

public class SafeCenterEventBusBean {

    public boolean isSetContact;
    public boolean isSetLocation;
    public boolean isSetPhone;
    public boolean isSetRecord;
    public boolean isSetRuyi;

}
