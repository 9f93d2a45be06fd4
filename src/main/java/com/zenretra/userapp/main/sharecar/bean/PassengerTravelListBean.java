package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** A page of the passenger's share-car trips. */
public class PassengerTravelListBean {
    private int code;
    private String msg;
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }
        public static class ListBean {
            private int orderId;
            public int getOrderId() { return orderId; }
            private int passengerTravelId;
            public int getPassengerTravelId() { return passengerTravelId; }
            private String startTime;
            public String getStartTime() { return startTime; }
            private String startName;
            public String getStartName() { return startName; }
            private String endName;
            public String getEndName() { return endName; }
            private String orderStatus;
            public String getOrderStatus() { return orderStatus; }
            private String orderStatusName;
            public String getOrderStatusName() { return orderStatusName; }
        }
    }
}
