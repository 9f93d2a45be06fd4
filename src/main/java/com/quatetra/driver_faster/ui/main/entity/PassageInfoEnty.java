package com.quatetra.driver_faster.ui.main.entity;

/**
 * Reply of order/info for the driver. Points are "lng,lat" strings and startTime is epoch
 * milliseconds as text. The DataBean is also passed between the trip screens as JSON.
 */
public class PassageInfoEnty {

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
        private long id;
        private PassengerBean passenger;
        private String driverArriveTime;
        private String orderStatus;
        private int paymentStatus;
        private String startPoint;
        private String endPoint;
        private String startPointName;
        private String endPointName;
        private String startCityName;
        private String endCityName;
        private String startTime;

        public long getId() {
            return id;
        }

        public PassengerBean getPassenger() {
            return passenger;
        }

        public String getDriverArriveTime() {
            return driverArriveTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getStartPointName() {
            return startPointName;
        }

        public String getEndPointName() {
            return endPointName;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public String getStartTime() {
            return startTime;
        }

        public static class PassengerBean {
            private String userSeq;
            private String realMemberPhone;
            private String memberPhone;
            private String memberAvatar;

            public String getUserSeq() {
                return userSeq;
            }

            public String getRealMemberPhone() {
                return realMemberPhone;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public String getMemberAvatar() {
                return memberAvatar;
            }
        }
    }
}
