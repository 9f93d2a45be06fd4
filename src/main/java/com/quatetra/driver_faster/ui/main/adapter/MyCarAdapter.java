/*
 * Supplies the dfaster_item_my_car layout for a list of MyCarEntity items; binding sets no
 * per-item values, so every row shows the layout as inflated.
 */
package com.quatetra.driver_faster.ui.main.adapter;

import android.support.annotation.NonNull;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.ui.main.entity.MyCarEntity;

public class MyCarAdapter extends BaseRecyclerAdapter<MyCarEntity> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.dfaster_item_my_car;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {

    }
}
