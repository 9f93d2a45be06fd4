/*
 * Wraps the driver's account and home-screen queries as POST requests whose outcome is reported
 * through a Contracts.DataListener. These cover nearby location tiles, listen-state switching,
 * whether an order is in progress, owner and driver details, topics, income flow, warning SMS,
 * offline payment, monthly and daily figures and order quota. Each method builds a fresh header
 * with the current login token and posts the caller's params to an ApiUrls endpoint via the
 * inherited sRxRestService, naming the entity class for the reply. A body with code 200 reaches
 * successInfo, any other code sends its alertMsg to failInfo, and a request-level failure sends
 * its error text to failInfo. Methods differ in what successInfo receives: getData(), the whole
 * entity, or, for creatTopic, the alertMsg. The class keeps no fields, so calls share nothing but
 * the token lookup.
 */
package com.quatetra.driver_faster.model;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.ICallBackObj;
import com.quatetra.commonbase.model.BaseModel;
import com.quatetra.driver_faster.constants.ApiUrls;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.commonbase.entity.CommonEnty;
import com.quatetra.driver_faster.ui.main.entity.DailyDataEnty;
import com.quatetra.driver_faster.ui.main.entity.DriverInfoEnty;
import com.quatetra.driver_faster.ui.main.entity.ExsitOrderEnty;
import com.quatetra.driver_faster.ui.main.entity.FlowDetailEnty;
import com.quatetra.driver_faster.ui.main.entity.MonthlySumEnty;
import com.quatetra.driver_faster.ui.main.entity.OrderListenEnty;
import com.quatetra.driver_faster.ui.main.entity.OrderQuotaEnty;
import com.quatetra.driver_faster.ui.main.entity.OwnerEnty;
import com.quatetra.driver_faster.ui.main.entity.TileLaLngEnty;
import com.quatetra.login.utils.UserHelper;

public class ModelData extends BaseModel {

    /**
     * 获取附近区域经纬度
     *
     * @param params
     * @param mListen
     */
    public void getNearTileLaLng(HttpParams params, final Contracts.DataListener<TileLaLngEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        // The token is fetched per call, so each request carries whatever UserHelper holds at that
        // moment.
        header.put("token", UserHelper.get().getToken());
        sRxRestService.post(ApiUrls.apiNearTileLaLng, header, params, TileLaLngEnty.class, new ICallBackObj<TileLaLngEnty>() {
            // Returns the superclass conversion unchanged, so parsing matches the methods that do
            // not override convert.
            @Override
            protected TileLaLngEnty convert(String body) throws Throwable {
                return super.convert(body);
            }

            @Override
            public void onSuccess(TileLaLngEnty enty) {
                // Only code 200 counts; e.g. a parsed body with code 500 sends its alertMsg to
                // failInfo even though the request itself completed.
                if (200 == enty.getCode()) {
                    mListen.successInfo(enty.getData());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }
        });
    }

    /**
     * 切换听单状态
     *
     * @param params
     * @param mListen
     */
    public void changeListenState(boolean on, HttpParams params, final Contracts.DataListener<OrderListenEnty> mListen) {

        // The flag only picks the endpoint: true posts to apiChangeListenOn, false to
        // apiChangeListenOff, and both use the same params, header and callback.
        String url = on ? ApiUrls.apiChangeListenOn : ApiUrls.apiChangeListenOff;
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        sRxRestService.post(url, header, params, OrderListenEnty.class, new ICallBackObj<OrderListenEnty>() {
            @Override
            public void onSuccess(OrderListenEnty enty) {
                if (200 == enty.getCode()) {
                    // The listener gets the whole OrderListenEnty, not just its data part.
                    mListen.successInfo(enty);
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }
        });
    }


    /**
     * 获取是否有进行中的订单
     *
     * @param params
     * @param mListen
     */
    public void getTravelingOrder(HttpParams params, final Contracts.DataListener<ExsitOrderEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        sRxRestService.post(ApiUrls.apiExistOrder, header, params, ExsitOrderEnty.class, new ICallBackObj<ExsitOrderEnty>() {
            @Override
            public void onSuccess(ExsitOrderEnty enty) {
                if (200 == enty.getCode()) {
                    // Only the data part is handed on, so the listener does not see the code of a
                    // successful reply.
                    mListen.successInfo(enty.getData());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }
        });
    }

    /**
     * 获取车主信息
     *
     * @param params
     * @param mListen
     */
    public void loadOwnerInfo(HttpParams params, final Contracts.DataListener<OwnerEnty> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // Owner info is parsed into OwnerEnty and, on code 200, handed on whole rather than as
        // getData().
        sRxRestService.post(ApiUrls.apiLoadOwnerInfo, header, params, OwnerEnty.class, new ICallBackObj<OwnerEnty>() {
            @Override
            public void onSuccess(OwnerEnty enty) {
                if (200 == enty.getCode()) {
                    mListen.successInfo(enty);
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }
        });
    }

    /**
     * 获取车主相关信息
     *
     * @param params
     * @param mListen
     */
    public void getDriverInfo(HttpParams params, final Contracts.DataListener<DriverInfoEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // Driver info, unlike owner info, hands the listener only the DataBean.
        sRxRestService.post(ApiUrls.apiDriverInfo, header, params, DriverInfoEnty.class, new ICallBackObj<DriverInfoEnty>() {
            @Override
            public void onSuccess(DriverInfoEnty enty) {
                if (200 == enty.getCode()) {
                    mListen.successInfo(enty.getData());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {

                // Only the error text is passed on; the Throwable is dropped here as in every
                // other method.
                mListen.failInfo(error);
            }
        });
    }


    /**
     * 开启话题
     *
     * @param params
     * @param mListen
     */
    public void creatTopic(HttpParams params, final Contracts.DataListener<String> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // The class literal and the callback both use the raw CommonEnty, so no data type is fixed
        // for this reply.
        sRxRestService.post(ApiUrls.apiCreatTopic, header, params, CommonEnty.class, new ICallBackObj<CommonEnty>() {

            @Override
            public void onSuccess(CommonEnty enty) {
                if (200 == enty.getCode()) {
                    // On success the listener receives the alertMsg, not any data, and a failure
                    // delivers alertMsg too, so the outcome shows only in which listener method is
                    // called.
                    mListen.successInfo(enty.getAlertMsg());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }
        });
    }


    /**
     * 获取司机流水列表和概况
     *
     * @param params
     * @param mListen
     */
    public void getFlowDetail(HttpParams params, final Contracts.DataListener<FlowDetailEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // The flow list and summary come back together in one FlowDetailEnty.DataBean.
        sRxRestService.post(ApiUrls.apiOrderFlow, header, params, FlowDetailEnty.class, new ICallBackObj<FlowDetailEnty>() {
            @Override
            public void onSuccess(FlowDetailEnty enty) {
                if (200 == enty.getCode()) {
                    mListen.successInfo(enty.getData());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }
        });
    }

    /**
     * 预警短信
     *
     * @param params
     * @param mListen
     */
    public void warnSMS(HttpParams params, final Contracts.DataListener<String> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // The class literal is raw because a Java class literal cannot carry a type argument, so
        // getData() is treated as a String only through the callback's CommonEnty<String> type.
        sRxRestService.post(ApiUrls.apiWarnSMS, header, params, CommonEnty.class, new ICallBackObj<CommonEnty<String>>() {

            @Override
            public void onSuccess(CommonEnty<String> enty) {
                if (200 == enty.getCode()) {
                    // Here successInfo gets the reply's data string, unlike creatTopic, which
                    // hands on alertMsg.
                    mListen.successInfo(enty.getData());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }

            // Declared with the raw CommonEnty return type and only returns the superclass
            // conversion, so parsing is unchanged.
            @Override
            protected CommonEnty convert(String body) throws Throwable {
                return super.convert(body);
            }
        });
    }

    /**
     * 线下支付
     *
     * @param params
     * @param mListen
     */
    public void payOffLine(HttpParams params, final Contracts.DataListener<String> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // Same raw CommonEnty class literal and CommonEnty<String> callback as warnSMS, so
        // getData() is again read as a String.
        sRxRestService.post(ApiUrls.apiPayByOffLine, header, params, CommonEnty.class, new ICallBackObj<CommonEnty<String>>() {

            @Override
            public void onSuccess(CommonEnty<String> enty) {
                if (200 == enty.getCode()) {
                    // On code 200 the listener receives the data string; any other code sends
                    // alertMsg to failInfo.
                    mListen.successInfo(enty.getData());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }

            // Delegates to the superclass conversion without change, as in warnSMS.
            @Override
            protected CommonEnty convert(String body) throws Throwable {
                return super.convert(body);
            }
        });
    }


    /**
     * 获取月度总结信息
     *
     * @param params
     * @param mListen
     */
    public void getMonthlySum(HttpParams params, final Contracts.DataListener<MonthlySumEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // Monthly summary, on code 200, hands the listener only the MonthlySumEnty.DataBean.
        sRxRestService.post(ApiUrls.apiMonthlySum, header, params, MonthlySumEnty.class, new ICallBackObj<MonthlySumEnty>() {
            @Override
            public void onSuccess(MonthlySumEnty enty) {
                if (200 == enty.getCode()) {
                    mListen.successInfo(enty.getData());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }
        });
    }


    /**
     * 获取订单额度
     *
     * @param params
     * @param mListen
     */
    public void getOrderQuota(HttpParams params, final Contracts.DataListener<OrderQuotaEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // The order quota reply follows the same 200 check and hands on only its DataBean.
        sRxRestService.post(ApiUrls.apiOrderQuota, header, params, OrderQuotaEnty.class, new ICallBackObj<OrderQuotaEnty>() {
            @Override
            public void onSuccess(OrderQuotaEnty enty) {
                if (200 == enty.getCode()) {
                    mListen.successInfo(enty.getData());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }
        });
    }

    /**
     * 司机日数据
     *
     * @param params
     * @param mListen
     */
    public void getDailyData(HttpParams params, final Contracts.DataListener<DailyDataEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // Daily figures use the same pattern; a non-200 code or request failure both end in
        // failInfo with a string.
        sRxRestService.post(ApiUrls.apiDailyData, header, params, DailyDataEnty.class, new ICallBackObj<DailyDataEnty>() {
            @Override
            public void onSuccess(DailyDataEnty enty) {
                if (200 == enty.getCode()) {
                    mListen.successInfo(enty.getData());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                mListen.failInfo(error);
            }
        });
    }
}
