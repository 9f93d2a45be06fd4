package com.zenretra.userapp.main.sharecar.bean;

/** The service phone number; the same answer as the driver's. */
public class ServicePhoneBean extends com.zenretra.driverapp.main.sharecar.bean.ServicePhoneBean {
}
