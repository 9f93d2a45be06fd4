/*
 * An empty class that defines no constants or other members.
 */
package com.quatetra.driver_faster.constants;

public class Constants {
}
