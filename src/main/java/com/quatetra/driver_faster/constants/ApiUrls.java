/*
 * Keeps the full HTTPS endpoint addresses for order, member, payment and driver requests as public
 * static strings, all on one shared host. The class only stores text; it builds no URLs, adds no
 * query parameters and checks nothing, so callers read a field and send it as it stands. Because
 * the fields are not final, a caller gets whatever value the field holds at the moment of the
 * call.
 */
package com.quatetra.driver_faster.constants;

public class ApiUrls {

    //查询当前订单，司机已接单，未完成
    public static String apiExistOrder = "https://api.rideservice.example/api/order/existOrder";

    public static String apiPrivateNumber = "https://api.rideservice.example/api/member/private/number";

    public static String apiWarnSMS = "https://api.rideservice.example/api/order/warnPaySms";

    public static String apiPayByOffLine = "https://api.rideservice.example/api/payment/offlinePay";

    public static String apiNearTileLaLng = "https://api.rideservice.example/api/driver/hotMap";

    /**
     * Points at the same driver path as apiLoadOwnerInfo.
     */
    public static String carOwnerUrl = "https://api.rideservice.example/api/driver/carOwner";

    //取消订单
    public static String apiCancelOrder = "https://api.rideservice.example/api/order/cancelOrder";

    //更改司机听单状态
    public static String apiChangeListenOn = "https://api.rideservice.example/api/driver/listeningOrder";

    /**
     * Holds the same address as carOwnerUrl, but the two are separate fields, so changing one
     * leaves the other on the old path.
     */
    public static String apiLoadOwnerInfo = "https://api.rideservice.example/api/driver/carOwner";

    //更改司机听单状态
    public static String apiChangeListenOff = "https://api.rideservice.example/api/driver/workOff";

    public static String apiOrderInfo = "https://api.rideservice.example/api/order/info";

    /**
     * Order-stage endpoints in this group take the driver from arrival through start, settlement
     * and finish.
     */
    public static String apiDriverArrive = "https://api.rideservice.example/api/order/driverArrive";

    public static String apiSettlementOrder= "https://api.rideservice.example/api/order/settlementOrder";

    public static String apiOrderStart = "https://api.rideservice.example/api/order/startOrder";

    public static String apiOrderQuota = "https://api.rideservice.example/api/driver/orderQuota";

    /**
     * Monthly bills and cash flow are driver-scoped paths, unlike the order paths above.
     */
    public static String apiMonthlySum = "https://api.rideservice.example/api/driver/monthBills";

    public static String apiOrderFlow = "https://api.rideservice.example/api/driver/memberCashFlow";

    public static String apiCreatTopic = "https://api.rideservice.example/api/member/topicCreate";

    public static String apiPassageInfo = "https://api.rideservice.example/api/member/orderMemberInfo";

    public static String apiFinishOrder = "https://api.rideservice.example/api/order/orderFinish";

    public static String apiDriverInfo = "https://api.rideservice.example/api/driver/info";

    public static String apiDailyData = "https://api.rideservice.example/api/driver/dateData";
}
