/*
 * Holds the display values for one driver entry, filled all at once through a twelve-argument
 * constructor.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class OrderStateBean {

    public String icon;//司机的头像
    public String name;//司机的名字
    public int sex;
    public int isGoldDriver;
    public String carType;
    public int starCount;
    public String time;
    public String fromWhere;
    public String toWhere;
    public int hasInvited;
    public int matchPercentage;
    public int yijieke;

    /**
     * Arguments are assigned in the order given; since sex, isGoldDriver, starCount, hasInvited,
     * matchPercentage and yijieke are all int, swapping two of them still compiles, so callers
     * must follow the parameter order exactly.
     */
    public OrderStateBean(String icon, String name, int sex, int isGoldDriver, String carType, int starCount, String time, String fromWhere, String toWhere, int hasInvited, int matchPercentage, int yijieke) {
        this.icon = icon;
        this.name = name;
        this.sex = sex;
        this.isGoldDriver = isGoldDriver;
        this.carType = carType;
        this.starCount = starCount;
        this.time = time;
        this.fromWhere = fromWhere;
        this.toWhere = toWhere;
        this.hasInvited = hasInvited;
        this.matchPercentage = matchPercentage;
        this.yijieke = yijieke;
    }
}
