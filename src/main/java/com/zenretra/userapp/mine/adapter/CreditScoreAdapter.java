/*
 * Fills item_credit_score rows from credit-score history entries, showing the content, the
 * creation time and a signed point value.
 */
package com.zenretra.userapp.mine.adapter;

import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.TrustListBean;

public class CreditScoreAdapter extends BaseRecyclerAdapter<TrustListBean.DataBean.ListBean> {
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvTime = holder.getText(R.id.tv_time);
        TextView tvPoint = holder.getText(R.id.tv_point);

        TrustListBean.DataBean.ListBean shopListBean = getItem(position);
        tvTitle.setText(shopListBean.getContent());
        tvTime.setText(shopListBean.getCreateTime());
        // Type 1 prints a plus sign and every other type a minus. For example, a value of 5 shows
        // "+5" with type 1 and "-5" with type 2.
        tvPoint.setText((shopListBean.getType() == 1 ? "+" : "-") + shopListBean.getValue());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_credit_score;
    }
}
