/*
 * Holds an id, an avatar text and a latitude and longitude pair, all set together by the only
 * constructor, so an instance cannot be built without all four values.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class UserMarkerBean {
    public int id;
    public String avatar;
    public double lat;
    public double lng;

    public UserMarkerBean(int id, String avatar, double lat, double lng) {
        this.id = id;
        this.avatar = avatar;
        this.lat = lat;
        this.lng = lng;
    }
}
