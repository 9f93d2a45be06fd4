/*
 * Supplies the info window for AMap markers. Every marker gets a freshly inflated view whose text
 * is the one string passed to the constructor, whichever marker is asked for.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.zenretra.driverapp.R;

public class InforWinAdapter implements AMap.InfoWindowAdapter {
    private Context mContext;
    private String mContent;
    public InforWinAdapter(Context context,String content) {
        mContext = context;
        mContent=content;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_get_on,
                null);
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText(mContent);
        return view;
    }

    /**
     * Returns null, so only the full window built by getInfoWindow is supplied.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
