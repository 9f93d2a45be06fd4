/*
 * Plain data holder for a list response about trips in progress. It is an envelope with a status
 * code, a message and a driverTravelId string, wrapping a list of DataBean entries. Each entry
 * describes one order with its driver, passenger, route, fare, arrival and cancellation details.
 * All fields are public and mutable, so screens read and update entries directly.
 */
package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

public class UnderwayBean {

    public int code;
    public String msg;
    /**
     * Kept as a String here, while each DataBean carries its own driverTravelId as an int, so
     * comparing the two needs a conversion.
     */
    public String driverTravelId;
    public List<DataBean> data;


    public static class DataBean {

        public int payStatus;

        public int driverTravelId;
        public int driverId;
        public int driverStarLevel;
        public String driverName;
        public String driverTelephone;
        public String driverAvatar;
        public String plateNumber;
        public String cardTypeCorlor;
        public int driverArrive;
        public String driverArriveTime;
        public int passengerArrive;
        public String passengerArriveTime;
        public String orderNo;
        public int passengerId;
        public int passengerTravelId;
        public String passengerName;
        public String passengerAvatar;
        public String passengerTelephone;
        public String passengerStarLevelRemark;
        public String businessType;
        public String scheduledTime;
        public String orderTime;
        public String pickUpTime;
        public String startTime;
        public String startName;
        public String startingPoint;
        public String endPoint;
        public String endName;
        public String payType;
        /**
         * Amount-like fields come in mixed types: total and thankFee are strings while money,
         * estimatedCost, dispatchFee and cancelPrice are ints, so the string ones must be parsed
         * before any arithmetic.
         */
        public String total;
        public String typeInfo;
        public int distance;
        public int money;
        public String message;
        public String payTime;
        public String cityId;
        public String cityName;

        public int estimatedCost;
        public int expectsMileage;
        public int dispatchFee;
        public String times;
        public int time;
        public String thankFee;

        public int cancelPeopleId;
        public String cancelReason;
        public String orderStatus;
        public String orderStatusName;
        public int cancelPrice;
        public int cancelDuty;

        public int orderId;
        public String orderPort;
        public String orderEq;  //标识类型

        /**
         * Both of these flags start true and isEvaluated starts false for every newly constructed
         * entry; code holding an entry can flip them for that entry alone.
         */
        public boolean isPalyArriveAudio = true;
        public boolean isPalyStartAudio = true;

        public boolean isEvaluated = false;

    }
}
