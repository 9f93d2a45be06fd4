/*
 * Binds one wallet record per row: its time, its amount and a status description, with the amount
 * and its unit colored by status. The base adapter supplies the items and holders; this class only
 * fills them in and names the row layout.
 */
package com.zenretra.userapp.mine.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.mine.bean.TouchBalanceBean;

public class TouchBalanceAdapter extends BaseRecyclerAdapter<TouchBalanceBean.ResultBean.RowsBean> {

    /**
     * Used only to look up color resources in onBindViewHolder.
     */
    private Context mContext;

    public TouchBalanceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        TouchBalanceBean.ResultBean.RowsBean item = getItem(position);
        holder.setText(R.id.time_tv,item.create_time);
        holder.setText(R.id.money_tv,item.from_fee);
        TextView textView = holder.getText(R.id.unit_tv);
        TextView textView2 = holder.getText(R.id.money_tv);
        holder.setText(R.id.title_tv,item.show_status_desc);
        // Rows with show_status 1 get color_FF4040 on both the amount and the unit; any other
        // value, including 0, gets color_4474FF. Both branches set a color, so a recycled row
        // never keeps the previous item's color.
        if (item.show_status==1){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_FF4040));
            textView2.setTextColor(mContext.getResources().getColor(R.color.color_FF4040));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.color_4474FF));
            textView2.setTextColor(mContext.getResources().getColor(R.color.color_4474FF));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_touch_balance;
    }
}
