/*
 * Serializable value object for a map location: coordinates plus title, address, city name and
 * city code, with a second title kept for the cross-domain case. Callers read the public fields
 * directly, and the setters and six-argument constructor only assign them. toString lists every
 * field, and a null String field appears as 'null' inside the quotes.
 */
package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;

public class AddressEntity implements Serializable {


    public double longitude;
    public double latitude;
    public String title;
    public String address;
    public String cityName;
    public String cityAdCode;

    //用于跨域时候使用。
    public String crossDomainTitle;

    public AddressEntity() {

    }

    /**
     * Argument order differs from field order because crossDomainTitle comes before address, so
     * new AddressEntity(1.0, 2.0, "A", "B", "C", "D") yields title A, crossDomainTitle B, address
     * C and cityAdCode D; cityName is not a parameter and stays null until setCityName is called.
     */
    public AddressEntity(double mLongitude, double mLatitude, String title, String crossDomainTitle, String address, String cityAdCode) {
        this.longitude = mLongitude;
        this.latitude = mLatitude;
        this.title = title;
        this.address = address;
        this.crossDomainTitle = crossDomainTitle;
        this.cityAdCode = cityAdCode;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCrossDomainTitle(String crossDomainTitle) {
        this.crossDomainTitle = crossDomainTitle;
    }

    public String getCityAdCode() {
        return cityAdCode;
    }

    public void setCityAdCode(String cityAdCode) {
        this.cityAdCode = cityAdCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String toString() {
        return "AddressEntity{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", title='" + title + '\'' +
                ", address='" + address + '\'' +
                ", crossDomainTitle='" + crossDomainTitle + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityAdCode='" + cityAdCode + '\'' +
                '}';
    }
}
