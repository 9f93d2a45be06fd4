/*
 * Holds a response envelope (version, integer code, alert fields, redirect value) and a nested
 * DataBean with one order's route, price, time, status, payment and driver values. Both classes
 * are plain mutable holders: each getter returns the field as last stored, and each setter stores
 * its argument with no check, conversion or copy. Unset int, long and double fields read as 0, and
 * unset reference fields read as null, so a primitive that was never set can't be told apart from
 * one set to zero. Both classes implement Serializable, and serializing them succeeds only if
 * every non-null field value is serializable as well.
 */
package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;

/**
 * 下单成功
 */
public class PlaceOrderEntity implements Serializable {

    private String version;
    /**
     * Kept as a raw int, and nothing here gives any value a meaning; an envelope whose code was
     * never set reads 0, the same as one set to 0.
     */
    private int code;
    private int alertType;
    /**
     * Typed Object, so it may hold a string, a nested structure or null; check the runtime type
     * before casting, because a wrong cast throws ClassCastException.
     */
    private Object alertMsg;
    /**
     * Null until setData is called, so read it through a null check before touching any order
     * field.
     */
    private DataBean data;
    /**
     * Also an Object and null until set; nothing in this class follows or checks it.
     */
    private Object redirectUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getAlertType() {
        return alertType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public Object getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(Object alertMsg) {
        this.alertMsg = alertMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Neither this class nor the outer one declares a serialVersionUID, so the runtime derives one
     * from the class shape. Adding, removing or retyping a field changes that value, and instances
     * serialized before the change then fail to deserialize with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * The order and passenger ids are ints while driverId below is a String, so matching them
         * against each other needs an explicit conversion.
         */
        private int id;
        private String driverId;
        private int passengerId;
        private int startCityId;
        private String startCityName;
        private String startPointName;
        private String startPoint;
        /**
         * Unlike the int startCityId, this is an Object and may be null or any boxed type; for
         * example, a stored Integer 5 casts to Integer, but a cast to Long throws
         * ClassCastException.
         */
        private Object endCityId;
        private String endCityName;
        private String endPointName;
        private String endPoint;
        private double expectDistance;
        /**
         * Amounts are binary doubles, so sums can pick up rounding error, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; round or format before showing or comparing amounts.
         */
        private double expectPrice;
        private int expectTime;
        /**
         * startTime and createTime are longs that read 0 when unset, while endTime and the other
         * time fields are Objects that read null.
         */
        private long startTime;
        private Object endTime;
        private Object realDistance;
        private Object realTime;
        /**
         * realPrice is a double that reads 0.0 when unset, while realDistance and realTime beside
         * it are Objects that read null.
         */
        private double realPrice;
        private Object dispachTime;
        private long createTime;
        private int orderType;
        /**
         * orderType and this field are separate, and setting one never changes the other; the same
         * holds for orderStatus/orderStatuss, paymentStatus/paymentStatuss and
         * settlemetStatus/settlemetStatuss.
         */
        private Object orderTypes;
        private String startCityCode;
        private String endCityCode;
        private int orderStatus;
        private Object orderStatuss;
        private String orderNo;
        private Object paymentType;
        private Object paymentTypes;
        private int paymentStatus;
        private Object paymentStatuss;
        private Object paymentTime;
        /**
         * couponsCode is a String that reads null when unset, while couponsId is an int that reads
         * 0; the two are not checked against each other.
         */
        private String couponsCode;
        private int couponsId;
        /**
         * Stored as given; nothing here subtracts it from expectPrice or realPrice, so any net
         * amount has to be worked out by the caller.
         */
        private double discountFee;
        private Object driverPhone;
        private Object carNumber;
        /**
         * A String, while driverPhone above is an Object, so the two phone values need different
         * handling before use as text.
         */
        private String passengerPhone;
        private Object driverArriveTime;
        private Object passengerArriveTime;
        private Object carTypeColor;
        private int settlemetStatus;
        private Object settlemetStatuss;
        private Object settlementPrice;
        private Object payPrice;
        private Object orderTime;
        private Object cancelReason;
        private Object cancelTarget;
        /**
         * Any value is accepted; if the object placed here is not serializable, serializing the
         * DataBean throws NotSerializableException.
         */
        private Object passenger;

        private int simulTravelId;
        private double differencePrice;
        /**
         * An int kept apart from the Object-typed paymentType above; each has its own accessor and
         * neither updates the other.
         */
        private int payType;
        /**
         * needPay and differencePrice are stored independently of expectPrice, realPrice and
         * discountFee, and no accessor derives one from the others.
         */
        private double needPay;
        /**
         * Reuses the member bean nested in OrderMemberInfoEntity, so a change to that type changes
         * what this field holds; a non-null driver is written along with the DataBean when it is
         * serialized.
         */
        private OrderMemberInfoEntity.DataBean.MemberDataBean driver;


        /**
         * The accessors for simulTravelId, differencePrice, payType and needPay come first;
         * declaration order does not change what any accessor reads or writes.
         */
        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public double getDifferencePrice() {
            return differencePrice;
        }

        public void setDifferencePrice(double differencePrice) {
            this.differencePrice = differencePrice;
        }

        public int getSimulTravelId() {
            return simulTravelId;
        }

        public void setSimulTravelId(int simulTravelId) {
            this.simulTravelId = simulTravelId;
        }

        public double getNeedPay() {
            return needPay;
        }

        public void setNeedPay(double needPay) {
            this.needPay = needPay;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public int getPassengerId() {
            return passengerId;
        }

        public void setPassengerId(int passengerId) {
            this.passengerId = passengerId;
        }

        public int getStartCityId() {
            return startCityId;
        }

        public void setStartCityId(int startCityId) {
            this.startCityId = startCityId;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public String getStartPointName() {
            return startPointName;
        }

        public void setStartPointName(String startPointName) {
            this.startPointName = startPointName;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public void setStartPoint(String startPoint) {
            this.startPoint = startPoint;
        }

        public Object getEndCityId() {
            return endCityId;
        }

        /**
         * Stores the object as given, with no conversion to match the int startCityId.
         */
        public void setEndCityId(Object endCityId) {
            this.endCityId = endCityId;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public String getEndPointName() {
            return endPointName;
        }

        public void setEndPointName(String endPointName) {
            this.endPointName = endPointName;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public double getExpectDistance() {
            return expectDistance;
        }

        public void setExpectDistance(double expectDistance) {
            this.expectDistance = expectDistance;
        }

        public double getExpectPrice() {
            return expectPrice;
        }

        public void setExpectPrice(double expectPrice) {
            this.expectPrice = expectPrice;
        }

        public int getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(int expectTime) {
            this.expectTime = expectTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getRealDistance() {
            return realDistance;
        }

        public void setRealDistance(Object realDistance) {
            this.realDistance = realDistance;
        }

        public Object getRealTime() {
            return realTime;
        }

        public void setRealTime(Object realTime) {
            this.realTime = realTime;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }

        public Object getDispachTime() {
            return dispachTime;
        }

        public void setDispachTime(Object dispachTime) {
            this.dispachTime = dispachTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public Object getOrderTypes() {
            return orderTypes;
        }

        public void setOrderTypes(Object orderTypes) {
            this.orderTypes = orderTypes;
        }

        public String getStartCityCode() {
            return startCityCode;
        }

        public void setStartCityCode(String startCityCode) {
            this.startCityCode = startCityCode;
        }

        public String getEndCityCode() {
            return endCityCode;
        }

        public void setEndCityCode(String endCityCode) {
            this.endCityCode = endCityCode;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public Object getOrderStatuss() {
            return orderStatuss;
        }

        /**
         * Takes any object, including null, with no check against the int orderStatus.
         */
        public void setOrderStatuss(Object orderStatuss) {
            this.orderStatuss = orderStatuss;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public Object getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(Object paymentType) {
            this.paymentType = paymentType;
        }

        public Object getPaymentTypes() {
            return paymentTypes;
        }

        public void setPaymentTypes(Object paymentTypes) {
            this.paymentTypes = paymentTypes;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        /**
         * Stores the int only; paymentStatuss keeps whatever it held before.
         */
        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public Object getPaymentStatuss() {
            return paymentStatuss;
        }

        public void setPaymentStatuss(Object paymentStatuss) {
            this.paymentStatuss = paymentStatuss;
        }

        public Object getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(Object paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getCouponsCode() {
            return couponsCode;
        }

        public void setCouponsCode(String couponsCode) {
            this.couponsCode = couponsCode;
        }

        public int getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(int couponsId) {
            this.couponsId = couponsId;
        }

        public double getDiscountFee() {
            return discountFee;
        }

        public void setDiscountFee(double discountFee) {
            this.discountFee = discountFee;
        }

        public Object getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(Object driverPhone) {
            this.driverPhone = driverPhone;
        }

        public Object getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(Object carNumber) {
            this.carNumber = carNumber;
        }

        public String getPassengerPhone() {
            return passengerPhone;
        }

        public void setPassengerPhone(String passengerPhone) {
            this.passengerPhone = passengerPhone;
        }

        public Object getDriverArriveTime() {
            return driverArriveTime;
        }

        public void setDriverArriveTime(Object driverArriveTime) {
            this.driverArriveTime = driverArriveTime;
        }

        public Object getPassengerArriveTime() {
            return passengerArriveTime;
        }

        public void setPassengerArriveTime(Object passengerArriveTime) {
            this.passengerArriveTime = passengerArriveTime;
        }

        public Object getCarTypeColor() {
            return carTypeColor;
        }

        public void setCarTypeColor(Object carTypeColor) {
            this.carTypeColor = carTypeColor;
        }

        public int getSettlemetStatus() {
            return settlemetStatus;
        }

        /**
         * Stores the int settlemetStatus and leaves settlemetStatuss untouched.
         */
        public void setSettlemetStatus(int settlemetStatus) {
            this.settlemetStatus = settlemetStatus;
        }

        public Object getSettlemetStatuss() {
            return settlemetStatuss;
        }

        public void setSettlemetStatuss(Object settlemetStatuss) {
            this.settlemetStatuss = settlemetStatuss;
        }

        public Object getSettlementPrice() {
            return settlementPrice;
        }

        public void setSettlementPrice(Object settlementPrice) {
            this.settlementPrice = settlementPrice;
        }

        public Object getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(Object payPrice) {
            this.payPrice = payPrice;
        }

        public Object getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(Object orderTime) {
            this.orderTime = orderTime;
        }

        public Object getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(Object cancelReason) {
            this.cancelReason = cancelReason;
        }

        public Object getCancelTarget() {
            return cancelTarget;
        }

        public void setCancelTarget(Object cancelTarget) {
            this.cancelTarget = cancelTarget;
        }

        public Object getPassenger() {
            return passenger;
        }

        public void setPassenger(Object passenger) {
            this.passenger = passenger;
        }


        /**
         * Returns the stored reference itself, so changes made through it show up in this DataBean
         * too.
         */
        public OrderMemberInfoEntity.DataBean.MemberDataBean getDriver() {
            return driver;
        }

        /**
         * Accepts null to clear the driver, and does not check that the driver matches driverId.
         */
        public void setDriver(OrderMemberInfoEntity.DataBean.MemberDataBean driver) {
            this.driver = driver;
        }


    }
}
