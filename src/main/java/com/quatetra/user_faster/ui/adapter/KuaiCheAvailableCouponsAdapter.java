/*
 * Binds the coupons that come with a fare valuation for an express-car ride. The numeric coupon
 * type picks the type label and the price format, the coupon plant supplies the title and
 * usage-rule text, and the end date goes through a string resource. The layout and binding steps
 * match the coupon list adapter, so both fill the same view ids.
 */
package com.quatetra.user_faster.ui.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;

import java.text.SimpleDateFormat;

public class KuaiCheAvailableCouponsAdapter extends BaseRecyclerAdapter<ValuationEntity2.DataBean.CouponsBean> {

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ufaster_adapter_kuaiche_available_coupons;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {

        ValuationEntity2.DataBean.CouponsBean couponsBean = getItem(position);
        TextView tvPrice = holder.getText(R.id.tv_price);
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvDescription = holder.getText(R.id.tv_description);
        TextView mTvPriceType = holder.getText(R.id.tv_price_type);
        TextView tvExpiredTime = holder.getText(R.id.tv_time);
        //1:现金券 2:补贴券 3:折扣券 4:历程券
        switch (couponsBean.getType()) {
            case 1:
                mTvPriceType.setText("类型：现金券");
                ResUtil.setHtml(tvPrice,R.string.mywallet_price,couponsBean.getValue());
                break;

            case 2:
                mTvPriceType.setText("类型：补贴券");
                tvPrice.setText(couponsBean.getValue());
                break;

            case 3:
                mTvPriceType.setText("类型：折扣券");
                ResUtil.setHtml(tvPrice,R.string.mywallet_price3,couponsBean.getValue());
                break;

            case 4:
                mTvPriceType.setText("类型：历程券");
                tvPrice.setText(couponsBean.getValue());
                break;

        }
        // A missing coupon plant leaves the title and the description empty, but the row still
        // binds, and the end time below is still written.
        try{
            tvTitle.setText(couponsBean.getCouponPlant().getName());
            // The remark is inserted into the shiyongguize resource; if the plant is null, the
            // NullPointerException handler below clears both this text and the title.
            tvDescription.setText(ResUtil.getString(R.string.shiyongguize,couponsBean.getCouponPlant().getRemark()));
        }catch (NullPointerException e){
            tvTitle.setText("");
            tvDescription.setText("");
            e.printStackTrace();
        }

        // The end time is written after the try block, so it appears even when the plant data is
        // missing.
        tvExpiredTime.setText(ResUtil.getString(R.string.daoqishijian, couponsBean.getEndTime()));
    }
}
