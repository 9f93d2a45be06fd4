/*
 * Carries one order-detail response: a status code and message wrapped around a nested record for
 * a single order, its driver, passenger, route, timing, cancellation and payment. The outer object
 * exposes code, msg and data only through accessors, and the nested record pairs nearly every
 * field with a getter and setter. Amounts come in several types at once (int, double, String and
 * BigDecimal), so callers must check which type an accessor returns before doing arithmetic. The
 * only accessor with logic is the plate-number getter, which passes the stored value through a
 * shared utility.
 */
package com.zenretra.userapp.main.sharecar.bean;

import com.zenretra.utils.MatchUtils;

import java.math.BigDecimal;

public class PassengerOrderInfoBean {

    /**
     * msg, code and data are private and are reached only through the accessors at the end of the
     * class.
     */
    private String msg;

    /**
     * code is 0 when never set, so a 0 cannot be told apart from an absent value.
     */
    private int code;
    /**
     * data stays null until setData is called or the instance is filled by other code, so check
     * getData() for null before reading the order.
     */
    private DataBean data;

    /**
     * One order record. Most fields are private with a getter and setter; driverTravelCount,
     * needPay and discountsFee are also public, so writing them directly or through their setters
     * has the same effect.
     */
    public static class DataBean {
        /**
         * A boxed Integer, so it can be null when no count was supplied; assigning
         * getDriverTravelCount() to an int then throws NullPointerException.
         */
        public Integer driverTravelCount;
        public Integer getDriverTravelCount() {
            return driverTravelCount;
        }
        public void setDriverTravelCount(Integer driverTravelCount) {
            this.driverTravelCount = driverTravelCount;
        }
        private String businessType;
        /**
         * This and the other Object-typed fields (cancelPeopleId, distance, the arrive times,
         * payTime, scheduledTime, time, times, typeInfo, orderStatusName) declare no type, so
         * check with instanceof before casting.
         */
        private Object cancelDuty;
        private Object cancelPeopleId;
        /**
         * cancelPrice, dispatchFee, estimatedCost, expectsMileage and money are int and hold whole
         * numbers only, unlike the double, String and BigDecimal amounts further down.
         */
        private int cancelPrice;
        private String cancelReason;
        private int cityId;
        private String cityName;
        private int dispatchFee;
        private Object distance;
        private int driverArrive;
        private Object driverArriveTime;
        private String driverAvatar;
        private int driverId;
        private String driverName;
        private String driverSex;
        private int driverStarLevel;
        private String driverTelephone;
        private int driverTravelId;
        private String driverType;
        private String endName;
        private String endPoint;
        private int estimatedCost;
        private int expectsMileage;
        private String message;
        private int money;
        /**
         * orderCount is a String, so counting or comparing it needs parsing first.
         */
        private String orderCount;
        private String orderEq;
        private int orderId;
        private String orderNo;
        private String orderPort;
        private String orderStatus;
        private Object orderStatusName;
        /**
         * orderTime, pickUpTime and startTime are plain strings, and no date parsing happens
         * anywhere in this class.
         */
        private String orderTime;
        private String pickUpTime;


        private String startName;
        private String startTime;
        private String startingPoint;
        /**
         * This setter sits among the field declarations but works like the others; its getter,
         * getDriverSex, comes further down.
         */
        public void setDriverSex(String driverSex) {
            this.driverSex = driverSex;
        }
        /**
         * 乘客实际付款
         */
        public double  needPay;

        /**
         * thankFee is a String while needPay and discountsFee are double, so adding them needs
         * parsing first, and Double.parseDouble throws NumberFormatException on empty or
         * non-numeric text.
         */
        private String thankFee;
        private int passengerArrive;
        private Object passengerArriveTime;
        private String passengerAvatar;
        private int passengerId;
        private String passengerName;
        private String passengerStarLevelRemark;
        private String passengerTelephone;
        private int passengerTravelId;
        /**
         * payStatus is an int code whose values are not defined in this class; 0 is also what an
         * unset field holds.
         */
        private int payStatus;
        private Object payTime;
        private String payType;
        /**
         * 服务费优惠
         */
        public double discountsFee;


        private String plateNumber;
        private Object scheduledTime;
        private Object time;
        private String total;
        private Object times;
        /**
         * pcRefundFee is the only BigDecimal amount and is null when not supplied, so guard it
         * before calling methods such as compareTo.
         */
        private BigDecimal pcRefundFee;
        /**
         * pcSuccess is a boxed Integer that may be null; check for null or use equals rather than
         * unboxing it directly.
         */
        private Integer pcSuccess;

        public Integer getPcSuccess() {
            return pcSuccess;
        }

        public void setPcSuccess(Integer pcSuccess) {
            this.pcSuccess = pcSuccess;
        }

        public BigDecimal getPcRefundFee() {
            return pcRefundFee;
        }

        public void setPcRefundFee(BigDecimal pcRefundFee) {
            this.pcRefundFee = pcRefundFee;
        }


        /**
         * Leaves every field at its default: null for references and 0 for numbers.
         */
        public DataBean() {
        }

        public double getDiscountsFee() {
            return discountsFee;
        }

        public void setDiscountsFee(double discountsFee) {
            this.discountsFee = discountsFee;
        }

        /**
         * needPay is a double and can carry binary rounding (0.1 + 0.2 gives 0.30000000000000004),
         * so format it before display.
         */
        public double getNeedPay() {
            return needPay;
        }

        public void setNeedPay(double needPay) {
            this.needPay = needPay;
        }

        public String getDriverType() {
            return driverType;
        }


        public void setDriverType(String driverType) {
            this.driverType = driverType;
        }

        public String getDriverSex() {
            return driverSex;
        }


        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        /**
         * An ordinary private Object field declared among the methods, reached only through
         * getTypeInfo and setTypeInfo.
         */
        private Object typeInfo;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public Object getTypeInfo() {
            return typeInfo;
        }

        public void setTypeInfo(Object typeInfo) {
            this.typeInfo = typeInfo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getPickUpTime() {
            return pickUpTime;
        }

        public void setPickUpTime(String pickUpTime) {
            this.pickUpTime = pickUpTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartingPoint() {
            return startingPoint;
        }

        public void setStartingPoint(String startingPoint) {
            this.startingPoint = startingPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public String getOrderEq() {
            return orderEq;
        }

        public void setOrderEq(String orderEq) {
            this.orderEq = orderEq;
        }

        public String getOrderPort() {
            return orderPort;
        }

        public void setOrderPort(String orderPort) {
            this.orderPort = orderPort;
        }

        /**
         * orderStatus is a String, so compare status values with equals, not ==.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public Object getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(Object orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        /**
         * payType is a String here, while PayBean's nested data keeps payType as an int, so moving
         * a value between them needs conversion.
         */
        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        /**
         * Does not return the stored field directly but passes it through
         * MatchUtils.getPlateNumber, so the value read back may differ from the one setPlateNumber
         * stored.
         */
        public String getPlateNumber() {
            return MatchUtils.getPlateNumber(plateNumber);
        }

        /**
         * Stores the raw value, because the change is applied only on read, so
         * setPlateNumber(getPlateNumber()) may store a different string from the one first set.
         */
        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getDriverTelephone() {
            return driverTelephone;
        }

        public void setDriverTelephone(String driverTelephone) {
            this.driverTelephone = driverTelephone;
        }

        public int getPassengerId() {
            return passengerId;
        }

        public void setPassengerId(int passengerId) {
            this.passengerId = passengerId;
        }

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public String getStartName() {
            return startName;
        }

        public void setStartName(String startName) {
            this.startName = startName;
        }

        public String getEndName() {
            return endName;
        }

        public void setEndName(String endName) {
            this.endName = endName;
        }

        public String getPassengerTelephone() {
            return passengerTelephone;
        }

        public void setPassengerTelephone(String passengerTelephone) {
            this.passengerTelephone = passengerTelephone;
        }

        public Object getScheduledTime() {
            return scheduledTime;
        }

        public void setScheduledTime(Object scheduledTime) {
            this.scheduledTime = scheduledTime;
        }

        public int getExpectsMileage() {
            return expectsMileage;
        }

        public void setExpectsMileage(int expectsMileage) {
            this.expectsMileage = expectsMileage;
        }

        public int getEstimatedCost() {
            return estimatedCost;
        }

        public void setEstimatedCost(int estimatedCost) {
            this.estimatedCost = estimatedCost;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public int getDispatchFee() {
            return dispatchFee;
        }

        public void setDispatchFee(int dispatchFee) {
            this.dispatchFee = dispatchFee;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public int getDriverTravelId() {
            return driverTravelId;
        }

        public void setDriverTravelId(int driverTravelId) {
            this.driverTravelId = driverTravelId;
        }

        public int getPassengerTravelId() {
            return passengerTravelId;
        }

        public void setPassengerTravelId(int passengerTravelId) {
            this.passengerTravelId = passengerTravelId;
        }


        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getThankFee() {
            return thankFee;
        }

        public void setThankFee(String thankFee) {
            this.thankFee = thankFee;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public Object getTimes() {
            return times;
        }

        public void setTimes(Object times) {
            this.times = times;
        }

        public int getDriverArrive() {
            return driverArrive;
        }

        public void setDriverArrive(int driverArrive) {
            this.driverArrive = driverArrive;
        }

        public int getPassengerArrive() {
            return passengerArrive;
        }

        public void setPassengerArrive(int passengerArrive) {
            this.passengerArrive = passengerArrive;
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

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public Object getCancelDuty() {
            return cancelDuty;
        }

        public void setCancelDuty(Object cancelDuty) {
            this.cancelDuty = cancelDuty;
        }

        public int getCancelPrice() {
            return cancelPrice;
        }

        public void setCancelPrice(int cancelPrice) {
            this.cancelPrice = cancelPrice;
        }

        public Object getCancelPeopleId() {
            return cancelPeopleId;
        }

        public void setCancelPeopleId(Object cancelPeopleId) {
            this.cancelPeopleId = cancelPeopleId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public String getDriverAvatar() {
            return driverAvatar;
        }

        public void setDriverAvatar(String driverAvatar) {
            this.driverAvatar = driverAvatar;
        }

        public String getDriverName() {
            return this.driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        /**
         * 司机等级 开天眼 如意黄金
         */
        private String cardTypeCorlor;

        public String getCardTypeCorlor() {
            return cardTypeCorlor;
        }

        public void setCardTypeCorlor(String cardTypeCorlor) {
            this.cardTypeCorlor = cardTypeCorlor;
        }

        public String getPassengerAvatar() {
            return passengerAvatar;
        }

        public void setPassengerAvatar(String passengerAvatar) {
            this.passengerAvatar = passengerAvatar;
        }

        public String getPassengerStarLevelRemark() {
            return passengerStarLevelRemark;
        }

        public void setPassengerStarLevelRemark(String passengerStarLevelRemark) {
            this.passengerStarLevelRemark = passengerStarLevelRemark;
        }

        /**
         * driverStarLevel is an int here but a String in TravelDetailBean, so convert it when
         * moving a rating between the two.
         */
        public int getDriverStarLevel() {
            return driverStarLevel;
        }

        public void setDriverStarLevel(int driverStarLevel) {
            this.driverStarLevel = driverStarLevel;
        }
    }


    /**
     * Outer accessors; getMsg() returns null and getCode() returns 0 when they were never set.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this response
     * object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference, so passing null makes later getData() calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }
}
