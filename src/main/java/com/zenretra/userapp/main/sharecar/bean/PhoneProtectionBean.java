/*
 * Extends the driver-app class of the same simple name, passing title and content to its
 * constructor and also keeping both in its own public fields.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class PhoneProtectionBean extends com.zenretra.driverapp.mine.bean.PhoneProtectionBean {
    public String title;
    public String content;

    public PhoneProtectionBean(String title, String content) {
        super(title, content);
        this.title = title;
        this.content = content;
    }
}
