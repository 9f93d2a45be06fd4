/*
 * Wraps the app's remote calls for ride booking, order handling, payment, coupons, coins and
 * invoices behind one asynchronous method per call. Each method fills an HttpParams with its
 * arguments and usually a token, then posts through the inherited sRxRestService. An anonymous
 * Bean01Callback reports back to the Contracts.DataListener the caller passed in. Nearly every
 * callback overrides convert to parse the raw body with Gson into the method's entity type. Most
 * callbacks forward that entity to successInfo unchanged, but getCounpons, getCoins and payByYue
 * check a response code first. No state is kept between calls, and no call depends on another
 * having run first.
 */
package com.quatetra.user_faster.model;

import android.text.TextUtils;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.model.BaseModel;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.UserFasterApp;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.ui.entity.CallPrice;
import com.quatetra.user_faster.ui.entity.CityEntity;
import com.quatetra.user_faster.ui.entity.CoinsEntity;
import com.quatetra.user_faster.ui.entity.CompailOrderEntity;
import com.quatetra.user_faster.ui.entity.CouponsListEnty;
import com.quatetra.user_faster.ui.entity.EnabledCouponsEntity;
import com.quatetra.user_faster.ui.entity.ExistOrderEntity;
import com.quatetra.user_faster.ui.entity.HisInvoiceEntity;
import com.quatetra.user_faster.ui.entity.InfoOrderEntity;
import com.quatetra.user_faster.ui.entity.InvoiceListEntity;
import com.quatetra.user_faster.ui.entity.OrderMemberInfoEntity;
import com.quatetra.user_faster.ui.entity.PassengerArriveEntity;
import com.quatetra.user_faster.ui.entity.PayEntity;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.PriceInfoEntity;
import com.quatetra.user_faster.ui.entity.PrivateNumberEntity;
import com.quatetra.user_faster.ui.entity.QuXiaoDingDanEntity;
import com.quatetra.user_faster.ui.entity.RichNoticeEntity;
import com.quatetra.user_faster.ui.entity.SubmitInvoiceEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;

/**
 * Declares no fields of its own, so every request depends only on its arguments, the token getters
 * and the inherited sRxRestService. Results arrive later through the listener, never as a return
 * value. On failure the listener gets only a message string, because every onFailure here drops
 * the Throwable.
 */
public class Model extends BaseModel {

    /***
     * 获取城市数据
     */
    public void getCityData(final Contracts.DataListener<CityEntity> Listen) {
        // Sends only the token. This is the one method in the class that does not override
        // convert, so the callback's own parsing into CityEntity produces the entity.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());

        // Both callbacks hand over what they receive without any check: the entity goes to
        // successInfo and the message goes to failInfo.
        sRxRestService.post("https://sapi.carhailing.example/api/travel/booking/city", null, params, CityEntity.class, new Bean01Callback<CityEntity>() {
            @Override
            public void onSuccess(CityEntity entity) {
                Listen.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Listen.failInfo(msg);
            }
        });
    }

    /**
     * 获取估价信息
     */
    public void getValuationData(String cityId, String startPoint, String endPoint, String startTime, final Contracts.DataListener<ValuationEntity> Listen) {
        // Builds its params without a token, unlike most requests here; getValuation2Data posts
        // these same four fields plus token and startCityCode to a separate endpoint.
        HttpParams params = new HttpParams();
        params.put("cityId", cityId);
        params.put("startPoint", startPoint);
        params.put("endPoint", endPoint);
        params.put("startTime", startTime);

        // convert parses the raw body with a new Gson instance into ValuationEntity, and onSuccess
        // passes that object on without inspecting any code or data inside it.
        sRxRestService.post("https://kapi.carhailing.example/api/price/calcPrice", null, params, ValuationEntity.class, new Bean01Callback<ValuationEntity>() {
            @Override
            protected ValuationEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, ValuationEntity.class);
            }

            @Override
            public void onSuccess(ValuationEntity entity) {
                Listen.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Listen.failInfo(msg);
            }
        });
    }

    /**
     * 获取叫车预估金额
     */
    public void getSFCarCallValue(String cityId, String endCityId, String startPoint, String endPoint, int type, final Contracts.DataListener<CallPrice> Listen) {
        // Takes the token from UserHelper, while every other tokened request in this class reads
        // it from UserFasterApp.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("cityId", cityId);
        params.put("endCityId", endCityId);
        params.put("startPoint", startPoint);
        params.put("endPoint", endPoint);
        // The passenger count is fixed at 1 whatever the caller wants; no parameter can change it.
        params.put("peopleNum", 1);
        params.put("type", type);
        // isInCity is derived from type alone: type 1 sends isInCity 1, and any other value, for
        // example 2 or 0, sends isInCity 2. Both the raw type and the derived flag go into the
        // request.
        params.put("isInCity", type == 1 ? 1 : 2);

        // The callback is typed to CallPrice and its convert parses the body into CallPrice, so
        // the listener always receives a CallPrice.
        sRxRestService.post("https://sapi.carhailing.example/api/travel/booking/price", null, params, ValuationEntity.class, new Bean01Callback<CallPrice>() {
            @Override
            protected CallPrice convert(String s) throws Throwable {
                return new Gson().fromJson(s, CallPrice.class);
            }

            @Override
            public void onSuccess(CallPrice price) {
                Listen.successInfo(price);

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Listen.failInfo(msg);

            }
        });
    }

    /**
     * 获取估价信息2
     */
    public void getValuation2Data(String cityId, String startPoint, String endPoint, String startTime, String startCityCode, final Contracts.DataListener<ValuationEntity2> Listen) {
        // Same shape as getValuationData but adds the token and startCityCode; all values are
        // strings passed through as given, with no formatting of the points or the time.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("cityId", cityId);
        params.put("startPoint", startPoint);
        params.put("endPoint", endPoint);
        params.put("startTime", startTime);
        params.put("startCityCode", startCityCode);

        // Parses into ValuationEntity2, so callers of the two valuation methods receive different
        // entity types even though they pass nearly the same inputs.
        sRxRestService.post("https://kapi.carhailing.example/api/price/calcPrice2", null, params, ValuationEntity2.class, new Bean01Callback<ValuationEntity2>() {
            @Override
            protected ValuationEntity2 convert(String s) throws Throwable {
                return new Gson().fromJson(s, ValuationEntity2.class);
            }

            @Override
            public void onSuccess(ValuationEntity2 entity) {
                Listen.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Listen.failInfo(msg);
            }
        });
    }

    /***
     * 下单
     *
     * @param startCityId
     * @param startPoint
     * @param startPointName
     * @param endCityId
     * @param endPoint
     * @param endPointName
     * @param startTime
     * @param payType
     * @param orderType
     * @param couponsId
     * @param couponsCode
     */
    public void getPlaceOrder(String startCityId, String startPoint, String startPointName
            , String endCityId, String endPoint, String endPointName, String startTime,
                              String payType, String orderType, String couponsId, String couponsCode, boolean simulRing, final Contracts.DataListener<
            PlaceOrderEntity> placeOrderEntityDataListener) {

        // Each string argument is put under a key of the same name without validation or
        // conversion, so the caller must already supply the formats the server expects.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("startCityId", startCityId);
        params.put("startPoint", startPoint);
        params.put("startPointName", startPointName);
        params.put("endCityId", endCityId);
        params.put("endPoint", endPoint);
        params.put("endPointName", endPointName);
        params.put("startTime", startTime);
        params.put("payType", payType);
        params.put("orderType", orderType);
        // simulRing is put as a boolean value, unlike the string fields around it.
        params.put("simulRing", simulRing);
        // The coupon pair is sent only when both values are non-empty; TextUtils.isEmpty is true
        // for null and for "". For example, couponsId "12" with couponsCode "" sends neither key,
        // so the order is placed without a coupon rather than with half of one.
        if (!TextUtils.isEmpty(couponsId) && !TextUtils.isEmpty(couponsCode)) {
            params.put("couponsId", couponsId);
            params.put("couponsCode", couponsCode);
        }

        // The parsed PlaceOrderEntity is forwarded unchecked, so the caller decides from its
        // contents whether the order was really created.
        sRxRestService.post("https://kapi.carhailing.example/api/order/placeOrder", null, params, PlaceOrderEntity.class, new Bean01Callback<PlaceOrderEntity>() {
            @Override
            protected PlaceOrderEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, PlaceOrderEntity.class);
            }

            @Override
            public void onSuccess(PlaceOrderEntity entity) {
                placeOrderEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                placeOrderEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 检查是否存在订单
     *
     * @param target
     */
    public void getExistOrderData(String target, final Contracts.DataListener<ExistOrderEntity> existOrderEntityDataListener) {
        // Only the token and target are sent; target is passed through from the caller, and this
        // class gives it no meaning of its own.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("target", target);

        // The callback parses the body into ExistOrderEntity and forwards it unfiltered.
        sRxRestService.post("https://kapi.carhailing.example/api/order/existOrder", null, params, PlaceOrderEntity.class, new Bean01Callback<ExistOrderEntity>() {
            @Override
            protected ExistOrderEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, ExistOrderEntity.class);
            }

            @Override
            public void onSuccess(ExistOrderEntity entity) {
                existOrderEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                existOrderEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 取消订单
     */
    public void getQuXiaoDingDanData(String target, String orderId, String lat, String lng, final Contracts.DataListener<QuXiaoDingDanEntity> QuXiaoDingDanEntityDataListener) {
        // lat and lng arrive as strings and are sent exactly as given, with no parsing or range
        // check on the client side.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("target", target);
        params.put("orderId", orderId);
        params.put("lat", lat);
        params.put("lng", lng);

        // Cancelling and submitting a cancel reason both answer with QuXiaoDingDanEntity, so one
        // listener type can serve both calls.
        sRxRestService.post("https://kapi.carhailing.example/api/order/cancelOrder", null, params, QuXiaoDingDanEntity.class, new Bean01Callback<QuXiaoDingDanEntity>() {
            @Override
            protected QuXiaoDingDanEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, QuXiaoDingDanEntity.class);
            }

            @Override
            public void onSuccess(QuXiaoDingDanEntity entity) {
                QuXiaoDingDanEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                QuXiaoDingDanEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 取消订单原因提交
     *
     * @param orderId
     */
    public void getQuXiaoDingDanDataYuanYin(String orderId, String cancelReason, final Contracts.DataListener<QuXiaoDingDanEntity> QuXiaoDingDanEntityDataListener) {
        // Sends the reason for an order by id. This class does not check that getQuXiaoDingDanData
        // ran first; any ordering between the two calls is up to the caller or the server.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("cancelReason", cancelReason);
        params.put("orderId", orderId);

        // The body is parsed into the same QuXiaoDingDanEntity type as the cancel call and
        // forwarded unchanged.
        sRxRestService.post("https://kapi.carhailing.example/api/order/cancelReason", null, params, QuXiaoDingDanEntity.class, new Bean01Callback<QuXiaoDingDanEntity>() {
            @Override
            protected QuXiaoDingDanEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, QuXiaoDingDanEntity.class);
            }

            @Override
            public void onSuccess(QuXiaoDingDanEntity entity) {
                QuXiaoDingDanEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                QuXiaoDingDanEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 获取订单信息
     */
    public void getInfoOrderData(String orderId, String target, final Contracts.DataListener<InfoOrderEntity> InfoOrderEntityDataListener) {
        // Takes the same token, orderId and target inputs as getOrderMemberInfoData; the two
        // differ only in endpoint and in the entity they return.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("orderId", orderId);
        params.put("target", target);

        // The parsed InfoOrderEntity reaches successInfo with no code check.
        sRxRestService.post("https://kapi.carhailing.example/api/order/info", null, params, InfoOrderEntity.class, new Bean01Callback<InfoOrderEntity>() {
            @Override
            protected InfoOrderEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, InfoOrderEntity.class);
            }

            @Override
            public void onSuccess(InfoOrderEntity entity) {
                InfoOrderEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                InfoOrderEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 获取订单成员信息
     */
    public void getOrderMemberInfoData(String orderId, String target, final Contracts.DataListener<OrderMemberInfoEntity> OrderMemberInfoEntityDataListener) {
        // Uses the same three keys as getInfoOrderData, with target again passed through from the
        // caller.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("orderId", orderId);
        params.put("target", target);

        // The parsed OrderMemberInfoEntity is forwarded unfiltered.
        sRxRestService.post("https://kapi.carhailing.example/api/member/orderMemberInfo", null, params, OrderMemberInfoEntity.class, new Bean01Callback<OrderMemberInfoEntity>() {
            @Override
            protected OrderMemberInfoEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, OrderMemberInfoEntity.class);
            }

            @Override
            public void onSuccess(OrderMemberInfoEntity entity) {
                OrderMemberInfoEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                OrderMemberInfoEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 乘客已到达
     */
    public void getPassengerArriveData(String orderId, final Contracts.DataListener<PassengerArriveEntity> PassengerArriveEntityDataListener) {
        // Needs only the token and orderId.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("orderId", orderId);

        // Like most calls here, the callback parses into its entity and passes it straight to the
        // listener.
        sRxRestService.post("https://kapi.carhailing.example/api/order/passengerArrive", null, params, PassengerArriveEntity.class, new Bean01Callback<PassengerArriveEntity>() {
            @Override
            protected PassengerArriveEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, PassengerArriveEntity.class);
            }

            @Override
            public void onSuccess(PassengerArriveEntity entity) {
                PassengerArriveEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                PassengerArriveEntityDataListener.failInfo(msg);
            }
        });
    }


    /***
     * 评价
     */
    public void getCompailOrderData(String orderId, String starLevel, String tag, String complaint, String content, final Contracts.DataListener<CompailOrderEntity> CompailOrderEntityDataListener) {
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        // target is fixed to "1" here, while the other order calls that send a target take it from
        // their caller.
        params.put("target", "1");
        params.put("orderId", orderId);
        params.put("starLevel", starLevel);
        params.put("tag", tag);
        params.put("complaint", complaint);
        params.put("content", content);

        // Rating fields such as starLevel, tag and complaint are strings sent as given; the parsed
        // CompailOrderEntity is forwarded unchecked.
        sRxRestService.post("https://kapi.carhailing.example/api/order/compailOrder", null, params, CompailOrderEntity.class, new Bean01Callback<CompailOrderEntity>() {
            @Override
            protected CompailOrderEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, CompailOrderEntity.class);
            }

            @Override
            public void onSuccess(CompailOrderEntity entity) {
                CompailOrderEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                CompailOrderEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 订单支付
     */
    public void getPayData(String orderId, String payModel, String couponsId, String couponsCode, final Contracts.DataListener<PayEntity> PayEntityDataListener) {
        // Puts couponsId and couponsCode whatever their values, unlike getPlaceOrder, which drops
        // the pair unless both are non-empty.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("orderId", orderId);
        params.put("payModel", payModel);
        params.put("couponsId", couponsId);
        params.put("couponsCode", couponsCode);

        // Posts to the same endpoint as the seven-argument getPayData overload, which changes only
        // which keys are sent.
        sRxRestService.post("https://kapi.carhailing.example/api/payment/payOrder", null, params, PayEntity.class, new Bean01Callback<PayEntity>() {
            @Override
            protected PayEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, PayEntity.class);
            }

            @Override
            public void onSuccess(PayEntity entity) {
                PayEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                PayEntityDataListener.failInfo(msg);
            }
        });
    }

    /**
     * 订单支付 useCoin
     */
    public void getPayData(String orderId, String payModel, String couponsId, String couponsCode, boolean useCoin,
                           int coins, final Contracts.DataListener<PayEntity> PayEntityDataListener) {
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("orderId", orderId);
        params.put("payModel", payModel);
        // Coins and coupons are mutually exclusive in the request. With useCoin true and coins 30,
        // the params are token, orderId, payModel and coins=30, and both coupon arguments are
        // ignored. With useCoin false, coins is ignored and the coupon pair is sent as given, even
        // if empty.
        if (useCoin) {
            params.put("coins", coins);
        } else {
            params.put("couponsId", couponsId);
            params.put("couponsCode", couponsCode);
        }

        // The callback forwards the parsed PayEntity without checking its code, unlike payByYue.
        sRxRestService.post("https://kapi.carhailing.example/api/payment/payOrder", null, params, PayEntity.class, new Bean01Callback<PayEntity>() {
            @Override
            protected PayEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, PayEntity.class);
            }

            @Override
            public void onSuccess(PayEntity entity) {
                PayEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                PayEntityDataListener.failInfo(msg);
            }
        });
    }

    /**
     * 查询优惠券
     *
     * @param position
     * @param PayEntityDataListener
     */
    public void getCounpons(String position, String orderId, final Contracts.DataListener<CouponsListEnty> PayEntityDataListener) {
        // Sends the same three keys as getEnabledCouponsData.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("orderId", orderId);
        params.put("position", position);

        // Parses into CouponsListEnty, the type whose getCode and getData the success filter below
        // reads.
        sRxRestService.post("https://kapi.carhailing.example/api/payment/enabledCoupons", null, params, CouponsListEnty.class, new Bean01Callback<CouponsListEnty>() {
            @Override
            protected CouponsListEnty convert(String s) throws Throwable {
                return new Gson().fromJson(s, CouponsListEnty.class);
            }

            @Override
            public void onSuccess(CouponsListEnty enty) {
                // Only a code of 200 with non-null data reaches successInfo. Any other successful
                // response reaches failInfo with the fixed text "获取失败". getEnabledCouponsData
                // posts the same endpoint with the same keys but forwards every response unfiltered.
                if (enty.getCode() == 200 && enty.getData() != null) {
                    PayEntityDataListener.successInfo(enty);
                } else {
                    PayEntityDataListener.failInfo("获取失败");
                }
            }

            // Transport-level failures pass the callback's own message through, so the caller sees
            // either that message or the fixed "获取失败" and cannot tell from the type which path
            // produced it.
            @Override
            public void onFailure(String msg, Throwable e) {
                PayEntityDataListener.failInfo(msg);

            }
        });
    }

    /**
     * 查询分币
     *
     * @param key
     * @param PayEntityDataListener
     */
    public void getCoins(String key, final Contracts.DataListener<CoinsEntity> PayEntityDataListener) {
        // Sends only key and no token; this is the only request in the class that does not
        // identify the user through a token.
        HttpParams params = new HttpParams();
        params.put("key", key);

        // Posts to a different service from the rest of this class; its body is parsed into
        // CoinsEntity.
        sRxRestService.post("https://user.carhailing.example:25002/v1/user/get_coins", null, params, CoinsEntity.class, new Bean01Callback<CoinsEntity>() {
            @Override
            protected CoinsEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, CoinsEntity.class);
            }

            @Override
            public void onSuccess(CoinsEntity entity) {
                // Success here needs a non-null entity with code 1, not the 200 that getCounpons
                // and payByYue expect. A response with code 200 therefore goes to failInfo.
                if (entity != null && entity.getCode() == 1) {
                    PayEntityDataListener.successInfo(entity);
                } else {
                    // The server's own message is discarded and replaced with this fixed text.
                    PayEntityDataListener.failInfo("获取失败");

                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                PayEntityDataListener.failInfo(msg);
            }
        });
    }

    /**
     * 余额支付
     *
     * @param orderId
     * @param PayEntityDataListener
     */
    public void payByYue(String orderId, final Contracts.DataListener<PayEntity> PayEntityDataListener) {
        // payModel is fixed to the integer 5, and the snake_case keys coupons_id and coupons_type
        // are sent as empty strings rather than omitted. The caller can choose only the order.
        HttpParams params = new HttpParams();
        params.put("payModel", 5);
        params.put("orderId", orderId);
        params.put("coupons_id", "");
        params.put("coupons_type", "");
        params.put("token", UserFasterApp.getToken());

        // Shares its endpoint with getExpressPayData. The callback, typed to PayEntity, parses the
        // body into PayEntity.
        sRxRestService.post("https://kapi.carhailing.example/api/payment/expressPay", null, params, CoinsEntity.class, new Bean01Callback<PayEntity>() {
            @Override
            protected PayEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, PayEntity.class);
            }

            @Override
            public void onSuccess(PayEntity entity) {
                // Only a non-null entity whose code is 200 reaches successInfo; every other parsed
                // response takes the else branch.
                if (entity != null && entity.getCode() == 200) {
                    PayEntityDataListener.successInfo(entity);
                } else {
                    // The failure text is the entity's alert message. If the entity or that
                    // message is null, String.valueOf gives the listener the text "null" rather
                    // than a null reference.
                    PayEntityDataListener.failInfo(String.valueOf(entity == null ? null : entity.getAlertMsg()));
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                PayEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 订单支付 (可使用分币)
     */
    public void getExpressPayData(String orderId, String payModel, String couponsId,
                                  String couponsCode, boolean useCoin, int coins, final Contracts.DataListener<PayEntity> PayEntityDataListener) {
        // Builds exactly the same params as the coin-aware getPayData overload, coins or the
        // coupon pair but never both; only the endpoint differs.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("orderId", orderId);
        params.put("payModel", payModel);
        if (useCoin) {
            params.put("coins", coins);
        } else {
            params.put("couponsId", couponsId);
            params.put("couponsCode", couponsCode);
        }

        // Posts to the same endpoint as payByYue but forwards every parsed PayEntity without a
        // code check. The caller must inspect the code itself.
        sRxRestService.post("https://kapi.carhailing.example/api/payment/expressPay", null, params, PayEntity.class, new Bean01Callback<PayEntity>() {
            @Override
            protected PayEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, PayEntity.class);
            }

            @Override
            public void onSuccess(PayEntity entity) {
                PayEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                PayEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 获取订单金额信息
     */
    public void getPriceInfoData(String orderId, final Contracts.DataListener<PriceInfoEntity> PriceInfoEntityDataListener) {
        // Needs only the token and orderId.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("orderId", orderId);


        // The parsed PriceInfoEntity goes straight to the listener.
        sRxRestService.post("https://kapi.carhailing.example/api/order/priceInfo", null, params, PriceInfoEntity.class, new Bean01Callback<PriceInfoEntity>() {
            @Override
            protected PriceInfoEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, PriceInfoEntity.class);
            }

            @Override
            public void onSuccess(PriceInfoEntity entity) {
                PriceInfoEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                PriceInfoEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 获取通知
     */
    public void getNotificationData(final Contracts.DataListener<RichNoticeEntity> PriceInfoEntityDataListener) {
        // Sends only the token; no paging or filter parameters exist.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());


        // The parsed RichNoticeEntity is forwarded as is.
        sRxRestService.post("https://sapi.carhailing.example/api/rich/notice", null, params, RichNoticeEntity.class, new Bean01Callback<RichNoticeEntity>() {
            @Override
            protected RichNoticeEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, RichNoticeEntity.class);
            }

            @Override
            public void onSuccess(RichNoticeEntity entity) {
                PriceInfoEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                PriceInfoEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 获取订单 -- 虚拟号码
     */
    public void getPrivateNumber(String orderId, final Contracts.DataListener<PrivateNumberEntity> PriceInfoEntityDataListener) {
        // Asks for the number tied to one order by orderId.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("orderId", orderId);


        // Returns the parsed PrivateNumberEntity unfiltered.
        sRxRestService.post("https://kapi.carhailing.example/api/member/private/number", null, params, PrivateNumberEntity.class, new Bean01Callback<PrivateNumberEntity>() {
            @Override
            protected PrivateNumberEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, PrivateNumberEntity.class);
            }

            @Override
            public void onSuccess(PrivateNumberEntity entity) {
                PriceInfoEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                PriceInfoEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 发票提交
     */
    public void getSubmitInvoiceData(String invoiceType, String buyerName, String buyerTaxNum, String price, String email, String buyerPhone, String buyerAddress, final Contracts.DataListener<SubmitInvoiceEntity> InvoiceEntityDataListener) {

        // Every field, including price, is a string passed through unchanged; nothing here checks
        // that the email, tax number or phone is well formed.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("invoiceType", invoiceType);
        params.put("buyerName", buyerName);
        params.put("buyerTaxNum", buyerTaxNum);
        params.put("price", price);
        params.put("email", email);
        params.put("buyerPhone", buyerPhone);
        params.put("buyerAddress", buyerAddress);


        // The parsed SubmitInvoiceEntity reaches successInfo whatever code it carries.
        sRxRestService.post("https://kapi.carhailing.example/api/payment/invoice", null, params, SubmitInvoiceEntity.class, new Bean01Callback<SubmitInvoiceEntity>() {
            @Override
            protected SubmitInvoiceEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, SubmitInvoiceEntity.class);
            }

            @Override
            public void onSuccess(SubmitInvoiceEntity entity) {
                InvoiceEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                InvoiceEntityDataListener.failInfo(msg);
            }
        });
    }


    /***
     * 获取发票历史
     */
    public void getHisInvoiceData(final Contracts.DataListener<HisInvoiceEntity> InvoiceEntityDataListener) {

        // Sends only the token.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());


        // The parsed HisInvoiceEntity is forwarded with no check.
        sRxRestService.post("https://kapi.carhailing.example/api/payment/hisInvoice", null, params, HisInvoiceEntity.class, new Bean01Callback<HisInvoiceEntity>() {
            @Override
            protected HisInvoiceEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, HisInvoiceEntity.class);
            }

            @Override
            public void onSuccess(HisInvoiceEntity entity) {
                InvoiceEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                InvoiceEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 获取发票列表
     */
    public void getInvoiceListData(String page, String limit, final Contracts.DataListener<InvoiceListEntity> InvoiceListEntityDataListener) {

        // page and limit are strings sent as given. The caller tracks the current page; this class
        // keeps no paging state between calls.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("page", page);
        params.put("limit", limit);


        // Each page's InvoiceListEntity is forwarded unchanged, so detecting the last page is left
        // to the caller.
        sRxRestService.post("https://kapi.carhailing.example/api/payment/invoiceList", null, params, InvoiceListEntity.class, new Bean01Callback<InvoiceListEntity>() {
            @Override
            protected InvoiceListEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, InvoiceListEntity.class);
            }

            @Override
            public void onSuccess(InvoiceListEntity entity) {
                InvoiceListEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                InvoiceListEntityDataListener.failInfo(msg);
            }
        });
    }

    /***
     * 获取优惠券
     */
    public void getEnabledCouponsData(String position, String orderId, final Contracts.DataListener<EnabledCouponsEntity> EnabledCouponsEntityDataListener) {

        // Puts the same keys as getCounpons; only the order of the puts differs.
        HttpParams params = new HttpParams();
        params.put("token", UserFasterApp.getToken());
        params.put("position", position);
        params.put("orderId", orderId);


        // Parses into EnabledCouponsEntity rather than CouponsListEnty, so the two coupon methods
        // give their callers different types for one endpoint's body.
        sRxRestService.post("https://kapi.carhailing.example/api/payment/enabledCoupons", null, params, EnabledCouponsEntity.class, new Bean01Callback<EnabledCouponsEntity>() {
            @Override
            protected EnabledCouponsEntity convert(String s) throws Throwable {
                return new Gson().fromJson(s, EnabledCouponsEntity.class);
            }

            @Override
            public void onSuccess(EnabledCouponsEntity entity) {
                EnabledCouponsEntityDataListener.successInfo(entity);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                EnabledCouponsEntityDataListener.failInfo(msg);
            }
        });
    }
}
