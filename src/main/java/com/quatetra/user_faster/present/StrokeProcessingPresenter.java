/*
 * Drives StrokeProcessingActivity by turning each view request into one Model call and pushing the
 * typed result back to the activity. Every method follows the same path: show the loading
 * indicator, start the Model request with an anonymous DataListener, then hide the indicator first
 * in both successInfo and failInfo. The presenter keeps no state between calls, because loadModel
 * builds a fresh Model each time, and it enforces no order among the requests.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.StrokeProcessingActivity;
import com.quatetra.user_faster.ui.entity.CoinsEntity;
import com.quatetra.user_faster.ui.entity.CouponsListEnty;
import com.quatetra.user_faster.ui.entity.InfoOrderEntity;
import com.quatetra.user_faster.ui.entity.PassengerArriveEntity;
import com.quatetra.user_faster.ui.entity.PayEntity;
import com.quatetra.user_faster.ui.entity.PrivateNumberEntity;

public class StrokeProcessingPresenter extends OtherPresenter<StrokeProcessingActivity> implements Contracts.StrokeProcessingActivityPresenter {
    @Override
    public Model loadModel() {
        return new Model();
    }

    @Override
    public void getInfoOrderData(String orderId, String memberId) {
        getIView().showLoading();
        loadModel().getInfoOrderData(orderId, memberId, new Contracts.DataListener<InfoOrderEntity>() {
            @Override
            public void successInfo(InfoOrderEntity getInfoOrderEntity) {
                // The indicator is hidden before the data is handed over, so setInfoOrderData runs
                // with loading already ended.
                getIView().hideLoading();
                getIView().setInfoOrderData(getInfoOrderEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }

    @Override
    public void getPassengerArriveData(String orderId) {
        getIView().showLoading();
        loadModel().getPassengerArriveData(orderId, new Contracts.DataListener<PassengerArriveEntity>() {
            @Override
            public void successInfo(PassengerArriveEntity passengerArriveEntity) {
                getIView().hideLoading();
                getIView().setPassengerArriveData(passengerArriveEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }

    @Override
    public void getExpressPayData(String orderId, String channel, String couponId, String realPayValue, boolean isYuE, int payType) {
        getIView().showLoading();
        loadModel().getExpressPayData(orderId, channel, couponId, realPayValue, isYuE, payType, new Contracts.DataListener<PayEntity>() {
            @Override
            public void successInfo(PayEntity getPayEntity) {
                getIView().hideLoading();
                getIView().setExpressPayData(getPayEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }

    @Override
    public void getPayData(String orderId, String channel, String couponId, String realPayValue, boolean isYuE, int payType) {
        getIView().showLoading();
        loadModel().getPayData(orderId, channel, couponId, realPayValue, isYuE, payType, new Contracts.DataListener<PayEntity>() {
            @Override
            public void successInfo(PayEntity getPayEntity) {
                getIView().hideLoading();
                getIView().setPayData(getPayEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }

    @Override
    public void getCoupons(String memberId, String orderId) {
        getIView().showLoading();
        // Unlike the order and payment lookups, a failure here is passed on. The fail text goes to
        // setCouponsFailed after the indicator is hidden, so the activity learns that no coupon
        // list will arrive.
        loadModel().getCounpons(memberId, orderId, new Contracts.DataListener<CouponsListEnty>() {
            @Override
            public void successInfo(CouponsListEnty couponsListEnty) {
                getIView().hideLoading();
                getIView().setCoupons(couponsListEnty);
            }

            @Override
            public void failInfo(String s) {
                getIView().hideLoading();
                getIView().setCouponsFailed(s);
            }
        });
    }

    @Override
    public void getMemberSaBi(String memberId) {
        getIView().showLoading();
        loadModel().getCoins(memberId, new Contracts.DataListener<CoinsEntity>() {
            @Override
            public void successInfo(CoinsEntity listEntity) {
                getIView().hideLoading();
                getIView().getCoinsSuccess(listEntity);
            }

            @Override
            public void failInfo(String s) {
                getIView().hideLoading();
                getIView().getCoinsFailed(s);
            }
        });
    }

    @Override
    public void payByYue(String orderId) {
        getIView().showLoading();
        loadModel().payByYue(orderId, new Contracts.DataListener<PayEntity>() {
            @Override
            public void successInfo(PayEntity payByYueEntity) {
                getIView().hideLoading();
                getIView().payByYueSuccess(payByYueEntity);
            }

            @Override
            public void failInfo(String s) {
                getIView().hideLoading();
                getIView().payByYueFailed(s);
            }
        });
    }

    @Override
    public void getPrivateNumber(String orderId) {
        getIView().showLoading();
        loadModel().getPrivateNumber(orderId, new Contracts.DataListener<PrivateNumberEntity>() {
            @Override
            public void successInfo(PrivateNumberEntity privateNumberEntity) {
                getIView().hideLoading();
                getIView().setPrivateNumberData(privateNumberEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }
}
