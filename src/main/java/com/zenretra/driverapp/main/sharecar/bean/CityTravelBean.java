package com.zenretra.driverapp.main.sharecar.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Passenger trips counted per city (cross-city) or per district (in-city).
 */
public class CityTravelBean {
    public int code;
    public String msg;
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cityName;
        private int travelCount;
        private String cityId;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getTravelCount() {
            return travelCount;
        }

        public void setTravelCount(int travelCount) {
            this.travelCount = travelCount;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }
    }
}
