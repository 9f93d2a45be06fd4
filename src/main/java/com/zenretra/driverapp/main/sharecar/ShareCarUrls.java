/*
 * Collects the share-car endpoint addresses as interface constants. Most are built by appending a
 * path to BaseUrl, a few are written out as full addresses on other hosts, and a nested V2 group
 * holds newer paths. As interface fields they are all implicitly public static final, and each is
 * a compile-time constant string. One entry ends with a query separator, so callers append
 * parameters to it directly.
 */
package com.zenretra.driverapp.main.sharecar;

public interface ShareCarUrls {
    /**
     * Prefix for most entries below, including those in V2; changing it does not move the entries
     * written out as full literals.
     */
    String BaseUrl = "https://sapi.carhailing.example/";
    /**
     * Has no trailing slash, unlike BaseUrl, so any path joined to it must begin with a slash.
     */
    String RuYiBaseUrl = "https://gzh.carhailing.example";
    //银行卡验证
    String CheckBankCardNumber = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?";
    //客服电话
    String getServicePhone = BaseUrl + "api/service/phone";
    String acceptOrder = BaseUrl + "api/driver/accept/order";
    String arriveStartUrl = BaseUrl + "api/driver/order/start/arrive";//到达起点
    String startRoute = BaseUrl + "api/driver/order/start";
    String UPDATE_SOUND_PROMPT = BaseUrl + "api/driver/switch/updateSoundPrompt";
    //新版本获取token
    String getTokenUrl = BaseUrl + "token/driver/generate";//获取Token的入口
    /**
     * Same path as getTokenUrl with a v2 segment in front; the two are distinct strings.
     */
    String getTokenUrl2 = BaseUrl + "v2/token/driver/generate";//第二次获取Token
    String getOrderNotifications = BaseUrl + "api/driver/invite/select";//司机获取订单通知
    String getNotificationCount = BaseUrl + "api/driver/invite/countByStatus";//司机获取订单通知数
    String getTravelDetailUrl = BaseUrl + "api/driver/travel";//行程单详情
    String arriveEndUrl = BaseUrl + "api/driver/order/arrive";//结束行程
    /**
     * Full literal on the same host as DriverQuickCarUrls.BaseUrl rather than on BaseUrl, so it
     * does not follow changes to BaseUrl.
     */
    String flowingWater = "https://kapi.carhailing.example/api/payment/flowingWater";// 订单流水
    String getPlatformFee = "https://kapi.carhailing.example/api/payment/driverPlatformFeeRecord";// 平台费明细
    String getWithdrawl = "https://kapi.carhailing.example/api/payment/getWithdrawl";//提现规则接口
    String queryDriverPlatformFee = "https://kapi.carhailing.example/api/payment/queryDriverPlatformFee";//平台费查询
    String deleteCommontRouteUrl = BaseUrl + "api/driver/course/delete";
    String addCommontRouteUrl = BaseUrl + "api/driver/course/insert";
    String driverAcceptOrderUrl = BaseUrl + "api/accept/order";//接单
    String SSWICH_ELECT_SETTING = BaseUrl + "api/driver/switch/selectSetting";//司机设置(静音模式)
    String UPDATE_REAL_STATUS = BaseUrl + "api/driver/switch/updateRealStatus";//司机状态
    String getCommontRoutesUrl = BaseUrl + "api/driver/course/selectList";//查询收藏路线
    String REALTIME_POSITION_SET = BaseUrl + "api/driver/switch/realTimePosition/set";//设置司机实时定位
    String REALTIME_POSITION_INFO = BaseUrl + "api/driver/switch/realTimePosition/info";//司机实时定位
    /**
     * Equal in value to getServicePhone, so a single switch on URL strings cannot use both as case
     * labels.
     */
    String SERVICE_PHONE = BaseUrl + "api/service/phone";//客服电话
    String SERVICE_FEEDBACK = BaseUrl + "api/service/feedback";//意见反馈
    String TRIP_LIST = BaseUrl + "api/driver/trip/list";//行程单列表
    String TRIP_SELECT_TRAVEL = BaseUrl + "api/driver/trip/selectTravel";//查询订单详情
    String initiateRouteUrl = BaseUrl + "api/driver/initiate/trip";//发起行程
    String selectCityUrl = BaseUrl + "api/travel/booking/city";//查询可下单城市
    String autoStatusUrl = BaseUrl + "api/driver/course/auto/status";//查询司机是否开启自动关闭订单
    String autoSaveUrl = BaseUrl + "api/driver/course/auto/save";//自动关闭订单开启或关闭
    String autoCloseUrl = BaseUrl + "api/driver/course/auto/close";//查询自动关闭司机行程信息
    String cancelOrder = BaseUrl + "api/driver/order/cancel";//司机取消订单
    String cancelOrderRule = BaseUrl + "api/rich/cancel";//取消订单规则
    String getDriverRouteStatusUrl = BaseUrl + "api/driver/travel/isExist";//查询司机是否有行程
    String getNearbyPassengerUrl = BaseUrl + "api/driver/nearby/passenger";//查询附近乘客
    String getCancelReason = BaseUrl + "api/cancleReason/list";//查询司机取消原因
    /**
     * Written out in full on the same host as BaseUrl, so it matches the other entries now but is
     * not updated if BaseUrl changes.
     */
    String cancelRoute = "https://sapi.carhailing.example/api/travel/driver/nonOrder/cancel";//司机取消行程
    String getPassengerInforUrl = BaseUrl + "api/passenger/switch/select";//乘客信息接口
    String evaluatePassenger = BaseUrl + "api/order/evaluate/driver";//评价乘客
    String similarTravelByFrontUrl = BaseUrl + "api/driver/travel/similar/front";//顺路单 已上车
    String similarTravelByBackUrl = BaseUrl + "api/driver/travel/similar/background";//顺路单 未上车
    String getChatTags = BaseUrl + "api/chat/tag";//获取聊天标签
    String getComplainLabel = BaseUrl + "api/complain/list";//获取投诉标签
    String driverComplain = BaseUrl + "api/driver/complain";//投诉乘客
    String evaluatePassengerLabel = BaseUrl + "api/order/evaluate/list";//获取乘客评价标签
    String getRongCloudToken = BaseUrl + "api/member/info";//获取融云token
    String updateOrderNotificationStatus = BaseUrl + "api/driver/invite/updateStatus";//更改订单通知状态
    String getVertualPhone = BaseUrl + "api/private/number";//获取虚拟号码
    /**
     * Example: joining RuYiBaseUrl with a path that starts with a slash leaves exactly one slash
     * between the host and the path.
     */
    String sendMessageToPassenger = RuYiBaseUrl + "/coupon/sms/sendToPassenger";//发送短信
    /**
     * Points at a separate host with an explicit port, unrelated to either base address.
     */
    String getWithdrawlList = "https://user.carhailing.example:25002/v1/wallet/balance_list";//可提现金额列表
    String travelUnderway = BaseUrl + "api/driver/orders/underway";//司机端是否有行程

    String getZJMoneySFC = BaseUrl + "api/driver/orders/week";//获取账户周结金币接口

    /**
     * Same path as getZJMoneySFC, but on the quick-car host instead of BaseUrl.
     */
    String getZJMoneyKC = "https://kapi.carhailing.example/api/driver/orders/week";//快车获取账户周结金币接口

    /**
     * A member interface, so it is implicitly public and static; its fields still use the outer
     * BaseUrl and are reached as ShareCarUrls.V2 followed by the name.
     */
    interface V2 {
        String synce2PHP = BaseUrl + "api/comm/synce2PHP";//司机同步接口
        String bankCardNo = BaseUrl + "api/data/vali/bankCardNo";//验证银行卡号
        String wechartBind = BaseUrl + "api/comm/wechartBind";//微信绑定用
        String banner = BaseUrl + "api/v2/driver/list/banner";//获取广告位（司机端）
        String transcity = BaseUrl + "api/v2/driver/count/transcity";
        String insidecity = BaseUrl + "api/v2/driver/count/insidecity";
        String reductionTranLog = BaseUrl + "api/v2/driver/reductionTranLog";//查询司机减免流水
        /**
         * Shares its name with the outer getTravelDetailUrl but has a different path; inside V2
         * the bare name means this one.
         */
        String getTravelDetailUrl = BaseUrl + "api/v2/driver/count/existTravels";//查询已有行程数
        String queryCar = BaseUrl + "api/data/query/cartype";//查询车型
        String reducePrice = BaseUrl + "api/payback/reduce";
        /**
         * Also shares its name with an outer entry; qualify it with V2 to get this path.
         */
        String initiateRouteUrl = BaseUrl + "api/v2/driver/initiateMulti/trip";//发起行程
        String getConfig = BaseUrl + "api/v2/driver/config/list";//查询配置列表
        String similarTravel = BaseUrl + "api/v2/driver/travel/similar/course";//相似路线查询
        String groupTranscity = BaseUrl + "api/v2/driver/group/transcity";//查询跨城组单
        String groupInsidecity = BaseUrl + "api/v2/driver/group/insidecity";//查询市内组单
        String addMutilStation = BaseUrl + "api/v2/driver/addMutilStation";//增加途径点
        String searchCityData = BaseUrl + "api/v2/driver/search/cityData";//查询城市数据接口


    }
}
