/*
 * Binds a single-choice list of cancellation reasons, drawing a checked icon on the selected row
 * and an unchecked icon on every other row.
 */
package com.quatetra.user_faster.ui.adapter;

import android.support.annotation.NonNull;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.QuXiaoStrokeReasonEntity;

public class QuXiaoStrokeReasonAdapter extends BaseRecyclerAdapter<QuXiaoStrokeReasonEntity> {

    /**
     * Starts at 0, so the first reason is shown checked until another position is set.
     */
    private int SelectedItem = 0;

    /**
     * Only stores the position; the caller must refresh the list for the check icons to move.
     */
    public void setSelectedItem(int selectedItem) {
        SelectedItem = selectedItem;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ufaster_item_qu_xiao_yuan_yin;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        QuXiaoStrokeReasonEntity quXiaoStrokeReasonEntity = getItem(position);

        holder.setText(R.id.tv_YuanYin, quXiaoStrokeReasonEntity.content);
        if (position == SelectedItem) {
            holder.getView(R.id.img_ok).setBackgroundResource(R.mipmap.ic_check);
        } else {
            holder.getView(R.id.img_ok).setBackgroundResource(R.mipmap.ic_check_normal);
        }

    }
}
