/*
 * Info window adapter for AMap markers. It inflates a card for each getInfoWindow call and lets
 * subclasses fill its tv_ts and tv_money text views through the two abstract setters.
 * getInfoContents returns null, so the whole window comes from getInfoWindow.
 */
package com.quatetra.user_faster.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.quatetra.user_faster.R;

public abstract class StrokeProcessingInfoWindow implements AMap.InfoWindowAdapter {
    private Context mContext;

    public StrokeProcessingInfoWindow(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated per call and nothing is cached, so subclasses receive blank views
        // every time and must set both fields.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ufatser_wind_info_stroke_processing, null);
        TextView tsView = view.findViewById(R.id.tv_ts);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        setTsView(tsView);
        setMoneyView(tvMoney);

        return view;
    }

    public abstract void setMoneyView(TextView view);

    public abstract void setTsView(TextView view);

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
