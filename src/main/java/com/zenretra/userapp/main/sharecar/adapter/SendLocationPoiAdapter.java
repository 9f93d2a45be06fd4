/*
 * Shows AddressBean places as R.layout.item_send_location_poi rows with a fixed location icon,
 * title and address, and marks one row as checked. The checked index lives in selectedPos, which
 * starts at 0. setSelectedPos and resetView change it and redraw every row, and
 * getSelectedPosition reads it back.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.AddressBean;

public class SendLocationPoiAdapter extends BaseRecyclerAdapter<AddressBean> {
    private int selectedPos = 0;

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_send_location_poi;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AddressBean item = getItem(position);
        ImageView iv_location = holder.getImage(R.id.iv_location);
        ImageView iv_check = holder.getImage(R.id.iv_check);
        TextView tv_title = holder.getText(R.id.tv_title);
        TextView tv_address = holder.getText(R.id.tv_address);

        iv_location.setBackgroundResource(R.mipmap.ic_location);
        tv_title.setText(item.title);
        tv_address.setText(item.address);

        // Both branches are needed because recycled views keep their previous selected state.
        if (selectedPos == position) {
            iv_check.setSelected(true);
        } else {
            iv_check.setSelected(false);
        }
    }

    /**
     * Moves the check back to the first row, matching the initial state.
     */
    public void resetView() {
        selectedPos = 0;
        notifyDataSetChanged();
    }
    public int getSelectedPosition(){
        return selectedPos;
    }
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }
}
