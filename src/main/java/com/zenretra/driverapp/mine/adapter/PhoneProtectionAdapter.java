/*
 * Shows each PhoneProtectionBean as an adapter_phone_protection row, with its title in
 * tv_mine_question_title and its content in tv_mine_question_content.
 */
package com.zenretra.driverapp.mine.adapter;

import android.annotation.SuppressLint;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.mine.bean.PhoneProtectionBean;

public class PhoneProtectionAdapter extends BaseRecyclerAdapter<PhoneProtectionBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_phone_protection;
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        PhoneProtectionBean phoneProtectionBean;
        // Reads the item at this position from the adapter's current data list.
        phoneProtectionBean = getItem(position);
        holder.setText(R.id.tv_mine_question_title, phoneProtectionBean.title);
        holder.setText(R.id.tv_mine_question_content, phoneProtectionBean.content);
    }

}
