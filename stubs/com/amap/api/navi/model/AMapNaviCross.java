// Stand-in for AMap's navigation SDK (com.amap.api.navi): plain stand-in; a junction picture, never produced since nothing navigates.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class AMapNaviCross {
    public Bitmap getBitmap() { return null; }
}
