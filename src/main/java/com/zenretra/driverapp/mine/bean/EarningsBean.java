/*
 * Holds one earnings record: an int state plus type, card number, time and price, all kept as
 * strings and all set by the constructor.
 */
package com.zenretra.driverapp.mine.bean;

public class EarningsBean {

    public String recordType;
    public String cardNum;
    public String time;
    public String price;
    public int recordState;

    public EarningsBean(int recordState, String recordType, String cardNum, String time, String price) {
        this.recordState = recordState;
        this.recordType = recordType;
        this.cardNum = cardNum;
        this.time = time;
        this.price = price;
    }
}
