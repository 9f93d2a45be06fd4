/*
 * Holds an int code, a msg text and a non-static inner data object with one float totalMoney.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.io.Serializable;

public class ZJMoneySFCBean implements Serializable{

    public int code;
    public String msg;
    public ZJMoneySFCData data;

    public class ZJMoneySFCData implements Serializable {
        public float totalMoney;//总额
    }
}
