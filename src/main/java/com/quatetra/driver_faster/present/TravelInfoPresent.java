/*
 * Runs the order actions for the trip-information screen DFasterATravelInfo: loading the order,
 * arriving at the start, cancelling, picking up, calling the passenger and settling the trip.
 * Every method builds HttpParams around the orderId, shows the loading indicator and calls a fresh
 * ModeOrder. In both callbacks it hides the indicator before forwarding the result to the view's
 * paired method. The presenter keeps no order state between calls, so the orderId passed in is the
 * only link between them.
 */
package com.quatetra.driver_faster.present;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.model.ModeOrder;
import com.quatetra.driver_faster.ui.main.entity.AccountEnty;
import com.quatetra.driver_faster.ui.main.entity.PassageInfoEnty;
import com.quatetra.driver_faster.ui.main.entity.TravelFinishEnty;
import com.quatetra.driver_faster.ui.passenger.DFasterATravelInfo;

public class TravelInfoPresent extends OtherPresenter<DFasterATravelInfo> implements Contracts.PickUpPresenter{
    @Override
    public ModeOrder loadModel() {
        return new ModeOrder();
    }

    @Override
    public void getOrderInfo(String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        // target is fixed at 0 here and in cancelOrder.
        httpParams.put("target",0);
        // Each showLoading in this class is matched by a hideLoading in both listener methods, so
        // a response of either kind clears the indicator.
        getIView().showLoading();
        loadModel().getPassgerInfo(httpParams, new Contracts.DataListener<PassageInfoEnty.DataBean>() {
            @Override
            public void successInfo(PassageInfoEnty.DataBean data) {
                getIView().hideLoading();
                getIView().onOrderInfoSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                getIView().onOrderInfoFailed(msg);
            }
        });
    }

    @Override
    public void arrivalStartPosition(String orderId, double lat, double lng) {
        // As in pickUpPassager, lat and lng are accepted, but only orderId reaches driverArrive.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        getIView().showLoading();
        loadModel().driverArrive(httpParams, new Contracts.DataListener<TravelFinishEnty.DataBean>() {
            @Override
            public void successInfo(TravelFinishEnty.DataBean data) {
                getIView().hideLoading();
                getIView().onArraiveSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                getIView().onArraiveFailed(msg);
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, String lat, String lng) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        httpParams.put("target",0);
        httpParams.put("lat",lat);
        httpParams.put("lng",lng);
        getIView().showLoading();
        loadModel().cancelOrder(httpParams, new Contracts.DataListener<TravelFinishEnty.DataBean>() {
            @Override
            public void successInfo(TravelFinishEnty.DataBean data) {
                getIView().hideLoading();
                getIView().onCancelSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                getIView().onCancelFailed(msg);
            }
        });
    }

    @Override
    public void travelFinish(String orderId, double lat, double lng) {
        // travelFinish sends the position with the order id to orderAccount and receives an
        // AccountEnty.DataBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        httpParams.put("lat",lat);
        httpParams.put("lng",lng);
        getIView().showLoading();
        // This uses the same orderAccount call as TravelControllerPresent.travelFinish, but here
        // it is wrapped in the loading indicator.
        loadModel().orderAccount(httpParams, new Contracts.DataListener<AccountEnty.DataBean>() {
            @Override
            public void successInfo(AccountEnty.DataBean data) {
                getIView().hideLoading();
                getIView().onFinishSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                getIView().onFinishFailed(msg);
            }
        });
    }

    @Override
    public void pickUpPassager(String orderId, double lat, double lng) {
        // Only orderId is sent; the position arguments go unused.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        getIView().showLoading();
        loadModel().pickUpPassager(httpParams, new Contracts.DataListener<TravelFinishEnty.DataBean>() {
            @Override
            public void successInfo(TravelFinishEnty.DataBean data) {
                getIView().hideLoading();
                getIView().onPickUpSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                getIView().onPickUpFailed(msg);
            }
        });
    }

    @Override
    public void callPassager(String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        getIView().showLoading();
        // callPassager's listener takes the whole TravelFinishEnty rather than its DataBean.
        loadModel().callPassager(httpParams, new Contracts.DataListener<TravelFinishEnty>() {
            @Override
            public void successInfo(TravelFinishEnty data) {
                getIView().hideLoading();
                getIView().onCallSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                getIView().onCallFailed(msg);
            }
        });
    }
}
