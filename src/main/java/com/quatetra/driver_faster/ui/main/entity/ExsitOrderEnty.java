package com.quatetra.driver_faster.ui.main.entity;

/**
 * Reply of order/existOrder: the driver's ongoing or unpaid order, or no order. startTime is epoch
 * milliseconds as text; a non-empty endTime means the trip has ended.
 */
public class ExsitOrderEnty {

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
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private long id;
            private long passengerId;
            private int paymentStatus;
            private String expectPrice;
            private String realPrice;
            private String orderNo;
            private String startPointName;
            private String endPointName;
            private String startTime;
            private String driverArriveTime;
            private String endTime;
            private String endPoint;

            public long getId() {
                return id;
            }

            public long getPassengerId() {
                return passengerId;
            }

            public int getPaymentStatus() {
                return paymentStatus;
            }

            public String getExpectPrice() {
                return expectPrice;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getStartPointName() {
                return startPointName;
            }

            public String getEndPointName() {
                return endPointName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getDriverArriveTime() {
                return driverArriveTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getEndPoint() {
                return endPoint;
            }
        }
    }
}
