/*
 * Data-binding property ID table; only catch-all ID 0 exists.
 */
package com.quatetra.driver_faster;

public class BR {
  public static final int _all = 0;

}
