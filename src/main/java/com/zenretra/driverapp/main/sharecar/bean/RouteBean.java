/*
 * Holds one flat route record in public fields and converts it into a WaitAcceptOrderBean through
 * toWaitAcceptOrderBean. The class implements Serializable, and every field is a String, a
 * primitive or an Integer, so default Java serialization covers the whole object.
 * SimilarityRouteBean carries a list of these records.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.io.Serializable;

public class RouteBean implements Serializable {

    public String amount;
    public String startingPoint;
    public double notShareTotal;
    public double thankFee;
    public String memberPhone;
    public double total;
    public String orderId;
    public String type;
    public int version;
    public int isDemo;
    public String remark;
    public int status;
    public int payStatus;
    public String cityName;
    public int match;
    public String matchTime;
    public String latitude;
    public String orderPort;
    public String memberAvatar;
    public String distance;
    public String startTime;
    public String driverId;
    public String cityId;
    public String memberLoginName;
    public String startName;
    public int passengerId;
    /**
     * trustValue is text here but an int in WaitAcceptOrderBean, and toWaitAcceptOrderBean does
     * not carry it across.
     */
    public String trustValue;
    public int time;
    public float discountsFee;
    public String endName;
    public int passengerTravelId;
    public String shareType;
    public String endPoint;
    public String longitude;
    public String orderEq;
    public String payTime;
    public String createTime;
    public int travelType;
    public String passengerLocation;
    public String passengerName;
    public String levelRemark;
    public String andPassengerEndDistance;
    public String andPassengerEndDistanceMatch;
    public String andPassengerStartDistance;
    public String andPassengerStartDistanceMatch;
    /**
     * Boxed and given no initial value, so it stays null unless assigned, and
     * toWaitAcceptOrderBean then copies that null; unboxing it to int would throw
     * NullPointerException.
     */
    public Integer travelCount;
    public int driverTravelId;

    /**
     * Copies 26 fields, each under the same name, into a new WaitAcceptOrderBean. latitude,
     * longitude and driverId exist in both classes but are not copied, so the result holds null
     * for them even when they are set here. Fields such as cityName, matchTime, passengerName and
     * driverTravelId have no counterpart in the target and are dropped.
     */
    public WaitAcceptOrderBean toWaitAcceptOrderBean() {
        WaitAcceptOrderBean waitAcceptOrderBean = new WaitAcceptOrderBean();
        waitAcceptOrderBean.passengerTravelId = passengerTravelId;
        waitAcceptOrderBean.passengerId = passengerId;
        waitAcceptOrderBean.startingPoint = startingPoint;
        waitAcceptOrderBean.endPoint = endPoint;
        waitAcceptOrderBean.type = type;
        waitAcceptOrderBean.startTime = startTime;
        waitAcceptOrderBean.travelType = travelType;
        waitAcceptOrderBean.distance = distance;
        waitAcceptOrderBean.amount = amount;
        waitAcceptOrderBean.remark = remark;
        waitAcceptOrderBean.isDemo = isDemo;
        waitAcceptOrderBean.thankFee = thankFee;
        waitAcceptOrderBean.total = total;
        waitAcceptOrderBean.notShareTotal = notShareTotal;
        waitAcceptOrderBean.orderId = orderId;
        waitAcceptOrderBean.status = status;
        waitAcceptOrderBean.startName = startName;
        waitAcceptOrderBean.endName = endName;
        waitAcceptOrderBean.payStatus = payStatus;
        waitAcceptOrderBean.levelRemark = levelRemark;
        waitAcceptOrderBean.memberAvatar = memberAvatar;
        waitAcceptOrderBean.memberLoginName = memberLoginName;
        waitAcceptOrderBean.memberPhone = memberPhone;
        waitAcceptOrderBean.discountsFee = discountsFee;
        waitAcceptOrderBean.passengerLocation = passengerLocation;
        waitAcceptOrderBean.travelCount = travelCount;

        return waitAcceptOrderBean;
    }
}
