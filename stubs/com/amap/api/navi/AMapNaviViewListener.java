// Stand-in for AMap's navigation SDK (com.amap.api.navi): plain stand-in; the navigation view's events (only onNaviViewLoaded is reported).
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();
    void onNaviCancel();
    boolean onNaviBackClick();
    void onNaviMapMode(int mapMode);
    void onNaviTurnClick();
    void onNextRoadClick();
    void onScanViewButtonClick();
    void onLockMap(boolean locked);
    void onNaviViewLoaded();
    void onMapTypeChanged(int mapType);
    void onNaviViewShowMode(int showMode);
}
