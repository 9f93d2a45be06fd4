/*
 * Five boolean flags, all false until set, that report which safety settings are configured.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class SafeCenterEventBusBean {
    public boolean isSetRecord;
    public boolean isSetContact;
    public boolean isSetLocation;
    public boolean isSetPhone;
    public boolean isSetRuyi;//通过设置黑名单真实人数个数判断
}
