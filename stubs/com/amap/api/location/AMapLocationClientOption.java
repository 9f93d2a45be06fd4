// Stand-in for AMap's location SDK (com.amap.api.location): the client's settings; once, interval and need-address are honoured,
// the rest does not apply to a fix read from the device.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    boolean once;
    long interval = 2000;
    boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.once = once;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Every fix is the device's latest one anyway. */
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    /** Nothing is cached: each fix is read from the device. */
    public void setLocationCacheEnable(boolean enable) {
    }

    /** No network request is made. */
    public AMapLocationClientOption setHttpTimeOut(long timeout) {
        return this;
    }
}
