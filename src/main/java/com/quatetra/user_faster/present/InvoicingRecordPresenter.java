/*
 * Fetches the invoice list for InvoicingRecordActivity. Loading is shown before the Model call and
 * hidden in either callback, and only a successful result reaches the view through
 * setInvoiceListData.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.InvoicingRecordActivity;
import com.quatetra.user_faster.ui.entity.InvoiceListEntity;

public class InvoicingRecordPresenter extends OtherPresenter<InvoicingRecordActivity> implements Contracts.InvoicingRecordActivityPresenter {

    @Override
    public Model loadModel() {
        return new Model();
    }

    @Override
    public void getInvoiceListData(String ua, String tbody) {
        getIView().showLoading();
        loadModel().getInvoiceListData(ua, tbody, new Contracts.DataListener<InvoiceListEntity>() {
            @Override
            public void successInfo(InvoiceListEntity info) {
                getIView().hideLoading();
                getIView().setInvoiceListData(info);
            }
            @Override
            public void failInfo(String code) {
                getIView().hideLoading();
            }
        });
    }
}
