package com.zenretra.driverapp.bean;

/**
 * @ClassName PersonEvent
 */
public class PersonEvent extends com.quatetra.login.bean.PersonEvent {
}
