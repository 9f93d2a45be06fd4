package com.zenretra.userapp.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons usable on one trip: the list, and whether the server has already applied one (with its
 * id, type, discount and the amount left to pay).
 */
public class V2CarCouponBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1: a coupon has been applied.
         */
        private int useCoupned;
        private String msg;
        private String couponId;
        private int couponType;
        private String discountsFee;
        private Double needPay;
        private List<EnabledCouponsBean> enabledCoupons;

        public int getUseCoupned() {
            return useCoupned;
        }

        public String getMsg() {
            return msg;
        }

        public String getCouponId() {
            return couponId;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getDiscountsFee() {
            return discountsFee;
        }

        public Double getNeedPay() {
            return needPay;
        }

        public List<EnabledCouponsBean> getEnabledCoupons() {
            return enabledCoupons;
        }

        public static class EnabledCouponsBean implements Serializable {
            private int id;
            /**
             * 1 cash, 2 subsidy, 3 discount, 4 mileage.
             */
            private int type;
            private String value;
            private String endTime;
            private CouponPlantBean couponPlant;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getEndTime() {
                return endTime;
            }

            public CouponPlantBean getCouponPlant() {
                return couponPlant;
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
    }
}
