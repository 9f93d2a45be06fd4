/*
 * Runs one request for QuXiaoStrokeActivity. It shows loading, calls getQuXiaoDingDanDataYuanYin
 * on a new Model, and on success hides loading and passes the QuXiaoDingDanEntity to
 * setQuXiaoDingDanDataYuanYinData.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.QuXiaoStrokeActivity;
import com.quatetra.user_faster.ui.entity.QuXiaoDingDanEntity;

public class QuXiaoStrokePresenter extends OtherPresenter<QuXiaoStrokeActivity> implements Contracts.QuXiaoStrokeActivityPresenter {

    @Override
    public Model loadModel() {
        return new Model();
    }

    @Override
    public void getQuXiaoDingDanDataYuanYin(String ua, String tbody) {
        getIView().showLoading();
        loadModel().getQuXiaoDingDanDataYuanYin(ua, tbody, new Contracts.DataListener<QuXiaoDingDanEntity>() {
            @Override
            public void successInfo(QuXiaoDingDanEntity info) {
                getIView().hideLoading();
                getIView().setQuXiaoDingDanDataYuanYinData(info);
            }

            @Override
            public void failInfo(String code) {
                getIView().hideLoading();
            }
        });
    }

}
