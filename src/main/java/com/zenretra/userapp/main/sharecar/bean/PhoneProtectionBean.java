package com.zenretra.userapp.main.sharecar.bean;

public class PhoneProtectionBean {
    public String title;
    public String content;

    /**
     * Argument order is title, then content; a swap still compiles.
     */
    public PhoneProtectionBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
