/*
 * Pairs a title with content text, both set by its constructor.
 */
package com.zenretra.driverapp.mine.bean;

public class RuYiBean {

    public String title;
    public String content;

    public RuYiBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
