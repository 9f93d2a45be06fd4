/*
 * Shows the fare breakdown of a ride from objects passed in the launching Intent. newInstance
 * packs a valuation, a coupon and a placed-order object as Serializable extras. initView reads
 * them back in initIntentData and then fills the text views in initStutasViewData, so the reads
 * must come first. Money is shown with two decimals and distance with one. When an order was
 * passed, the amount actually paid is the valuation's total minus the order's discount. The
 * presenter is created, but initData does nothing here.
 */
package com.quatetra.user_faster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.login.view.PublicWebview;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutChargeDetaulsBinding;
import com.quatetra.user_faster.present.ChargeDetailsPresenter;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;

import java.text.DecimalFormat;

/**
 * @description: 计费明细
 */
public class ChargeDetailsActivity extends BaseActivity<ChargeDetailsPresenter, UfasterActLayoutChargeDetaulsBinding> implements Contracts.ChargeDetailsActivityView {

    /**
     * Money format with exactly two decimals, e.g. 3.5 becomes "3.50" and 12 becomes "12.00".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Distance format with one decimal, e.g. 7 becomes "7.0".
     */
    private DecimalFormat mDecimalFormat2 = new DecimalFormat("0.0");

    private ValuationEntity.DataBean mValuationEntity;
    private ValuationEntity2.DataBean.CouponsBean mCouponsBean;

    private PlaceOrderEntity.DataBean entyPlace;//下单实体类

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_charge_detauls;
    }

    /**
     * The extra keys here must match the ones read in initIntentData; the three objects travel as
     * Serializable extras, and any of them may be null.
     */
    public static void newInstance(Activity activity, ValuationEntity.DataBean valuationEntity, ValuationEntity2.DataBean.CouponsBean couponsBean,PlaceOrderEntity.DataBean data2) {
        Intent intent = new Intent(activity, ChargeDetailsActivity.class);
        intent.putExtra("ValuationEntity", valuationEntity);
        intent.putExtra("CouponsBean", couponsBean);
        intent.putExtra("PlaceOrderEntity", data2);
        activity.startActivity(intent);
    }

    private void initIntentData() {
        mValuationEntity = (ValuationEntity.DataBean) getIntent().getSerializableExtra("ValuationEntity");
        mCouponsBean = (ValuationEntity2.DataBean.CouponsBean) getIntent().getSerializableExtra("CouponsBean");
        entyPlace = (PlaceOrderEntity.DataBean) getIntent().getSerializableExtra("PlaceOrderEntity");
    }

    @Override
    protected ChargeDetailsPresenter createPresent() {
        return new ChargeDetailsPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        initIntentData();
        initStutasViewData();
    }

    private void initStutasViewData() {
        // With no valuation object, nothing is filled in and the pricing-rule link gets no click
        // handler.
        if (mValuationEntity != null) {
            mViewBinding.tvJuli.setText(mDecimalFormat2.format(mValuationEntity.getDistance()));
            mViewBinding.tvQibujia.setText(mDecimalFormat.format(mValuationEntity.getStartPrice()));
            mViewBinding.tvLichengfei.setText(mDecimalFormat.format(mValuationEntity.getDistancePrice()));
            mViewBinding.tvShichangfei.setText(mDecimalFormat.format(mValuationEntity.getTimePrice()));

            mViewBinding.tvYuantufei.setText(mDecimalFormat.format(mValuationEntity.getOutDistancePrice()));

            // With an order, the discount is shown unformatted and subtracted from the total: a
            // total of 30.0 and a discount of 5 give "25.00" paid. Without one, the discount reads
            // "0" and the full total is paid.
            if(null != entyPlace){
                mViewBinding.tvYouhuijia.setText(String.valueOf(entyPlace.getDiscountFee()));
                Double shijifu = mValuationEntity.getCountPrice() - entyPlace.getDiscountFee();
                mViewBinding.tvShijizhifujia.setText(mDecimalFormat.format(shijifu));
            }else{
                mViewBinding.tvYouhuijia.setText("0");
                mViewBinding.tvShijizhifujia.setText(mDecimalFormat.format(mValuationEntity.getCountPrice()));
            }

            mViewBinding.tvJifeiguize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the pricing rules as a web page through the Intent that PublicWebview
                    // builds.
                    startActivity(PublicWebview.newInstance(ChargeDetailsActivity.this, "计价规则", null, "https://fare.example/sfc/longlyPage/#/rule/jj"));
                }
            });
        }
    }

    @Override
    protected void initData() {

    }
}
