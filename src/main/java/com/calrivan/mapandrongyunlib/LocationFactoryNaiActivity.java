/*
 * Gathers navigation parameters on one shared object: travel type, start and end points, a string
 * payload and two flags. Chained setters fill them in, and goNaviStart copies them into an Intent
 * under the public key constants, then starts the activity class it is given. The fields live on
 * the singleton, so a later launch reuses any value that was not set again.
 */
package com.calrivan.mapandrongyunlib;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.navi.model.NaviLatLng;

public class LocationFactoryNaiActivity {

    /**
     * Extra keys used by goNaviStart. A receiving activity must read its extras under these same
     * names.
     */
    public final static String NAVITYPE = "NAVITYPE";
    public final static String SNAVIFLAG = "SNAVIFLAG";
    public final static String ENAVIFLAG = "ENAVIFLAG";
    public final static String TRANCEDATA = "TRANCEDATA";
    public final static String RECEIVED = "RECEIVED";
    public final static String ARRAVE = "ARRAVE";
    //导航方式：驾车、骑行、步行
    public static final int DRIVER = 1, RIDING = 2, WALK = 0;

    private static class NaviHolder {
        private static final LocationFactoryNaiActivity sInstance = new LocationFactoryNaiActivity();
    }

    public static LocationFactoryNaiActivity getIns() {
        return LocationFactoryNaiActivity.NaviHolder.sInstance;
    }

    //导航方式. 其中,如果是步行导航 0，驾车导航1 骑行导航2
    private int type = DRIVER;
    private NaviLatLng sNavilatLng, eNavilatLng;
    private String data;
    private boolean isReceived = false, isArrave = false;

    public LocationFactoryNaiActivity isReceived(boolean received) {
        this.isReceived = received;
        return this;
    }

    public LocationFactoryNaiActivity isArrave(boolean arrave) {
        this.isArrave = arrave;
        return this;
    }

    public LocationFactoryNaiActivity data(String data) {
        this.data = data;
        return this;
    }

    /**
     * Any int is accepted; nothing limits it to DRIVER, RIDING or WALK.
     */
    public LocationFactoryNaiActivity setNaviType(int type) {
        this.type = type;
        return this;
    }

    public LocationFactoryNaiActivity setStartNavi(NaviLatLng lat) {
        this.sNavilatLng = lat;
        return this;
    }

    public LocationFactoryNaiActivity setEndNavi(NaviLatLng lat) {
        this.eNavilatLng = lat;
        return this;
    }

    /**
     * Type and both flags are always added. The start and end points are added only when non-null,
     * and data only when TextUtils.isEmpty is false, so null and "" both leave TRANCEDATA out.
     */
    public void goNaviStart(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(NAVITYPE, type);
        intent.putExtra(RECEIVED, isReceived);
        intent.putExtra(ARRAVE, isArrave);
        if (sNavilatLng != null) {
            intent.putExtra(SNAVIFLAG, sNavilatLng);
        }
        if (eNavilatLng != null) {
            intent.putExtra(ENAVIFLAG, eNavilatLng);
        }
        if (!TextUtils.isEmpty(data)) {
            intent.putExtra(TRANCEDATA, data);
        }
        context.startActivity(intent);
    }
}
