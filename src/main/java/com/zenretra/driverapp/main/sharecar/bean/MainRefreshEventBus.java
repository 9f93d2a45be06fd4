/*
 * Has no members; instances carry no data beyond their type.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class MainRefreshEventBus {
}
