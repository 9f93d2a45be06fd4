// Stand-in for AMap's search SDK (com.amap.api.services): reverse geocoding without the AMap server. The answer is built from
// the query's point (and the device's Geocoder, see RegeocodeAddress) and delivered later on the main thread, like the SDK;
// where the Geocoder knows no name for the point, no result comes, with an error code.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    /** Reported, with no result, when the device's Geocoder knows no name for the point (AMap's client error code). */
    static final int NO_RESULT = 1900;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context mContext;
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) return;
                LatLonPoint p = query.getPoint();
                Address address = null;
                if (Geocoder.isPresent()) {
                    try {
                        List<Address> list = new Geocoder(mContext).getFromLocation(p.getLatitude(), p.getLongitude(), 1);
                        if (list != null && !list.isEmpty()) address = list.get(0);
                    } catch (Exception ignored) {
                        // no names: no result
                    }
                }
                if (address == null) mListener.onRegeocodeSearched(null, NO_RESULT);
                else mListener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(p, address)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
