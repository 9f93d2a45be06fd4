/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class ReceiveNewMsgEventBus {

}
