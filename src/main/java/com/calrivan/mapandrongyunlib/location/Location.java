package com.calrivan.mapandrongyunlib.location;

import com.amap.api.location.AMapLocation;

/**
 * One location fix as the map module hands it around: position, motion, address and the
 * locating's error code (0 = success) and message.
 */
public class Location {

    private double latitude;
    private double longitude;
    private double altitude;
    private float speed;
    private float bearing;
    private String city;
    private String adCode;
    private String address;
    private String poiName;
    private int errorCode;
    private String errorInfo;

    public Location() {
    }

    Location(AMapLocation fix) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        altitude = fix.getAltitude();
        speed = fix.getSpeed();
        bearing = fix.getBearing();
        city = fix.getCity();
        adCode = fix.getAdCode();
        address = fix.getAddress();
        poiName = fix.getPoiName();
        errorCode = fix.getErrorCode();
        errorInfo = fix.getErrorInfo();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
