package com.zenretra.userapp.main.appactivitys.entitys;

import java.io.Serializable;
import java.util.List;

/** Cross-city driver trips per destination city. */
public class CrossTripsEntity {
    private int code;
    private String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean implements Serializable {
        private String cityName;
        public String getCityName() { return cityName; }
        private String cityId;
        public String getCityId() { return cityId; }
        private int travelCount;
        public int getTravelCount() { return travelCount; }
    }
}
