/*
 * Carries the values for sharing a ride: current position, time, member avatar and login name,
 * start and end points, a count, the driver's plate number, star level and a card type colour.
 * Every field is a String, set by the constructor and exposed through a plain getter and setter
 * pair. Numeric values such as the count or star level are therefore held as already formatted
 * text.
 */
package com.zenretra.userapp.mine.bean;

public class ShareBean {
    private String newPosition;
    private String nowTime;
    private String memberAvatar;
    private String startingPoint;
    private String endPoint;
    private String count;
    /**
     * Unlike the other fields, this one starts with a capital letter. Its accessors still use the
     * driverPlateNumber property name.
     */
    private String DriverPlateNumber;
    private String memberLoginName;
    private String starLevel;
    private String cardTypeCorlor;

    /**
     * All ten arguments are positional Strings, so passing two of them in swapped order still
     * compiles. Callers must follow the order of the fields above.
     */
    public ShareBean(String newPosition, String nowTime, String memberAvatar, String startingPoint, String endPoint, String count, String driverPlateNumber, String memberLoginName, String starLevel, String cardTypeCorlor) {
        this.newPosition = newPosition;
        this.nowTime = nowTime;
        this.memberAvatar = memberAvatar;
        this.startingPoint = startingPoint;
        this.endPoint = endPoint;
        this.count = count;
        // No this qualifier is needed here because the field name differs from the parameter in
        // the case of its first letter.
        DriverPlateNumber = driverPlateNumber;
        this.memberLoginName = memberLoginName;
        this.starLevel = starLevel;
        this.cardTypeCorlor = cardTypeCorlor;
    }

    public String getNewPosition() {
        return newPosition;
    }

    public void setNewPosition(String newPosition) {
        this.newPosition = newPosition;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDriverPlateNumber() {
        return DriverPlateNumber;
    }

    public void setDriverPlateNumber(String driverPlateNumber) {
        DriverPlateNumber = driverPlateNumber;
    }

    public String getMemberLoginName() {
        return memberLoginName;
    }

    public void setMemberLoginName(String memberLoginName) {
        this.memberLoginName = memberLoginName;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getCardTypeCorlor() {
        return cardTypeCorlor;
    }

    public void setCardTypeCorlor(String cardTypeCorlor) {
        this.cardTypeCorlor = cardTypeCorlor;
    }
}
