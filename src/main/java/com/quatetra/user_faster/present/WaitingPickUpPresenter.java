/*
 * Drives WaitingPickUpActivity with three independent requests. Each one shows loading, calls a
 * new Model with an anonymous DataListener, and hides loading before the view hears anything. Only
 * successful answers reach the view; failure text is dropped in all three.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.WaitingPickUpActivity;
import com.quatetra.user_faster.ui.entity.OrderMemberInfoEntity;
import com.quatetra.user_faster.ui.entity.PrivateNumberEntity;
import com.quatetra.user_faster.ui.entity.QuXiaoDingDanEntity;

public class WaitingPickUpPresenter extends OtherPresenter<WaitingPickUpActivity> implements Contracts.WaitingPickUpActivityPresenter {
    @Override
    public Model loadModel() {
        return new Model();
    }

    @Override
    public void getQuXiaoDingDanData(String orderId, String memberId, String remark, String number) {
        getIView().showLoading();
        loadModel().getQuXiaoDingDanData(orderId, memberId, remark, number, new Contracts.DataListener<QuXiaoDingDanEntity>() {
            @Override
            public void successInfo(QuXiaoDingDanEntity quxiaodingdanEntity) {
                getIView().hideLoading();
                getIView().setQuXiaoDingDanData(quxiaodingdanEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }

    @Override
    public void getOrderMemberInfoData(String orderId, String memberId) {
        getIView().showLoading();
        loadModel().getOrderMemberInfoData(orderId, memberId, new Contracts.DataListener<OrderMemberInfoEntity>() {
            @Override
            public void successInfo(OrderMemberInfoEntity orderMemberInfoEntity) {
                getIView().hideLoading();
                getIView().setOrderMemberInfoData(orderMemberInfoEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }

    @Override
    public void getPrivateNumber(String orderId) {
        getIView().showLoading();
        loadModel().getPrivateNumber(orderId, new Contracts.DataListener<PrivateNumberEntity>() {
            @Override
            public void successInfo(PrivateNumberEntity privateNumberEntity) {
                getIView().hideLoading();
                getIView().setPrivateNumberData(privateNumberEntity);
            }

            @Override
            public void failInfo(String failData) {
                getIView().hideLoading();
            }
        });
    }

}
