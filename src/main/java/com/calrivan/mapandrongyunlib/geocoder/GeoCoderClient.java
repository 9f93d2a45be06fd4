package com.calrivan.mapandrongyunlib.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Asks AMap's geocoding for the address of a point; the answer goes to the listener set at the
 * time it arrives.
 */
public class GeoCoderClient implements GeocodeSearch.OnGeocodeSearchListener {

    private static final int SUCCESS = 1000;
    private final GeocodeSearch mSearch;
    private GeoCoderListener mListener;

    public GeoCoderClient(Context context) {
        mSearch = new GeocodeSearch(context);
        mSearch.setOnGeocodeSearchListener(this);
    }

    public void setOnGeocodeSearchListener(GeoCoderListener listener) {
        mListener = listener;
    }

    /** Reverse geocoding within 200 m of the point. */
    public void getAddress(double latitude, double longitude) {
        mSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (mListener == null) {
            return;
        }
        RegeocodeAddress address = regeocodeResult == null ? null : regeocodeResult.getRegeocodeAddress();
        if (rCode != SUCCESS || address == null) {
            mListener.onReGeoCoderFailure("逆地理编码失败：" + rCode);
            return;
        }
        ReGeoCoderResult result = new ReGeoCoderResult();
        result.city = address.getCity();
        result.adCode = address.getAdCode();
        result.buildding = address.getBuilding();
        result.address = address.getFormatAddress();
        mListener.onReGeoCoderSuccess(result);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // This client only asks for addresses (getAddress), never for coordinates.
    }
}
