package com.zenretra.driverapp.main.sharecar.bean;

import com.zenretra.widget.Iinterface.IStringData;

import java.util.List;

/**
 * One level of the car type tree (api/data/query/cartype): brands (level 1), series (2) or models (3).
 */
public class CarBrandBean {
    public int code;
    public String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements IStringData {
        private String name;
        private String firstWord;
        private int brandId;
        private int seriesId;

        @Override
        public String getText() {
            return name;
        }

        public String getFirstWord() {
            return firstWord;
        }

        public int getBrandId() {
            return brandId;
        }

        public int getSeriesId() {
            return seriesId;
        }
    }
}
