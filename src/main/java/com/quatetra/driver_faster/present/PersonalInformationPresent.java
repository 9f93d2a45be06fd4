/*
 * Fetches driver details for PersonalInformationActivity. getDriverInfo sends memberPhone and type
 * to a fresh ModelData and passes the DriverInfoEnty.DataBean or the failure message to the view,
 * without touching the loading indicator.
 */
package com.quatetra.driver_faster.present;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.model.ModelData;
import com.quatetra.driver_faster.ui.main.activity.PersonalInformationActivity;
import com.quatetra.driver_faster.ui.main.entity.DriverInfoEnty;

public class PersonalInformationPresent extends OtherPresenter<PersonalInformationActivity> implements Contracts.DriverInfoPresenter{

    @Override
    public ModelData loadModel() {
        return new ModelData();
    }

    @Override
    public void getDriverInfo(String memberPhone, String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("memberPhone",memberPhone);
        // type is forwarded as a String with no check here, so whatever the caller passes reaches
        // the request unchanged.
        httpParams.put("type",type);
        loadModel().getDriverInfo(httpParams, new Contracts.DataListener<DriverInfoEnty.DataBean>() {
            @Override
            public void successInfo(DriverInfoEnty.DataBean data) {
                getIView().onGetDriverInfoSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                // Failures go to onFetDriverInfoFailed, the view method for this error.
                getIView().onFetDriverInfoFailed(msg);
            }
        });
    }
}
