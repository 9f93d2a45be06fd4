/*
 * Shows a list of text options with one marked row. The mark is tracked as a single position that
 * starts at 0, so the first row is marked until selectPosition moves it.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;

public class CancelAdapter extends BaseRecyclerAdapter<String> {
    private int mSelectPosition=0;

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView content = holder.getText(R.id.tv_content);
        ImageView selectView = holder.getImage(R.id.iv_select);

        content.setText(getItem(position));
        if (mSelectPosition==position){
            selectView.setSelected(true);
        }else{
            selectView.setSelected(false);
        }


    }
    /**
     * Redraws all rows so the previously marked row is cleared. The position is not checked
     * against the item count; a value outside the list simply marks no row.
     */
    public void selectPosition(int position){
        mSelectPosition=position;
        notifyDataSetChanged();
    }
    public int getSelectPosition(){
        return mSelectPosition;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_cancel;
    }
}
