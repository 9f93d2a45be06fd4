// Stand-in for AMap's navigation SDK (com.amap.api.navi): plain stand-in; the navigation view's display options are accepted
// and not applied (no navigation engine draws here).
package com.amap.api.navi;

import android.graphics.Bitmap;

import com.amap.api.navi.model.RouteOverlayOptions;

public class AMapNaviViewOptions {
    public void setCarBitmap(Bitmap bitmap) { }
    public void setStartPointBitmap(Bitmap bitmap) { }
    public void setEndPointBitmap(Bitmap bitmap) { }
    public void setCameraInfoUpdateEnabled(boolean enabled) { }
    public void setScreenAlwaysBright(boolean bright) { }
    public void setTrafficLayerEnabled(boolean enabled) { }
    public void setTrafficInfoUpdateEnabled(boolean enabled) { }
    public void setModeCrossDisplayShow(boolean show) { }
    public void setRealCrossDisplayShow(boolean show) { }
    public void setTilt(int tilt) { }
    public void setZoom(int zoom) { }
    public void setPointToCenter(double x, double y) { }
    public void setAutoLockCar(boolean lock) { }
    public void setAutoNaviViewNightMode(boolean auto) { }
    public void setAfterRouteAutoGray(boolean gray) { }
    public void setNaviArrowVisible(boolean visible) { }
    public void setLaneInfoShow(boolean show) { }
    public void setAutoDrawRoute(boolean draw) { }
    public void setLayoutVisible(boolean visible) { }
    public void setCompassEnabled(boolean enabled) { }
    public void setRouteOverlayOptions(RouteOverlayOptions options) { }
}
