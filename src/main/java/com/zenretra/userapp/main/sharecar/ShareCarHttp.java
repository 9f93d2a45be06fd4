/*
 * Wraps the carpool backend as one method per request. Each method fills an OkGo HttpParams map,
 * usually with the login token read from UserHelper at call time, and posts it through one shared
 * OkGoWrapper. It also passes the bean class the reply is parsed into and the caller's callback.
 * No method returns a value; results reach callers only through the callback they pass in. The
 * single instance lives in a nested holder class and is reached through get(). Requests go to
 * several hosts, and some send memberSeq, phone or a key in place of a token.
 */
package com.zenretra.userapp.main.sharecar;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.login.bean.LoginBean;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;
import com.zenretra.userapp.App;
import com.zenretra.userapp.base.BaseBean;
import com.zenretra.userapp.main.appactivitys.entitys.ActIdentificationEntity;
import com.zenretra.userapp.main.appactivitys.entitys.CrossTripsEntity;
import com.zenretra.userapp.main.appactivitys.entitys.NumDriverEntity;
import com.zenretra.userapp.main.appactivitys.entitys.TripsDetailEntity;
import com.zenretra.userapp.main.sharecar.bean.ActvesStatusBean;
import com.zenretra.userapp.main.sharecar.bean.BalanceBean;
import com.zenretra.userapp.main.sharecar.bean.BalanceEnty;
import com.zenretra.userapp.main.sharecar.bean.BassengerBean;
import com.zenretra.userapp.main.sharecar.bean.CancelReasonBean;
import com.zenretra.userapp.main.sharecar.bean.CarCouponBean;
import com.zenretra.userapp.main.sharecar.bean.CarCouponBean2;
import com.zenretra.userapp.main.sharecar.bean.ChatTagBean;
import com.zenretra.userapp.main.sharecar.bean.CityBean;
import com.zenretra.userapp.main.sharecar.bean.CoinsDetailEntity;
import com.zenretra.userapp.main.sharecar.bean.CoinsEntity;
import com.zenretra.userapp.main.sharecar.bean.ComplaintBean;
import com.zenretra.userapp.main.sharecar.bean.ContentBean;
import com.zenretra.userapp.main.sharecar.bean.DriverBookingInviteBean;
import com.zenretra.userapp.main.sharecar.bean.DriverSwitchSelectBean;
import com.zenretra.userapp.main.sharecar.bean.DriverTravelBean;
import com.zenretra.userapp.main.sharecar.bean.EvaluateDriverEvaluatrBean;
import com.zenretra.userapp.main.sharecar.bean.EvaluateListBean;
import com.zenretra.userapp.main.sharecar.bean.FindBean;
import com.zenretra.userapp.main.sharecar.bean.LeaveWordsBean;
import com.zenretra.userapp.main.sharecar.bean.MemberBean;
import com.zenretra.userapp.main.sharecar.bean.OrderPayInfo;
import com.zenretra.userapp.main.sharecar.bean.OrderStatusBean;
import com.zenretra.userapp.main.sharecar.bean.OrderStatusBean2;
import com.zenretra.userapp.main.sharecar.bean.PassengerOrderInfoBean;
import com.zenretra.userapp.main.sharecar.bean.PassengerTravelListBean;
import com.zenretra.userapp.main.sharecar.bean.PassengerTravelListBean2;
import com.zenretra.userapp.main.sharecar.bean.PayBean;
import com.zenretra.userapp.main.sharecar.bean.PhoneBean;
import com.zenretra.userapp.main.sharecar.bean.PriceBean;
import com.zenretra.userapp.main.sharecar.bean.PrivacyBean;
import com.zenretra.userapp.main.sharecar.bean.PrivateNumberBean;
import com.zenretra.userapp.main.sharecar.bean.RichCancelBean;
import com.zenretra.userapp.main.sharecar.bean.RichNoticeBean;
import com.zenretra.userapp.main.sharecar.bean.RongCloudBean;
import com.zenretra.userapp.main.sharecar.bean.RongcloudMemberInfoBean;
import com.zenretra.userapp.main.sharecar.bean.SelectTravelBean;
import com.zenretra.userapp.main.sharecar.bean.ServicePhoneBean;
import com.zenretra.userapp.main.sharecar.bean.ThanksFeeBean;
import com.zenretra.userapp.main.sharecar.bean.TravelDetailBean;
import com.zenretra.userapp.main.sharecar.bean.TraverInfoBean;
import com.zenretra.userapp.main.sharecar.bean.TrustListBean;
import com.zenretra.userapp.main.sharecar.bean.TrustTotalBean;
import com.zenretra.userapp.main.sharecar.bean.V2UseCouponBean;
import com.zenretra.userapp.main.sharecar.callback.TipsCallback;
import com.zenretra.userapp.mine.bean.TouchBalanceBean;
import com.zenretra.userapp.mine.bean.V2CarCouponBean;

/**
 * 拼车网络请求
 **/
public class ShareCarHttp {

    /**
     * Set once in the constructor and shared by every request method; all posts go through this
     * wrapper instance, so the wrapper's own configuration applies to every call here.
     */
    private final OkGoWrapper mOkGoWrapper;

    /**
     * Private so that the holder's static field is the only way to obtain an instance; get() is
     * the entry point for callers.
     */
    private ShareCarHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }


    /**
     * 获取token
     */
    public String getToken() {
        // Read from UserHelper on every call rather than cached. A request built after a login or
        // logout therefore carries the token current at that moment, not the one present when the
        // singleton was created.
        String token = UserHelper.get().getToken();

        return token;
    }

    /**
     * Returns the holder's instance. The JVM creates it the first time the holder class is
     * initialised, which happens on the first call here, and the class-initialisation lock keeps
     * that to one instance across threads.
     */
    public static ShareCarHttp get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Overload of the no-argument getToken that asks the server for a token instead of reading the
     * stored one. It sends only envSeq and memberSeq, with no token, and hands the parsed
     * LoginBean to the callback; it does not store the result.
     */
    public void getToken(String envSeq, String memberSeq, Bean01Callback<LoginBean> callback) {
        HttpParams params = new HttpParams();
        params.put("envSeq", envSeq);
        params.put("memberSeq", memberSeq);
        mOkGoWrapper.post("https://sapi.carpool.example/token/passenger/generate", null, params, LoginBean.class, callback);
    }

    /**
     * Same request as the getToken overload with envSeq and memberSeq, plus the fixed src value
     * app, posted to the v2 generate path. Callers choose between the two by endpoint version.
     */
    public void getToken2(String envSeq, String memberSeq, Bean01Callback<LoginBean> callback) {
        HttpParams params = new HttpParams();
        params.put("envSeq", envSeq);
        params.put("memberSeq", memberSeq);
        params.put("src", "app");

        mOkGoWrapper.post("https://sapi.carpool.example/v2/token/passenger/generate", null, params, LoginBean.class, callback);
    }

    /**
     * 获取城市列表
     */

    public void getCitys(Bean01Callback<CityBean> cityBeanBean01Callback) {
        // Sends only the token and expects a CityBean; the reply is what other methods here take
        // as cityId or startCityId.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        mOkGoWrapper.post("https://sapi.carpool.example/api/travel/booking/city", null, params, CityBean.class, cityBeanBean01Callback);
    }

    /**
     * 获取留言列表
     */
    public void getLeaveWords(Bean01Callback<LeaveWordsBean> leaveWordsBeanBean01Callback) {
        // Token-only request; the list comes back parsed as LeaveWordsBean.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        mOkGoWrapper.post("https://sapi.carpool.example/api/massage/list", null, params, LeaveWordsBean.class, leaveWordsBeanBean01Callback);
    }

    /**
     * 获取当前订单状态
     */
    public void getOrderStatus(Bean01Callback<OrderStatusBean> orderStatusBeanCallback) {
        // Asks the isExist endpoint without an orderId, so the server decides which order to
        // report for the token's user.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/index/order/isExist", null, params, OrderStatusBean.class, orderStatusBeanCallback);
    }

    /**
     * Same endpoint as the no-argument overload, with orderId added so the status is asked for one
     * order. A null orderId is passed to HttpParams as is.
     */
    public void getOrderStatus(String orderId,Bean01Callback<OrderStatusBean> orderStatusBeanCallback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("orderId",orderId);
        mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/index/order/isExist", null, params, OrderStatusBean.class, orderStatusBeanCallback);
    }





    /**
     * Uses a separate v2 endpoint and a different bean, OrderStatusBean2, so its reply is not
     * interchangeable with getOrderStatus.
     */
    public void getOrderStatus2(Bean01Callback<OrderStatusBean2> orderStatusBeanCallback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        mOkGoWrapper.post("https://sapi.carpool.example/api/v2/passenger/efficient/orders", null, params, OrderStatusBean2.class, orderStatusBeanCallback);
    }

    /**
     * 获取聊天标签
     */
    public void getChatTag(Bean01Callback<ChatTagBean> chatTagBeanCallback) {
        // Sends no type field, unlike getChatTags, which posts to the same endpoint with type "2"
        // and reads its token from App instead.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        mOkGoWrapper.post("https://sapi.carpool.example/api/chat/tag", null, params, ChatTagBean.class, chatTagBeanCallback);
    }

    /**
     * 线路计价
     */
    public void getPrice(String cityId, String endCityId, String startPoint, String endPoint, int peopleNum,
                         int type, int isInCity, Bean01Callback<PriceBean> AdapterCallback) {
        // Nothing is checked or converted here; each argument goes out under its own name, ints as
        // numbers. The flag meanings follow the inline notes, and the service defines any other
        // values.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("cityId", cityId);//开始城市的id
        params.put("endCityId", endCityId);//目的城市的id
        params.put("startPoint", startPoint);//开始经纬度（用逗号分开）
        params.put("endPoint", endPoint);//目的经纬度（用逗号分开）
        params.put("peopleNum", peopleNum);//拼车人数
        params.put("type", type);//1 单单 0若我多笔单
        params.put("isInCity", isInCity);//0跨城  1同城
        mOkGoWrapper.post("https://sapi.carpool.example/api/travel/booking/price"
                , null, params, PriceBean.class, AdapterCallback);
    }

    /**
     * k-car单城计价
     */
    public void getKCarPrice(String cityId,String startPoint, String endPoint,String startTime,String startCityCode ,Bean01Callback<ValuationEntity2> AdapterCallback) {
        // Goes to a different host from getPrice and prices one city only, so there is no
        // endCityId. startTime and startCityCode are passed through as strings.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("cityId", cityId);//开始城市的id
        params.put("startPoint", startPoint);//开始经纬度（用逗号分开）
        params.put("endPoint", endPoint);//目的经纬度（用逗号分开）
        params.put("startTime", startTime);
        params.put("startCityCode", startCityCode);
        mOkGoWrapper.post("https://kapi.carpool.example/api/price/calcPrice2"
                , null, params, ValuationEntity2.class, AdapterCallback);
    }

    /**
     *k-car下单
     */
    public void placeOrder(String startCityId,String startPoint, String startPointName,String endCityId,String endPoint, String endPointName,String startTime,
                           String payType,String orderType,boolean simulRing, Bean01Callback<PlaceOrderEntity> AdapterCallback) {
        // Sends the whole trip in one call: both ends with city id, point and name, plus start
        // time and payment and order type strings. The reply is a PlaceOrderEntity rather than one
        // of this package's beans.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("startCityId", startCityId);//开始城市的id
        params.put("startPoint", startPoint);//开始经纬度（用逗号分开）
        params.put("startPointName", startPointName);
        params.put("endCityId", endCityId);
        params.put("endPoint", endPoint);//目的经纬度（用逗号分开）
        params.put("endPointName", endPointName);
        params.put("startTime", startTime);
        params.put("payType", payType);
        params.put("orderType", orderType);
        params.put("simulRing", simulRing);
        mOkGoWrapper.post("https://kapi.carpool.example/api/order/placeOrder"
                , null, params, PlaceOrderEntity.class, AdapterCallback);
    }

    /**
     *乘客提交拼车信息
     */
    public void passenger(String startingPoint, String endPoint, int time, String distance, int type,
                          int travelType, int amount, String remark, String thankFee, String startTime
            , String startName, String endName, int cityId, String cityName, double total
            , double notShareTotal, int anyTimeStatus, String startCityId, String startCityName, String passengerTravelId, boolean simulRing
            , Bean01Callback<BassengerBean> AdapterCallback) {

        // Builds the largest form here: the caller's trip fields plus two fixed values that the
        // caller cannot change. Amounts travel as given; total and notShareTotal are doubles, and
        // thankFee is a string sent under the underscore key thank_fee.
        HttpParams params = new HttpParams();

        params.put("token", getToken());
        params.put("startingPoint", startingPoint);//开始位置（用逗号分开）
        params.put("endPoint", endPoint);//结束位置（用逗号分开）
        params.put("time", time);//分钟
        params.put("distance", distance);//距离（公里）
        params.put("type", type);//有3个参数  0.1.2 0代表单程中  1代表返程 2表示暂不打包
        params.put("travelType", travelType);// 0 暂不拼车  1.拼车
        params.put("amount", amount);//拼车人数
        params.put("remark", remark);//备注（带不带行李等）
        params.put("thank_fee", thankFee);//感谢费
        params.put("startTime", startTime);//开始时间
        // Constant on every booking from this method, not taken from any argument.
        params.put("orderEq", 2);
        // Also constant, so every booking made here reports the same order port.
        params.put("orderPort", 1);//下单触屏
        params.put("startName", startName);
        params.put("endName", endName);
        params.put("cityId", cityId);
        params.put("cityName", cityName);
        params.put("total", total);
        params.put("notShareTotal", notShareTotal);
        params.put("anyTimeStatus", anyTimeStatus);
        params.put("startCityId", startCityId);
        params.put("startCityName", startCityName);
        params.put("passengerTravelId", passengerTravelId);

        // Boolean sent as is; placeOrder sends the same key.
        params.put("simulRing",simulRing);

        mOkGoWrapper.post("https://sapi.carpool.example/api/v2/passenger/multiTravel/booking"
                , null, params, BassengerBean.class, AdapterCallback);
    }

    /**
     * 获取司机信息
     */
    public void travelInfo(String travelId, Bean01Callback<TraverInfoBean> AdapterCallback) {
        // Looks up one trip by travelId and parses the reply into TraverInfoBean.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("travelId", travelId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/travel/info"
                , null, params, TraverInfoBean.class, AdapterCallback);
    }

    /**
     * 获取乘客的司机列表
     * 100.请求司机成功
     * 200.该乘客已有拼车
     * 501.暂未找到司机（10分钟内该乘客就等于失效用主动拼车）
     * 400.未支付
     */
    public void travelBookingSimilarity(int page, int limit, String passengerTravelId
            , Bean01Callback<DriverTravelBean> AdapterCallback) {
        // Paging is passed through without checks, so the caller owns page numbering and page
        // size; a zero or negative limit reaches the server unchanged.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("passengerTravelId", passengerTravelId);


        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("https://sapi.carpool.example/api/travel/booking/similarity"
                , null, params, DriverTravelBean.class, AdapterCallback);
    }


    /**
     * 获取乘客的司机列表
     * 100.请求司机成功
     * 200.该乘客已有拼车
     * 501.暂未找到司机（10分钟内该乘客就等于失效用主动拼车）
     * 400.未支付
     */
    public void travelBookingSimilarityFront(int page, int limit, String passengerTravelId
            , Bean01Callback<DriverTravelBean> AdapterCallback) {
        // Identical form to travelBookingSimilarity; only the endpoint path differs, so both
        // return DriverTravelBean and the same status codes apply.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("passengerTravelId", passengerTravelId);

        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("https://sapi.carpool.example/api/travel/booking/similarity/fornt"
                , null, params, DriverTravelBean.class, AdapterCallback);
    }


    /**
     * 下单给司机发通知
     */
    public void travelBookingInvite(int driverTravelId, int passengerTravelId, Bean01Callback<DriverBookingInviteBean> AdapterCallback) {
        // Both ids are ints here, while most other methods take passengerTravelId as a String;
        // callers must convert before calling.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("driverTravelId", driverTravelId);
        params.put("passengerTravelId", passengerTravelId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/travel/booking/invite"
                , null, params, DriverBookingInviteBean.class, AdapterCallback);
    }

    /**
     * 超过10分钟主动取消拼车数据
     */
    public void passengerNonOrderCancel(int travelId, Bean01Callback<DriverBookingInviteBean> AdapterCallback) {
        // Cancels by travelId through the nonOrder cancel endpoint.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("travelId", travelId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/travel/passenger/nonOrder/cancel"
                , null, params, DriverBookingInviteBean.class, AdapterCallback);
    }


    /**
     * 乘客取消数据
     */
    public void travelPassengerCancel(int travelId, Bean01Callback<DriverBookingInviteBean> AdapterCallback) {
        // Posts the same endpoint with the same two fields as passengerNonOrderCancel, so the two
        // methods send identical requests for the same travelId.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("travelId", travelId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/travel/passenger/nonOrder/cancel"
                , null, params, DriverBookingInviteBean.class, AdapterCallback);
    }

    /**
     * 乘客获取订单信息
     */
    public void passengerOrderInfo(int orderId, Bean01Callback<PassengerOrderInfoBean> AdapterCallback) {
        // Takes orderId as an int; passengerArriveStartPosition sends an orderId as a String.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("orderId", orderId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/order/info"
                , null, params, PassengerOrderInfoBean.class, AdapterCallback);
    }

    /**
     * 乘客支付订单
     */
    public void payMoney(boolean useCoins, int coins, int travelId, int payType, String couponsId,
                         String couponsType, Bean01Callback<PayBean> AdapterCallback) {
        // The payment form always carries token, travelId and payType; the branch below adds
        // either the coin amount or the coupon pair, never both.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("travelId", travelId);
        params.put("payType", payType);
        // Example: useCoins true with coins 50 sends coins=50, and couponsId and couponsType are
        // ignored. With useCoins false, coins is ignored and both coupon fields are sent even if
        // null.
        if (useCoins) {
            params.put("coins", coins);
        } else {
            params.put("coupons_id", couponsId);
            params.put("coupons_type", couponsType);
        }


        mOkGoWrapper.post("https://sapi.carpool.example/api/pay/passenger/travel"
                , null, params, PayBean.class, AdapterCallback);
    }

    /**
     * 选择优惠券使用
     */
    public void getV2UseCoupon(String passengerTravelId, String couponId, Bean01Callback<V2UseCouponBean> Callback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("passengerTravelId", passengerTravelId);
        // The coupon id goes out under the key conpunId exactly as spelled. The server reads that
        // key, so the parameter name and the key must not be assumed equal.
        params.put("conpunId", couponId);


        mOkGoWrapper.post("https://sapi.carpool.example/api/coupons/useCoupon"
                , null, params, V2UseCouponBean.class, Callback);
    }

    /**
     * 乘客拼车开车
     */
    //订单开始
    public void orderStart(int orderId, Bean01Callback<PassengerOrderInfoBean> AdapterCallback) {
        // Reports the order as started and reads the reply into PassengerOrderInfoBean, the same
        // bean passengerOrderInfo uses.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("orderId", orderId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/order/start"
                , null, params, PassengerOrderInfoBean.class, AdapterCallback);
    }

    /**
     * 乘客拼车到达
     */
    //订单结束
    public void orderArrive(int orderId, Bean01Callback<PassengerOrderInfoBean> AdapterCallback) {
        // Unlike orderStart, the path has no passenger segment. The reply still parses into
        // PassengerOrderInfoBean.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("orderId", orderId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/order/arrive"
                , null, params, PassengerOrderInfoBean.class, AdapterCallback);
    }

    /**
     * 可用优惠券列表
     */
    public void getcCupon(String phone, int type, int page, Bean01Callback<CarCouponBean> AdapterCallback) {
        // Sends phone, type and page along with the token. The URL is built by joining the host
        // and the coupon path at call time.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("phone", phone);
        params.put("type", type);
        params.put("page", page);

        mOkGoWrapper.post("https://gzh.carpool.example/" + "coupon", null, params, CarCouponBean.class, AdapterCallback);
    }


    /**
     * 可用优惠券列表
     */
    public void getV2cCupon(int type, Bean01Callback<CarCouponBean2> AdapterCallback) {
        // Only type and token are sent; there is no paging, unlike getcCupon.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("type", type);

        mOkGoWrapper.post("https://sapi.carpool.example/api/coupons/memberCoupons", null, params, CarCouponBean2.class, AdapterCallback);
    }

    /**
     * 可用优惠券列表
     */
    public void getV2AvailableCoupons(String position, String cityCode, String passengerTravelId, Bean01Callback<V2CarCouponBean> AdapterCallback) {
        // All three filters are strings and are sent even when null. The result type
        // V2CarCouponBean comes from the mine package rather than this one.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("position", position);
        params.put("passengerTravelId", passengerTravelId);
        params.put("cityCode", cityCode);

        mOkGoWrapper.post("https://sapi.carpool.example/api/coupons/enabledCoupons", null, params, V2CarCouponBean.class, AdapterCallback);
    }

    /**
     * 意见建议
     */
    public void complaint(int type, Bean01Callback<ComplaintBean> AdapterCallback) {
        // The type value selects which list comes back, per the inline note; nothing else is sent
        // beyond the token.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("type", type);//0:乘客投诉  1取消订单

        mOkGoWrapper.post("https://sapi.carpool.example/api/complain/list", null, params, ComplaintBean.class, AdapterCallback);
    }

    /**
     * 乘客拼车2s取消
     */
    public void richCancel(Bean01Callback<RichCancelBean> AdapterCallback) {
        // Token only; the reply is a RichCancelBean.
        HttpParams params = new HttpParams();
        params.put("token", getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/rich/cancel", null, params, RichCancelBean.class, AdapterCallback);
    }

    /**
     * 取消原因列表
     */
    public void cancleReasonList(Bean01Callback<CancelReasonBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        // Fixed to 1, so this method always asks for the same category of cancel reasons.
        params.put("type", 1);

        mOkGoWrapper.post("https://sapi.carpool.example/api/cancleReason/list", null, params, CancelReasonBean.class, AdapterCallback);
    }

    /**
     * 乘客取消
     */
    public void passengerCancel(int orderId, String cancelContent, Bean01Callback<DriverSwitchSelectBean> AdapterCallback) {
        // The reason text goes as cancelContent; the reply parses into DriverSwitchSelectBean,
        // shared with driverSwitchSelect.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("orderId", orderId);
        params.put("cancelContent", cancelContent);

        mOkGoWrapper.post("https://sapi.carpool.example/api/travel/passenger/cancel", null, params, DriverSwitchSelectBean.class, AdapterCallback);
    }

    /**
     * 乘客
     */
    public void driverSwitchSelect(int driverId, Bean01Callback<DriverSwitchSelectBean> AdapterCallback) {
        // Sends only the token and driverId; its reply uses the same bean as passengerCancel.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("driverId", driverId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/driver/switch/select", null, params, DriverSwitchSelectBean.class, AdapterCallback);
    }


    /**
     * 获取指定司机评论
     */
    public void evaluateDriverEvaluatr(int page, int limit, int driverId
            , Bean01Callback<EvaluateDriverEvaluatrBean> AdapterCallback) {
        // Paging and driverId are sent without checks; the reply type matches
        // orderEvaluatePassenger's.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("driverId", driverId);

        params.put("page", page);
        params.put("limit", limit);

        mOkGoWrapper.post("https://sapi.carpool.example/api/evaluate/driverEvaluatr", null, params, EvaluateDriverEvaluatrBean.class, AdapterCallback);
    }

    /**
     * 乘客给司机完成评论
     */
    public void orderEvaluatePassenger(String tag, int orderId, int starLevel, int driverId, Bean01Callback<EvaluateDriverEvaluatrBean> AdapterCallback) {
        // tag is one string, so several tags must already be joined by the caller. Star level and
        // ids are ints.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("tag", tag);

        params.put("orderId", orderId);
        params.put("starLevel", starLevel);
        params.put("driverId", driverId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/order/evaluate/passenger", null, params, EvaluateDriverEvaluatrBean.class, AdapterCallback);
    }

    /**
     * 乘客投诉信息提交
     */
    public void saveComplaint(int orderId, String content, String expendsContents, Bean01Callback<BaseBean> AdapterCallback) {
        // Both text fields are sent as given; the reply is only the common BaseBean.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("orderId", orderId);

        params.put("content", content);
        params.put("expendsContents", expendsContents);

        mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/complain", null, params, BaseBean.class, AdapterCallback);
    }

    /**
     * 获取用户信息
     */
    public void getMenber(Bean01Callback<MemberBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        // Fixed to the passenger role, per the inline note. getRongCloudToken posts to the same
        // endpoint with type as the string "1".
        params.put("type", 1);//1.乘客  2.司机

        mOkGoWrapper.post("https://sapi.carpool.example/api/member/info", null, params, MemberBean.class, AdapterCallback);
    }


    /**
     * 获取卡被标签
     */
    public void evaluateList(int level, Bean01Callback<EvaluateListBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        // Always type 1; only level varies between calls.
        params.put("type", 1);
        params.put("level", level);//0坏

        mOkGoWrapper.post("https://sapi.carpool.example/api/evaluate/list", null, params, EvaluateListBean.class, AdapterCallback);
    }

    /**
     * 获取拼车列表
     */
    public void passengerTravelList(int page, int limit, Bean01Callback<PassengerTravelListBean> AdapterCallback) {
        // Uses page and limit on the sapi host; passengerTravelList2 uses page and size on another
        // host.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("page", page);
        params.put("limit", limit);

        mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/travel/list", null, params, PassengerTravelListBean.class, AdapterCallback);
    }


    /**
     * 获取拼车列表
     */
    public void passengerTravelList2(int page, int size,MyCallback<PassengerTravelListBean2> AdapterCallback) {
        // The paging key is size rather than limit, target is the fixed string "1", and the
        // callback is a MyCallback rather than a Bean01Callback.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("page", page);
        params.put("size", size);
        params.put("target", "1");

        mOkGoWrapper.post("https://kapi.carpool.example/api/member/pageOrders", null, params, PassengerTravelListBean2.class, AdapterCallback);
    }

    /**
     *获取用户的飒币
     */
    public void getCoinsDetail(int page,  Bean01Callback<CoinsDetailEntity> AdapterCallback) {
        // No token is sent; the user is identified by memberSeq from UserHelper, and the page size
        // is fixed at 10.
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("memberSeq", UserHelper.get().getMemberSeq());
        mOkGoWrapper.post("https://user.carpool.example:25002/v1/user/get_coins_list", null, params, CoinsDetailEntity.class, AdapterCallback);
    }


    /**
     * 存储乘客位置变化
     */
    public void saveLocation(int status, Bean01Callback<BaseBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        // Only an int status is sent with the token, not coordinates.
        params.put("status", status);

        mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/switch/save", null, params, BaseBean.class, AdapterCallback);
    }

    /**
     * 根据类型查询富文本信息
     */
    public void getConetent(Bean01Callback<ContentBean> AdapterCallback) {
        // Token only, with no type field.
        HttpParams params = new HttpParams();
        params.put("token", getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/richText/info", null, params, ContentBean.class, AdapterCallback);
    }


    /**
     * 支付后感谢费
     */
    public void UnpaidAddTankFee(String passengerTravelId, String thankFee, Bean01Callback<BaseBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("passengerTravelId", passengerTravelId);
        params.put("thankFee", thankFee);

        // Calls the post overload without the null second argument that most methods here pass.
        mOkGoWrapper.post("https://sapi.carpool.example/api/travel/booking/tankFee", params, BaseBean.class, AdapterCallback);
    }

    /**
     * 乘客支付感谢费
     */
    public void travelThankfee(int orderId, int payType, String money, Bean01Callback<PayBean> AdapterCallback) {
        // Money is a string and is sent without parsing.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("orderId", orderId);
        params.put("payType", payType);
        params.put("money", money);

        mOkGoWrapper.post("https://sapi.carpool.example/api/pay/passenger/travel/thankfee", null, params, PayBean.class, AdapterCallback);
    }

    /**
     * v2支付感谢费
     */
    public void v2PaidAddTankFee(String orderId, String payType, String money,String passengerTravelId,Bean01Callback<PayBean> AdapterCallback) {
        // All ids and the amount are strings here, unlike travelThankfee's ints. It also uses the
        // shorter post overload.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("orderId", orderId);
        params.put("payType", payType);
        params.put("money", money);
        params.put("passengerTravelId", passengerTravelId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/pay/passenger/travel/thankfee/v2",params, PayBean.class, AdapterCallback);
    }

    /**
     *  乘客账户余额信息
     */
    public void getBalance( TipsCallback<BalanceBean> AdapterCallback) {
        // No token; the balance is looked up by memberSeq from UserHelper, and the result arrives
        // through a TipsCallback.
        HttpParams params = new HttpParams();
        params.put("memberSeq", UserHelper.get().getMemberSeq());
        mOkGoWrapper.post("https://user.carpool.example:25002/v1/member/income_info", null, params, BalanceBean.class, AdapterCallback);
    }

    /**
     * 飒币 余额流水
     * /v1/member/member_balance_list
     */
    public void  getWalletDetails(int page,  TipsCallback<TouchBalanceBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        params.put("memberSeq", UserHelper.get().getMemberSeq());
        params.put("page",page);
        // The page size is fixed at 20 and the key is written pagesize, unlike pageSize in
        // getCoinsDetail.
        params.put("pagesize",20);
        mOkGoWrapper.post("https://user.carpool.example:25002/v1/member/member_balance_list", null, params, TouchBalanceBean.class, AdapterCallback);
    }

    /**
     * 提交意见反馈
     */
    public void feedback(String content, Bean01Callback<BaseBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("content", content);

        // Sends the text as content with no length or empty check.
        mOkGoWrapper.post("https://sapi.carpool.example/api/service/feedback", null, params, BaseBean.class, AdapterCallback);
    }

    /**
     * 获取客服电话
     */
    public void getPhone(Bean01Callback<PhoneBean> AdapterCallback) {
        // getServicePhone posts to the same endpoint but reads the token from UserHelper directly
        // and parses into ServicePhoneBean.
        HttpParams params = new HttpParams();
        params.put("token", getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/service/phone", null, params, PhoneBean.class, AdapterCallback);
    }

    /**
     * 获取虚拟
     */
    public void privateNumber(int orderId, Bean01Callback<PrivateNumberBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        // Asks for a number tied to orderId; the reply is a PrivateNumberBean.
        params.put("orderId", orderId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/private/number", null, params, PrivateNumberBean.class, AdapterCallback);
    }


    /**
     * 获取聊天标签
     */
    public void getChatTags(Bean01Callback<ChatTagBean> chatTagBeanBean01Callback) {
        HttpParams params = new HttpParams();
        // The token comes from App rather than this class's getToken, so it follows whatever App
        // stores, which may differ from UserHelper's value.
        params.put("token", App.getToken());
        params.put("type", "2");

        mOkGoWrapper.post("https://sapi.carpool.example/api/chat/tag", null, params, ChatTagBean.class, chatTagBeanBean01Callback);
    }

    /**
     * 获取隐私条款
     */
    public void getPrivacy(Bean01Callback<PrivacyBean> chatTagBeanBean01Callback) {
        HttpParams params = new HttpParams();
        // getPrivacy, getGuide and getAboutUs send the same token-only form and parse into
        // PrivacyBean; they differ only in path.
        params.put("token", getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/rich/privacy", null, params, PrivacyBean.class, chatTagBeanBean01Callback);
    }

    /**
     * 获取服务协议
     */
    public void getGuide(Bean01Callback<PrivacyBean> chatTagBeanBean01Callback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/rich/guide", null, params, PrivacyBean.class, chatTagBeanBean01Callback);
    }

    /**
     * 获取关于我们
     */
    public void getAboutUs(Bean01Callback<PrivacyBean> chatTagBeanBean01Callback) {
        HttpParams params = new HttpParams();
        params.put("token", getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/rich/aboutUs", null, params, PrivacyBean.class, chatTagBeanBean01Callback);
    }

    /**
     * 获取融云token
     */
    public void getRongCloudToken( Bean01Callback<RongCloudBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        // Posts to the member info endpoint, the same one getMenber uses, but parses the reply as
        // RongCloudBean and sends type as a string.
        params.put("token", UserHelper.get().getToken());
        params.put("type", "1");

        mOkGoWrapper.post("https://sapi.carpool.example/api/member/info", null, params, RongCloudBean.class, AdapterCallback);
    }

    /**
     * 获取客服电话
     */
    public void getServicePhone(Bean01Callback<ServicePhoneBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        // Same endpoint as getPhone, parsed into a different bean.
        params.put("token", UserHelper.get().getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/service/phone", null, params, ServicePhoneBean.class, AdapterCallback);
    }


    /**
     * 根据融云id获取司机信息
     */
    public void rongcloudMemberInfo(String rongcloudId, Bean01Callback<RongcloudMemberInfoBean>
            AdapterCallback) {
        HttpParams params = new HttpParams();
        // The token comes from App, and type is the int 2 here, while getChatTags sends the string
        // "2".
        params.put("token", App.getToken());
        params.put("rongcloudId", rongcloudId);
        params.put("type", 2);

        mOkGoWrapper.post("https://sapi.carpool.example/api/rongcloud/member/info", null, params, RongcloudMemberInfoBean.class, AdapterCallback);
    }


    /**
     * 发送紧急联系人
     */
    public void sendToEmergency(String phone, String paramOne, String paramTwo, String paramThree, Bean01Callback<RongcloudMemberInfoBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        // The three extra values go out as paramOne to paramThree, unnamed strings whose meaning
        // the caller and the server share. The reply parses into RongcloudMemberInfoBean.
        params.put("token", UserHelper.get().getToken());
        params.put("phone", phone);
        params.put("paramOne", paramOne);
        params.put("paramTwo", paramTwo);
        params.put("paramThree", paramThree);

        mOkGoWrapper.post("https://gzh.carpool.example/coupon/sms/sendToEmergency", null, params, RongcloudMemberInfoBean.class, AdapterCallback);
    }

    /**
     * 司机确认拼车
     */
    public void selectDriverTravel(int orderId, Bean01Callback<SelectTravelBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        // Sends the token and the int orderId; the result is a SelectTravelBean.
        params.put("token", getToken());
        params.put("orderId", orderId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/driver/trip/selectTravel", null, params, SelectTravelBean.class, AdapterCallback);
    }

    /**
     * 乘客诚信统计
     */

    public void trustTotal(Bean01Callback<TrustTotalBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        // Token only; the paged detail comes from trustList.
        params.put("token", getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/trust/total", null, params, TrustTotalBean.class, AdapterCallback);
    }

    /**
     * 乘客诚信列表
     */

    public void trustList(int page, int limit, Bean01Callback<TrustListBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        // Paging is passed through as given.
        params.put("token", getToken());
        params.put("page", page);
        params.put("limit", limit);

        mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/trust", null, params, TrustListBean.class, AdapterCallback);
    }


    /**
     * 获取拼车封面
     */

    public void richNotice(Bean01Callback<RichNoticeBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        // Token only; the reply is a RichNoticeBean.
        params.put("token", getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/rich/notice", null, params, RichNoticeBean.class, AdapterCallback);
    }


    /**
     * 乘客查询订单
     */

    public void getTravelDetail(String driverTravelId, Bean01Callback<TravelDetailBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        // The token is read from UserHelper directly. The lookup key is a driverTravelId string.
        params.put("driverTravelId", driverTravelId);
        params.put("token", UserHelper.get().getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/driver/travel", null, params, TravelDetailBean.class, AdapterCallback);
    }

    /**
     * 乘客订单支付信息
     */

    public void orderPayInfo(int orderNo, Bean01Callback<OrderPayInfo> AdapterCallback) {
        HttpParams params = new HttpParams();
        // The order number is an int sent under the underscore key order_no.
        params.put("order_no", orderNo);
        params.put("token", getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/order/info", null, params, OrderPayInfo.class, AdapterCallback);
    }


    /**
     * 乘客到达起点
     */

    public void passengerArriveStartPosition(String orderId, Bean01Callback<BaseBean> AdapterCallback) {
        HttpParams params = new HttpParams();
        // orderId is a String here, unlike the int order ids elsewhere in this class.
        params.put("orderId", orderId);
        params.put("token", getToken());

        mOkGoWrapper.post("https://sapi.carpool.example/api/travel/passeneger/arrive", null, params, BaseBean.class, AdapterCallback);
    }


    /**
     * 乘客检查飒币余额
     */

    public void checkMemberBalance(String fromFee, double thanksFee, int couponsId, Bean01Callback<BalanceEnty> AdapterCallback) {
        // from_fee is always sent as a string; thanks_fee and coupons_id are added only when
        // given.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("from_fee", fromFee);
        // Zero means no thanks fee. Example: thanksFee 0 and couponsId -1 send only token and
        // from_fee, while thanksFee 5.0 adds thanks_fee=5.0.
        if (thanksFee != 0) {
            params.put("thanks_fee", thanksFee);

        }
        // The value -1 means no coupon; any other int, including 0, is sent as coupons_id.
        if (couponsId != -1) {
            params.put("coupons_id", couponsId);

        }
        mOkGoWrapper.post("https://kapi.carpool.example/api/payment/cheackMemberBalance", null, params,
                BalanceEnty.class, AdapterCallback);
    }

    /**
     * 查询飒币余额
     */

    public void checkMemberSaBi(String key, Bean01Callback<CoinsEntity> AdapterCallback) {

        HttpParams params = new HttpParams();
        // The only field is the caller's key; no token or memberSeq is added.
        params.put("key", key);
        mOkGoWrapper.post(
                "https://user.carpool.example:25002/v1/user/get_coins",
                null,
                params, CoinsEntity.class, AdapterCallback);
    }

    /**
     * 检查活动领取优惠券次数 针对优惠券金额
     */
    public void checkActIdentification(String cityCode, String phone, Bean01Callback<ActIdentificationEntity> AdapterCallback) {

        HttpParams params = new HttpParams();
        // No token is sent; the city goes under the lowercase key citycode, and the phone
        // identifies the user.
        params.put("citycode", cityCode);
        params.put("phone", phone);
        mOkGoWrapper.post(
                "https://mall.carpool.example/mo_bile/index.php?app=qy&c=checkGetCoupon",
                null,
                params, ActIdentificationEntity.class, AdapterCallback);
    }

    /**
     * 领取直通点优惠券接口 针对优惠券金额
     */
    public void couponUse(String phone, Bean01Callback<BaseBean> AdapterCallback) {

        HttpParams params = new HttpParams();
        // Only the phone is sent, to the same script as checkActIdentification but without its c
        // query value.
        params.put("phone", phone);
        mOkGoWrapper.post(
                "https://mall.carpool.example/mo_bile/index.php?app=qy",
                null,
                params, BaseBean.class, AdapterCallback);
    }

    /**
     * k-car发现接口
     * @param cityCode
     * @param callback
     */
    public void findData(String cityCode, MyCallback<FindBean> callback) {
        HttpParams params = new HttpParams();
        // Sends the token and cityCode; the callback is a MyCallback.
        params.put("token", getToken());
        params.put("cityCode", cityCode);

        mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/list/banner", null, params, FindBean.class, callback);
    }

    /**
     * 获取拼车信息条数
     */
    public void getCityNumberDriverTrips(String longitude, String latitude, String cityId , TipsCallback<NumDriverEntity> callback) {
        HttpParams params = new HttpParams();
        // Coordinates are strings and are not checked or formatted here. The reply comes through a
        // TipsCallback and uses the shorter post overload.
        params.put("token", getToken());
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("cityId", cityId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/v2/passenger/count/insidecity", params, NumDriverEntity.class, callback);
    }

    /**
     * 获取跨城信息条数
     */
    public void getCrossCityNumberDriverTrips( String cityId , TipsCallback<CrossTripsEntity> callback) {
        HttpParams params = new HttpParams();
        // Same shape as getCityNumberDriverTrips, but sends only the city, and the reply is a
        // CrossTripsEntity.
        params.put("token", getToken());
        params.put("cityId", cityId);

        mOkGoWrapper.post("https://sapi.carpool.example/api/v2/passenger/count/transcity", params, CrossTripsEntity.class, callback);
    }

    /**
     *根据具体查询结果返回相关数据
     */
    public void InquireTripsDetail(String type,String startCityId,String endDistrict,String cityId,String sidx,  TipsCallback<TripsDetailEntity> callback) {
        HttpParams params = new HttpParams();
        // All five filters are strings passed through unchanged, including sidx.
        params.put("token", getToken());

        params.put("type", type);
        params.put("startCityId", startCityId);
        params.put("endDistrict", endDistrict);
        params.put("cityId", cityId);
        params.put("sidx", sidx);

        mOkGoWrapper.post("https://sapi.carpool.example/api/v2/passenger/search/cityData", params, TripsDetailEntity.class, callback);
    }


/**
 * 获取活动状态
 */
    public void getActiveStatus(MyCallback<ActvesStatusBean> Callback) {

        HttpParams params = new HttpParams();
        // Identifies the user only by the phone from UserHelper, under the key from_role_phone,
        // with no token.
        params.put("from_role_phone", UserHelper.get().getPhone());

        mOkGoWrapper.post("https://zf.carpool.example/pay/ruyipay/isDiscount", params, ActvesStatusBean.class, Callback);
    }

    /**
     *乘客支付感谢费
     */
    public void AddThanksFee(String orderId, String payType, String money, String openid, MyCallback<ThanksFeeBean> Callback) {

        // Same path as travelThankfee, but the values are strings, openid is added, it uses the
        // shorter post overload, and the reply is a ThanksFeeBean.
        HttpParams params = new HttpParams();
        params.put("token", getToken());
        params.put("orderId", orderId);
        params.put("payType", payType);
        params.put("money", money);
        params.put("openid", openid);

        mOkGoWrapper.post("https://sapi.carpool.example/api/pay/passenger/travel/thankfee", params, ThanksFeeBean.class, Callback);
    }


    /**
     * Holder class that creates the singleton only when get() first touches it; the JVM
     * initialises it once.
     */
    private static class InstanceHolder {
        private static final ShareCarHttp sInstance = new ShareCarHttp();
    }
}
