/*
 * Displays RuYiBean entries as numbered R.layout.adapter_ru_yi rows with a title and content.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.RuYiBean;

public class RuYiAdapter extends BaseRecyclerAdapter<RuYiBean> {
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_ru_yi;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        RuYiBean item = getItem(position);
        // position+1 is added before string concatenation begins, so numbering is one-based:
        // position 0 with title "A" shows "1.A".
        holder.setText(R.id.tv_title,position+1+"."+item.title);
        holder.setText(R.id.tv_content,item.content);
    }
}
