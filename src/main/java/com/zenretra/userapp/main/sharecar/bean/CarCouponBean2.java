package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** The member's coupons (type 1 cash, 2 subsidy, 3 discount, 4 mileage). */
public class CarCouponBean2 {
    private int code;
    private String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean {
        private int type;
        public int getType() { return type; }
        private String value;
        public String getValue() { return value; }
        private String endTime;
        public String getEndTime() { return endTime; }
        private CouponPlantBean couponPlant;
        public CouponPlantBean getCouponPlant() { return couponPlant; }
        public static class CouponPlantBean {
            private String name;
            public String getName() { return name; }
            private String remark;
            public String getRemark() { return remark; }
        }
    }
}
