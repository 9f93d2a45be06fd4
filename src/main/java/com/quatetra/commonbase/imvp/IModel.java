/*
 * Marker type for model classes; it declares no methods.
 */
package com.quatetra.commonbase.imvp;

public interface IModel {

}
