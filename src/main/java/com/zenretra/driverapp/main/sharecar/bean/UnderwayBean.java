/*
 * Holds an int code, a msg text, a driverTravelId kept as text, and a list of DataBean records,
 * each describing one trip with passenger, driver, payment and cancellation details. Only DataBean
 * implements Serializable; the outer class does not. Most DataBean fields are public, but orders
 * and passengerTravel are private and reached through getters and setters that store and return
 * the references unchanged.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.io.Serializable;
import java.util.List;

public class UnderwayBean {

    public int code;
    public String msg;
    /**
     * This outer driverTravelId is a String while each DataBean holds an int driverTravelId, and
     * no code here links the two.
     */
    public String driverTravelId;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * The only field with an explicit initializer: it starts false, and nothing in this class
         * changes it.
         */
        public boolean isEvaluated = false;

        public int driverTravelId;
        public int passengerTravelId;
        public int passengerId;
        public String passengerName;
        public String passengerAvatar;
        public String passengerTelephone;
        public String startingPoint;
        public String endPoint;
        public String startTime;
        public String typeInfo;
        public String startName;
        public String endName;
        public int distance;
        public int time;
        public String times;
        public String scheduledTime;
        public int expectsMileage;
        public String passengerLocation;
        public String cityId;
        public String cityName;
        /**
         * needPay is a boxed Double and may be null, unlike money, a primitive double that
         * defaults to 0.0.
         */
        public Double needPay;
        public String orderEq;
        public String orderPort;
        public int payStatus;
        /**
         * 小费
         */
        public String thankFee;
        /**
         * 总额
         */
        public String total;
        /**
         * 描述
         */
        public String message;
        /**
         * 车牌
         */
        public String plateNumber;
        /**
         * 司机名称
         */
        public String driverName;
        public String driverAvatar;
        /**
         * 支付类型
         */
        public String payType;
        /**
         * 支付时间
         */
        public String payTime;
        /**
         * orderStatus is a String while payStatus is an int, so the two are compared differently.
         */
        public String orderStatus;
        public String orderStatusName;
        public String orderTime;
        public String passengerStarLevelRemark;
        public String pickUpTime;
        //驾驶证类型
        public String cardTypeCorlor;
        public double money;
        //取消订单原因
        public String cancelReason;
        public int orderId;
        /**
         * driverArrive and passengerArrive are ints, each paired with a time kept as text.
         */
        public int driverArrive;
        public String driverArriveTime;
        public int passengerArrive;
        public String passengerArriveTime;
        public String orderNo;
        //乘客取消Id
        public int cancelPeopleId;
        public String driverTelephone;
        public int driverId;
        //乘客取消订单的赔偿金
        public int cancelPrice;
        public int cancelDuty;
        public int dispatchFee;
        //估价
        public int estimatedCost;
        public String businessType;
        /**
         * The setter keeps the passed list itself, so later changes to that list show through
         * getOrders.
         */
        private List<OrderBean> orders;

        /**
         * Private like orders, so it is reached only through getPassengerTravel and
         * setPassengerTravel.
         */
        private PassenagerTravel passengerTravel;
        public int driverStarLevel;

        public List<OrderBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrderBean> orders) {
            this.orders = orders;
        }

        public PassenagerTravel getPassengerTravel() {
            return passengerTravel;
        }

        public void setPassengerTravel(PassenagerTravel passengerTravel) {
            this.passengerTravel = passengerTravel;
        }
    }
}
