package com.zenretra.userapp.main.sharecar.bean;

/** A title and its text on the recording-protection screen (the driver's item). */
public class RecordProtectionBean extends com.zenretra.driverapp.mine.bean.RecordProtectionBean {

    public RecordProtectionBean(String title, String content) {
        super(title, content);
    }
}
