/*
 * Plain holder of three bank strings, filled field by field, with no constructor.
 */
package com.zenretra.driverapp.mine.bean;

public class BankData {
    public String bank;
    public String code;
    public String name;
}
