/*
 * Holds one nearby-route entry for a detail screen, with every field set once by its constructor.
 */
package com.zenretra.driverapp.main.sharecar.bean;

/**
 * 附近行程车主详情
 */
public class OrderDetailNearbyRouteBean {
    public int id;
    public String avatar;
    public String name;
    public String level;
    public String price;
    public String time;
    public String payStatus;
    public String match;
    public String startLocation;
    public String endLocation;
    public String groupType;
    /**
     * id and status are the only ints; level, price, time and payStatus are kept as display
     * strings.
     */
    public int status;

    /**
     * Takes all twelve fields in declaration order; because ten of them are Strings, two swapped
     * String arguments compile without error and simply land in the wrong fields.
     */
    public OrderDetailNearbyRouteBean(int id, String avatar, String name, String level, String price, String time, String payStatus, String match, String startLocation, String endLocation,String groupType ,int status) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.level = level;
        this.price = price;
        this.time = time;
        this.payStatus = payStatus;
        this.match = match;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.groupType = groupType;
        this.status = status;
    }
}
