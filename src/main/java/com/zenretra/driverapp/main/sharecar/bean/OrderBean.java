/*
 * Holds one order as a mutable record whose fields are all private and reached through plain
 * getter and setter pairs that neither check nor convert values. With no declared constructor, an
 * instance starts with 0 in numeric fields and null in reference fields until setters or other
 * code fill them. Many fields are typed Object, so callers must test for null and cast before use.
 * Several fields share names with DriverRouteStatusBean.OrdersBean but differ in type, so data
 * moved between the two needs explicit conversion.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class OrderBean {
    /**
     * An int id that reads 0 when never set, which callers cannot tell apart from a real order id
     * of 0.
     */
    private int orderId;
    private String orderNo;
    private String businessType;
    /**
     * Typed Object, like pickUpTime, orderStatusName and message: the getter returns whatever was
     * stored, so callers need a null check and then an instanceof test or cast.
     */
    private Object typeInfo;
    /**
     * orderTime, scheduledTime and startTime are Strings, so sorting or arithmetic on them
     * requires the caller to parse them first.
     */
    private String orderTime;
    private Object pickUpTime;
    private String startingPoint;
    private String endPoint;
    private String orderEq;
    private String orderPort;
    /**
     * orderStatus is a String while orderStatusName is an Object, so status checks must use equals
     * on the string, never ==.
     */
    private String orderStatus;
    private Object orderStatusName;
    private String payType;
    /**
     * A double here but an int in DriverRouteStatusBean.OrdersBean, so copying it across with a
     * cast drops any fraction, for example 12.5 becomes 12.
     */
    private double money;
    private String plateNumber;
    private String driverTelephone;
    private int passengerId;
    private int driverId;
    private String startName;
    private String endName;
    private String passengerTelephone;
    private String scheduledTime;
    /**
     * expectsMileage and distance are doubles here but ints in DriverRouteStatusBean.OrdersBean,
     * so the same truncation applies when copying them over.
     */
    private double expectsMileage;
    /**
     * estimatedCost, dispatchFee and discountsFee are ints and hold whole values only; nothing
     * here relates them to money or total.
     */
    private int estimatedCost;
    private String passengerName;
    private int dispatchFee;
    private int discountsFee;
    private Object message;
    /**
     * time is an int and times is an Object; they are separate fields with separate accessors, and
     * neither is derived from the other.
     */
    private int time;
    private double distance;
    private int driverTravelId;
    private int passengerTravelId;
    /**
     * An int here but a String in DriverRouteStatusBean.OrdersBean; converting with
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private int cityId;
    private String cityName;
    /**
     * An int here but a String in DriverRouteStatusBean.OrdersBean.
     */
    private int thankFee;
    /**
     * A double here; the same name is a String in DriverRouteStatusBean.OrdersBean.
     */
    private double total;
    private Object times;
    /**
     * driverArrive and passengerArrive are ints, while their matching times are kept apart as
     * Object fields.
     */
    private int driverArrive;
    private int passengerArrive;
    private Object driverArriveTime;
    private Object passengerArriveTime;
    private Object cancelReason;
    private Object cancelDuty;
    /**
     * The only primitive among the cancel fields; reason, duty and person id are Object and stay
     * null until set.
     */
    private int cancelPrice;
    private Object cancelPeopleId;
    private int payStatus;
    private Object payTime;
    private Object driverRecordAddr;
    private Object passengerRecordAddr;
    private String startTime;
    /**
     * Typed Object, so a numeric count has to be cast or converted by the caller.
     */
    private Object orderCount;
    private String passengerSex;
    private String driverAvatar;
    private String driverName;
    private String cardTypeCorlor;
    private String passengerAvatar;
    private String passengerStarLevelRemark;
    private int driverStarLevel;
    private String driverSex;
    private Object settlementStatus;
    /**
     * startCityId and startCityName are separate from cityId and cityName; setting one pair leaves
     * the other unchanged.
     */
    private int startCityId;
    private String startCityName;
    /**
     * amount (int), money (double) and total (double) are independent fields; none is computed
     * from another here.
     */
    private int amount;
    private String tranSequence;
    private int travelType;
    private Object travelTypeInfo;
    private Object passengerLocation;
    private Object driverLocation;
    /**
     * The field type is named PassenagerTravel, spelled as it stands, while the field and its
     * accessors say passengerTravel.
     */
    private PassenagerTravel passengerTravel;

    /**
     * Each accessor pair below follows one pattern: the getter returns the field and the setter
     * overwrites it with no validation, so null, negative or repeated values are stored as given.
     */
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

    public Object getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(Object pickUpTime) {
        this.pickUpTime = pickUpTime;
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
     * Returns the raw status string, which is null until set.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns Object; a cast to String throws ClassCastException if a value of another type was
     * stored.
     */
    public Object getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(Object orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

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

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public double getExpectsMileage() {
        return expectsMileage;
    }

    public void setExpectsMileage(double expectsMileage) {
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

    public int getDiscountsFee() {
        return discountsFee;
    }

    public void setDiscountsFee(int discountsFee) {
        this.discountsFee = discountsFee;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Returns 0.0 until set; callers that need an int must round or cast it themselves.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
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

    public int getThankFee() {
        return thankFee;
    }

    public void setThankFee(int thankFee) {
        this.thankFee = thankFee;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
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

    public Object getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(Object cancelReason) {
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

    public Object getDriverRecordAddr() {
        return driverRecordAddr;
    }

    public void setDriverRecordAddr(Object driverRecordAddr) {
        this.driverRecordAddr = driverRecordAddr;
    }

    public Object getPassengerRecordAddr() {
        return passengerRecordAddr;
    }

    public void setPassengerRecordAddr(Object passengerRecordAddr) {
        this.passengerRecordAddr = passengerRecordAddr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Object getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Object orderCount) {
        this.orderCount = orderCount;
    }

    public String getPassengerSex() {
        return passengerSex;
    }

    public void setPassengerSex(String passengerSex) {
        this.passengerSex = passengerSex;
    }

    public String getDriverAvatar() {
        return driverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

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

    public int getDriverStarLevel() {
        return driverStarLevel;
    }

    public void setDriverStarLevel(int driverStarLevel) {
        this.driverStarLevel = driverStarLevel;
    }

    public String getDriverSex() {
        return driverSex;
    }

    public void setDriverSex(String driverSex) {
        this.driverSex = driverSex;
    }

    public Object getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Object settlementStatus) {
        this.settlementStatus = settlementStatus;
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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getTranSequence() {
        return tranSequence;
    }

    public void setTranSequence(String tranSequence) {
        this.tranSequence = tranSequence;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public Object getPassengerLocation() {
        return passengerLocation;
    }

    public void setPassengerLocation(Object passengerLocation) {
        this.passengerLocation = passengerLocation;
    }

    public Object getDriverLocation() {
        return driverLocation;
    }

    public void setDriverLocation(Object driverLocation) {
        this.driverLocation = driverLocation;
    }

    /**
     * Returns the same reference passed to setPassengerTravel; no copy is made in either
     * direction.
     */
    public PassenagerTravel getPassengerTravel() {
        return passengerTravel;
    }

    public void setPassengerTravel(PassenagerTravel passengerTravel) {
        this.passengerTravel = passengerTravel;
    }

    /**
     * This pair for travelTypeInfo sits after the passengerTravel pair rather than beside
     * travelType, so it is easy to miss when scanning the class.
     */
    public Object getTravelTypeInfo() {
        return travelTypeInfo;
    }

    public void setTravelTypeInfo(Object travelTypeInfo) {
        this.travelTypeInfo = travelTypeInfo;
    }
}
