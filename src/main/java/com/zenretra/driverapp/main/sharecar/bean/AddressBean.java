/*
 * Holds one chosen location, with coordinates, city and display text, and hands that text to
 * widget code through IStringData.getText. Implementing Serializable lets a whole instance pass
 * through Java serialization.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import com.zenretra.widget.Iinterface.IStringData;

import java.io.Serializable;

public class AddressBean implements Serializable, IStringData {
    /**
     * Defaults to 0, and neither constructor sets it, so callers that need a city id must assign
     * it after construction.
     */
    public int cityId = 0;

    public double longitude;

    public double latitude;

    public String title;
    public String crossDomainTitle;


    public String cityName;

    public String address;

    public AddressBean(double longitude, double latitude, String cityName, String title, String crossDomainTitle, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.cityName = cityName;
        this.title = title;
        this.crossDomainTitle = crossDomainTitle;
        this.address = address;
    }

    /**
     * Same as the constructor above minus cityName, which stays null here.
     */
    public AddressBean(double longitude, double latitude, String title, String crossDomainTitle, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.crossDomainTitle = crossDomainTitle;
        this.address = address;
    }

    @Override
    public String getText() {
        // Falls back to crossDomainTitle only when title is null, so an empty title is still
        // returned as it is, and if both are null the result is null.
        return title == null ? crossDomainTitle : title;
    }
}
