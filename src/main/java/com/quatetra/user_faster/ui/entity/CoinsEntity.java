package com.quatetra.user_faster.ui.entity;

/**
 * Reply to user/get_coins: code 1 is success; result holds the member's coins, AES-encrypted.
 */
public class CoinsEntity {

    private int code;
    private String result;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
