/*
 * Loads the city data for SelectAddressActivity through a new Model. The request is bracketed by
 * showLoading and hideLoading, and the CityEntity goes to setCityData only on success.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.SelectAddressActivity;
import com.quatetra.user_faster.ui.entity.CityEntity;

public class SelectAddressPresenter extends OtherPresenter<SelectAddressActivity> implements Contracts.SelectAddressPresenter {
    @Override
    public Model loadModel() {
        return new Model();
    }

    @Override
    public void getCityData() {
        getIView().showLoading();
        loadModel().getCityData(new Contracts.DataListener<CityEntity>() {
            @Override
            public void successInfo(CityEntity info) {
                getIView().hideLoading();
                getIView().setCityData(info);
            }

            @Override
            public void failInfo(String code) {
                getIView().hideLoading();
            }
        });
    }
}
