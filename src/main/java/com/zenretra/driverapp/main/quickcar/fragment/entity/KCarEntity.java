/*
 * Carries one car-owner record as plain fields, each with a getter and setter; nothing is computed
 * or checked. DriverQuickCarFragment gets it from the presenter. Of its fields, the fragment reads
 * kcarVali, which picks the child it shows and the mode the certification page opens in. It also
 * reads kcarValiMsg, whose string form is passed to that page. Because the class is Serializable,
 * it can travel in a Bundle or Intent extra.
 */
package com.zenretra.driverapp.main.quickcar.fragment.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field then makes copies serialized by the earlier shape fail to deserialize.
 */
public class KCarEntity implements Serializable {

    /**
     * String fields stay null until set. Callers that read them should allow for null.
     */
    private String memberAvatar;
    private String memberLoginName;
    private String realMemberPhone;
    private String memberPhone;
    private String realCardNumber;
    private String cardNumber;
    private String cardTypeCorlor;
    private String sex;
    private String emergency;
    private String authentication;
    private String rongCloudToken;
    /**
     * Primitive int fields read as 0 until set, so a value that was never set and a real 0 look
     * the same to callers.
     */
    private int seatNum;
    private String useable;
    /**
     * Fields typed Object keep whatever value was assigned. A caller must check the runtime type
     * or rely on toString, as the fragment does with kcarValiMsg.
     */
    private Object delivery;
    private Object onlineName;
    /**
     * An int, so it holds ids only up to 2147483647.
     */
    private int driverId;
    private Object cityCode;
    private int travelCount;
    /**
     * Read by DriverQuickCarFragment. 1 selects the approved branch. 2 opens the certification
     * page in mode 1. Any other value, including the default 0, gives mode 3 and the non-approved
     * branch.
     */
    private int kcarVali;
    /**
     * May be null. The fragment's event handler passes null on as is, and otherwise passes its
     * toString result.
     */
    private Object kcarValiMsg;
    private Object kcarServiceScore;
    private Object kcarOrderNum;
    private Object kcarJoinDate;
    private Object workStatus;
    private int realTimePosition;
    private Object tag;
    private Object orderCount;
    private int starLevel;
    /**
     * A binary double, so decimal amounts are not exact; for example, 0.1 plus 0.2 gives
     * 0.30000000000000004 if values are summed.
     */
    private double balance;
    private Object list;
    private int realTimeStatus;
    private int driverType;
    private Object position;
    private Object num;
    private int trustValue;
    private int soundPrompt;
    private String driverCharacterId;

    /**
     * This getter and every one below return the field as stored. The setters assign without any
     * check: reference fields accept null, and int fields accept any value, negatives included.
     */
    public String getDriverCharacterId() {
        return driverCharacterId;
    }

    public void setDriverCharacterId(String driverCharacterId) {
        this.driverCharacterId = driverCharacterId;
    }
    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }
    public int getTrustValue() {
        return trustValue;
    }

    public void setTrustValue(int trustValue) {
        this.trustValue = trustValue;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public Object getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Object orderCount) {
        this.orderCount = orderCount;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public int getRealTimeStatus() {
        return realTimeStatus;
    }

    public void setRealTimeStatus(int realTimeStatus) {
        this.realTimeStatus = realTimeStatus;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public Object getNum() {
        return num;
    }

    public void setNum(Object num) {
        this.num = num;
    }
    public int getSoundPrompt() {
        return soundPrompt;
    }

    public void setSoundPrompt(int soundPrompt) {
        this.soundPrompt = soundPrompt;
    }
    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public String getMemberLoginName() {
        return memberLoginName;
    }

    public void setMemberLoginName(String memberLoginName) {
        this.memberLoginName = memberLoginName;
    }

    public String getRealMemberPhone() {
        return realMemberPhone;
    }

    public void setRealMemberPhone(String realMemberPhone) {
        this.realMemberPhone = realMemberPhone;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getRealCardNumber() {
        return realCardNumber;
    }

    public void setRealCardNumber(String realCardNumber) {
        this.realCardNumber = realCardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardTypeCorlor() {
        return cardTypeCorlor;
    }

    public void setCardTypeCorlor(String cardTypeCorlor) {
        this.cardTypeCorlor = cardTypeCorlor;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmergency() {
        return emergency;
    }

    public void setEmergency(String emergency) {
        this.emergency = emergency;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public String getUseable() {
        return useable;
    }

    public void setUseable(String useable) {
        this.useable = useable;
    }

    public Object getDelivery() {
        return delivery;
    }

    public void setDelivery(Object delivery) {
        this.delivery = delivery;
    }

    public Object getOnlineName() {
        return onlineName;
    }

    public void setOnlineName(Object onlineName) {
        this.onlineName = onlineName;
    }
    public int getTravelCount() {
        return travelCount;
    }

    public void setTravelCount(int travelCount) {
        this.travelCount = travelCount;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Read on each setKcarEntity call in the fragment. Changing the value later does not switch
     * the shown child until the fragment receives the entity again.
     */
    public int getKcarVali() {
        return kcarVali;
    }

    public void setKcarVali(int kcarVali) {
        this.kcarVali = kcarVali;
    }

    /**
     * Returns the stored reference itself, so changing a mutable object obtained here also changes
     * what this record holds.
     */
    public Object getKcarValiMsg() {
        return kcarValiMsg;
    }

    /**
     * Accepts any object. Only its toString result reaches the certification page.
     */
    public void setKcarValiMsg(Object kcarValiMsg) {
        this.kcarValiMsg = kcarValiMsg;
    }

    public Object getKcarServiceScore() {
        return kcarServiceScore;
    }

    public void setKcarServiceScore(Object kcarServiceScore) {
        this.kcarServiceScore = kcarServiceScore;
    }

    public Object getKcarOrderNum() {
        return kcarOrderNum;
    }

    public void setKcarOrderNum(Object kcarOrderNum) {
        this.kcarOrderNum = kcarOrderNum;
    }

    public Object getKcarJoinDate() {
        return kcarJoinDate;
    }

    public void setKcarJoinDate(Object kcarJoinDate) {
        this.kcarJoinDate = kcarJoinDate;
    }

    public Object getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(Object workStatus) {
        this.workStatus = workStatus;
    }
    public int getRealTimePosition() {
        return realTimePosition;
    }

    public void setRealTimePosition(int realTimePosition) {
        this.realTimePosition = realTimePosition;
    }
}
