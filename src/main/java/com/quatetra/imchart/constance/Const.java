package com.quatetra.imchart.constance;

/**
 * Fixed values of the IM module (request codes of the chat screen's photo choice).
 */
public class Const {
    public final int REQUEST_CODE_CHOOSE_PHOTO = 991;
    public final int REQUEST_CODE_TAKE_PHOTO = 996;
}
