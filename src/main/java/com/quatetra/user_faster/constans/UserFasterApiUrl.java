/*
 * Collects the absolute endpoint addresses of the ride module as public static final strings, so
 * any class can use them without an instance. They span several hosts, and a few are web page
 * addresses rather than API endpoints. All values are fixed strings with no query parameters, so
 * callers add request data themselves.
 */
package com.quatetra.user_faster.constans;

/**
 * 描述：快享站api
 */

public class UserFasterApiUrl {

    //  正式地址：
    public static final String cancelOrderUrl = "https://kapi.ridehail.example/api/order/cancelOrder";//用户取消订单接口
    /**
     * Pairs with ValuationUrl2 below, which differs only by the trailing 2 in its path and serves
     * time-share rental pricing.
     */
    public static final String ValuationUrl = "https://kapi.ridehail.example/api/price/calcPrice";//新计价接口
    public static final String noticeUrl = "https://sapi.ridehail.example/api/rich/notice";//首页轮播文字

    /**
     * Balance payment is served from a different host than the order and payment endpoints around
     * it.
     */
    public static final String payByYue = "https://sapi.ridehail.example/api/pay/passenger/travel";//余额支付
    public static final String InvoiceUrl = "https://zf.ridehail.example/Invoice/Invoice/availableInvoiceBalance";//可开发票金额
    public static final String HisInvoiceUrl = "https://kapi.ridehail.example/api/payment/hisInvoice";//发票历史抬头
    public static final String SubmitInvoiceUrl = "https://kapi.ridehail.example/api/payment/invoice";//保存并提交发票信息
    /**
     * Holds the same address as enabledCouponsUrl, so either constant reaches the same endpoint.
     */
    public static final String getCouponsUrl = "https://kapi.ridehail.example/api/payment/enabledCoupons";//可用优惠券
    public static final String passengerArriveUrl = "https://kapi.ridehail.example/api/order/passengerArrive";//司机到达目的地，计算金额
    public static final String priceInfoUrl = "https://kapi.ridehail.example/api/order/priceInfo";//行程完成，根据订单id查询计价信息
    public static final String payOrderUrl = "https://kapi.ridehail.example/api/payment/payOrder";//根据用户传过厦端的用户支付渠道，选择其中一渠道，去支付
    public static final String expressPayUrl = "https://kapi.ridehail.example/api/payment/expressPay";//微信支付接口
    public static final String compailOrderUrl = "https://kapi.ridehail.example/api/order/compailOrder";//完成订单定时任务接口
    public static final String invoiceListUrl = "https://kapi.ridehail.example/api/payment/invoiceList";//发票列表
    public static final String existOrderUrl = "https://kapi.ridehail.example/api/order/existOrder";//检查用户是否有订单
    public static final String infoOrderUrl = "https://kapi.ridehail.example/api/order/info";//根据订单id，获取该订单详情
    /**
     * A web page address with a hash-fragment route, not an API endpoint; jiJiaGuiZeUrl follows
     * the same pattern.
     */
    public static final String quXiaoGuiZeUrl = "https://gzhsfc.ridehail.example/sfc/longlyPage/#/rule/qx";//取消规则页面
    public static final String orderMemberInfoUrl = "https://kapi.ridehail.example/api/member/orderMemberInfo";//注册成功后完善会员信息页面，填写用户订单中受方会员信息
    public static final String enabledCouponsUrl = "https://kapi.ridehail.example/api/payment/enabledCoupons";//可用优惠券
    public static final String placeOrderUrl = "https://kapi.ridehail.example/api/order/placeOrder";//创建订单
    /**
     * Carries no description, and its path sits under a static-file path rather than an API path.
     */
    public static final String sjkg = "https://www.ridehail.example/static/ganxiefei/sjkg";
    public static final String jiJiaGuiZeUrl = "https://gzhsfc.ridehail.example/sfc/longlyPage/#/rule/jj";//计价规则页面
    public static final String selectCityUrl = "https://sapi.ridehail.example/api/travel/booking/city";//SF_货运车_选择城市
    public static final String SFCarCallValueUrl = "https://sapi.ridehail.example/api/travel/booking/price";//SF_货运车_计价接口
    public static final String ValuationUrl2 = "https://kapi.ridehail.example/api/price/calcPrice2";//新计价接口——分时租赁
    public static final String cancelReasonUrl = "https://kapi.ridehail.example/api/order/cancelReason";//取消原因
    /**
     * The only address here with an explicit port in its authority.
     */
    public static final String checkMemberSaBi = "https://user.ridehail.example:25002/v1/user/get_coins";//首页验证用户是否可赚取赏币
    public static final String numberUrl = "https://kapi.ridehail.example/api/member/private/number";//小号
}
