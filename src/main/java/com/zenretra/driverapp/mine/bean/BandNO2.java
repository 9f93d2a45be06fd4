package com.zenretra.driverapp.mine.bean;

/**
 * Card-bin check reply: whether the number is a valid card and the short id of its bank (e.g. "ICBC").
 */
public class BandNO2 {

    private boolean validated;
    private String bank;

    public boolean isValidated() {
        return validated;
    }

    public String getBank() {
        return bank;
    }
}
