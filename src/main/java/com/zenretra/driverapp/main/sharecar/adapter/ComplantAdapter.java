/*
 * Single-choice list of complaint labels. Each row shows the label's content and an indicator that
 * is selected only at mSelectPosition, which starts at 0. The adapter has no click handling of its
 * own; a caller moves the choice with selectPosition and reads it with getSelectPosition.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.ComplainLabelBean;

public class ComplantAdapter extends BaseRecyclerAdapter<ComplainLabelBean.DataBean> {
    private int mSelectPosition = 0;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_complant;
    }

    @Override public void onBindViewHolder(CommonHolder holder, int position) {
        ComplainLabelBean.DataBean dataBean = getItem(position);
        TextView contentText = holder.getText(R.id.tv_content);
        ImageView selectImage = holder.getImage(R.id.iv_select);

        contentText.setText(dataBean.content);
        // Both branches set the state, so a recycled row never keeps the indicator from a
        // different position.
        if (mSelectPosition == position){
            selectImage.setSelected(true);
        }else {
            selectImage.setSelected(false);
        }
    }

    /**
     * Stores the index without a range check and redraws all rows so the indicator follows at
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
