package com.zenretra.userapp.main.sharecar.adapter;

/** The driver's title-and-text list. */
public class PhoneProtectionAdapter extends com.zenretra.driverapp.mine.adapter.PhoneProtectionAdapter {
}
