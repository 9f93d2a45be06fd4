package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to payment/enabledCoupons: the coupons the order may use.
 */
public class CouponsListEnty implements Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon; type 1 cash, 2 subsidy, 3 discount, 4 mileage. value is the amount (or rate).
     */
    public static class DataBean implements Serializable {

        private int id;
        private String code;
        private String value;
        private int type;
        private CouponPlantBean couponPlant;
        private String endTime;

        public int getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public int getType() {
            return type;
        }

        public CouponPlantBean getCouponPlant() {
            return couponPlant;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    public static class CouponPlantBean implements Serializable {

        private String name;
        private String remark;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
