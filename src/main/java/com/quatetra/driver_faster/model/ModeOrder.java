/*
 * Wraps the driver's order actions as POST requests whose outcome is reported through a
 * Contracts.DataListener. These actions are passenger lookup, pickup, driver arrival, settlement,
 * finishing, cancelling and contacting the passenger. Each method builds a fresh header holding
 * the current login token and posts the caller's params to one ApiUrls endpoint through the
 * inherited sRxRestService, naming the entity class the reply is parsed into. The callback splits
 * the result three ways: a body with code 200 goes to successInfo, any other code sends the body's
 * alertMsg to failInfo, and a request-level failure sends its error text to failInfo. The class
 * has no fields of its own, so the methods share nothing but the token lookup.
 */
package com.quatetra.driver_faster.model;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.ICallBackObj;
import com.quatetra.commonbase.model.BaseModel;
import com.quatetra.driver_faster.constants.ApiUrls;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.ui.main.entity.AccountEnty;
import com.quatetra.driver_faster.ui.main.entity.PassageInfoEnty;
import com.quatetra.driver_faster.ui.main.entity.TravelFinishEnty;
import com.quatetra.login.utils.UserHelper;

public class ModeOrder extends BaseModel {
    /**
     * 乘客信息查询
     *
     * @param params
     * @param mListen
     */
    public void getPassgerInfo(HttpParams params, final Contracts.DataListener<PassageInfoEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        // The token is read on every call rather than kept, so a token changed by a later login is
        // used from the next request on.
        header.put("token", UserHelper.get().getToken());
        sRxRestService.post(ApiUrls.apiOrderInfo, header, params, PassageInfoEnty.class, new ICallBackObj<PassageInfoEnty>() {
            @Override
            public void onSuccess(PassageInfoEnty enty) {
                // Only the body's own code decides success, e.g. a reply that arrives and parses
                // but carries code 400 goes to failInfo with its alertMsg, never to successInfo.
                if (200 == enty.getCode()) {
                    // Only the data part is handed on, so the listener never sees the code or
                    // alertMsg of a successful reply.
                    mListen.successInfo(enty.getData());
                } else {
                    mListen.failInfo(enty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {
                // The Throwable is dropped and only the error text is passed on, so a listener
                // gets a plain string here just as it does for a non-200 code.
                mListen.failInfo(error);
            }
        });
    }

    /**
     * 到达目的地
     *
     * @param params
     * @param mListen
     */
    public void orderFinished(HttpParams params, final Contracts.DataListener<TravelFinishEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // Finishing, driverArrive, pickUpPassager and cancelOrder all parse into TravelFinishEnty,
        // so their listeners each receive a TravelFinishEnty.DataBean.
        sRxRestService.post(ApiUrls.apiFinishOrder, header, params, TravelFinishEnty.class, new ICallBackObj<TravelFinishEnty>() {
            @Override
            public void onSuccess(TravelFinishEnty enty) {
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
     * 获取订单结算信息
     *
     * @param params
     * @param mListen
     */
    public void orderAccount(HttpParams params, final Contracts.DataListener<AccountEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // Settlement is the one order call here parsed into AccountEnty, and its listener receives
        // an AccountEnty.DataBean.
        sRxRestService.post(ApiUrls.apiSettlementOrder, header, params, AccountEnty.class, new ICallBackObj<AccountEnty>() {
            @Override
            public void onSuccess(AccountEnty enty) {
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
     * 司机到达
     *
     * @param params
     * @param mListen
     */
    public void driverArrive(HttpParams params, final Contracts.DataListener<TravelFinishEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // Same callback shape as orderFinished; only the endpoint differs.
        sRxRestService.post(ApiUrls.apiDriverArrive, header, params, TravelFinishEnty.class, new ICallBackObj<TravelFinishEnty>() {
            @Override
            public void onSuccess(TravelFinishEnty enty) {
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
     * 接乘客
     *
     * @param params
     * @param mListen
     */
    public void pickUpPassager(HttpParams params, final Contracts.DataListener<TravelFinishEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // Picking up the passenger posts to apiOrderStart, with the reply parsed into
        // TravelFinishEnty like the arrival call.
        sRxRestService.post(ApiUrls.apiOrderStart, header, params, TravelFinishEnty.class, new ICallBackObj<TravelFinishEnty>() {
            @Override
            public void onSuccess(TravelFinishEnty enty) {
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
     * 取消订单
     *
     * @param params
     * @param mListen
     */
    public void cancelOrder(HttpParams params, final Contracts.DataListener<TravelFinishEnty.DataBean> mListen) {
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        // Cancelling reuses the TravelFinishEnty reply type and the same 200 check.
        sRxRestService.post(ApiUrls.apiCancelOrder, header, params, TravelFinishEnty.class, new ICallBackObj<TravelFinishEnty>() {
            @Override
            public void onSuccess(TravelFinishEnty enty) {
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
     * 联系乘客
     *
     * @param params
     * @param mListen
     */
    public void callPassager(HttpParams params, final Contracts.DataListener<TravelFinishEnty> mListen) {

        // Unlike the other methods here, the listener is typed on the whole TravelFinishEnty, so a
        // success delivers the full body rather than getData().
        HttpHeaders header = new HttpHeaders();
        header.put("token", UserHelper.get().getToken());
        sRxRestService.post(ApiUrls.apiPrivateNumber, header, params, TravelFinishEnty.class, new ICallBackObj<TravelFinishEnty>() {
            // Returns the superclass conversion unchanged, so the body is parsed the same way as
            // in the methods that do not override convert.
            @Override
            protected TravelFinishEnty convert(String body) throws Throwable {
                return super.convert(body);
            }

            @Override
            public void onSuccess(TravelFinishEnty enty) {
                if (200 == enty.getCode()) {
                    // The whole entity is passed on, so the caller reads code, alertMsg and data
                    // itself.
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
}
