/*
 * Wraps a single content string, set by its constructor.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class OrderFilterBean {
    public String content ;

    public OrderFilterBean(String content) {
        this.content = content;
    }
}
