package com.zenretra.driverapp.multiple;

import java.io.Serializable;
import java.util.List;

/**
 * The driver's current trips (existTravels) and their orders; the trip history pages hold the same
 * order entries.
 */
public class TravelListBean {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String priceConff;
        public List<TravelDataBean> travelData;

        public String getPriceConff() {
            return priceConff;
        }

        public List<TravelDataBean> getTravelData() {
            return travelData;
        }

        /**
         * One published trip; isAutoCreate 1 marks a route the driver published, orders are the
         * passengers taken on it.
         */
        public static class TravelDataBean {

            public int driverTravelId;
            public int isAutoCreate;
            public String startName;
            public String endName;
            public String startTime;
            public int num;
            public List<OrdersBean> orders;

            public int getDriverTravelId() {
                return driverTravelId;
            }

            public int getIsAutoCreate() {
                return isAutoCreate;
            }

            public String getStartName() {
                return startName;
            }

            public String getEndName() {
                return endName;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getNum() {
                return num;
            }

            public List<OrdersBean> getOrders() {
                return orders;
            }

            /**
             * An order; passed whole in an Intent. Times are "yyyy-MM-dd HH:mm:ss", points
             * "lon,lat", businessType a number in a string.
             */
            public static class OrdersBean implements Serializable {

                public String orderStatus;
                public String orderStatusName;
                public int orderId;
                public int driverTravelId;
                public String orderTime;
                public String startName;
                public String endName;
                public String startingPoint;
                public String endPoint;
                public String time;
                public String distance;
                public String businessType;
                public String amount;
                public String cityId;
                public String cityName;
                public String startCityId;
                public int isLine;
                public String passengerAvatar;

                public String getOrderStatus() {
                    return orderStatus;
                }

                public String getOrderStatusName() {
                    return orderStatusName;
                }

                public int getOrderId() {
                    return orderId;
                }

                public int getDriverTravelId() {
                    return driverTravelId;
                }

                public String getOrderTime() {
                    return orderTime;
                }

                public String getStartName() {
                    return startName;
                }

                public String getEndName() {
                    return endName;
                }

                public String getStartingPoint() {
                    return startingPoint;
                }

                public String getEndPoint() {
                    return endPoint;
                }

                public String getTime() {
                    return time;
                }

                public String getDistance() {
                    return distance;
                }

                public String getBusinessType() {
                    return businessType;
                }

                public String getAmount() {
                    return amount;
                }

                public String getCityId() {
                    return cityId;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getStartCityId() {
                    return startCityId;
                }

                public int getIsLine() {
                    return isLine;
                }
            }
        }
    }
}
