/*
 * Shows IStringData items as single text rows and finds the first row whose text starts with a
 * given character.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.support.annotation.NonNull;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.widget.Iinterface.IStringData;

public class StringAdapter extends BaseRecyclerAdapter<IStringData> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_string;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        holder.setText(R.id.txt, getData().get(position).getText());
    }

    /**
     * Scans from the top and returns the index of the first match, or -1 if there is none. Each
     * item's text must be non-empty because charAt(0) is read.
     */
    public int getFirstPositionByChar(char c) {
        for (int i=0; i<mData.size(); i++) {
            IStringData data = mData.get(i);
            if (data.getText().charAt(0) == c) {
                return i;
            }
        }
        return -1;
    }
}
