/*
 * Shows filter options as text rows and keeps at most one row selected, drawn with the selected
 * state. A row click stores its position and redraws every row, resetView clears the choice, and
 * getSelectedPosition reads it back.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.OrderFilterBean;

public class OrderFilterAdapter extends BaseRecyclerAdapter<OrderFilterBean> {
    /**
     * -1 means nothing is selected, both at start and after resetView.
     */
    private int selectedPos = -1;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_order_filter;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final TextView textView = holder.getText(R.id.tv_content);
        OrderFilterBean orderFilterBean=getItem(position);
        textView.setText(orderFilterBean.content);
        if (selectedPos == position) {
            textView.setSelected(true);
        }else{
            textView.setSelected(false);
        }
        // The listener is adapter-wide and is registered again on every bind. The full redraw is
        // what clears the previously selected row.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                selectedPos=position;
                notifyDataSetChanged();
            }
        });
    }

    public void resetView(){
        selectedPos=-1;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPos;
    }
}
