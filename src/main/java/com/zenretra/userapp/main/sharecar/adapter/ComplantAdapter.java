/*
 * Shows complaint reasons with one marked row. The mark is tracked as a single position that
 * starts at 0, so the first reason is marked until selectPosition moves it.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.ComplaintBean;

public class ComplantAdapter extends BaseRecyclerAdapter<ComplaintBean.DataBean> {

    private int mSelectPosition=0;

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ComplaintBean.DataBean item = getItem(position);

        TextView content = holder.getText(R.id.tv_content);
        ImageView selectView = holder.getImage(R.id.iv_select);

        content.setText(item.content);
        if (mSelectPosition==position){
            selectView.setSelected(true);
        }else{
            selectView.setSelected(false);
        }

    }
    /**
     * Redraws every row so the old mark is cleared. getSelectPosition returns this index into the
     * current items, not the item itself.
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
        return R.layout.item_complant;
    }

}
