package com.quatetra.user_faster.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import com.quatetra.user_faster.R;

/**
 * Map marker popup over the pick-up point while the order waits for a driver. Subclasses fill
 * its text each time the window is built.
 */
public abstract class WaitingOrderInfoWindow implements AMap.InfoWindowAdapter {
    private Context mContext;

    public WaitingOrderInfoWindow(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ufaster_wind_info_waiting_order, null);
        setView((TextView) view.findViewById(R.id.tv_plan_time));
        return view;
    }

    public abstract void setView(TextView view);

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
