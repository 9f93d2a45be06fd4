/*
 * Plain serializable holder filled by the toWaitAcceptOrderBean methods of
 * OrderNotificationBean.DataBean.ListBean and RouteBean. Neither method copies latitude,
 * longitude, driverId or trustValue, so those stay null or 0 in the result.
 */
package com.zenretra.driverapp.main.sharecar.bean;

import java.io.Serializable;

public class WaitAcceptOrderBean implements Serializable {


    public String amount;
    public String startingPoint;
    public double notShareTotal;
    public double thankFee;
    public String memberPhone;
    public double total;
    public String orderId;
    public String type;
    public int isDemo;
    public String remark;
    public int status;
    public int payStatus;
    public String latitude;
    public String memberAvatar;
    public String driverId;
    public String memberLoginName;
    public String startName;
    public float discountsFee;
    public String endName;
    public int passengerTravelId;
    public String startTime;
    public String endPoint;
    public String longitude;
    public int travelType;
    public String passengerLocation;
    public String levelRemark;
    public int trustValue;
    public String distance;
    /**
     * Boxed, so it can arrive as null from a RouteBean or as -1 from a ListBean left at its
     * default.
     */
    public Integer travelCount;
    public int passengerId;
}
