package com.quatetra.imchart.utils;

/**
 * The IM module's name for the shared JSON helper (JSONToObj / toJson).
 */
public class GsonHelper extends com.quatetra.commonbase.utils.GsonHelper {
}
