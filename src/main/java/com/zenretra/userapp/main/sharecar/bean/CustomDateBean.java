/*
 * Pairs a millisecond timestamp with formatted text; toString returns only customFormat, or null
 * when it is unset.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class CustomDateBean {

    public long millisFormat;
    public String customFormat;

    @SuppressWarnings("NullableProblems")
    @Override
    public String toString() {
        return customFormat;
    }
}
