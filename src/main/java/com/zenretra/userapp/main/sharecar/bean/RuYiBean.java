package com.zenretra.userapp.main.sharecar.bean;

/** A title and its text (the driver's item). */
public class RuYiBean extends com.zenretra.driverapp.mine.bean.RuYiBean {

    public RuYiBean(String title, String content) {
        super(title, content);
    }
}
