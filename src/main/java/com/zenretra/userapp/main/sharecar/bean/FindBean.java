package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** Banners of the "find" panel: type 0 = list item, 1 = pop-up. */
public class FindBean {
    private int code;
    private String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean {
        private String cityName;
        public String getCityName() { return cityName; }
        private int type;
        public int getType() { return type; }
        private String pictureAddress;
        public String getPictureAddress() { return pictureAddress; }
        private String pictureName;
        public String getPictureName() { return pictureName; }
        private String pictureContent;
        public String getPictureContent() { return pictureContent; }
        private String pictureUrl;
        public String getPictureUrl() { return pictureUrl; }
    }
}
