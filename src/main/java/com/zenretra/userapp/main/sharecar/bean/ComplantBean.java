/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class ComplantBean {
}
