/*
 * Loads owner information by member phone for OwnerActivity. loadOwnerInfo sends memberPhone to a
 * fresh ModelData and forwards either the OwnerEnty result or the failure message to the view. No
 * loading indicator is involved.
 */
package com.quatetra.driver_faster.present;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.model.ModelData;
import com.quatetra.driver_faster.ui.main.activity.OwnerActivity;
import com.quatetra.driver_faster.ui.main.entity.OwnerEnty;

public class OwnerPresent extends OtherPresenter<OwnerActivity> implements Contracts.OwnerPresenter {
    @Override
    public ModelData loadModel() {
        return new ModelData();
    }

    @Override
    public void loadOwnerInfo(String memberPhone) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("memberPhone",memberPhone);
        // The listener receives the whole OwnerEnty, not an inner DataBean.
        loadModel().loadOwnerInfo(httpParams, new Contracts.DataListener<OwnerEnty>() {
            @Override
            public void successInfo(OwnerEnty data) {
                getIView().onLoadOwnerInfoSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onLoadOwnerInfoFailed(msg);
            }
        });
    }
}
