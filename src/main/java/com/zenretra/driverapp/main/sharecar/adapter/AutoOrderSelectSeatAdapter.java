/*
 * Single-choice list of seat options. selectedPos starts at 0, moves to any tapped row and
 * triggers a full redraw. getSelectedItem returns the string at selectedPos, and setSelectedPos
 * sets the choice from outside.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;

public class AutoOrderSelectSeatAdapter extends BaseRecyclerAdapter<String> {
    private int selectedPos = 0;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_seat_auto_order;
    }

    @Override public void onBindViewHolder(CommonHolder holder, int position) {
        String match = getItem(position);
        TextView matchText = holder.getText(R.id.tv_seat);
        matchText.setText(match);
        // Exactly one row, the one at selectedPos, is drawn selected. All others are cleared so
        // recycled rows lose any stale highlight.
        if (selectedPos == position){
            matchText.setSelected(true);
        }else {
            matchText.setSelected(false);
        }
        setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                selectedPos = position;
                notifyDataSetChanged();
            }
        });
    }

    public String getSelectedItem() {
        return getItem(selectedPos);
    }

    /**
     * No range check is made here, so getSelectedItem relies on the caller passing an index that
     * exists in the data.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }
}
