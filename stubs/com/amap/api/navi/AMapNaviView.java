// Stand-in for AMap's navigation SDK (com.amap.api.navi): plain stand-in for the navigation view. It hosts a real 3D map
// (com.amap.api.maps.MapView of the served 3dmap jar) for getMap(); no guidance is drawn.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.OverviewButtonView;

public class AMapNaviView extends FrameLayout {

    private final MapView mMapView;
    private AMapNaviViewOptions mOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener mListener;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMapView = new MapView(context);
        addView(mMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return mMapView.getMap();
    }

    public void onCreate(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onNaviViewLoaded();
            }
        });
    }

    public void onResume() {
        mMapView.onResume();
    }

    public void onPause() {
        mMapView.onPause();
    }

    public void onDestroy() {
        mMapView.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
    }

    public AMapNaviViewOptions getViewOptions() {
        return mOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        if (options != null) mOptions = options;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        mListener = listener;
    }

    public void setNaviMode(int mode) {
    }

    public void setLazyDriveWayView(DriveWayView view) {
    }

    public void setLazyOverviewButtonView(OverviewButtonView view) {
    }

    public void setLazyZoomButtonView(View view) {
    }
}
