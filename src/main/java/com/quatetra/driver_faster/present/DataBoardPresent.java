/*
 * Fetches order-quota and monthly-sum figures for a date and hands them to the data-board screen.
 * Each method puts the date under the key "date", has a fresh ModelData run the request, and
 * passes the result through a DataListener to the view's matching success or failure callback. The
 * two calls share no state and show no loading indicator.
 */
package com.quatetra.driver_faster.present;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.model.ModelData;
import com.quatetra.driver_faster.ui.main.activity.DataBoardActivity;
import com.quatetra.driver_faster.ui.main.entity.MonthlySumEnty;
import com.quatetra.driver_faster.ui.main.entity.OrderQuotaEnty;

public class DataBoardPresent extends OtherPresenter<DataBoardActivity> implements Contracts.DataBoardPresenter{

    @Override
    public ModelData loadModel() {
        return new ModelData();
    }

    @Override
    public void getOrderQuota(String date) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("date",date);
        loadModel().getOrderQuota(httpParams, new Contracts.DataListener<OrderQuotaEnty.DataBean>() {
            @Override
            public void successInfo(OrderQuotaEnty.DataBean data) {
                getIView().onGetOrderQuotaSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onGetOrderQuotaFailed(msg);
            }
        });
    }

    @Override
    public void getMonthlySum(String date) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("date",date);
        loadModel().getMonthlySum(httpParams, new Contracts.DataListener<MonthlySumEnty.DataBean>() {
            @Override
            public void successInfo(MonthlySumEnty.DataBean data) {
                getIView().onGetMonthlySumSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onGetMonthlySumFailed(msg);
            }
        });
    }
}
