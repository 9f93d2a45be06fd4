/*
 * Map view that shows a heatmap of points as a tile overlay. loadAmap configures the map once,
 * with zoom locked at 17 and a custom location icon; the constructors reach it through init.
 * reInvalidTileData replaces the data set and redraws the heatmap from scratch.
 */
package com.calrivan.mapandrongyunlib.mapview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlayOptions;
import com.calrivan.mapandrongyunlib.AMapConfig;
import com.calrivan.mapandrongyunlib.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 显示热力图图层的MapView
 */
public class TileMapView extends MapView {

    protected AMap mAmap;
    private Context mContext;
    /**
     * Holds only the latest data set passed to reInvalidTileData.
     */
    private List<LatLng> listTile = new ArrayList<>();

    public TileMapView(Context context) {
        super(context);
        init(context);
    }

    public TileMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TileMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TileMapView(Context context, AMapOptions options) {
        super(context, options);
        init(context);
    }

    public AMap loadAmap() {
        if (mAmap == null) {
            mAmap = getMap();
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(AMapConfig.instance().getDefLocationInterval());
            // 自定义精度范围的圆形边框颜色
            myLocationStyle.strokeColor(ContextCompat.getColor(getContext(), R.color.transparent));
            //自定义精度圈填充颜色
            myLocationStyle.radiusFillColor(ContextCompat.getColor(getContext(), R.color.transparent));
            //自定义定位蓝点图标
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), AMapConfig.instance().getDefLocationIcon())));
            myLocationStyle.showMyLocation(true);
            mAmap.setMyLocationEnabled(true);
            // Equal maximum and minimum values lock the zoom at 17.
            mAmap.setMaxZoomLevel(17f);
            mAmap.setMinZoomLevel(17f);

            mAmap.setMyLocationStyle(myLocationStyle);
            // 设置Logo 的位置
            UiSettings uiSettings = mAmap.getUiSettings();
            uiSettings.setLogoBottomMargin(-50);
            //去掉自带缩放键
            uiSettings.setZoomControlsEnabled(false);

            mAmap.setMapCustomEnable(true);
        }
        return mAmap;
    }

    private void init(Context context) {
        this.mContext = context;
        loadAmap();
    }

    /**
     * Replaces the heatmap with data and always returns true. A null collection throws in addAll
     * before the map is touched.
     */
    public boolean reInvalidTileData(Collection<LatLng> data) {
        listTile.clear();
        listTile.addAll(data);
        // Clearing removes all overlays drawn on the map, so the new heatmap is the only one.
        mAmap.clear();
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        builder.data(listTile);
        HeatmapTileProvider provider = builder.build();
        TileOverlayOptions options = new TileOverlayOptions();
        options.tileProvider(provider);
        mAmap.addTileOverlay(options);
        return true;
    }
}
