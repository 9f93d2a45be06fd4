package com.zenretra.widget.Iinterface;

/**
 * An advert item: getAD gives the URL of its picture.
 */
public interface IAdData {
    String getAD();
}
