/*
 * Binds coin history rows that show the amount, time and description, plus an order number line
 * that appears only when the row has a travel order.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.CoinsDetailEntity;

public class CoinsDetailAdapter extends BaseRecyclerAdapter<CoinsDetailEntity.ResultBean.RowsBean> {


    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        TextView sTime = holder.getText(R.id.tv_coins_times);
        TextView sNum = holder.getText(R.id.tv_coins_num);
        TextView orderNum = holder.getText(R.id.tv_coins_ordernumber);
        TextView orderReason = holder.getText(R.id.tv_coins_des);
        View view1 = holder.getView(R.id.v_coins_line1);


        CoinsDetailEntity.ResultBean.RowsBean rowsBeans = getItem(position);
        // Concatenating with an empty string turns the coin count into text, so setText does not
        // receive an int, which it would treat as a string resource id.
        sNum.setText(rowsBeans.getCoins() + "");
        sTime.setText(rowsBeans.getCreate_time());
        orderReason.setText(rowsBeans.getType_desc());

        // Visibility is set in both branches because rows are recycled. The divider line is shown
        // and hidden together with the order number, so it never appears on its own.
        if (!TextUtils.isEmpty(rowsBeans.getTravel_order())) {
            orderNum.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            orderNum.setText("订单" + rowsBeans.getTravel_order());
        } else {
            orderNum.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_coins_detail;
    }
}
