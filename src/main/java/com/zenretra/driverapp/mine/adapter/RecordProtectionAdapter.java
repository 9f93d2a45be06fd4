/*
 * Shows each RecordProtectionBean as an adapter_record_protection row, with its title in
 * tv_mine_question_title and its content in tv_mine_question_content.
 */
package com.zenretra.driverapp.mine.adapter;

import android.annotation.SuppressLint;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.mine.bean.RecordProtectionBean;

public class RecordProtectionAdapter extends BaseRecyclerAdapter<RecordProtectionBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_record_protection;
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        RecordProtectionBean recordProtectionBean;
        // Reads the item at this position from the adapter's current data list.
        recordProtectionBean = getItem(position);
        holder.setText(R.id.tv_mine_question_title, recordProtectionBean.title);
        holder.setText(R.id.tv_mine_question_content, recordProtectionBean.content);
    }
}
