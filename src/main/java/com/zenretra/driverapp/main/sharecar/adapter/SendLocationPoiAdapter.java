/*
 * Lists nearby address results as title and address rows and checks the row at selectedPos. The
 * selection is set from outside through setSelectedPos or resetView, and each change triggers a
 * full redraw.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;

public class SendLocationPoiAdapter extends BaseRecyclerAdapter<AddressBean> {
    /**
     * Starts at 0, so the first result is checked before any choice is made. resetView returns to
     * row 0 rather than to no selection.
     */
    private int selectedPos = 0;
    public SendLocationPoiAdapter() {

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_send_location_poi;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AddressBean item = getItem(position);
        ImageView ivLocation = holder.getImage(R.id.iv_location);
        ImageView ivCheck = holder.getImage(R.id.iv_check);
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvAddress = holder.getText(R.id.tv_address);

        ivLocation.setBackgroundResource(R.mipmap.ic_location);
        tvTitle.setText(item.title);
        tvAddress.setText(item.address);


        // Both branches are needed because recycled views keep the selected state from their
        // previous binding.
        if (selectedPos == position) {
            ivCheck.setSelected(true);
        }else{
            ivCheck.setSelected(false);
        }
    }

    public void resetView(){
        selectedPos=0;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }
}
