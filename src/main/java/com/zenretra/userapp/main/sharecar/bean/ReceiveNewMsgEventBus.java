/*
 * Empty class, so an instance carries nothing beyond its type and can serve only as a signal.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class ReceiveNewMsgEventBus {
}
