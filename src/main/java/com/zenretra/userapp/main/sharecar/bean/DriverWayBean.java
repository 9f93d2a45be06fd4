package com.zenretra.userapp.main.sharecar.bean;

import java.io.Serializable;

/**
 * 这个bean有顺风车的司机信息
 */
public class DriverWayBean implements Serializable {

    /**
     * The money fields are strings; parse them before any arithmetic.
     */
    public String payMoney;//支付的钱
    public String noSharePrice; //非拼车价格
    public String thankFee;//感恩费


    public String img;
    public String driverSex; //司机的性别
    public String name; //司机姓名
    public String driverPhone; //司机的电话
    public String carType;//汽车的型号
    public String startTime;//出发时间
    public String startName;//起点名称
    public String startPoint;//起点坐标
    public String endName;//终点名称
    public String endPoint;//终点坐标
    public String carNum;//车牌
    public int driverTravelId;//司机行程ID
    public int passengerTravelId;//乘客行程ID
    public int orderId;


    /**
     * The name is kept as spelled; renaming it changes the serialized form.
     */
    public int driverlId; //司机id
    public String price; //车的单价
    /**
     * Integer, so it can be null; unboxing null throws.
     */
    public Integer travelCount;//走过的次数


    public int driverStar;//司机的评价
}
