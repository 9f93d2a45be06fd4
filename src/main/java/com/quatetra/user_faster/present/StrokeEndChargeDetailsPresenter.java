/*
 * Fetches price information for StrokeEndChargeDetailsActivity. The token goes to a new Model,
 * loading stays shown until either callback fires, and a successful PriceInfoEntity is handed to
 * setPriceInfoData.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.StrokeEndChargeDetailsActivity;
import com.quatetra.user_faster.ui.entity.PriceInfoEntity;

public class StrokeEndChargeDetailsPresenter extends OtherPresenter<StrokeEndChargeDetailsActivity> implements Contracts.StrokeEndChargeDetailsActivityPresenter {

    @Override
    public Model loadModel() {
        return new Model();
    }

    /**
     * The token is forwarded as is; a null or empty value is not caught here.
     */
    @Override
    public void getPriceInfoData(String token) {
        getIView().showLoading();
        loadModel().getPriceInfoData(token, new Contracts.DataListener<PriceInfoEntity>() {
            @Override
            public void successInfo(PriceInfoEntity info) {
                getIView().hideLoading();
                getIView().setPriceInfoData(info);
            }

            @Override
            public void failInfo(String code) {
                getIView().hideLoading();
            }
        });
    }
}
