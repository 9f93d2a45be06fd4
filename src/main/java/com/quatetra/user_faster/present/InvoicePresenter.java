/*
 * Loads invoice data for InvoiceActivity through two independent requests that take the same path.
 * Each shows loading, asks a new Model for the data with a callback, then hides loading. Only on
 * success is the entity handed to the view.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.InvoiceActivity;
import com.quatetra.user_faster.ui.entity.HisInvoiceEntity;
import com.quatetra.user_faster.ui.entity.SubmitInvoiceEntity;

public class InvoicePresenter extends OtherPresenter<InvoiceActivity> implements Contracts.InvoiceActivityPresenter {

    @Override
    public Model loadModel() {
        return new Model();
    }

    /**
     * All seven strings go to Model unchanged and in the same order; none is checked here, so
     * empty or null values arrive as given.
     */
    @Override
    public void getSubmitInvoiceData(String ua, String tbody, String token, String dingdanids, String end, String start, String shoujia) {
        getIView().showLoading();
        loadModel().getSubmitInvoiceData(ua, tbody, token, dingdanids, end, start, shoujia, new Contracts.DataListener<SubmitInvoiceEntity>() {
            @Override
            public void successInfo(SubmitInvoiceEntity info) {
                getIView().hideLoading();
                getIView().setSubmitInvoiceData(info);
            }
            @Override
            public void failInfo(String code) {
                getIView().hideLoading();
            }
        });
    }

    @Override
    public void getHisInvoiceData() {
        getIView().showLoading();
        loadModel().getHisInvoiceData(new Contracts.DataListener<HisInvoiceEntity>() {
            @Override
            public void successInfo(HisInvoiceEntity info) {
                getIView().hideLoading();
                getIView().setHisInvoiceData(info);
            }
            @Override
            public void failInfo(String code) {
                getIView().hideLoading();
            }
        });
    }
}
