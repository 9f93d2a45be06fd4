/*
 * Holds one chosen location as public fields: coordinates, place title, full address, the header
 * title used after a switch, and city name. Being Serializable, it can be passed as a whole
 * object, and toString prints every field for logging.
 */
package com.zenretra.userapp.main.sharecar.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public double longitude;//经度
    public double latitude;//纬度
    public String title;//详细地址名称
    public String address;//详细地址
    public String crossDomainTitle;//切换地址成功后顶部标题
    public String cityName;//城市名

    public AddressBean() {
    }

    /**
     * The five-argument constructor leaves cityName null, so callers that need the city must call
     * setCityName afterwards. Note that crossDomainTitle comes before address in the parameter
     * order.
     */
    public AddressBean(double longitude, double latitude, String title, String crossDomainTitle, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.address = address;
        this.crossDomainTitle = crossDomainTitle;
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

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String toString() {
        return "AddressBean{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", title='" + title + '\'' +
                ", address='" + address + '\'' +
                ", crossDomainTitle='" + crossDomainTitle + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
