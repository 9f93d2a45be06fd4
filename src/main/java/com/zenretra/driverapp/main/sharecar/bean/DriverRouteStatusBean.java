package com.zenretra.driverapp.main.sharecar.bean;

import java.util.List;

/**
 * Maps a driver-route status response that, besides code and msg, carries a top-level list of
 * OrdersBean entries, a driver travel id, a status and a price string. Each OrdersBean can be
 * converted to an UnderwayBean.DataBean through toUnderwayBeanDataBean, which copies only a few
 * fields, so everything else stays behind in this type.
 */
public class DriverRouteStatusBean {

    /**
     * code : 0
     * msg : success
     */

    public int code;
    /**
     * DataBean declares no fields, so this only tells whether a data object was present.
     */
    public DataBean data;
    public String msg;
    /**
     * The orders sit at the top level beside data, not inside it.
     */
    public List<OrdersBean> orders;
    public int driverTraveId;
    public int status;
    public String priceConff;

    public static class OrdersBean {
        /**
         * cancelDuty : null
         * cancelPeopleId : null
         * cancelPrice : 0
         * cancelReason : null
         * cardTypeCorlor : #CE2E5C
         * cityId : 15
         * cityName : 太原
         * dispatchFee : 0
         * distance : 0
         * driverArrive : 0
         * driverArriveTime : null
         * driverId : 24
         * driverStarLevel : 0
         * driverTravelId : 55
         * estimatedCost : 520
         * expectsMileage : 0
         * message : null
         * money : 0
         * orderEq : null
         * orderId : 45
         * orderPort : 西湖畔
         * orderStatus : 12
         * orderStatusName : 订单开始
         * orderTime : 1611135120000
         * passengerArrive : 0
         * passengerArriveTime : null
         * passengerId : 28
         * passengerStarLevelRemark :
         * passengerTravelId : 228
         * payStatus : 0
         * payTime : null
         * payType : 4
         * pickUpTime : null
         * scheduledTime : null
         * settlementStatus : null
         * thankFee : 0
         * times : null
         * total : 0
         * typeInfo :
         */

        public String cancelDuty;
        public String cancelPeopleId;
        public int cancelPrice;
        public String cancelReason;
        public String cardTypeCorlor;
        /**
         * cityId is a String here but an int in OrderBean, so moving it between the two needs
         * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
         */
        public String cityId;
        public String cityName;
        public int dispatchFee;
        public int distance;
        public int driverArrive;
        public String driverArriveTime;
        public String driverAvatar;
        public int driverId;
        public String driverName;
        public int driverStarLevel;
        public String driverTelephone;
        public int driverTravelId;
        public String endPoint;
        public int estimatedCost;
        public int expectsMileage;
        public String message;
        public int money;
        public String orderEq;
        public int orderId;
        public String orderNo;
        public String orderPort;
        /**
         * A String here although the sample shows a number; it is passed unchanged into
         * UnderwayBean.DataBean, so comparisons must use equals on the string.
         */
        public String orderStatus;
        public String orderStatusName;
        /**
         * A String although the sample value is numeric, so the caller must parse it before any
         * date arithmetic.
         */
        public String orderTime;
        public int passengerArrive;
        public String passengerArriveTime;
        public String passengerAvatar;
        public int passengerId;
        public String passengerName;
        public String passengerStarLevelRemark;
        public String passengerTelephone;
        public int passengerTravelId;
        public int payStatus;
        public String payTime;
        public String payType;
        public String pickUpTime;
        public String plateNumber;
        public String scheduledTime;
        public String startingPoint;
        public String thankFee;
        public int time;
        public String times;
        public String total;
        public String typeInfo;
        public String businessType;
        public String startName;
        public String endName;
        public String startTime;


        /**
         * Builds a new UnderwayBean.DataBean and copies only orderStatus, orderId, endPoint,
         * startingPoint and startTime into it; the target's other fields keep whatever its no-arg
         * constructor gave them. The String references are shared, and null sources stay null.
         */
        public UnderwayBean.DataBean toUnderwayBeanDataBean() {
            UnderwayBean.DataBean dataBean = new UnderwayBean.DataBean();
            dataBean.orderStatus = orderStatus;
            dataBean.orderId = orderId;
            dataBean.endPoint = endPoint;
            dataBean.startingPoint = startingPoint;
            dataBean.startTime =startTime;
            return dataBean;
        }
    }

    public static class DataBean {
    }
}
