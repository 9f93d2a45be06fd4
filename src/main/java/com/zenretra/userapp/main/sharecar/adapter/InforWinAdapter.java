/*
 * Gives AMap a custom info window for markers: each marker gets a newly inflated
 * R.layout.layout_get_on view, whatever marker is passed.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.zenretra.userapp.R;

public class InforWinAdapter implements AMap.InfoWindowAdapter {

    private Context mContext;

    public InforWinAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_get_on, null);
    }

    @Override
    public View getInfoContents(Marker marker) {
        // AMap only asks for contents when getInfoWindow returns null, and this adapter never does
        // that.
        return null;
    }
}
