/*
 * Plain data holder for a driver-info response: an outer envelope with version, code, alertType
 * and alertMsg, plus a nested DataBean carrying the driver-related values. Every field is private
 * and reached through a getter and setter pair that stores or returns the value unchanged, with no
 * validation, conversion or defaults. Unset int fields read as 0 and unset String fields as null,
 * so a caller cannot tell an absent int value from a real zero.
 */
package com.quatetra.driver_faster.ui.main.entity;

public class DriverInfoEnty {

    private String version;
    /**
     * code is a bare int; nothing in this class gives meaning to its values or checks them.
     */
    private int code;
    /**
     * alertType and alertMsg are set separately, and nothing here keeps a message in step with its
     * type.
     */
    private int alertType;
    private String alertMsg;
    /**
     * data stays null until setData is called; getData never creates a DataBean, so callers check
     * for null before reading nested values.
     */
    private DataBean data;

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

    /**
     * Static nested, so a DataBean can be created and filled without any DriverInfoEnty instance.
     */
    public static class DataBean {

        /**
         * driverCharacterId is a String while driverId is an int; the two are held separately and
         * nothing here links or converts them.
         */
        private String driverCharacterId;
        private int driverId;
        private int trustValue;
        private int starLevel;
        /**
         * orderCount is a String although travelCount below is an int, so any numeric use of
         * orderCount needs parsing by the caller.
         */
        private String orderCount;
        private String tag;
        /**
         * balance is an int, so it carries no fractional part.
         */
        private int balance;
        /**
         * list is a single String, not a collection; whatever structure it holds is not parsed
         * here.
         */
        private String list;
        private int realTimeStatus;
        private int driverType;
        /**
         * position is a String while realTimeStatus and realTimePosition are ints; the three are
         * independent fields with no conversion between them.
         */
        private String position;
        /**
         * num is a String, so it is returned as text even when it holds digits.
         */
        private String num;
        /**
         * soundPrompt is an int and reads as 0 when never set.
         */
        private int soundPrompt;
        private String memberAvatar;
        private String memberLoginName;
        /**
         * realMemberPhone and memberPhone are two separate fields; neither getter falls back to
         * the other when one is null.
         */
        private String realMemberPhone;
        private String memberPhone;
        /**
         * realCardNumber and cardNumber are likewise independent; setting one leaves the other
         * unchanged.
         */
        private String realCardNumber;
        private String cardNumber;
        private String cardTypeCorlor;
        /**
         * sex, emergency, authentication, useable and delivery are free Strings; no allowed values
         * are checked here.
         */
        private String sex;
        private String emergency;
        private String authentication;
        /**
         * seatNum is an int, so a missing value and zero seats both read as 0.
         */
        private int seatNum;
        private String useable;
        private String delivery;
        private String onlineName;
        private int travelCount;
        /**
         * cityCode and cityName are set on their own, and nothing here ensures they describe the
         * same city.
         */
        private String cityCode;
        private String cityName;
        /**
         * kcarVali is an int and kcarValiMsg a String set separately; nothing keeps the value and
         * its message consistent.
         */
        private int kcarVali;
        private String kcarValiMsg;
        /**
         * kcarServiceScore and kcarOrderNum are Strings, so any score or count arithmetic requires
         * parsing them first.
         */
        private String kcarServiceScore;
        private String kcarOrderNum;
        /**
         * kcarJoinDate is kept as a String with no date parsing or format check.
         */
        private String kcarJoinDate;
        private int realTimePosition;
        /**
         * rongCloudToken is returned by its getter exactly as stored, or null if never set.
         */
        private String rongCloudToken;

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

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getList() {
            return list;
        }

        public void setList(String list) {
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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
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

        public String getDelivery() {
            return delivery;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public String getOnlineName() {
            return onlineName;
        }

        public void setOnlineName(String onlineName) {
            this.onlineName = onlineName;
        }

        public int getTravelCount() {
            return travelCount;
        }

        public void setTravelCount(int travelCount) {
            this.travelCount = travelCount;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getKcarVali() {
            return kcarVali;
        }

        public void setKcarVali(int kcarVali) {
            this.kcarVali = kcarVali;
        }

        public String getKcarValiMsg() {
            return kcarValiMsg;
        }

        public void setKcarValiMsg(String kcarValiMsg) {
            this.kcarValiMsg = kcarValiMsg;
        }

        public String getKcarServiceScore() {
            return kcarServiceScore;
        }

        public void setKcarServiceScore(String kcarServiceScore) {
            this.kcarServiceScore = kcarServiceScore;
        }

        public String getKcarOrderNum() {
            return kcarOrderNum;
        }

        public void setKcarOrderNum(String kcarOrderNum) {
            this.kcarOrderNum = kcarOrderNum;
        }

        public String getKcarJoinDate() {
            return kcarJoinDate;
        }

        public void setKcarJoinDate(String kcarJoinDate) {
            this.kcarJoinDate = kcarJoinDate;
        }

        public int getRealTimePosition() {
            return realTimePosition;
        }

        public void setRealTimePosition(int realTimePosition) {
            this.realTimePosition = realTimePosition;
        }
    }
}
