package com.calrivan.mapandrongyunlib.navi.widget;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;

import java.util.ArrayList;
import java.util.List;

/**
 * All routes of a multi-route calculation on the map; the first is selected, and tapping a route
 * line reports its position and route id.
 */
public class MultipleRouteView implements AMap.OnPolylineClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position, int routeId);
    }

    private final List<SimpleRouteView> mRouteViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void drawMultipleView(Context context, AMap aMap, int[] routeIds, AMapNavi aMapNavi) {
        cleanMultipleView();
        for (int routeId : routeIds) {
            SimpleRouteView routeView = new SimpleRouteView();
            routeView.drawView(context, aMap, routeId, aMapNavi);
            mRouteViews.add(routeView);
        }
        selectRouteOverLayByIndex(0);
        if (aMap != null) {
            aMap.setOnPolylineClickListener(this);
        }
    }

    public void cleanMultipleView() {
        for (SimpleRouteView routeView : mRouteViews) {
            routeView.cleanView();
        }
        mRouteViews.clear();
    }

    public List<SimpleRouteView> getSimpleRouteViewList() {
        return mRouteViews;
    }

    public void selectRouteOverLayByIndex(int index) {
        for (int i = 0; i < mRouteViews.size(); i++) {
            mRouteViews.get(i).selectRouteOverLay(i == index);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        for (int i = 0; i < mRouteViews.size(); i++) {
            if (mRouteViews.get(i).contains(polyline) && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(i, mRouteViews.get(i).getRouteId());
                return;
            }
        }
    }
}
