/*
 * Fills item_coupon rows from CarCouponBean2.DataBean items. Each row gets a type label and price
 * chosen by coupon type, a title and usage rule from the coupon's plan, and an end time. Its
 * colours depend on whether the list holds usable coupons. The usable flag is fixed when the
 * adapter is built, so one adapter shows only one kind of list.
 */
package com.zenretra.userapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.CarCouponBean2;

public class CouponAdapter extends BaseRecyclerAdapter<CarCouponBean2.DataBean> {

    /**
     * Decides the enabled state and the colour scheme of every row this adapter binds.
     */
    private boolean mUseable;

    public CouponAdapter(boolean isUseable) {
        mUseable = isUseable;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        View llMain = holder.getView(R.id.ll_main);
        TextView tvPrice = holder.getText(R.id.tv_price);
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvUseRule = holder.getText(R.id.tv_use_rule);
        TextView tvPriceType = holder.getText(R.id.tv_price_type);
        TextView tvOutDate = holder.getText(R.id.tv_outdate_time);

        CarCouponBean2.DataBean bean = getItem(position);
        // Types 1 and 3 format the value through HTML string resources, and types 2 and 4 show the
        // raw value. Any other type leaves both the price and the type label as the holder already
        // had them.
        switch (bean.getType()) {
            case 1:
                tvPriceType.setText("类型：现金券");
                ResUtil.setHtml(tvPrice, R.string.mywallet_price, bean.getValue());
                break;
            case 2:
                tvPriceType.setText("类型：补贴券");
                tvPrice.setText(bean.getValue());
                break;
            case 3:
                tvPriceType.setText("类型：折扣券");
                ResUtil.setHtml(tvPrice, R.string.mywallet_price3, bean.getValue());
                break;
            case 4:
                tvPriceType.setText("类型：历程券");
                tvPrice.setText(bean.getValue());
                break;
        }
        // A missing coupon plan blanks both the title and the rule. Without that, a recycled
        // holder would show the previous row's text.
        try {
            tvTitle.setText(bean.getCouponPlant().getName());
            tvUseRule.setText(ResUtil.getString(R.string.shiyongguize, bean.getCouponPlant().getRemark()));
        }catch (NullPointerException e){
            e.printStackTrace();
            tvTitle.setText("");
            tvUseRule.setText("");
        }
        // The end time is inserted into a formatted string resource rather than shown bare.
        tvOutDate.setText(ResUtil.getString(R.string.daoqishijian, bean.getEndTime()));

        // Both branches set every colour and the enabled state, so a recycled holder never carries
        // over the other scheme.
        if (mUseable) {
            llMain.setEnabled(true);
            tvPrice.setTextColor(ResUtil.getColor(R.color.color_4474FF));
            tvTitle.setTextColor(ResUtil.getColor(R.color.color_333));
            tvUseRule.setTextColor(ResUtil.getColor(R.color.color_333));
        } else {
            llMain.setEnabled(false);
            tvPrice.setTextColor(ResUtil.getColor(R.color.color_668CFF));
            tvTitle.setTextColor(ResUtil.getColor(R.color.color_999));
            tvUseRule.setTextColor(ResUtil.getColor(R.color.color_999));
        }
    }

    @Override
    public int getItemLayoutId(int ViewType) {
        return R.layout.item_coupon;
    }
}
