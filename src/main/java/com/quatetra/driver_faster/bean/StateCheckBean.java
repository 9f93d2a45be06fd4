/*
 * Holds a month-day string paired with a boolean check flag.
 */
package com.quatetra.driver_faster.bean;

public class StateCheckBean {

    private String monthDay;

    private boolean stateCheck;
}
