/*
 * Holds one process-wide set of map and location defaults. instance() hands out the single object,
 * created the first time InstanceHolder is touched. The fluent setters each overwrite one field
 * and return that same object, so calls can be chained, and the getters read the current values
 * back. Every caller shares this object, so a value set anywhere is what all later readers see,
 * and nothing here resets it to the defaults below.
 */
package com.calrivan.mapandrongyunlib;

import com.amap.api.location.AMapLocationClientOption;

public class AMapConfig {
    //高精度定位模式
    public static final int HightAccuracy = 1;
    //低功耗定位模式
    public static final int BatterySaving = 2;
    //仅用设备定位模式
    public static final int DeviceSensors = 3;

    /**
     * Defaults to true and is changed only through styleShow.
     */
    private boolean defLocationStyleShow = true;
    //蓝点显示的样式
    private int defGDLocationStyle = 5;
    //定位模式，默认高精度定位模式
    private AMapLocationClientOption.AMapLocationMode defGDLocationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
    //定位时间间隔
    private long defLocationInterval = 5 * 1000;
    //定位图目标
    private int defLocationIcon = R.mipmap.map_mark_location;
    //Mark图标
    private int defCameraMark = R.mipmap.place2;
    //车辆追踪标识
    private int defSmoothMarker = R.mipmap.car_pre;
    //自定义样式ID
    private String defMapStyleID = "";
    //默认视距
    private int defMapZoom = 17;
    //车辆数
    private int carNumber = 0;
    //走路图
    private boolean walkLineShow = false;

    /**
     * The JVM initialises this nested class, and so builds sInstance, only on the first call to
     * instance(). This gives one lazily created object without explicit locking.
     */
    private static class InstanceHolder {
        private static final AMapConfig sInstance = new AMapConfig();
    }

    public static AMapConfig instance() {
        return AMapConfig.InstanceHolder.sInstance;
    }

    public AMapConfig styleShow(boolean show) {
        this.defLocationStyleShow = show;
        return this;
    }

    public AMapConfig gdLocationStyle(int style) {
        this.defGDLocationStyle = style;
        return this;
    }

    /**
     * Values other than 1, 2 or 3 hit the default branch and leave the mode unchanged. For
     * example, gdLocationMode(4) on a fresh instance keeps Hight_Accuracy.
     */
    public AMapConfig gdLocationMode(int mode) {
        switch (mode) {
            case HightAccuracy:
                this.defGDLocationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                break;
            case BatterySaving:
                this.defGDLocationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
                break;
            case DeviceSensors:
                this.defGDLocationMode = AMapLocationClientOption.AMapLocationMode.Device_Sensors;
                break;
            default:
                break;
        }
        return this;
    }

    public AMapConfig locationInterval(long interval) {
        this.defLocationInterval = interval;
        return this;
    }

    /**
     * The icon setters store resource ids as given. Nothing checks that the id refers to an
     * existing drawable.
     */
    public AMapConfig locationIcon(int icon) {
        this.defLocationIcon = icon;
        return this;
    }

    public AMapConfig cameraMark(int icon) {
        this.defCameraMark = icon;
        return this;
    }

    public AMapConfig smoothMark(int icon) {
        this.defSmoothMarker = icon;
        return this;
    }

    /**
     * Stored as given, including null, and returned as is by getDefMapStyleID.
     */
    public AMapConfig mapStyleID(String styleID) {
        this.defMapStyleID = styleID;
        return this;
    }

    public AMapConfig mapZoom(int zoom) {
        this.defMapZoom = zoom;
        return this;
    }

    public AMapConfig caNumber(int carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    public AMapConfig walkLineShow(boolean walkLineShow) {
        this.walkLineShow = walkLineShow;
        return this;
    }

    public boolean isDefLocationStyleShow() {
        return defLocationStyleShow;
    }

    public int getCarNumber() {
        return carNumber;
    }

    public boolean isWalkLineShow() {
        return walkLineShow;
    }

    public int getDefGDLocationStyle() {
        return defGDLocationStyle;
    }

    public AMapLocationClientOption.AMapLocationMode getDefGDLocationMode() {
        return defGDLocationMode;
    }

    public long getDefLocationInterval() {
        return defLocationInterval;
    }

    public int getDefLocationIcon() {
        return defLocationIcon;
    }

    public int getDefCameraMark() {
        return defCameraMark;
    }

    public int getDefSmoothMarker() {
        return defSmoothMarker;
    }

    public String getDefMapStyleID() {
        return defMapStyleID;
    }

    public int getDefMapZoom() {
        return defMapZoom;
    }
}
