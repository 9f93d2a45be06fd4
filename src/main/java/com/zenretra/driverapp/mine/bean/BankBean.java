/*
 * Holds one bank entry as three public strings, set once by the constructor, which takes name,
 * code, then bank.
 */
package com.zenretra.driverapp.mine.bean;

public class BankBean {

    public String bank;
    public String bankCode;
    public String bankName;

    public BankBean(String bankName,String bankCode,String bank){
        this.bankName=bankName;
        this.bankCode=bankCode;
        this.bank=bank;
    }
}
