package com.quatetra.driver_faster.ui.main.entity;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Reply of driver/hotMap: the points of the hot area around the requested position.
 */
public class TileLaLngEnty {

    private int code;
    private String alertMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LatLng> latLng;

        public List<LatLng> getLatLng() {
            return latLng;
        }
    }
}
