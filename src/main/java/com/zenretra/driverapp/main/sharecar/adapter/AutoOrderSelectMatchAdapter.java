/*
 * Single-choice list of match types. selectedPos marks the highlighted row and starts at 0; a tap
 * moves it to that row and redraws the list. getSelectedItem returns the string at selectedPos,
 * and setSelectedPos lets a caller restore an earlier choice.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;

/**
 * 自动接单匹配类型
 */
public class AutoOrderSelectMatchAdapter extends BaseRecyclerAdapter<String> {
    private int selectedPos = 0;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_match_auto_order;
    }

    @Override public void onBindViewHolder(CommonHolder holder, int position) {
        String match = getItem(position);
        TextView matchText = holder.getText(R.id.tv_match);
        matchText.setText(match);
        // Only the row at selectedPos is drawn selected. Every other row is cleared, so a recycled
        // view never keeps an old highlight.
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
     * The index is stored without a range check, and getSelectedItem later reads the item at that
     * index.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }
}
