/*
 * An empty class that declares no fields or methods.
 */
package com.quatetra.imchart.enty;

public class MessageEvent {
}
