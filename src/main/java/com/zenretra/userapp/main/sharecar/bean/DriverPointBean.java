/*
 * One entry made of an image, title, time and label, all strings; the single constructor sets all
 * four, and there is no no-argument constructor.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class DriverPointBean {
    public String img;
    public String title;
    public String time;
    public String label;

    public DriverPointBean(String img, String title, String time, String label) {
        this.img = img;
        this.title = title;
        this.time = time;
        this.label = label;
    }
}
