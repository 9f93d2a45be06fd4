/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.zenretra.userapp.main.sharecar.activity.noticemanage;

public class MessageEvent {
}
