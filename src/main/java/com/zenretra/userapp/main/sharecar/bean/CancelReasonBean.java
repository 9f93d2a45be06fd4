package com.zenretra.userapp.main.sharecar.bean;

/** Reasons a passenger can give for cancelling (the driver's bean). */
public class CancelReasonBean extends com.zenretra.driverapp.main.sharecar.bean.CancelReasonBean {
}
