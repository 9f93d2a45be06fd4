package com.zenretra.userapp.main.appactivitys.entitys;

/** Answer of the promotion identity check (envelope only). */
public class ActIdentificationEntity {
    private int code;
    private String msg;
}
