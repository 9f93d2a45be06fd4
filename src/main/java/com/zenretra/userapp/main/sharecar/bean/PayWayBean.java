/*
 * Wraps a single int pay selection, set through the constructor or the public field.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class PayWayBean {
    public int pay;

    public PayWayBean(int pay) {
        this.pay = pay;
    }
}
