/*
 * A label and a number kept as a string, both filled by the only constructor.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class DriverMsgBean {
    public String label;
    public String num;

    public DriverMsgBean(String label, String num) {
        this.label = label;
        this.num = num;
    }
}
