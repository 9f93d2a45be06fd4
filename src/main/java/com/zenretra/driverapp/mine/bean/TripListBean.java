/*
 * Models a paged trip-list reply: code, msg, two more top-level values and a DataBean that carries
 * paging counters and the rows. The rows are typed as OrdersBean from TravelListBean, so changes
 * to that class change what this list holds when parsed.
 */
package com.zenretra.driverapp.mine.bean;

import com.zenretra.driverapp.multiple.TravelListBean;

import java.util.List;

public class TripListBean {

    public int code;
    public String msg;
    public String priceConff;
    public int totalSucc;
    public DataBean data;

    public static class DataBean {

        /**
         * The paging counters are copied from the reply as they are; nothing here checks that
         * currPage stays within totalPage.
         */
        public int currPage;
        public int pageSize;
        public int totalCount;
        public int totalPage;
        public List<TravelListBean.DataBean.TravelDataBean.OrdersBean> list;

        /**
         * Several fields, such as cityId, passengerName and payType, are typed Object and accept
         * any JSON shape. The int fields read as 0 when the reply leaves them out.
         */
        public static class ListBean {

            public String businessType;
            public int cancelDuty;
            public int cancelPeopleId;
            /**
             * This amount, like money, estimatedCost and dispatchFee, is an int, so only whole
             * numbers fit.
             */
            public int cancelPrice;
            public String cancelReason;
            public Object cityId;
            public String cityName;
            public int dispatchFee;
            public int distance;
            public int driverArrive;
            public String driverArriveTime;
            public int driverId;
            public String driverTelephone;
            public int driverTravelId;
            public String endName;
            public String endPoint;
            public int estimatedCost;
            public int expectsMileage;
            public String message;
            public int money;
            public String orderEq;
            public int orderId;
            public String orderNo;
            public String orderPort;
            public String orderStatus;
            public String orderStatusName;
            public String orderTime;
            public int passengerArrive;
            public String passengerArriveTime;
            public int passengerId;
            public Object passengerName;
            public String passengerTelephone;
            public int passengerTravelId;
            public String payTime;
            public Object payType;
            public Object pickUpTime;
            public String plateNumber;
            public Object scheduledTime;
            public String startName;
            public String startingPoint;
            public int time;
            public Object times;
            public Object typeInfo;

        }
    }
}
