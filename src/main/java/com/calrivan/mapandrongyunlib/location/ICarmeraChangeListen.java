package com.calrivan.mapandrongyunlib.location;

import com.amap.api.maps.AMap;

/**
 * 地图状态回掉
 *
 */
public interface ICarmeraChangeListen extends AMap.OnCameraChangeListener {
}
