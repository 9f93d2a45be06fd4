/*
 * Lists plain time strings, binding each one into tv_time with no selection or click handling.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;

public class AutoOrderSelectTimeAdapter extends BaseRecyclerAdapter<String> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_time_auto_order;
    }

    @Override public void onBindViewHolder(CommonHolder holder, int position) {
        String time = getItem(position);
        holder.setText(R.id.tv_time,time);
    }
}
