/*
 * Serves UFasterOrderDetailsActivity with one request: it shows loading, asks a freshly built
 * Model for the order info, and hides loading on either outcome. The InfoOrderEntity goes to
 * setInfoOrderData only on success.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.UFasterOrderDetailsActivity;
import com.quatetra.user_faster.ui.entity.InfoOrderEntity;

public class UFasterOrderDetailsPresenter extends OtherPresenter<UFasterOrderDetailsActivity> implements Contracts.UFasterOrderDetailsActivityPresenter{
    @Override
    public Model loadModel() {
        return new Model();
    }
    @Override
    public void getInfoOrderData(String memberId, String orderId) {
        getIView().showLoading();
        loadModel().getInfoOrderData(memberId, orderId, new Contracts.DataListener<InfoOrderEntity>() {
            @Override
            public void successInfo(InfoOrderEntity infoOrderEntity) {
                getIView().hideLoading();
                getIView().setInfoOrderData(infoOrderEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }
}
