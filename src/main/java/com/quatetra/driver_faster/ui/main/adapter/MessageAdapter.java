/*
 * Binds a list of MessageEntity items to rows of the dfaster_item_message layout, copying each
 * item's title, context and time into three TextViews looked up by id on the holder.
 */
package com.quatetra.driver_faster.ui.main.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.ui.main.entity.MessageEntity;

public class MessageAdapter extends BaseRecyclerAdapter<MessageEntity> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.dfaster_item_message;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvContext = holder.getText(R.id.tv_context);
        TextView tvTime = holder.getText(R.id.tv_time);

        // All three views are set on every bind, so a recycled row is fully overwritten with the
        // current item's values.
        MessageEntity data = getItem(position);
        tvTitle.setText(data.title);
        tvContext.setText(data.context);
        tvTime.setText(data.time);
    }
}
