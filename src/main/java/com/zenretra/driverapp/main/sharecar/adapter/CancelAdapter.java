/*
 * Single-choice list of cancellation reasons. Each row shows the reason's content and an indicator
 * that is selected only at mSelectPosition, which starts at 0. The adapter registers no click
 * handling itself; a caller changes the choice with selectPosition and reads it back with
 * getSelectPosition.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.CancelReasonBean;

public class CancelAdapter extends BaseRecyclerAdapter<CancelReasonBean.DataBean> {
    private int mSelectPosition = 0;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_cancel;
    }

    @Override public void onBindViewHolder(CommonHolder holder, int position) {
        TextView contentText = holder.getText(R.id.tv_content);
        ImageView selectImage = holder.getImage(R.id.iv_select);

        CancelReasonBean.DataBean dataBean = getItem(position);
        contentText.setText(dataBean.content);
        // Clearing the indicator on every other row keeps recycled views from showing a stale
        // selection.
        if (mSelectPosition == position){
            selectImage.setSelected(true);
        }else {
            selectImage.setSelected(false);
        }
    }

    /**
     * Stores the index without a range check and redraws every row, so the indicator moves at
     * once.
     */
    public void selectPosition(int position){
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition(){
        return mSelectPosition;
    }
}
