package com.zenretra.driverapp.main.sharecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The driver's common routes (api/driver/course/selectList).
 */
public class CommonRouteBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public long courseId;
        public String courseName;
        public String origin;
        public String destination;
        public String departureTime;
        /**
         * "longitude,latitude".
         */
        public String startingPoint;
        public String endPoint;
        public int carpoolingType;
        public int valuationType;
    }
}
