/*
 * Holds a response envelope whose data carries two price breakdowns for one order, a calculated
 * one and a real one, each with price, distance, time and id fields. All classes are mutable
 * holders: getters return the last stored value and setters store the argument unchanged, with no
 * arithmetic between fields. The two breakdowns are separate types, so values must be copied field
 * by field to move between them. Unset numbers read as 0 or 0.0 and unset references as null.
 */
package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;

/**
 * 价格详情
 */
public class PriceInfoEntity implements Serializable {

    private String version;
    private int code;
    private int alertType;
    /**
     * Here alertMsg is a String, whereas the same field in PlaceOrderEntity is an Object, so code
     * shared between the two envelopes can't pass one's value to the other's setter without
     * conversion.
     */
    private String alertMsg;
    /**
     * Null until set, and calcPrice and realPrice inside it can each be null on their own, so
     * check every level before reading a price.
     */
    private DataBean data;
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
     * Holds references only; the setters store the given breakdown objects as they are, so later
     * changes to those objects show through getCalcPrice and getRealPrice.
     */
    public static class DataBean implements Serializable {

        private CalcPriceBean calcPrice;
        private RealPriceBean realPrice;

        public CalcPriceBean getCalcPrice() {
            return calcPrice;
        }

        public void setCalcPrice(CalcPriceBean calcPrice) {
            this.calcPrice = calcPrice;
        }

        public RealPriceBean getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(RealPriceBean realPrice) {
            this.realPrice = realPrice;
        }

        /**
         * Nothing here adds startPrice, distancePrice, outDistancePrice, timePrice and
         * temporaryPrice into countPrice; countPrice is stored as given, so it need not equal
         * their sum, and any total shown should come from one source.
         */
        public static class CalcPriceBean implements Serializable {

            private int id;
            private int calcType;
            private double startPrice;
            private double distancePrice;
            private double outDistancePrice;
            private double timePrice;
            private double temporaryPrice;
            private double countPrice;
            private double distance;
            /**
             * time is an int while distance is a double, so a fractional time value can't be
             * stored here.
             */
            private int time;
            /**
             * An int here, while ValuationEntity keeps orderId as a String, so ids from the two
             * need converting before comparison.
             */
            private int orderId;
            /**
             * Typed Object here but double in RealPriceBean, so copying it across needs a type
             * check. For example, a stored Double 2.5 must be cast and unboxed, and unboxing a
             * null throws NullPointerException.
             */
            private Object surchargePrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCalcType() {
                return calcType;
            }

            public void setCalcType(int calcType) {
                this.calcType = calcType;
            }

            public double getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(double startPrice) {
                this.startPrice = startPrice;
            }

            public double getDistancePrice() {
                return distancePrice;
            }

            public void setDistancePrice(double distancePrice) {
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

            public void setTemporaryPrice(double temporaryPrice) {
                this.temporaryPrice = temporaryPrice;
            }

            public double getCountPrice() {
                return countPrice;
            }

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

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public Object getSurchargePrice() {
                return surchargePrice;
            }

            public void setSurchargePrice(Object surchargePrice) {
                this.surchargePrice = surchargePrice;
            }
        }

        /**
         * Mirrors CalcPriceBean field for field except surchargePrice, which is a primitive double
         * here. It therefore reads 0.0 rather than null when unset, and a missing surcharge can't
         * be told apart from a zero one.
         */
        public static class RealPriceBean implements Serializable {

            private int id;
            private int calcType;
            private double startPrice;
            private double distancePrice;
            private double outDistancePrice;
            private double timePrice;
            private double temporaryPrice;
            private double countPrice;
            private double distance;
            private int time;
            private int orderId;
            /**
             * Primitive, so it reads 0.0 when unset and can never be null.
             */
            private double surchargePrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCalcType() {
                return calcType;
            }

            public void setCalcType(int calcType) {
                this.calcType = calcType;
            }

            public double getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(double startPrice) {
                this.startPrice = startPrice;
            }

            public double getDistancePrice() {
                return distancePrice;
            }

            public void setDistancePrice(double distancePrice) {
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

            public void setTemporaryPrice(double temporaryPrice) {
                this.temporaryPrice = temporaryPrice;
            }

            /**
             * Returns the stored total; it is not recomputed from the part prices.
             */
            public double getCountPrice() {
                return countPrice;
            }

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

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public double getSurchargePrice() {
                return surchargePrice;
            }

            /**
             * A caller passing a null Double here gets a NullPointerException from auto-unboxing
             * before the setter body runs.
             */
            public void setSurchargePrice(double surchargePrice) {
                this.surchargePrice = surchargePrice;
            }
        }
    }
}
