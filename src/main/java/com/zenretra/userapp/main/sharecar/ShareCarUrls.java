/*
 * Holds endpoint URLs as interface constants, which are implicitly public static final and, as
 * constant string expressions, are inlined into the code that reads them. Most paths are joined
 * onto BaseUrl, while the absolute URLs near the end point at other hosts and do not follow
 * BaseUrl.
 */
package com.zenretra.userapp.main.sharecar;

/**
 * 拼车 网络
 *
 */
public interface ShareCarUrls {

    //线上
    String OtherBaseUrl = "https://portal.example";//公众号

    /**
     * Ends with a slash, so appended paths start without one; for example travelInfo resolves to
     * BaseUrl followed directly by api/passenger/travel/info.
     */
    String BaseUrl = "https://api.example/";//服务网络

    String findUrl = BaseUrl + "api/v2/driver/list/banner";//发现历史乘车，广告图片，

    String travelInfo = BaseUrl + "api/passenger/travel/info";//获取行程状态

    String bookingSimilarityFront = BaseUrl + "api/travel/booking/similarity/fornt";//检查起点相似度

    String bookingSimilarity = BaseUrl + "api/travel/booking/similarity";//检查终点相似度

    String passengerOrderInfo = BaseUrl + "api/passenger/order/info";//获取订单详情

    String passengerArriveStartPosition = BaseUrl + "api/travel/passeneger/arrive";//到达起点

    String passengerNonOrderCancel = BaseUrl + "api/travel/passenger/nonOrder/cancel";//取消抢单，不完全匹配

    String uploadUmTokenUrl = BaseUrl + "api/device/token/save";//上传用户Token

    String getTokenUrl = BaseUrl + "token/generate";//获取token

    String orderStatusUrl = BaseUrl + "api/passenger/index/order/isExist";//判断行程订单状态

    String orderStatusUrl2 = BaseUrl + "api/v2/passenger/efficient/orders";//判断行程订单状态

    String getPassengerTokenUrl = BaseUrl + "token/passenger/generate";//获取token

    String getPassengerTokenUrl2 = BaseUrl + "v2/token/passenger/generate";//获取token

    String InquireTripsDetail = BaseUrl + "api/v2/passenger/search/cityData"; //特惠活动 -行程详情

    String CityCrossNumberDriverTrips = BaseUrl + "api/v2/passenger/count/transcity"; //特惠活动 ：市际 司机数量 与 行程

    String CityNumberDriverTrips = BaseUrl + "api/v2/passenger/count/insidecity"; //特惠活动 ：市内 司机数量 与 行程


    String CityNumberDriverGrouping = BaseUrl + "api/v2/passenger/group/insidecity"; //特惠活动/首页顶部滚动

    String AddThanksFeeUrl = BaseUrl + "api/pay/passenger/travel/thankfee";//加感谢费详情

    String leaveWordsUrl = BaseUrl + "api/massage/list"; //乘客留言

    String travelBookingInvite = BaseUrl + "api/travel/booking/invite"; //邀请乘车人

    String chatTagUrl = BaseUrl + "api/chat/tag"; //对话标签

    String selectCityUrl = BaseUrl + "api/travel/booking/city"; //城市

    /**
     * From here on the URLs are absolute and do not use BaseUrl, so changing BaseUrl leaves them
     * as they are.
     */
    String ActiveStatus = "https://pay.example/pay/ruyipay/isDiscount"; //活动

    String checkActIdentification = "https://mall.example/mo_bile/index.php?app=qy&c=checkGetCoupon"; // 证明是否符合参加活动资格
    String couponUse = "https://mall.example/mo_bile/index.php?app=qy"; //乘客端点击使用优惠券
    String checkMemberBalance = "https://wallet.example/api/payment/cheackMemberBalance"; //查询乘客余额
    /**
     * Both coin endpoints use the same host with explicit port 25002.
     */
    String checkMemberSaBi = "https://account.example:25002/v1/user/get_coins"; //查询乘客沙币金额
    String coinsDetailRecord = "https://account.example:25002/v1/user/get_coins_list"; //查询乘客支出和收入明细

    /**
     * Nested interface members are implicitly static, so callers reach them as
     * ShareCarUrls.V2Url.V2UseCoupon; these repeat the host written in BaseUrl instead of building
     * on it, so a host change must be made in both places.
     */
    interface V2Url {
        String V2InquireCoupons = "https://api.example/api/coupons/memberCoupons";//查询优惠卷
        String V2AvailableCoupons = "https://api.example/api/coupons/enabledCoupons";//查询可用优惠卷
        String V2UseCoupon = "https://api.example/api/coupons/useCoupon";//使用优惠啊
        String V2UnpaidAddTankFee = "https://api.example/api/travel/booking/tankFee"; // 添加感谢费 非活动 ,传金额
        String V2PaidAddTankFee = "https://api.example/api/pay/passenger/travel/thankfee/v2"; // 添加感谢费 活动
    }
}
