package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** A page of the passenger's quick-car orders (code 200 = ok); startTime is epoch milliseconds. */
public class PassengerTravelListBean2 {
    private int code;
    public int getCode() { return code; }
    private String alertMsg;
    public String getAlertMsg() { return alertMsg; }
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }
        public static class ListBean {
            private int id;
            public int getId() { return id; }
            private int passengerId;
            public int getPassengerId() { return passengerId; }
            private long startTime;
            public long getStartTime() { return startTime; }
            private String startPointName;
            public String getStartPointName() { return startPointName; }
            private String endPointName;
            public String getEndPointName() { return endPointName; }
            private int orderStatus;
            public int getOrderStatus() { return orderStatus; }
        }
    }
}
