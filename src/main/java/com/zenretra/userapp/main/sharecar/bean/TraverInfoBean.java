package com.zenretra.userapp.main.sharecar.bean;

/** One published passenger trip; points are "longitude,latitude", amounts are numeric strings. */
public class TraverInfoBean {
    private int code;
    private String msg;
    public DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        public String thankFee;
        public String getThankFee() { return thankFee; }
        public double distance;
        public String startTime;
        public String getStartTime() { return startTime; }
        public String startingPoint;
        public String getStartingPoint() { return startingPoint; }
        public String endPoint;
        public String getEndPoint() { return endPoint; }
        private String startName;
        public String getStartName() { return startName; }
        private String endName;
        public String getEndName() { return endName; }
        private String cityName;
        public String getCityName() { return cityName; }
        private String type;
        public String getType() { return type; }
        private String notShareTotal;
        public String getNotShareTotal() { return notShareTotal; }
        private String total;
        public String getTotal() { return total; }
        private int travelType;
        public int getTravelType() { return travelType; }
        private int payStatus;
        public int getPayStatus() { return payStatus; }
        private int amount;
        public int getAmount() { return amount; }
        private int passengerTravelId;
        public int getPassengerTravelId() { return passengerTravelId; }
    }
}
