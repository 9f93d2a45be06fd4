package com.zenretra.driverapp.mine.bean;

import java.util.List;

/**
 * One trip of the driver: the order in data (amounts as numeric strings, points as "lon,lat") and
 * the other passengers of the trip in others.
 */
public class SelectTravelBean {

    private DataBean data;
    private List<OthersBean> others;

    public DataBean getData() {
        return data;
    }

    public List<OthersBean> getOthers() {
        return others;
    }

    public static class DataBean {
        private String orderNo;
        private String thankFee;
        private String total;
        private String money;
        private String payType;
        private String passengerAvatar;
        private String passengerName;
        private String passengerTelephone;
        private String startName;
        private String endName;
        private String startingPoint;
        private String endPoint;

        public String getOrderNo() {
            return orderNo;
        }

        public String getThankFee() {
            return thankFee;
        }

        public String getTotal() {
            return total;
        }

        public String getMoney() {
            return money;
        }

        public String getPayType() {
            return payType;
        }

        public String getPassengerAvatar() {
            return passengerAvatar;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getPassengerTelephone() {
            return passengerTelephone;
        }

        public String getStartName() {
            return startName;
        }

        public String getEndName() {
            return endName;
        }

        public String getStartingPoint() {
            return startingPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }
    }

    public static class OthersBean {
        private String passengerAvatar;
        private String passengerName;
        private String level;

        public String getPassengerAvatar() {
            return passengerAvatar;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getLevel() {
            return level;
        }
    }
}
