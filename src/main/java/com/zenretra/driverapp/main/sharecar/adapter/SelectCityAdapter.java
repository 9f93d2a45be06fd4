/*
 * Lists cities and puts an index letter above the first city of each run that shares a sort_char.
 * The data must be ordered by sort_char for each letter to appear only once.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.CityBean;

public class SelectCityAdapter extends BaseRecyclerAdapter<CityBean.DataBean> {
    private Context mContext;

    public SelectCityAdapter(Context context) {

        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_city;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        CityBean.DataBean itemBean = getItem(position);
        holder.getText(R.id.tv_name).setText(itemBean.getName());
        TextView tvIndex = holder.getText(R.id.tv_index);
        // Row 0 always shows its letter, and later rows show it only when it differs from the row
        // before. So A, A, B shows headers at rows 0 and 2.
        if (position == 0 || ! getData().get(position-1).getSort_char().equals(itemBean.getSort_char())) {
            tvIndex.setVisibility(View.VISIBLE);
            tvIndex.setText(itemBean.getSort_char());
        } else {
            tvIndex.setVisibility(View.GONE);
        }
    }
}
