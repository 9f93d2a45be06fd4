package com.zenretra.driverapp.main.sharecar.bean;

import java.io.Serializable;

/**
 * The passenger's trip inside an order: travelCount (-1 = hidden, null/0 = first ride), thank fee
 * and the fares without and with car sharing.
 */
public class PassenagerTravel implements Serializable {
    private Integer travelCount;
    private int thankFee;
    private double notShareTotal;
    private double total;

    public Integer getTravelCount() {
        return travelCount;
    }

    public int getThankFee() {
        return thankFee;
    }

    public double getNotShareTotal() {
        return notShareTotal;
    }

    public double getTotal() {
        return total;
    }
}
