package com.quatetra.driver_faster.ui.main.entity;

import java.util.List;

/**
 * Reply of driver/memberCashFlow: the day's cash totals and its orders. startTime is epoch
 * milliseconds as text.
 */
public class FlowDetailEnty {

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

    public static class DataBean {
        private double sumCash;
        private double orderCash;
        private double rewardCash;
        private double otherCash;
        private List<OrdersBean> orders;

        public double getSumCash() {
            return sumCash;
        }

        public double getOrderCash() {
            return orderCash;
        }

        public double getRewardCash() {
            return rewardCash;
        }

        public double getOtherCash() {
            return otherCash;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public static class OrdersBean {
            private long id;
            private String startTime;
            private double realPrice;
            private double surchargePrice;
            private double thankFee;
            private String orderNo;
            private String passengerPhone;
            private String startPointName;
            private String endPointName;
            private int paymentStatus;

            public long getId() {
                return id;
            }

            public String getStartTime() {
                return startTime;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public double getSurchargePrice() {
                return surchargePrice;
            }

            public double getThankFee() {
                return thankFee;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPassengerPhone() {
                return passengerPhone;
            }

            public String getStartPointName() {
                return startPointName;
            }

            public String getEndPointName() {
                return endPointName;
            }

            public int getPaymentStatus() {
                return paymentStatus;
            }
        }
    }
}
