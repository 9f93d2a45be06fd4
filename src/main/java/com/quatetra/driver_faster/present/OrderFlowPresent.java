/*
 * Loads flow details for a date and sends the order-level reminder and offline-payment requests
 * for the DFasterAOrderFlow screen. Each method builds HttpParams, has a fresh ModelData run the
 * call, and forwards the listener result to the view's paired success or failure method. warnSMS
 * and payByaOffLine show a loading indicator first and hide it in both callbacks before notifying
 * the view. getFlowDetail leaves the indicator alone.
 */
package com.quatetra.driver_faster.present;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.model.ModelData;
import com.quatetra.driver_faster.ui.main.DFasterAOrderFlow;
import com.quatetra.driver_faster.ui.main.entity.FlowDetailEnty;

public class OrderFlowPresent extends OtherPresenter<DFasterAOrderFlow> implements Contracts.OrderFlowPresenter{
    @Override
    public ModelData loadModel() {
        return new ModelData();
    }

    @Override
    public void getFlowDetail(String date) {
        HttpParams httpParams = new HttpParams();
        // The date is sent under the key "date", and the model's response arrives as a
        // FlowDetailEnty.DataBean.
        httpParams.put("date", date);
        loadModel().getFlowDetail(httpParams, new Contracts.DataListener<FlowDetailEnty.DataBean>() {
            @Override
            public void successInfo(FlowDetailEnty.DataBean data) {
                getIView().onGetFlowDetailSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onGetFlowDetailFailed(msg);
            }
        });
    }

    @Override
    public void warnSMS(String orderId) {
        getIView().showLoading();
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        loadModel().warnSMS(httpParams, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String data) {
                // Because the spinner is hidden before onWarnSuccess, the view's handler runs with
                // the spinner already gone.
                getIView().hideLoading();
                getIView().onWarnSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                getIView().onWarnFailed(msg);
            }
        });
    }

    @Override
    public void payByaOffLine(String orderId) {
        getIView().showLoading();
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        // payByaOffLine maps to the model's payOffLine, sends only the orderId and returns the
        // server's String reply to the view.
        loadModel().payOffLine(httpParams, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String data) {
                getIView().hideLoading();
                getIView().onPayOffLineSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                getIView().onPayOffLineFailed(msg);
            }
        });
    }
}
