/*
 * Models a reply made of a message, an int code and one DataBean, each behind a plain getter and
 * setter. Most DataBean fields are typed Object, so a reader must check or cast the runtime type
 * before use. Only realTimeStatus, soundPrompt and realTimePosition are ints, and an int that is
 * never set reads as 0.
 */
package com.zenretra.driverapp.mine.bean;

import java.io.Serializable;

public class SelectSettingBean {

    private String msg;
    private int code;
    private DataBean data;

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
     * Null until setData is called or a parser fills the field, so check it before calling any
     * DataBean getter.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only this nested class implements Serializable, so serializing the outer class throws
     * NotSerializableException. Serializing a DataBean also needs every value held in its Object
     * fields to be serializable at runtime.
     */
    public static class DataBean implements Serializable {

        /**
         * Typed Object, so a parser stores whatever shape arrives. With Gson, for example, a
         * number becomes a Double and a JSON object becomes a map, so callers must check the type
         * before use.
         */
        private Object driverCharacterId;
        private Object driverId;
        private Object trustValue;
        private Object starLevel;
        private Object tag;
        private Object balance;
        /**
         * Despite its name this is typed Object, so no element type is enforced, and a JSON array
         * arrives as whatever generic list the parser builds.
         */
        private Object list;
        /**
         * As a plain int, a value missing from the reply reads as 0, the same as an explicit 0.
         */
        private int realTimeStatus;
        private int soundPrompt;
        private Object memberAvatar;
        private Object memberLoginName;
        private Object memberPhone;
        private Object cardNumber;
        /**
         * If the bean is filled by a name-based parser such as Gson, the field name is the JSON
         * key, so renaming it would change which value is read.
         */
        private Object cardTypeCorlor;
        private int realTimePosition;

        /**
         * Every getter and setter here only reads or writes its field, with no conversion or
         * check, so a null from the reply passes straight through.
         */
        public Object getDriverCharacterId() {
            return driverCharacterId;
        }

        public void setDriverCharacterId(Object driverCharacterId) {
            this.driverCharacterId = driverCharacterId;
        }

        public Object getDriverId() {
            return driverId;
        }

        public void setDriverId(Object driverId) {
            this.driverId = driverId;
        }

        public Object getTrustValue() {
            return trustValue;
        }

        public void setTrustValue(Object trustValue) {
            this.trustValue = trustValue;
        }

        public Object getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(Object starLevel) {
            this.starLevel = starLevel;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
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

        public int getSoundPrompt() {
            return soundPrompt;
        }

        public void setSoundPrompt(int soundPrompt) {
            this.soundPrompt = soundPrompt;
        }

        public Object getMemberAvatar() {
            return memberAvatar;
        }

        public void setMemberAvatar(Object memberAvatar) {
            this.memberAvatar = memberAvatar;
        }

        public Object getMemberLoginName() {
            return memberLoginName;
        }

        public void setMemberLoginName(Object memberLoginName) {
            this.memberLoginName = memberLoginName;
        }

        public Object getMemberPhone() {
            return memberPhone;
        }

        public void setMemberPhone(Object memberPhone) {
            this.memberPhone = memberPhone;
        }

        public Object getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(Object cardNumber) {
            this.cardNumber = cardNumber;
        }

        public Object getCardTypeCorlor() {
            return cardTypeCorlor;
        }

        public void setCardTypeCorlor(Object cardTypeCorlor) {
            this.cardTypeCorlor = cardTypeCorlor;
        }

        public int getRealTimePosition() {
            return realTimePosition;
        }

        public void setRealTimePosition(int realTimePosition) {
            this.realTimePosition = realTimePosition;
        }
    }
}
