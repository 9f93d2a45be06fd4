/*
 * Serializable response envelope for member information, nested three levels deep. The outer
 * object holds code, alert, version and redirect fields plus a DataBean, which holds a member
 * type, a last position and a MemberDataBean with the member's account, card, phone, rating and
 * status fields. Every class here only stores values through paired getters and setters, with no
 * validation or derived state. A caller reads a member field through getData().getMemberData(),
 * and either call returns null when that level was never set, so each step needs a null check.
 */
package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and data serialized before the change then fails to deserialize
 * with InvalidClassException.
 */
public class OrderMemberInfoEntity implements Serializable {

    private DataBean data;
    private int alertType;
    /**
     * Unlike the envelopes in ExistOrderEntity and PayEntity, alertMsg here is a String, so a
     * value read from their Object field must be cast or converted before setAlertMsg accepts it.
     */
    private String alertMsg;
    /**
     * code and alertType are ints, so when never set they read as 0 rather than null, and a caller
     * cannot tell an absent value from an explicit 0.
     */
    private int code;
    private String version;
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

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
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
     * Static nested and Serializable, so it can be built and serialized without an outer instance;
     * serializing the outer object writes this one and its MemberDataBean along with it.
     */
    public static class DataBean implements Serializable {

        /**
         * lastPosition is typed Object and accepts any value; serialization succeeds only if the
         * value held is Serializable or null.
         */
        private Object lastPosition;
        /**
         * memberType is a String that nothing here restricts to a fixed set of values, and it is
         * stored independently of driverType in MemberDataBean.
         */
        private String memberType;
        private MemberDataBean memberData;

        public Object getLastPosition() {
            return lastPosition;
        }

        public void setLastPosition(Object lastPosition) {
            this.lastPosition = lastPosition;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public MemberDataBean getMemberData() {
            return memberData;
        }

        public void setMemberData(MemberDataBean memberData) {
            this.memberData = memberData;
        }

        /**
         * Flat holder for member fields; int and double fields default to 0 and String or Object
         * fields to null when never set, which matters because none of the getters substitutes a
         * default.
         */
        public static class MemberDataBean implements Serializable {

            /**
             * balance is a double, so decimal amounts are approximate: adding 0.1 and 0.2 gives
             * 0.30000000000000004, and exact comparison with == can fail.
             */
            private double balance;
            /**
             * driverCharacterId (String) and driverId (int) are separate fields; setting one never
             * updates the other.
             */
            private String driverCharacterId;
            private int driverId;
            private String emergency;
            private String authentication;
            /**
             * This and the other Object-typed fields (list, tag, num, position and the rest) take
             * any value; each must hold a Serializable value or null for serialization of the
             * whole chain to succeed.
             */
            private Object rongCloudToken;
            private int seatNum;
            private String cardTypeCorlor;
            /**
             * cardNumber and realCardNumber are stored independently, as are memberPhone and
             * realMemberPhone; nothing here keeps each pair in step, so a caller updating one must
             * set the other itself.
             */
            private String cardNumber;
            private String sex;
            private String memberPhone;
            private String realMemberPhone;
            private Object list;
            private int soundPrompt;
            /**
             * starLevel, orderCount and travelCount are plain ints with no bounds check; their
             * setters store negatives or any other int unchanged.
             */
            private int starLevel;
            private int orderCount;
            private int travelCount;
            private String memberLoginName;
            private String memberAvatar;
            /**
             * userSeq and envSeq are Strings kept exactly as given; no parsing, trimming or
             * ordering is applied to them here.
             */
            private String userSeq;
            private String envSeq;
            private Object tag;
            private Object num;
            private String realCardNumber;
            /**
             * workStatus, realTimeStatus and realTimePosition are stored as raw ints; setters
             * accept any int and getters return it as is, so nothing here restricts them to a
             * fixed set of values.
             */
            private int workStatus;
            /**
             * kcarVali (int) and kcarValiMsg (Object) are independent fields; setting one leaves
             * the other untouched.
             */
            private int kcarVali;
            private Object kcarValiMsg;
            private Object position;
            private int realTimePosition;
            private Object kcarJoinDate;
            private Object kcarOrderNum;
            private Object kcarServiceScore;
            private Object onlineName;
            private String cityCode;
            private int trustValue;
            private int realTimeStatus;
            private Object delivery;
            /**
             * useable and authentication are Strings, not booleans, so callers compare text
             * values, and a null here means the field was never set.
             */
            private String useable;
            private int driverType;

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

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

            public Object getRongCloudToken() {
                return rongCloudToken;
            }

            public void setRongCloudToken(Object rongCloudToken) {
                this.rongCloudToken = rongCloudToken;
            }

            public int getSeatNum() {
                return seatNum;
            }

            public void setSeatNum(int seatNum) {
                this.seatNum = seatNum;
            }

            public String getCardTypeCorlor() {
                return cardTypeCorlor;
            }

            public void setCardTypeCorlor(String cardTypeCorlor) {
                this.cardTypeCorlor = cardTypeCorlor;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public String getRealMemberPhone() {
                return realMemberPhone;
            }

            public void setRealMemberPhone(String realMemberPhone) {
                this.realMemberPhone = realMemberPhone;
            }

            /**
             * Returns Object, so callers must check and cast before using it as any specific type;
             * a wrong cast throws ClassCastException at runtime.
             */
            public Object getList() {
                return list;
            }

            public void setList(Object list) {
                this.list = list;
            }

            public int getSoundPrompt() {
                return soundPrompt;
            }

            public void setSoundPrompt(int soundPrompt) {
                this.soundPrompt = soundPrompt;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

            public int getTravelCount() {
                return travelCount;
            }

            public void setTravelCount(int travelCount) {
                this.travelCount = travelCount;
            }

            public String getMemberLoginName() {
                return memberLoginName;
            }

            public void setMemberLoginName(String memberLoginName) {
                this.memberLoginName = memberLoginName;
            }

            public String getMemberAvatar() {
                return memberAvatar;
            }

            public void setMemberAvatar(String memberAvatar) {
                this.memberAvatar = memberAvatar;
            }

            public String getUserSeq() {
                return userSeq;
            }

            public void setUserSeq(String userSeq) {
                this.userSeq = userSeq;
            }

            public String getEnvSeq() {
                return envSeq;
            }

            public void setEnvSeq(String envSeq) {
                this.envSeq = envSeq;
            }

            public Object getTag() {
                return tag;
            }

            public void setTag(Object tag) {
                this.tag = tag;
            }

            public Object getNum() {
                return num;
            }

            public void setNum(Object num) {
                this.num = num;
            }

            public String getRealCardNumber() {
                return realCardNumber;
            }

            public void setRealCardNumber(String realCardNumber) {
                this.realCardNumber = realCardNumber;
            }

            public int getWorkStatus() {
                return workStatus;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public int getKcarVali() {
                return kcarVali;
            }

            public void setKcarVali(int kcarVali) {
                this.kcarVali = kcarVali;
            }

            public Object getKcarValiMsg() {
                return kcarValiMsg;
            }

            public void setKcarValiMsg(Object kcarValiMsg) {
                this.kcarValiMsg = kcarValiMsg;
            }

            public Object getPosition() {
                return position;
            }

            public void setPosition(Object position) {
                this.position = position;
            }

            public int getRealTimePosition() {
                return realTimePosition;
            }

            public void setRealTimePosition(int realTimePosition) {
                this.realTimePosition = realTimePosition;
            }

            public Object getKcarJoinDate() {
                return kcarJoinDate;
            }

            public void setKcarJoinDate(Object kcarJoinDate) {
                this.kcarJoinDate = kcarJoinDate;
            }

            public Object getKcarOrderNum() {
                return kcarOrderNum;
            }

            public void setKcarOrderNum(Object kcarOrderNum) {
                this.kcarOrderNum = kcarOrderNum;
            }

            public Object getKcarServiceScore() {
                return kcarServiceScore;
            }

            public void setKcarServiceScore(Object kcarServiceScore) {
                this.kcarServiceScore = kcarServiceScore;
            }

            public Object getOnlineName() {
                return onlineName;
            }

            public void setOnlineName(Object onlineName) {
                this.onlineName = onlineName;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public int getTrustValue() {
                return trustValue;
            }

            public void setTrustValue(int trustValue) {
                this.trustValue = trustValue;
            }

            public int getRealTimeStatus() {
                return realTimeStatus;
            }

            public void setRealTimeStatus(int realTimeStatus) {
                this.realTimeStatus = realTimeStatus;
            }

            public Object getDelivery() {
                return delivery;
            }

            public void setDelivery(Object delivery) {
                this.delivery = delivery;
            }

            public String getUseable() {
                return useable;
            }

            public void setUseable(String useable) {
                this.useable = useable;
            }

            public int getDriverType() {
                return driverType;
            }

            /**
             * Like every setter here, assigns the argument without checks or side effects, so an
             * object can be populated field by field in any order.
             */
            public void setDriverType(int driverType) {
                this.driverType = driverType;
            }
        }
    }
}
