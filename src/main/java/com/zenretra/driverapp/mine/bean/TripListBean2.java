package com.zenretra.driverapp.mine.bean;

import java.util.List;

/**
 * One page of quick-car orders: code 200 means success, alertMsg explains a failure.
 */
public class TripListBean2 {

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * orderStatus 0 finished, 1 cancelled, other in progress; paymentStatus 0 unpaid, 1 paid;
         * settlemetStatus 1..3 picks the amount text. createTime is in epoch milliseconds.
         */
        public static class ListBean {
            private long createTime;
            private String startPointName;
            private String endPointName;
            private int orderStatus;
            private int paymentStatus;
            private int settlemetStatus;
            private String settlementPrice;
            private String orderNo;

            public long getCreateTime() {
                return createTime;
            }

            public String getStartPointName() {
                return startPointName;
            }

            public String getEndPointName() {
                return endPointName;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getPaymentStatus() {
                return paymentStatus;
            }

            public int getSettlemetStatus() {
                return settlemetStatus;
            }

            public String getSettlementPrice() {
                return settlementPrice;
            }

            public String getOrderNo() {
                return orderNo;
            }
        }
    }
}
