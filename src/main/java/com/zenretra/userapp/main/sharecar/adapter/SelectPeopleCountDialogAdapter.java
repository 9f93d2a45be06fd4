/*
 * Shows Integer person counts in R.layout.item_select_people_count rows.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;

public class SelectPeopleCountDialogAdapter extends BaseRecyclerAdapter<Integer> {
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_select_people_count;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView tv_count = holder.getText(R.id.tv_count);
        Integer item = getItem(position);
        // Concatenation turns the Integer into text followed by "人", so 3 becomes "3人"; a null
        // item prints as "null人".
        tv_count.setText(item+"人");
    }
}
