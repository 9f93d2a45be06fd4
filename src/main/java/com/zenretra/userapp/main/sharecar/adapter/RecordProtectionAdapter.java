package com.zenretra.userapp.main.sharecar.adapter;

/** Title-and-text list of the recording-protection screen (the driver's list). */
public class RecordProtectionAdapter extends com.zenretra.driverapp.mine.adapter.RecordProtectionAdapter {
}
