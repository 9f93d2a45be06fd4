/*
 * Pairs a title string with a content string, both given to the constructor.
 */
package com.zenretra.driverapp.mine.bean;

public class RecordProtectionBean {

    public String title;
    public String content;

    public RecordProtectionBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
