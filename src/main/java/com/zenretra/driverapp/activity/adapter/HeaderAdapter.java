/*
 * Shows a list of drawable resource ids as selectable header images, with at most one selected. A
 * tap stores the tapped position in mIndex and rebinds every row, so only the row whose position
 * equals mIndex shows the selector overlay. Callers read the choice through getIndex.
 */
package com.zenretra.driverapp.activity.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;

import java.util.List;

public class HeaderAdapter extends BaseRecyclerAdapter<Integer> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.header_item;
    }

    /**
     * -1 means nothing is selected, so getIndex returns -1 until the first tap.
     */
    private int mIndex = -1;

    @Override
    public void onBindViewHolder(@NonNull final CommonHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIndex = position;
                notifyDataSetChanged();
            }
        });

        holder.getImage(R.id.iv_header).setImageResource(mData.get(position));
        if (mIndex == position) {
            holder.getView(R.id.iv_selector).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_selector).setVisibility(View.GONE);
        }
    }

    public void addDataAll(List<Integer> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public int getIndex() {
        return mIndex;
    }

}
