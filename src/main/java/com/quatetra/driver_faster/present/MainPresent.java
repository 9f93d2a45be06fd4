/*
 * Drives the driver's main screen: it toggles order listening, loads daily figures, the
 * in-progress order and driver details, and requests a topic. Every method fills HttpParams, has a
 * fresh ModelData send the request, and forwards the DataListener result to a paired success or
 * failure method on DFasterFmain. Only changeListenState touches the loading indicator. Only
 * getTravelingOrder checks the stored login token before sending.
 */
package com.quatetra.driver_faster.present;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.model.ModelData;
import com.quatetra.driver_faster.ui.main.DFasterFmain;
import com.quatetra.driver_faster.ui.main.entity.DailyDataEnty;
import com.quatetra.driver_faster.ui.main.entity.DriverInfoEnty;
import com.quatetra.driver_faster.ui.main.entity.ExsitOrderEnty;
import com.quatetra.driver_faster.ui.main.entity.OrderListenEnty;
import com.quatetra.login.utils.UserHelper;

public class MainPresent extends OtherPresenter<DFasterFmain> implements Contracts.DFasterMainPresenter{

    @Override
    public ModelData loadModel() {
        return new ModelData();
    }

    @Override
    public void changeListenState(int changeType, boolean listen, double lat, double lng) {
        // changeType 0 marks a change the view should hear about. Only that value shows the
        // spinner here and, below, gets the success or failure callback. Any other value, such as
        // 1, sends the request silently.
        if(changeType == 0) {
            getIView().showLoading();
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("lng",lng);
        httpParams.put("lat",lat);
        // The listen flag goes to the model as its own argument, while the driver's position
        // travels as the lng and lat params.
        loadModel().changeListenState(listen, httpParams, new Contracts.DataListener<OrderListenEnty>() {
            @Override
            public void successInfo(OrderListenEnty data) {
                // hideLoading runs for every changeType, including values for which no spinner was
                // shown above.
                getIView().hideLoading();
                if(changeType == 0) {
                    getIView().onChangeListenSuccess(data);
                }
            }

            @Override
            public void failInfo(String msg) {
                getIView().hideLoading();
                if(changeType == 0) {
                    getIView().onChangeListenFailed(msg);
                }
            }
        });
    }

    @Override
    public void getDailyData(String date) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("date",date);
        loadModel().getDailyData(httpParams, new Contracts.DataListener<DailyDataEnty.DataBean>() {
            @Override
            public void successInfo(DailyDataEnty.DataBean data) {
                getIView().onGetDailyDataSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onGetDailyDataFailed(msg);
            }
        });
    }

    @Override
    public void getTravelingOrder() {
        // A null or empty token ends the call with no request and no view callback, so the view
        // gets neither onGetOrderSuccess nor onGetOrderFailed.
        if(UserHelper.get().getToken() == null || UserHelper.get().getToken().equals("")){
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("target",0);
        loadModel().getTravelingOrder(httpParams, new Contracts.DataListener<ExsitOrderEnty.DataBean>() {
            @Override
            public void successInfo(ExsitOrderEnty.DataBean data) {
                getIView().onGetOrderSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onGetOrderFailed(msg);
            }
        });
    }

    @Override
    public void updateDriverInfo(String memberPhone, String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("memberPhone",memberPhone);
        httpParams.put("type",type);
        // Driver details come from the same model call that PersonalInformationPresent uses, but
        // here the results go to onUpdateInfoSuccess and onUpdateInfoFailed.
        loadModel().getDriverInfo(httpParams, new Contracts.DataListener<DriverInfoEnty.DataBean>() {
            @Override
            public void successInfo(DriverInfoEnty.DataBean data) {
                getIView().onUpdateInfoSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onUpdateInfoFailed(msg);
            }
        });
    }

    @Override
    public void creatTopic() {
        // No parameters are added. The empty HttpParams is passed as is, and the String result
        // goes straight to the view.
        HttpParams httpParams = new HttpParams();
        loadModel().creatTopic(httpParams, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String data) {
                getIView().onCreatTopicSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onCreatTopicFailed(msg);
            }
        });
    }
}
