/*
 * Pairs a formatted date label with milliseconds; toString returns only the label.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class CustomDateBean {
    public String customFormat;
    public long millisFormat;

    @Override
    public String toString() {
        return customFormat;
    }
}
