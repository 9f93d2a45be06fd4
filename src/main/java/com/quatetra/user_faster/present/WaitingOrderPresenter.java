/*
 * Serves WaitingOrderActivity with a single request: it shows loading, runs
 * Model.getQuXiaoDingDanData on a freshly built Model, and hides loading on either outcome.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.WaitingOrderActivity;
import com.quatetra.user_faster.ui.entity.QuXiaoDingDanEntity;

public class WaitingOrderPresenter extends OtherPresenter<WaitingOrderActivity> implements Contracts.WaitingOrderActivityPresenter {
    @Override
    public Model loadModel() {
        return new Model();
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
}
