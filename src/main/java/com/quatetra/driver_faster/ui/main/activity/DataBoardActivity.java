/*
 * Shows the data board screen. initData asks DataBoardPresent for today's order statistics and for
 * this month's earnings, and the results come back through the DataBoardView success and failure
 * callbacks, which leave the layout unchanged.
 */
package com.quatetra.driver_faster.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.databinding.DfasterActivityDataBoardBinding;
import com.quatetra.driver_faster.present.DataBoardPresent;
import com.quatetra.driver_faster.ui.main.entity.MonthlySumEnty;
import com.quatetra.driver_faster.ui.main.entity.OrderQuotaEnty;
import com.quatetra.driver_faster.utils.DateUtils;

import java.util.Date;

public class DataBoardActivity extends BaseActivity<DataBoardPresent, DfasterActivityDataBoardBinding> implements
        Contracts.DataBoardView {

    @Override
    protected int getLayoutId() {
        return R.layout.dfaster_activity_data_board;
    }

    @Override
    protected DataBoardPresent createPresent() {
        return new DataBoardPresent();
    }

    @Override
    protected void initData() {
        //订单统计
        getP().getOrderQuota(DateUtils.getToday());
        //收益统计
        getP().getMonthlySum(DateUtils.format(new Date(), "yyyy-MM"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);

        mViewBinding.llBtnLiushui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onGetOrderQuotaSuccess(OrderQuotaEnty.DataBean data) {
    }

    @Override
    public void onGetOrderQuotaFailed(String error) {

    }

    @Override
    public void onGetMonthlySumSuccess(MonthlySumEnty.DataBean data) {
    }

    @Override
    public void onGetMonthlySumFailed(String error) {

    }
}
