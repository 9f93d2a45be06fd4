package com.zenretra.userapp.main.sharecar.bean;

import java.io.Serializable;
import java.util.List;

/** The passenger's open trips: orderEntity is null while no driver has accepted the trip. */
public class OrderStatusBean2 {
    private int code;
    public int getCode() { return code; }
    private String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean implements Serializable {
        private int passengerTravelId;
        public int getPassengerTravelId() { return passengerTravelId; }
        private Integer orderId;
        public Integer getOrderId() { return orderId; }
        private int status;
        public int getStatus() { return status; }
        private String startName;
        public String getStartName() { return startName; }
        private String endName;
        public String getEndName() { return endName; }
        private String startTime;
        public String getStartTime() { return startTime; }
        private int travelType;
        public int getTravelType() { return travelType; }
        private int payStatus;
        public int getPayStatus() { return payStatus; }
        private OrderEntityBean orderEntity;
        public OrderEntityBean getOrderEntity() { return orderEntity; }
    }
    public static class OrderEntityBean implements Serializable {
        private int orderId;
        public int getOrderId() { return orderId; }
        private int status;
        public int getStatus() { return status; }
    }
}
