/*
 * Wraps the driver app's carpool server calls behind one shared instance. Each public method
 * builds a fresh HttpParams form, adds its fields, and passes the endpoint, optional headers, the
 * params, the bean class to parse into and the caller's callback to a single OkGoWrapper post
 * call. Every method returns void, so results reach callers only through the callback they pass
 * in. The login token is read from UserHelper at each call. Most methods send it as a form field,
 * the rental-income and platform-fee queries send it as a header, and the token-generation, SMS
 * and balance-list calls send none. The only state shared between calls is the wrapper reference,
 * so the methods need no particular call order.
 */
package com.zenretra.driverapp.main.sharecar;

import android.text.TextUtils;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.bean.AutoStatusBean;
import com.zenretra.driverapp.main.sharecar.bean.CancelOrderRuleBean;
import com.zenretra.driverapp.main.sharecar.bean.CancelReasonBean;
import com.zenretra.driverapp.main.sharecar.bean.CarBrandBean;
import com.zenretra.driverapp.main.sharecar.bean.ChatTagBean;
import com.zenretra.driverapp.main.sharecar.bean.CityBean;
import com.zenretra.driverapp.main.sharecar.bean.CityTravelBean;
import com.zenretra.driverapp.main.sharecar.bean.CommonRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.ComplainLabelBean;
import com.zenretra.driverapp.main.sharecar.bean.ContentBean;
import com.zenretra.driverapp.main.sharecar.bean.DriverPublishRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.DriverRouteStatusBean;
import com.zenretra.driverapp.main.sharecar.bean.EvaluatePassengerBean;
import com.zenretra.driverapp.main.sharecar.bean.InsidecityBean;
import com.zenretra.driverapp.main.sharecar.bean.NearbyRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.NotificationCountBean;
import com.zenretra.driverapp.main.sharecar.bean.OrderIdBaseBean;
import com.zenretra.driverapp.main.sharecar.bean.OrderNotificationBean;
import com.zenretra.driverapp.main.sharecar.bean.PlatformBean;
import com.zenretra.driverapp.main.sharecar.bean.PrivacyBean;
import com.zenretra.driverapp.main.sharecar.bean.ReduceBean;
import com.zenretra.driverapp.main.sharecar.bean.RongCloudBean;
import com.zenretra.driverapp.main.sharecar.bean.RyPictureEntity;
import com.zenretra.driverapp.main.sharecar.bean.ServicePhoneBean;
import com.zenretra.driverapp.main.sharecar.bean.SimilarityRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.TravelDetailBean;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;
import com.zenretra.driverapp.main.sharecar.bean.UserDescriptionBean;
import com.zenretra.driverapp.main.sharecar.bean.UserTokenBean;
import com.zenretra.driverapp.main.sharecar.bean.VertualPhoneBean;
import com.zenretra.driverapp.main.sharecar.bean.WithdrawBean;
import com.zenretra.driverapp.main.sharecar.bean.WithdrawListBean;
import com.zenretra.driverapp.main.sharecar.bean.ZJMoneyKCBean;
import com.zenretra.driverapp.main.sharecar.bean.ZJMoneySFCBean;
import com.zenretra.driverapp.main.sharecar.bean.flowingWaterBean;
import com.zenretra.driverapp.main.sharecar.callback.TipsCallback2;
import com.zenretra.driverapp.main.sharecar.callback.WithdrawalCallback;
import com.zenretra.userapp.main.sharecar.bean.RongcloudMemberInfoBean;
import com.zenretra.driverapp.multiple.TravelListBean;
import com.zenretra.driverapp.story.AddStopBean;
import com.zenretra.driverapp.story.ConfigBean;
import com.zenretra.driverapp.utils.GsonUtil;

/**
 * Stateless apart from the shared wrapper. Each request method builds its own params, so
 * concurrent calls never share a form object.
 */
public class ShareCarHttp {
    /**
     * Private so that the holder class below is the only place an instance is created. Callers
     * must go through get().
     */
    private ShareCarHttp() {
    }

    /**
     * Holder idiom: the JVM initializes InstanceHolder only when get() first touches it, and class
     * initialization runs once under the JVM's own locking. This makes the singleton lazy and
     * thread-safe without explicit synchronization.
     */
    private static class InstanceHolder {
        private static final ShareCarHttp sInstance = new ShareCarHttp();
    }

    /**
     * Always returns the same instance, so any state added to this class later would be shared by
     * every caller in the process.
     */
    public static ShareCarHttp get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Fetched once when the singleton is constructed. Every request in this class goes through
     * this one wrapper instance.
     */
    private final OkGoWrapper mOkGoWrapper = OkGoWrapper.instance();

    /**
     * Sends no login token and null headers, because this call produces a token rather than
     * consuming one. The argument evnSeq is sent under the key envSeq.
     */
    public void getUserToken(String evnSeq, String memberSeq, Bean01Callback<UserTokenBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("envSeq", evnSeq);
        httpParams.put("memberSeq", memberSeq);
        this.mOkGoWrapper.post("https://sapi.carpool.example/token/driver/generate", null, httpParams, UserTokenBean.class, callback);
    }

    /**
     * 租金KC
     */
    public void getZJMoneyKC(Bean01Callback<ZJMoneyKCBean> callback) {

        // Unlike most methods here, the token travels as an HTTP header rather than a form field.
        // Changing this method to the form-field style would change what the server receives.
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", UserHelper.get().getToken());

        HttpParams httpParams = new HttpParams();
        // The window is fixed at the string "7" with no parameter for it, so callers cannot
        // request a different number of days.
        httpParams.put("day", "7");
        this.mOkGoWrapper.post("https://kapi.carpool.example/api/driver/orders/week", httpHeaders, httpParams, ZJMoneyKCBean.class, callback);
    }

    /**
     * 租金SFC接口
     */
    public void getZJMoneySFC(Bean01Callback<ZJMoneySFCBean> callback) {

        // Identical to getZJMoneyKC except for the host and the bean it parses into. The header
        // token and the fixed "7" day window are the same.
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", UserHelper.get().getToken());

        HttpParams httpParams = new HttpParams();
        httpParams.put("day", "7");
        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/orders/week", httpHeaders, httpParams, ZJMoneySFCBean.class, callback);
    }

    /**
     * 平台抽成记录
     * @param page
     * @param status
     * @param callback
     */
    public void getPlatformFee(int page,int status,Bean01Callback<PlatformBean> callback){
        // Token in a header, matching the two rental-income queries above.
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", UserHelper.get().getToken());

        HttpParams httpParams = new HttpParams();
        // Page size is fixed at 10 while page and status pass straight through. A caller paging
        // through results should therefore expect at most 10 records per page.
        httpParams.put("limit", 10);
        httpParams.put("page", page);
        httpParams.put("status", status);
        mOkGoWrapper.post("https://kapi.carpool.example/api/payment/driverPlatformFeeRecord",httpHeaders,httpParams,PlatformBean.class,callback);
    }

    /**
     * Same form as getUserToken plus src=app, posted to the v2 generate path. Also sends no token
     * or headers.
     */
    public void getUserToken2(String evnSeq, String memberSeq, Bean01Callback<UserTokenBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("envSeq", evnSeq);
        httpParams.put("memberSeq", memberSeq);
        httpParams.put("src", "app");
        this.mOkGoWrapper.post("https://sapi.carpool.example/v2/token/driver/generate", null, httpParams, UserTokenBean.class, callback);
    }

    /**
     * 司机是否存在行程
     */
    public void getDriverRouteStatus(Bean01Callback<DriverRouteStatusBean> callback) {
        // Only the current token is sent, so the result depends entirely on which driver is logged
        // in.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/travel/isExist", null, httpParams, DriverRouteStatusBean.class, callback);
    }

    /**
     * 司机获取附近行程
     */
    public void getNearbyRoutes(String longitude, String latitude, String filter, Bean01Callback<NearbyRouteBean> callback) {
        // Coordinates are passed as strings exactly as the caller formats them, with no conversion
        // or validation here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("longitude", longitude);
        httpParams.put("latitude", latitude);
        httpParams.put("token", UserHelper.get().getToken());
        // A null filter, or any label that matches none of the branches, sends no sort or type
        // fields, leaving the ordering to the server's default. Labels are compared with exact
        // equals, so a label with different punctuation or spacing silently falls through.
        if (filter != null) {
            // Example: the amount high-to-low label adds sidx=total and order=desc, while the next
            // label sends the same sidx with order=asc.
            if ("金额：多-少".equals(filter)) {
                httpParams.put("sidx", "total");
                httpParams.put("order", "desc");
            } else if ("金额：少-多".equals(filter)) {
                httpParams.put("sidx", "total");
                httpParams.put("order", "asc");
            } else if ("位置：远-近".equals(filter)) {
                // The distance branches sort on the key "dis". searchCityData uses "distance" for
                // the same labels, so the two methods are not interchangeable.
                httpParams.put("sidx", "dis");
                httpParams.put("order", "desc");
            } else if ("位置：近-远".equals(filter)) {
                httpParams.put("sidx", "dis");
                httpParams.put("order", "asc");
            } else if ("市内订单".equals(filter)) {
                httpParams.put("type", "1");
            } else if ("跨城订单".equals(filter)) {
                httpParams.put("type", "2");
            }
        }
        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/nearby/passenger", null, httpParams, NearbyRouteBean.class, callback);
    }

    /**
     * 获取乘客信息
     */
    public void getPassengerInfor(String passengerId, Bean01Callback<UserDescriptionBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("passengerId", passengerId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/passenger/switch/select", null, httpParams, UserDescriptionBean.class, callback);
    }

    /**
     * 司机接单
     */
    public void driverAcceptOrder(String passengerTravelId, String driverTravelId, Bean01Callback<OrderIdBaseBean> callback) {
        // The passenger trip id is always sent, and the chosen endpoint depends only on the driver
        // trip id.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("passengerTravelId", passengerTravelId);
        // A null, "0" or "-1" driver trip id means there is no existing driver trip. In that case
        // the request goes to the plain accept endpoint without a driverTravelId field. Example:
        // driverTravelId "-1" posts only the token and passengerTravelId.
        if (null == driverTravelId || "0".equals(driverTravelId) || "-1".equals(driverTravelId)) {
            this.mOkGoWrapper.post("https://sapi.carpool.example/api/accept/order", null, httpParams, OrderIdBaseBean.class, callback);
        } else {
            // Any other value, for example "57", is added as driverTravelId and the request goes
            // to the driver-specific accept endpoint instead.
            httpParams.put("driverTravelId", driverTravelId);
            this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/accept/order", null, httpParams, OrderIdBaseBean.class, callback);
        }
    }

    /**
     * 获取所有城市列表
     */
    public void getCitys(Bean01Callback<CityBean> callback) {
        // Only the token is sent. The city list comes back as a CityBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/travel/booking/city", null, httpParams, CityBean.class, callback);
    }

    /**
     * 添加常用路线
     */
    public void addCommontRoute(String origin, String destination, String departureTime, String courseName,
                                String carpoolingType, String valuationType, String startingPoint,
                                String endPoint, Bean01Callback<BaseBean> callback) {

        // All eight route fields are put as the caller passes them, with no checks for empty
        // values here. Validation must happen before this call.
        HttpParams httpParams = new HttpParams();
        httpParams.put("origin", origin);
        httpParams.put("destination", destination);
        httpParams.put("departureTime", departureTime);
        httpParams.put("courseName", courseName);
        httpParams.put("carpoolingType", carpoolingType);
        httpParams.put("valuationType", valuationType);
        httpParams.put("startingPoint", startingPoint);
        httpParams.put("endPoint", endPoint);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/course/insert", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 删除常用路线
     */
    public void deleteCommontRoute(String courseId, Bean01Callback<BaseBean> callback) {
        // Deletes by courseId, the same key the auto-dispatch close and status calls use.
        HttpParams httpParams = new HttpParams();

        httpParams.put("courseId", courseId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/course/delete", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 获取常用路线列表
     */
    public void getCommontRoutes(Bean01Callback<CommonRouteBean> callback) {
        HttpParams httpParams = new HttpParams();

        // Only the token is sent. The response lists routes for whichever driver the token belongs
        // to.
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/course/selectList", null, httpParams, CommonRouteBean.class, callback);
    }

    /**
     * 司机发布行程
     */
    public void driverPublishRoute(String startingPoint, String endPoint, String time, String distance,
                                   String type, String amount, String startTime, String autoCourseId,
                                   String autoCourseName, String startName, String endName, String cityId,
                                   String cityName, String startCityId, String startCityName,
                                   Bean01Callback<DriverPublishRouteBean> callback) {
        // Fourteen fields are always sent as given. Only the two auto-course fields below are
        // conditional.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("startingPoint", startingPoint);
        httpParams.put("endPoint", endPoint);
        httpParams.put("time", time);
        httpParams.put("distance", distance);
        httpParams.put("type", type);
        httpParams.put("amount", amount);
        httpParams.put("startTime", startTime);
        httpParams.put("startName", startName);
        httpParams.put("endName", endName);
        httpParams.put("cityId", cityId);
        httpParams.put("cityName", cityName);
        httpParams.put("startCityId", startCityId);
        httpParams.put("startCityName", startCityName);


        // TextUtils.isEmpty treats both null and "" as empty. For either, neither autoCourseId nor
        // autoCourseName is sent. When an id is present, the name is sent with it even if the name
        // itself is empty.
        if (!TextUtils.isEmpty(autoCourseId)) {
            httpParams.put("autoCourseId", autoCourseId);
            httpParams.put("autoCourseName", autoCourseName);
        }

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/initiateMulti/trip", null, httpParams, DriverPublishRouteBean.class, callback);
    }

    /**
     * 自动发单保存
     */
    public void autoSave(String courseId, String autoPreference, String autoMaxSeat, String autoDateSet, String autoTimeSet, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        // These keys are sent exactly as spelled, including the leading capitals and the key
        // coursrId, so the server sees them in that form rather than as courseId.
        httpParams.put("coursrId", courseId);
        httpParams.put("AutoPreference", autoPreference);
        httpParams.put("AutoMaxSeat", autoMaxSeat);
        httpParams.put("AutoDateSet", autoDateSet);
        httpParams.put("AutoTimeSet", autoTimeSet);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/course/auto/save", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 关闭自动发单
     */
    public void autoClose(String courseId, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Closing needs only the course id and token. Saved settings are not re-sent.
        httpParams.put("courseId", courseId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/course/auto/close", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 获取司机行程详情
     */
    public void getTravelDetail(String driverTravelId, Bean01Callback<TravelDetailBean> callback) {
        HttpParams httpParams = new HttpParams();
        // The driver trip id here is the same kind of id that driverAcceptOrder checks against "0"
        // and "-1".
        httpParams.put("driverTravelId", driverTravelId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/travel", null, httpParams, TravelDetailBean.class, callback);
    }

    /**
     * 获取自动发单配置信息
     */
    public void autoStatus(String courseId, Bean01Callback<AutoStatusBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Reads back the configuration that autoSave writes, keyed by courseId.
        httpParams.put("courseId", courseId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/course/auto/status", null, httpParams, AutoStatusBean.class, callback);
    }

    /**
     * 前台获取相似路线
     */
    public void similarTravelByFront(String type, Bean01Callback<SimilarityRouteBean> callback) {
        HttpParams httpParams = new HttpParams();
        // The front and background variants differ in what they send: this one sends a type, the
        // other a travelId. Both parse into SimilarityRouteBean.
        httpParams.put("type", type);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/travel/similar/front", null, httpParams, SimilarityRouteBean.class, callback);
    }

    /**
     * 后台获取相似路线
     */
    public void similarTravelByBack(String travelId, Bean01Callback<SimilarityRouteBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Uses the key travelId rather than driverTravelId, unlike getTravelDetail and
        // travelUnderway.
        httpParams.put("travelId", travelId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/travel/similar/background", null, httpParams, SimilarityRouteBean.class, callback);
    }

    /**
     * 行程中订单详情
     */
    public void travelUnderway(String driverTravelId, Bean01Callback<UnderwayBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Same driverTravelId key as getTravelDetail, but posted to the in-progress orders
        // endpoint and parsed into UnderwayBean.
        httpParams.put("driverTravelId", driverTravelId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/orders/underway", null, httpParams, UnderwayBean.class, callback);
    }

    /**
     * 到达起点接乘客上车
     */
    public void arriveStart(String orderId, String driverPoint, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        // driverPoint is forwarded as the caller's preformatted string. This method does not build
        // it from coordinates.
        httpParams.put("orderId", orderId);
        httpParams.put("driverPoint", driverPoint);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/order/start/arrive", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 到达终点接乘客下车
     */
    public void arriveEnd(String orderId, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Unlike arriveStart, no driver position is sent on arrival at the destination.
        httpParams.put("orderId", orderId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/order/arrive", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 评价乘客的标签
     */
    public void getEvaluatePassengeLabel(Bean01Callback<EvaluatePassengerBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Label lists are selected by a fixed type. This method, getComplainLabel and
        // getCancelReason all send "2", while getChatTags sends "1".
        httpParams.put("type", "2");
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/order/evaluate/list", null, httpParams, EvaluatePassengerBean.class, callback);
    }

    /**
     * 评价乘客
     */
    public void evaluatePassenger(String tag, String orderId, String passengerId, String starLevel, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        // The tag and star level are strings supplied by the caller. Any joining of several tags
        // into one string must be done before this call.
        httpParams.put("tag", tag);
        httpParams.put("orderId", orderId);
        httpParams.put("passengerId", passengerId);
        httpParams.put("starLevel", starLevel);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/order/evaluate/driver", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 投诉的标签
     */
    public void getComplainLabel(Bean01Callback<ComplainLabelBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Fixed type "2", as for the evaluation labels.
        httpParams.put("type", "2");
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/complain/list", null, httpParams, ComplainLabelBean.class, callback);
    }

    /**
     * 司机投诉
     */
    public void driverComplain(String orderId, String content, String expendsContents, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        httpParams.put("content", content);
        // expendsContents is sent under that exact key alongside content, both passed through
        // unchanged.
        httpParams.put("expendsContents", expendsContents);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/complain", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 服务电话
     */
    public void getServicePhone(Bean01Callback<ServicePhoneBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Only the token is sent. The phone number comes back in ServicePhoneBean.
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/service/phone", null, httpParams, ServicePhoneBean.class, callback);
    }

    /**
     * 行程进行中取消订单原因
     */
    public void getCancelReason(Bean01Callback<CancelReasonBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Fixed type "2" selects the reason list. The chosen reason is then passed by the caller
        // to cancelOrder as its cancel argument.
        httpParams.put("type", "2");
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/cancleReason/list", null, httpParams, CancelReasonBean.class, callback);
    }

    /**
     * 获取取消行程规则
     */
    public void cancelOrderRule(Bean01Callback<CancelOrderRuleBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Fetches the cancellation rules as a CancelOrderRuleBean using only the token.
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/rich/cancel", null, httpParams, CancelOrderRuleBean.class, callback);
    }

    /**
     * 司机取消订单
     */
    public void cancelOrder(String orderId, String cancel, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        // The cancel value is forwarded as-is, with no check here that it came from
        // getCancelReason.
        httpParams.put("orderId", orderId);
        httpParams.put("cancel", cancel);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/order/cancel", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 取消行程
     */
    public void cancelRoute(String travelId, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Cancels a whole trip by travelId, whereas cancelOrder cancels one order by orderId on a
        // different endpoint.
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("travelId", travelId);

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/travel/driver/nonOrder/cancel", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 开始订单(用户上车开启行程)
     */
    public void startRoute(String orderId, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Starts an order by orderId. Like arriveStart and arriveEnd, it sends the token as a form
        // field.
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("orderId", orderId);

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/driver/order/start", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 聊天快捷消息
     */
    public void getChatTags(Bean01Callback<ChatTagBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());
        // Quick-message tags use type "1", unlike the "2" used by the label lists above.
        httpParams.put("type", "1");

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/chat/tag", null, httpParams, ChatTagBean.class, callback);
    }

    /**
     * 融云token
     */
    public void getRongCloudToken(Bean01Callback<RongCloudBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());
        // Besides the token and type "2", the member sequence is read from App.getBaseInfo() at
        // call time, so that base info must already be populated when this is called.
        httpParams.put("type", "2");
        httpParams.put("memberSeq", App.getBaseInfo().getMemberSeq());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/member/info", null, httpParams, RongCloudBean.class, callback);
    }

    /**
     * 发送信息给乘客
     */
    public void sendMessageToPassenger(String phone, String paramOne, String paramTwo, String paramThree, Bean01Callback<BaseBean> callback) {
        // Sends no token, and the three message fields are forwarded exactly as given. The request
        // goes to a different host from the sapi calls.
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("paramOne", paramOne);
        httpParams.put("paramTwo", paramTwo);
        httpParams.put("paramThree", paramThree);

        this.mOkGoWrapper.post("https://gzh.carpool.example/coupon/sms/sendToPassenger", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 获取虚拟手机号
     */
    public void getVertualPhone(String orderId, Bean01Callback<VertualPhoneBean> callback) {
        HttpParams httpParams = new HttpParams();
        // The virtual number is requested per order, so each order id yields its own lookup.
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("orderId", orderId);

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/private/number", null, httpParams, VertualPhoneBean.class, callback);
    }

    /**
     * 获取隐私政策概述
     */
    public void getConetent(Bean01Callback<ContentBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Only the token is sent, and the result is parsed into ContentBean.
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/richText/info", null, httpParams, ContentBean.class, callback);
    }

    /**
     * 获取详情协议
     *
     * @param type 协议的key
     */
    public void getHtmlConetent(String type, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());

        // The type argument is sent under the form key "key", not "type". The response is parsed
        // only as a BaseBean.
        httpParams.put("key", type);

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/richText/content/", null, httpParams, BaseBean.class, callback);
    }

    /**
     * getPrivacy, getGuide and getAboutUs differ only in endpoint and all parse into PrivacyBean,
     * so one bean class must fit all three responses.
     */
    public void getPrivacy(Bean01Callback<PrivacyBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/rich/privacy", null, httpParams, PrivacyBean.class, callback);
    }

    public void getGuide(Bean01Callback<PrivacyBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/rich/guide", null, httpParams, PrivacyBean.class, callback);
    }

    public void getAboutUs(Bean01Callback<PrivacyBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/rich/aboutUs", null, httpParams, PrivacyBean.class, callback);
    }

    // 融云用户信息
    public void rongcloudMemberInfo(String rongcloudId, Bean01Callback<RongcloudMemberInfoBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());

        httpParams.put("rongcloudId", rongcloudId);
        // type is put as the int 2 here, while most other methods put type as a string such as
        // "2".
        httpParams.put("type", 2);

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/rongcloud/member/info", null, httpParams, RongcloudMemberInfoBean.class, callback);
    }

    //获取流水余额
    public void getWithdrawlList(String memberSeq, int page, int pagesize, TipsCallback2<WithdrawListBean> callback) {
        // Sends no token. The member is identified only by the memberSeq argument, sent under the
        // key memberId, with page and pagesize passed through unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("memberId", memberSeq);
        httpParams.put("page", page);
        httpParams.put("pagesize", pagesize);

        // This call goes to a separate wallet host and uses TipsCallback2 rather than
        // Bean01Callback.
        this.mOkGoWrapper.post("https://user.carpool.example:25002/v1/wallet/balance_list", null, httpParams, WithdrawListBean.class, callback);
    }

    //提现
    public void getWithdrawl(String from_wallet_type, String from_wallet_id, String deposit_card,
                             String deposit_name, String deposit_keydesc, String deposit_from_account,
                             String deposit_to_account, String deposit_fee, String deposit_fee_kc,
                             String deposit_fee_sfc, String deposit_fee_zc, String deposit_fee_dj,
                             String deposit_fee_reward, String openid, String withdrawal_password,
                             String bank_code, WithdrawalCallback<WithdrawBean> callback) {
        // Every argument is forwarded unchanged under its own snake_case key, together with the
        // token in the form. No amounts are summed or checked here, so consistency between the
        // total fee and the per-category fee fields is left to the caller and the server.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("from_wallet_type", from_wallet_type);
        httpParams.put("from_wallet_id", from_wallet_id);
        httpParams.put("deposit_card", deposit_card);
        httpParams.put("deposit_name", deposit_name);
        httpParams.put("deposit_keydesc", deposit_keydesc);
        httpParams.put("deposit_from_account", deposit_from_account);
        httpParams.put("deposit_to_account", deposit_to_account);
        httpParams.put("deposit_fee", deposit_fee);
        httpParams.put("deposit_fee_kc", deposit_fee_kc);
        httpParams.put("deposit_fee_sfc", deposit_fee_sfc);
        httpParams.put("deposit_fee_zc", deposit_fee_zc);
        httpParams.put("deposit_fee_dj", deposit_fee_dj);
        httpParams.put("deposit_fee_reward", deposit_fee_reward);
        httpParams.put("openid", openid);
        // The withdrawal password goes into the form body exactly as supplied. This method applies
        // no hashing or other transformation.
        httpParams.put("withdrawal_password", withdrawal_password);
        httpParams.put("bank_code", bank_code);

        // Uses WithdrawalCallback, so success and failure handling follow that callback type
        // rather than Bean01Callback.
        this.mOkGoWrapper.post("https://kapi.carpool.example/api/payment/getWithdrawl", null, httpParams, WithdrawBean.class, callback);
    }

    /**
     * 订单消息列表
     *
     * @param pageIndex 页码
     * @param pageSize  分页大小
     */
    public void getOrderNotifications(int pageIndex, int pageSize, Bean01Callback<OrderNotificationBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());
        // pageIndex and pageSize are sent as page and limit. Unlike getPlatformFee, the caller
        // chooses the page size.
        httpParams.put("page", pageIndex);
        httpParams.put("limit", pageSize);
        mOkGoWrapper.post("https://sapi.carpool.example/api/driver/invite/select", null, httpParams, OrderNotificationBean.class, callback);
    }

    /**
     * 修改订单消息状态
     */
    public void updateOrderNotificationStatus(String inviteId, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());
        // Updates a single invite by its inviteId.
        httpParams.put("inviteId", inviteId);
        mOkGoWrapper.post("https://sapi.carpool.example/api/driver/invite/updateStatus", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 返回订单消息不同状态的数目
     */
    public void getNotificationCount(Bean01Callback<NotificationCountBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Returns the per-status counts for the invites that getOrderNotifications lists.
        httpParams.put("token", UserHelper.get().getToken());
        mOkGoWrapper.post("https://sapi.carpool.example/api/driver/invite/countByStatus", null, httpParams, NotificationCountBean.class, callback);
    }

    /**
     * 获取行程列表，多种
     */
    public void v2getTravelDetail(Bean01Callback<TravelListBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Despite the method name, no trip id is sent. The server returns the list for the token's
        // driver.
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/count/existTravels", null, httpParams, TravelListBean.class, callback);
    }

    /**
     * 从服务器获取线路配置
     */
    public void getConfig(Bean01Callback<ConfigBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Only the token is sent, and the configuration arrives as a ConfigBean.
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/config/list", null, httpParams, ConfigBean.class, callback);
    }

    /**
     * 多点途经站点
     */
    public void addMutilStation(AddStopBean addBean, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        // addBean must not be null, because its getters are called directly.
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("travelId", addBean.getTravelId());
        // The station list is serialized to a single JSON string with the shared Gson from
        // GsonUtil and sent as one form field, not as repeated fields.
        httpParams.put("stations", GsonUtil.getGson().toJson(addBean.getStations()));
        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/addMutilStation", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 根据当前经纬度获取行程
     */
    public void getInsidecity(String cityId, String longitude, String latitude, Bean01Callback<InsidecityBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Coordinates and city id are sent as strings unchanged, as in getNearbyRoutes.
        httpParams.put("longitude", longitude);
        httpParams.put("latitude", latitude);
        httpParams.put("cityId", cityId);
        httpParams.put("token", UserHelper.get().getToken());
        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/count/insidecity", null, httpParams, InsidecityBean.class, callback);
    }

    /**
     * 跨城
     */
    public void getTranscity(String cityId, Bean01Callback<CityTravelBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Cross-city lookup needs only the city id and token, with no coordinates, unlike
        // getInsidecity.
        httpParams.put("cityId", cityId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/count/transcity", null, httpParams, CityTravelBean.class, callback);
    }

    /**
     * 获取广告轮播图
     */
    public void getBanner(String cityCode, Bean01Callback<RyPictureEntity> callback) {
        HttpParams httpParams = new HttpParams();
        // The argument is sent as cityCode, whereas the other city-scoped calls use cityId.
        httpParams.put("cityCode", cityCode);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/list/banner", null, httpParams, RyPictureEntity.class, callback);
    }

    /**
     * The group variants send the same fields as getTranscity but hit group endpoints, and both
     * parse into CityTravelBean.
     */
    public void getGroupTranscity(String cityId, Bean01Callback<CityTravelBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("cityId", cityId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/group/transcity", null, httpParams, CityTravelBean.class, callback);
    }

    public void getGroupInsidecity(String cityId, Bean01Callback<CityTravelBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("cityId", cityId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/group/insidecity", null, httpParams, CityTravelBean.class, callback);
    }

    /**
     * 获取相似的行程
     */
    public void similarTravel(String courseId, Bean01Callback<NearbyRouteBean> callback) {
        HttpParams httpParams = new HttpParams();
        // Sends courseId and parses into NearbyRouteBean, the same bean as getNearbyRoutes and
        // searchCityData.
        httpParams.put("courseId", courseId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/travel/similar/course", null, httpParams, NearbyRouteBean.class, callback);
    }

    /**
     * 关键词搜索城市行程
     */
    public void searchCityData(String type, String searchKey,
                               String types, String cityId, String filter, Bean01Callback<NearbyRouteBean> callback) {
        HttpParams httpParams = new HttpParams();

        // Parameters are sent under keys that differ from their argument names: searchKey goes as
        // startCityId and types goes as endDistrict.
        httpParams.put("type", type);
        httpParams.put("startCityId", searchKey);
        httpParams.put("endDistrict", types);
        httpParams.put("cityId", cityId);
        httpParams.put("token", UserHelper.get().getToken());

        // Handles only the four sort labels. The in-city and cross-city labels from
        // getNearbyRoutes have no branch here, so they send no extra field.
        if (filter != null) {
            if ("金额：多-少".equals(filter)) {
                httpParams.put("sidx", "total");
                httpParams.put("order", "desc");
            } else if ("金额：少-多".equals(filter)) {
                httpParams.put("sidx", "total");
                httpParams.put("order", "asc");
            } else if ("位置：远-近".equals(filter)) {
                // Distance sorting uses sidx=distance here, not the dis key used by
                // getNearbyRoutes.
                httpParams.put("sidx", "distance");
                httpParams.put("order", "desc");
            } else if ("位置：近-远".equals(filter)) {
                httpParams.put("sidx", "distance");
                httpParams.put("order", "asc");
            }
        }

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/search/cityData", null, httpParams, NearbyRouteBean.class, callback);
    }

    /**
     * 执行补减
     */
    public void reducePrice(String price, String content, String orderId, String type, Bean01Callback<ReduceBean> callback) {
        HttpParams httpParams = new HttpParams();
        // The type argument is sent as modify_type. Price and content are passed through without
        // checks.
        httpParams.put("price", price);
        httpParams.put("content", content);
        httpParams.put("orderId", orderId);
        httpParams.put("modify_type", type);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/payback/reduce", null, httpParams, ReduceBean.class, callback);
    }

    /**
     * 获取补减流水
     */
    public void reductionTranLog(String orderId, Bean01Callback<ReduceBean> callback) {
        HttpParams httpParams = new HttpParams();

        // Returns the price-adjustment log for one order, parsed with the same ReduceBean as
        // reducePrice.
        httpParams.put("orderId", orderId);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/v2/driver/reductionTranLog", null, httpParams, ReduceBean.class, callback);
    }

    /**
     * 获取车系
     */
    public void queryCar(int level, int param, Bean01Callback<CarBrandBean> callback) {
        HttpParams httpParams = new HttpParams();

        // level and param are ints put directly into the form, and their meaning is left to the
        // server.
        httpParams.put("param", param);
        httpParams.put("level", level);
        httpParams.put("token", UserHelper.get().getToken());

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/data/query/cartype", null, httpParams, CarBrandBean.class, callback);
    }

    /**
     * 绑定微信
     */
    public void wechartBind(String unionId, String openId, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());
        // The phone number comes from App.getBaseInfo() rather than from an argument, so that base
        // info must be loaded first.
        httpParams.put("memberPhone", App.getBaseInfo().getPhone());
        httpParams.put("openId", openId);
        httpParams.put("unionId", unionId);

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/comm/wechartBind", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 同步
     */
    public void synce2PHP(String memberPhone, Bean01Callback<BaseBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("memberPhone", memberPhone);
        // status is fixed at "3", so this method always sends the same status along with the
        // caller's phone.
        httpParams.put("status", "3");

        this.mOkGoWrapper.post("https://sapi.carpool.example/api/comm/synce2PHP", null, httpParams, BaseBean.class, callback);
    }

    /**
     * 获取流水
     */
    public void getflowingWater(MyCallback<flowingWaterBean> callback){
        HttpParams httpParams = new HttpParams();
        // Token in the form even though this goes to the same host as the header-token income
        // queries. It uses MyCallback rather than Bean01Callback.
        httpParams.put("token", UserHelper.get().getToken());
        mOkGoWrapper.post("https://kapi.carpool.example/api/payment/flowingWater", null,httpParams, flowingWaterBean.class, callback);
    }
}
