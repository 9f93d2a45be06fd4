/*
 * Coupon list response that is Serializable at every level, so the whole tree can be passed as one
 * object.
 */
package com.zenretra.userapp.main.sharecar.bean;

import java.io.Serializable;
import java.util.List;

public class CarCouponBean implements Serializable {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable {

        /**
         * num is a string kept beside couponList; nothing here ties it to the list's size.
         */
        public String num;
        public List<CouponListBean> couponList;

        public static class CouponListBean implements Serializable {

            public String end_time;
            public String type;
            public String gz;
            public String name;
            /**
             * price and minprice are strings and need parsing before comparison.
             */
            public String price;
            public String location;
            public String id;
            public String minprice;
        }
    }
}
