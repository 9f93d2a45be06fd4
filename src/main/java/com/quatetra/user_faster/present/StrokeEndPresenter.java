/*
 * Serves StrokeEndActivity with two separate requests, each sent to a new Model:
 * getCompailOrderData, and the private number for an order. Both show loading first, hide it in
 * either callback, and pass the entity to the view only on success. A failure carries no message
 * to the view.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.StrokeEndActivity;
import com.quatetra.user_faster.ui.entity.CompailOrderEntity;
import com.quatetra.user_faster.ui.entity.PrivateNumberEntity;

public class StrokeEndPresenter extends OtherPresenter<StrokeEndActivity> implements Contracts.StrokeEndActivityPresenter {

    @Override
    public Model loadModel() {
        return new Model();
    }

    /**
     * The five strings go to Model in the same order, without any checks.
     */
    @Override
    public void getCompailOrderData(String mile, String price, String dingdan_id, String status, String comment) {
        getIView().showLoading();
        loadModel().getCompailOrderData(mile, price, dingdan_id, status, comment, new Contracts.DataListener<CompailOrderEntity>() {
            @Override
            public void successInfo(CompailOrderEntity info) {
                getIView().hideLoading();
                getIView().setCompailOrderData(info);
            }

            @Override
            public void failInfo(String code) {
                getIView().hideLoading();
            }
        });
    }

    /**
     * Only dingdan_id is sent, and a successful result reaches setPrivateNumberData.
     */
    @Override
    public void getPrivateNumber(String dingdan_id) {
        getIView().showLoading();
        loadModel().getPrivateNumber(dingdan_id, new Contracts.DataListener<PrivateNumberEntity>() {
            @Override
            public void successInfo(PrivateNumberEntity info) {
                getIView().hideLoading();
                getIView().setPrivateNumberData(info);
            }

            @Override
            public void failInfo(String code) {
                getIView().hideLoading();
            }
        });
    }
}
