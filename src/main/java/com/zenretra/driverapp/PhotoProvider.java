/*
 * Subclasses FileProvider without changes, so all of its behavior is inherited.
 */
package com.zenretra.driverapp;

import android.support.v4.content.FileProvider;

public class PhotoProvider extends FileProvider {
}
