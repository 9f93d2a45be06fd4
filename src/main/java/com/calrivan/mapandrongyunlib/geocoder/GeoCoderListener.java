/*
 * Callbacks reporting forward and reverse geocoding outcomes: a result object on success, a reason
 * string on failure.
 */
package com.calrivan.mapandrongyunlib.geocoder;

public interface GeoCoderListener {
    public void onGeoCoderSuccess(GeoCoderResult result);

    public void onGeoCoderFailure(String reason);

    public void onReGeoCoderSuccess(ReGeoCoderResult result);

    public void onReGeoCoderFailure(String reason);
}
