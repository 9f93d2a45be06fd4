/*
 * Binds a list of EvaluationLabelEntity items to rows of the dfaster_item_evaluation_label layout,
 * writing each item's label and num into two TextViews found by id.
 */
package com.quatetra.driver_faster.ui.main.adapter;

import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.ui.main.entity.EvaluationLabelEntity;

public class EvaluationLabelAdapter extends BaseRecyclerAdapter<EvaluationLabelEntity> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.dfaster_item_evaluation_label;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView tvLabel = holder.getText(R.id.tv_label);
        TextView tvNum = holder.getText(R.id.tv_num);

        EvaluationLabelEntity data = getItem(position);
        tvLabel.setText(data.label);
        // num is a String, so setText shows it as text rather than looking it up as a string
        // resource id.
        tvNum.setText(data.num);
    }
}
