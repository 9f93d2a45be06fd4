package com.quatetra.user_faster.ui.entity;

import java.util.List;

/**
 * Reply to travel/booking/city: the cities served, each with its id and city code.
 */
public class CityEntity {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String name;
        private Integer id;
        private String code;
        /**
         * The index letter of the name, set by the city list before sorting.
         */
        public String sort_char;

        public String getName() {
            return name;
        }

        public Integer getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getSort_char() {
            return sort_char;
        }
    }

    public static class HotCityBean {

        private String cityName;

        public String getCityName() {
            return cityName;
        }
    }
}
