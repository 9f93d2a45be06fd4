/*
 * Response holder pairing a code and message with a DataBean of distance, duration and two price
 * values.
 */
package com.quatetra.user_faster.ui.entity;

public class CallPrice {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public double distance;
        public int duration;
        public double notSharePrice;
        public double price;
    }
}
