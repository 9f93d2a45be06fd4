/*
 * Shows label and number pairs, one pair per row.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.DriverMsgBean;

public class DriverMsgAdapter extends BaseRecyclerAdapter<DriverMsgBean> {
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView label = holder.getText(R.id.tv_label);
        TextView num = holder.getText(R.id.tv_num);

        DriverMsgBean item = getItem(position);
        label.setText(item.label);
        // Concatenating with an empty string turns num into text whatever its type, so setText
        // never takes it as a resource id.
        num.setText(item.num+"");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_driver_msg;
    }
}
