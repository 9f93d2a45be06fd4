/*
 * Declares a binding-resource id holder with one constant, _all, equal to 0.
 */
package com.calrivan.mapandrongyunlib;

public class BR {
    public static final int _all = 0;
}
