/*
 * Serializable type with no fields, used as MyCarAdapter's item type.
 */
package com.quatetra.driver_faster.ui.main.entity;

import java.io.Serializable;

public class MyCarEntity implements Serializable {

}
