package com.zenretra.driverapp.bean;

/**
 * @ClassName PersonEvent
 */
public class PersonEvent {
}
