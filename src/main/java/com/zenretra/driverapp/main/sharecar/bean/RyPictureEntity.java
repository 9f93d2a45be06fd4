package com.zenretra.driverapp.main.sharecar.bean;

import com.zenretra.widget.Iinterface.IAdData;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner and pop-up pictures (type 0 banner, 1 pop-up); enabled 1 = shown.
 */
public class RyPictureEntity {
    public int code;
    public String msg;
    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public static class Data implements IAdData {
        private int type;
        private int enabled;
        private String pictureAddress;
        private String cityName;
        private String pictureUrl;
        private String pictureName;
        private String pictureContent;

        public int getType() {
            return type;
        }

        public int getEnabled() {
            return enabled;
        }

        public String getPictureAddress() {
            return pictureAddress;
        }

        public String getCityName() {
            return cityName;
        }


        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getPictureName() {
            return pictureName;
        }

        public String getPictureContent() {
            return pictureContent;
        }

        @Override
        public String getAD() {
            return pictureAddress;
        }
    }
}
