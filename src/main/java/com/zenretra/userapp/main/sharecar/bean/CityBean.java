package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** Cities for the city picker: all cities (with their sort letter) and the hot cities. */
public class CityBean {
    public int code;
    public String msg;
    public List<DataBean> data;
    public List<HotCityBean> hotCity;
    public static class DataBean {
        private int id;
        public int getId() { return id; }
        private String code;
        public String getCode() { return code; }
        public String name;
        public String getName() { return name; }
        public String Sort_char;
        public String getSort_char() { return Sort_char; }
    }
    public static class HotCityBean {
        public String cityName;
        public String getCityName() { return cityName; }
    }
}
