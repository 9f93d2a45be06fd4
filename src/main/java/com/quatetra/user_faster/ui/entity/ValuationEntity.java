/*
 * Holds a response envelope with a nested DataBean of price, distance and time values, plus cause,
 * message, localizedMessage and suppressed fields of open type. Accessors store and return values
 * unchanged. toString joins every outer field into one line. Because DataBean doesn't override
 * toString, data appears there as the inherited Object.toString output, a class name and hash
 * code.
 */
package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 估价
 */
public class ValuationEntity implements Serializable {

    /**
     * This class extends only Object, so cause, message, localizedMessage and suppressed have no
     * link to any throwable; they are ordinary fields with plain accessors.
     */
    private Object cause;
    private String version;
    private int code;
    private int alertType;
    private Object alertMsg;
    private DataBean data;
    private Object redirectUrl;
    private Object message;
    private Object localizedMessage;
    /**
     * A wildcard list: its items can be read as Object, but nothing except null can be added
     * through this reference.
     */
    private List<?> suppressed;

    public Object getCause() {
        return cause;
    }

    public void setCause(Object cause) {
        this.cause = cause;
    }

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

    public Object getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(Object alertMsg) {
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

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Object getLocalizedMessage() {
        return localizedMessage;
    }

    public void setLocalizedMessage(Object localizedMessage) {
        this.localizedMessage = localizedMessage;
    }

    public List<?> getSuppressed() {
        return suppressed;
    }

    public void setSuppressed(List<?> suppressed) {
        this.suppressed = suppressed;
    }

    @Override
    public String toString() {
        // String concatenation renders null fields as the text null, so an empty instance prints
        // cause=null, version='null', code=0 and so on. version is the only value wrapped in
        // quotes.
        return "ValuationEntity{" +
                "cause=" + cause +
                ", version='" + version + '\'' +
                ", code=" + code +
                ", alertType=" + alertType +
                ", alertMsg=" + alertMsg +
                ", data=" + data +
                ", redirectUrl=" + redirectUrl +
                ", message=" + message +
                ", localizedMessage=" + localizedMessage +
                ", suppressed=" + suppressed +
                '}';
    }

    /**
     * Unlike PriceInfoEntity's breakdowns, id is an Object and orderId a String, and several
     * setters take int while their fields and getters are double.
     */
    public static class DataBean implements Serializable {

        private Object id;
        private double calcType;
        private double startPrice;
        private double distancePrice;
        private double outDistancePrice;
        private double timePrice;
        private double temporaryPrice;
        private double countPrice;
        private double distance;
        private int time;
        private String orderId;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public double getCalcType() {
            return calcType;
        }

        /**
         * The int argument is widened into the double field, so setCalcType(2) makes getCalcType()
         * return 2.0.
         */
        public void setCalcType(int calcType) {
            this.calcType = calcType;
        }

        public double getStartPrice() {
            return startPrice;
        }

        /**
         * startPrice, distancePrice and temporaryPrice are also set from ints, so
         * setStartPrice(12) is read back as 12.0.
         */
        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        public double getDistancePrice() {
            return distancePrice;
        }

        public void setDistancePrice(int distancePrice) {
            this.distancePrice = distancePrice;
        }

        public double getOutDistancePrice() {
            return outDistancePrice;
        }

        public void setOutDistancePrice(double outDistancePrice) {
            this.outDistancePrice = outDistancePrice;
        }

        public double getTimePrice() {
            return timePrice;
        }

        public void setTimePrice(double timePrice) {
            this.timePrice = timePrice;
        }

        public double getTemporaryPrice() {
            return temporaryPrice;
        }

        public void setTemporaryPrice(int temporaryPrice) {
            this.temporaryPrice = temporaryPrice;
        }

        public double getCountPrice() {
            return countPrice;
        }

        /**
         * Takes a double, unlike the int setters above, so a fractional total such as 18.5 is kept
         * as is.
         */
        public void setCountPrice(double countPrice) {
            this.countPrice = countPrice;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        /**
         * Returned as the stored String without parsing; it reads null when unset.
         */
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
