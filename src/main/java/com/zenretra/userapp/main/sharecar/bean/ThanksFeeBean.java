/*
 * Serializable class with no fields, so serializing it writes nothing beyond its type.
 */
package com.zenretra.userapp.main.sharecar.bean;

import java.io.Serializable;

public class ThanksFeeBean implements Serializable {
}
