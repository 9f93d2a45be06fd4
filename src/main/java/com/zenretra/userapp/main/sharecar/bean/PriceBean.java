/*
 * Price quote response: distance, shared and non-shared prices as doubles, and duration as an int.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class PriceBean {
    public DataBean data;
    public String msg;
    public int code;


    public static class DataBean {

        public double distance;//公里
        public double notSharePrice;
        public double price;
        public int duration;


    }
}
