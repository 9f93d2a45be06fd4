/*
 * Fills item_my_route rows from route entries: title, time, origin, destination and order status.
 * The status is drawn in a highlight colour while the order is still open.
 */
package com.zenretra.userapp.mine.adapter;

import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.userapp.R;
import com.zenretra.userapp.mine.bean.MyRouteFakeBean;

public class MyRouteAdapter extends BaseRecyclerAdapter<MyRouteFakeBean> {
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvTime = holder.getText(R.id.tv_time);
        TextView tvFromWhere = holder.getText(R.id.tv_from_where);
        TextView tvToWhere = holder.getText(R.id.tv_to_where);
        TextView tvType = holder.getText(R.id.tv_type);

        MyRouteFakeBean myRouteBean = getItem(position);
        tvTitle.setText(myRouteBean.title);
        tvTime.setText(myRouteBean.time);
        tvFromWhere.setText(myRouteBean.fromWhere);
        tvToWhere.setText(myRouteBean.toWhere);
        // The grey colour is reset on every bind because holders are recycled. Without this, a row
        // that earlier showed an open order would keep the red colour.
        tvType.setTextColor(ResUtil.getColor(R.color.color_666));
        // Only the two statuses for completed and cancelled stay grey. Any other status, including
        // null, turns red.
        if (!"已完成".equals(myRouteBean.orderStatusName) && !"已取消".equals(myRouteBean.orderStatusName)) {
            tvType.setTextColor(ResUtil.getColor(R.color.color_ff4c4c));
        }
        tvType.setText(myRouteBean.orderStatusName);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_route;
    }
}
