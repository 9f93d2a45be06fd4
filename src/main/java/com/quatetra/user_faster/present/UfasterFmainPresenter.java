/*
 * Backs the UFasterFmain screen by wrapping each Model request in the same show-loading, call,
 * hide-loading pattern and handing the typed entity to a matching view setter. No presenter state
 * survives between calls, since loadModel builds a new Model for each request. The presenter
 * enforces no call order: values such as cityId or memberId come from the caller. Every failure
 * path in this class only hides the indicator and discards the fail text.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.UFasterFmain;
import com.quatetra.user_faster.ui.entity.CallPrice;
import com.quatetra.user_faster.ui.entity.CityEntity;
import com.quatetra.user_faster.ui.entity.EnabledCouponsEntity;
import com.quatetra.user_faster.ui.entity.ExistOrderEntity;
import com.quatetra.user_faster.ui.entity.PayEntity;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.QuXiaoDingDanEntity;
import com.quatetra.user_faster.ui.entity.RichNoticeEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;

public class UfasterFmainPresenter extends OtherPresenter<UFasterFmain> implements Contracts.UfasterFmainPresenter {
    @Override
    public Model loadModel() {
        return new Model();
    }

    @Override
    public void getExistOrderData(String memberId) {
        getIView().showLoading();
        loadModel().getExistOrderData(memberId, new Contracts.DataListener<ExistOrderEntity>() {
            @Override
            public void successInfo(ExistOrderEntity existOrderEntity) {
                getIView().hideLoading();
                getIView().setExistOrderData(existOrderEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
                //出错误的时候回掉
            }
        });
    }

    @Override
    public void getCityIdData() {
        getIView().showLoading();
        loadModel().getCityData(new Contracts.DataListener<CityEntity>() {
            @Override
            public void successInfo(CityEntity cityEntity) {
                getIView().hideLoading();
                getIView().setCityId(cityEntity);
            }

            @Override
            public void failInfo(String s) {
                getIView().hideLoading();
            }
        });
    }

    @Override
    public void getValuationData(String fromLongituded, String fromLatituded, String toLongituded, String toLatituded) {
        getIView().showLoading();
        loadModel().getValuationData(fromLongituded, fromLatituded, toLongituded, toLatituded, new Contracts.DataListener<ValuationEntity>() {
            @Override
            public void successInfo(ValuationEntity valuationEntity) {
                getIView().hideLoading();
                getIView().setValuationData(valuationEntity);

            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
                //出错误的时候回掉
            }
        });
    }

    @Override
    public void getValuation2Data(String cityId, String fromLongituded, String fromLatituded,
                                  String toLongituded, String toLatituded) {

        getIView().showLoading();
        loadModel().getValuation2Data(cityId, fromLongituded, fromLatituded, toLongituded, toLatituded, new Contracts.DataListener<ValuationEntity2>() {
            @Override
            public void successInfo(ValuationEntity2 valuationEntity) {
                getIView().hideLoading();
                getIView().setValuation2Data(valuationEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
                //出错误的时候回掉
            }
        });
    }

    @Override
    public void getPlaceOrder(String mCityId, String fromLongituded, String fromLatituded,
                              String fromLocation, String toLongituded, String toLatituded,
                              String toLocation, String mMemberId, String mCarId,
                              String preferential, String mRemark, boolean Tag) {
        getIView().showLoading();
        loadModel().getPlaceOrder(mCityId, fromLongituded, fromLatituded, fromLocation,
                toLongituded, toLatituded, toLocation, mMemberId, mCarId, preferential,
                mRemark, Tag, new Contracts.DataListener<PlaceOrderEntity>() {
                    @Override
                    public void successInfo(PlaceOrderEntity placeOrderEntity) {
                        getIView().hideLoading();
                        getIView().setPlaceOrderData(placeOrderEntity);
                    }

                    @Override
                    public void failInfo(String failData) {
                        getIView().hideLoading();
                        //出错误的时候回掉
                    }
                });
    }

    @Override
    public void getPayData(String orderId, String oid, String couponId, String realPayValue) {
        getIView().showLoading();
        loadModel().getPayData(orderId, oid, couponId, realPayValue, new Contracts.DataListener<PayEntity>() {
            @Override
            public void successInfo(PayEntity payEntity) {
                getIView().hideLoading();
                getIView().setPayData(payEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
                //出错误的时候回掉
            }
        });
    }

    @Override
    public void getQuXiaoDingDanData(String orderId, String code, String typeId, String Phone) {
        getIView().showLoading();
        loadModel().getQuXiaoDingDanData(orderId, code, typeId, Phone, new Contracts.DataListener<QuXiaoDingDanEntity>() {
            @Override
            public void successInfo(QuXiaoDingDanEntity quxiaodingdanEntity) {
                getIView().hideLoading();
                getIView().setQuXiaoDingDanData(quxiaodingdanEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }

    @Override
    public void getNotificationData() {
        getIView().showLoading();
        loadModel().getNotificationData(new Contracts.DataListener<RichNoticeEntity>() {
            @Override
            public void successInfo(RichNoticeEntity richNoticeEntity) {
                getIView().hideLoading();
                getIView().setViewFlipper(richNoticeEntity);
            }

            @Override
            public void failInfo(String str) {
                getIView().hideLoading();
            }
        });
    }

    @Override
    public void getEnabledCouponsData(String mMemberId, String cityId) {
        getIView().showLoading();
        loadModel().getEnabledCouponsData(mMemberId, cityId, new Contracts.DataListener<EnabledCouponsEntity>() {
            @Override
            public void successInfo(EnabledCouponsEntity enabledCouponsEntity) {
                getIView().hideLoading();
                getIView().setEnabledCouponsData(enabledCouponsEntity);
            }

            @Override
            public void failInfo(String str) {
                getIView().hideLoading();

            }
        });
    }

    @Override
    public void getCallPrice(String cityId, String fromLonglatitede, String toLonglatitede, String token, int businessType) {
        getIView().showLoading();
        loadModel().getSFCarCallValue(cityId, fromLonglatitede, toLonglatitede, token, businessType, new Contracts.DataListener<CallPrice>() {
            @Override
            public void successInfo(CallPrice callPrice) {
                getIView().hideLoading();
                getIView().setSFCarValuationData(callPrice);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }
}
