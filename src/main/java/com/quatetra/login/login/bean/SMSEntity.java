package com.quatetra.login.login.bean;

/**
 * Reply of the SMS service; its callers read nothing from it.
 */
public class SMSEntity {
}
