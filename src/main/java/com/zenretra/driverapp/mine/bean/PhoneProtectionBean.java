/*
 * Pairs a title with its content text, both set by the constructor.
 */
package com.zenretra.driverapp.mine.bean;

public class PhoneProtectionBean {

    public String title;
    public String content;

    public PhoneProtectionBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
