/*
 * Holds one passenger row as image, name and quality strings, all set by the constructor.
 */
package com.zenretra.driverapp.mine.bean;

public class MorePassengerBean {

    public String img;
    public String name;
    public String quality;

    public MorePassengerBean(String img, String name, String quality) {
        this.img = img;
        this.name = name;
        this.quality = quality;
    }
}
