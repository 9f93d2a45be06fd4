/*
 * Holds an int code and a non-static inner data object with one float totalMoney.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.io.Serializable;

public class ZJMoneyKCBean implements Serializable {

    public int code;

    public ZJMoneyKCData data;

    public class ZJMoneyKCData implements Serializable {
        public float totalMoney;
    }
}
