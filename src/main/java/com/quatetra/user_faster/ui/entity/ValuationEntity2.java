package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to price/calcPrice2: the estimated fare and the coupons usable for it.
 */
public class ValuationEntity2 implements Serializable {

    private int code;
    private String alertMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private ValuationEntity.DataBean priceInfo;
        private List<CouponsBean> coupons;

        public ValuationEntity.DataBean getPriceInfo() {
            return priceInfo;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        /**
         * A coupon, as in the payment coupon list.
         */
        public static class CouponsBean extends CouponsListEnty.DataBean {
        }
    }
}
