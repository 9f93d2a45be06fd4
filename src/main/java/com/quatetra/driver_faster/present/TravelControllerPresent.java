/*
 * Sends in-trip order actions from the navigation screen DFasterANavi: settling the trip, picking
 * up, calling the passenger and reaching the start point. Each method puts the orderId into
 * HttpParams, calls a fresh ModeOrder, and forwards the result to the view's paired success or
 * failure method. callPassager and arrivalStartPosition wrap the request in the loading indicator
 * and hide it in both callbacks. travelFinish and pickUpPassager show none.
 */
package com.quatetra.driver_faster.present;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.model.ModeOrder;
import com.quatetra.driver_faster.ui.main.entity.AccountEnty;
import com.quatetra.driver_faster.ui.main.entity.TravelFinishEnty;
import com.quatetra.driver_faster.ui.passenger.DFasterANavi;

public class TravelControllerPresent extends OtherPresenter<DFasterANavi> implements Contracts.TravelControllerPresenter{
    @Override
    public ModeOrder loadModel() {
        return new ModeOrder();
    }

    @Override
    public void travelFinish(String orderId, double lat, double lng) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        httpParams.put("lat",lat);
        httpParams.put("lng",lng);
        loadModel().orderAccount(httpParams, new Contracts.DataListener<AccountEnty.DataBean>() {
            @Override
            public void successInfo(AccountEnty.DataBean data) {
                getIView().onFinishSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onFinishFailed(msg);
            }
        });
    }

    @Override
    public void pickUpPassager(String orderId, double lat, double lng) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        loadModel().pickUpPassager(httpParams, new Contracts.DataListener<TravelFinishEnty.DataBean>() {
            @Override
            public void successInfo(TravelFinishEnty.DataBean data) {
                getIView().onPickUpSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onPickUpFailed(msg);
            }
        });
    }

    @Override
    public void callPassager(String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        getIView().showLoading();
        // This listener is typed to the whole TravelFinishEnty, while the other order actions
        // receive its inner DataBean.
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

    @Override
    public void arrivalStartPosition(String orderId, double lat, double lng) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        getIView().showLoading();
        loadModel().driverArrive(httpParams, new Contracts.DataListener<TravelFinishEnty.DataBean>() {
            @Override
            public void successInfo(TravelFinishEnty.DataBean data) {
                getIView().hideLoading();
                getIView().onArrivalSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                getIView().onArrivalFailed(msg);
            }
        });
    }

}
