/*
 * Submits the end-of-trip receipt for DFReceiptActivity: postReceipt sends the order id, position
 * and surcharge to a fresh ModeOrder's orderFinished call. The loading indicator is shown before
 * the request and hidden in both callbacks before the view hears the result.
 */
package com.quatetra.driver_faster.present;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.model.ModeOrder;
import com.quatetra.driver_faster.ui.main.activity.DFReceiptActivity;
import com.quatetra.driver_faster.ui.main.entity.TravelFinishEnty;

public class ReceiptPresent extends OtherPresenter<DFReceiptActivity> implements Contracts.ReceiptPresenter{
    @Override
    public ModeOrder loadModel() {
        return new ModeOrder();
    }

    @Override
    public void postReceipt(String orderId, double lat, double lng, String surchargePrice) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId",orderId);
        httpParams.put("lat",lat);
        httpParams.put("lng",lng);
        // surchargePrice is passed through as the caller's String, unparsed.
        httpParams.put("surchargePrice",surchargePrice);
        getIView().showLoading();
        loadModel().orderFinished(httpParams, new Contracts.DataListener<TravelFinishEnty.DataBean>() {
            @Override
            public void successInfo(TravelFinishEnty.DataBean data) {
                getIView().hideLoading();
                getIView().onReceiptSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                getIView().onReceiptFailed(msg);
            }
        });
    }
}
