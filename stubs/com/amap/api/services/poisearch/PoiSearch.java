// Stand-in for AMap's search SDK (com.amap.api.services): POI search without the AMap server. The first page answers with the
// places the device's Geocoder finds for the keyword in the query's city (none when it knows none); an empty keyword (a nearby
// search) answers the one place at the bound's centre, else at the device's last known position (else 0,0), titled by its
// coordinates. Later pages are empty. Delivered later on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        /** The answer is always in the query's city. */
        public void setCityLimit(boolean cityLimit) { }
    }

    public static class SearchBound {
        final LatLonPoint center;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
        }
    }

    private final Context mContext;
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mContext = context;
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public Query getQuery() {
        return mQuery;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        final Query query = mQuery;
        final ArrayList<PoiItem> pois = new ArrayList<>();
        // pages count from 0 or 1; only the first one holds the match
        if (query.pageNum <= 1 && query.pageSize > 0 && !query.keyword.isEmpty()) {
            try {
                for (Address a : Geocoder.isPresent() ? new Geocoder(mContext).getFromLocationName(query.keyword, query.pageSize) : new ArrayList<Address>()) {
                    String city = a.getLocality() == null ? "" : a.getLocality(), where = a.getAddressLine(0) == null ? city : a.getAddressLine(0);
                    if (query.city.isEmpty() || !city.isEmpty() && (city.startsWith(query.city) || query.city.startsWith(city))) {
                        pois.add(new PoiItem(new LatLonPoint(a.getLatitude(), a.getLongitude()), a.getFeatureName() != null ? a.getFeatureName() : where, where, city));
                    }
                }
            } catch (Exception ignored) {
                // the geocoder service failed: no result
            }
        } else if (query.pageNum <= 1 && query.pageSize > 0) {
            LatLonPoint p = mBound != null ? mBound.center : devicePoint();
            String where = String.format(Locale.US, "%.6f,%.6f", p.getLatitude(), p.getLongitude());
            pois.add(new PoiItem(p, where, (query.city + " " + where).trim(), query.city));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onPoiSearched(new PoiResult(query, pois), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private LatLonPoint devicePoint() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = lm == null ? null : lm.getLastKnownLocation(provider);
                if (l != null) return new LatLonPoint(l.getLatitude(), l.getLongitude());
            }
        } catch (RuntimeException ignored) {
            // no permission or no such provider
        }
        return new LatLonPoint(0, 0);
    }
}
