// Stand-in for AMap's search SDK (com.amap.api.services): distances from each origin to the destination without the AMap
// server: the great-circle length and the duration at the drive speed; delivered later on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {

    public static final int TYPE_DRIVING_DISTANCE = 1;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }

    /** The type (straight or driving) does not change a straight line. */
    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;

        public void setOrigins(List<LatLonPoint> origins) { this.origins = origins; }
        public void setDestination(LatLonPoint destination) { this.destination = destination; }
        public void setType(int type) { }
    }

    private OnDistanceSearchListener mListener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        mListener = listener;
    }

    public void calculateRouteDistanceAsyn(final DistanceQuery query) {
        final List<DistanceItem> items = new ArrayList<>();
        LatLonPoint dest = query.destination;
        for (int i = 0; dest != null && query.origins != null && i < query.origins.size(); i++) {
            float metres = RouteSearch.distance(query.origins.get(i), dest);
            items.add(new DistanceItem(metres, (float) (metres / RouteSearch.DRIVE_SPEED)));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) return;
                if (items.isEmpty()) mListener.onDistanceSearched(null, RouteSearch.INVALID_PARAMETER);
                else mListener.onDistanceSearched(new DistanceResult(items), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
