/*
 * Binds coupon entries to rows that show a type label, a value, a name, a rules text and an end
 * time. The type code picks both the label and the way the value is shown. The name and rules come
 * from a nested plan object that may be absent.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.userapp.R;
import com.zenretra.userapp.mine.bean.V2CarCouponBean;

import java.text.SimpleDateFormat;

public class CarCouponListAdapter extends BaseRecyclerAdapter<V2CarCouponBean.DataBean.EnabledCouponsBean> {
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        V2CarCouponBean.DataBean.EnabledCouponsBean couponBean = getItem(position);

        TextView tvPrice = holder.getText(R.id.tv_price);
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvDescription = holder.getText(R.id.tv_description);
        TextView tvPriceType = holder.getText(R.id.tv_price_type);
        TextView tvTime = holder.getText(R.id.tv_time);

        // Types 1 and 3 put the value into HTML string resources, while types 2 and 4 set it as
        // plain text. Any other type sets neither the type view nor the price view.
        switch (couponBean.getType()) {
            case 1:
                tvPriceType.setText("类型：现金券");
                ResUtil.setHtml(tvPrice,R.string.mywallet_price ,couponBean.getValue());
                break;
            case 2:
                tvPriceType.setText("类型：补贴券");
                tvPrice.setText(couponBean.getValue());
                break;
            case 3:
                tvPriceType.setText("类型：折扣券");
                ResUtil.setHtml(tvPrice,R.string.mywallet_price3 ,couponBean.getValue());
                break;
            case 4:
                tvPriceType.setText("类型：历程券");
                tvPrice.setText(couponBean.getValue());
                break;
        }

        // Both views are cleared first, so that if getCouponPlant() returns null and the catch
        // runs, the row does not keep text from an earlier binding of a recycled view.
        tvTitle.setText("");
        tvDescription.setText("");
        try {
            tvTitle.setText(couponBean.getCouponPlant().getName());
            tvDescription.setText(ResUtil.getString(R.string.shiyongguize,new Object[]{couponBean.getCouponPlant().getRemark()}));
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        // The end time is passed unformatted, as the argument of the string resource.
        tvTime.setText(ResUtil.getString(R.string.daoqishijian,new Object[]{couponBean.getEndTime()}));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_car_coupon;
    }
}
