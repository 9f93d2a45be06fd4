/*
 * Process-wide singleton keeping the latest Location; setLocation replaces it, and the latitude,
 * longitude and city getters delegate to whatever Location is stored.
 */
package com.calrivan.mapandrongyunlib.locationres;

import com.calrivan.mapandrongyunlib.location.Location;

/**
 * save user location data
 *
 */
public class LocationSource {

    private double late;

    private double longte;

    private String cityName;

    private long time;

    /**
     * The holder class is loaded on the first getIns call, so the JVM creates the single instance
     * lazily and only once.
     */
    private static class InstanceHolder {
        private static final LocationSource qInstance = new LocationSource();
    }
    //block singleton
    public static LocationSource getIns() {
        return InstanceHolder.qInstance;
    }

    private Location location = new Location();

    //get time to distance
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    //get location object
    public Location getLocation() {
        // setLocation may store null; then each call returns a new empty Location, which is not
        // kept.
        if (this.location == null) {
            return new Location();
        }
        return this.location;
    }

    public double getLate() {
        return getLocation().getLatitude();
    }

    public double getLongte() {
        return getLocation().getLongitude();
    }

    public String getCityName() {
        return getLocation().getCity();
    }

    //set location object
    public void setLocation(Location Location) {
        this.location = Location;
    }
}
