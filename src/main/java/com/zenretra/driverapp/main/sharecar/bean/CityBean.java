package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

/**
 * Reply of api/travel/booking/city: the bookable cities, and the hot cities shown first.
 */
public class CityBean {
    public int code;
    public String msg;
    public List<DataBean> data;
    public List<HotCityBean> hotCity;

    public static class DataBean {
        public int id;
        public String name;
        /**
         * Index letter of the city, set on the client from the pinyin of the name ("★" for hot cities).
         */
        public String Sort_char;

        public String getName() {
            return name;
        }

        public String getSort_char() {
            return Sort_char;
        }
    }

    public static class HotCityBean {
        public String cityName;
        public int cityId;
    }
}
