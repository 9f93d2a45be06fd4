/*
 * Shows each RuYiBean as a numbered question row: its title with a 1-based index in front, and its
 * content below.
 */
package com.zenretra.driverapp.mine.adapter;

import android.annotation.SuppressLint;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.mine.bean.RuYiBean;

public class RuYiAdapter extends BaseRecyclerAdapter<RuYiBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_ru_yi;
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        RuYiBean ruYiBean;
        ruYiBean = getItem(position);
        // The index is position plus one, so the item at position 0 is shown as "1." followed by
        // its title.
        holder.setText(R.id.tv_mine_question_title, (position + 1) + "." + ruYiBean.title);
        holder.setText(R.id.tv_mine_question_content, ruYiBean.content);
    }
}
