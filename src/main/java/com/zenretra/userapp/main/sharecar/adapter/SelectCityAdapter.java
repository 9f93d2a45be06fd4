/*
 * Lists cities (CityBean.DataBean) in R.layout.item_select_city rows and shows a tv_index header
 * with the sort character only on the first row of each group.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.CityBean;

public class SelectCityAdapter extends BaseRecyclerAdapter<CityBean.DataBean> {
    private Context mContext;

    public SelectCityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_select_city;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        CityBean.DataBean dataBean = getItem(position);

        TextView text = holder.getText(R.id.tv_name);
        text.setText(dataBean.getName());

        TextView text1 = holder.getText(R.id.tv_index);
        // A header shows on position 0 and wherever the sort character differs from the previous
        // item's, so A, A, B gives headers on rows 0 and 2. This relies on the data being ordered
        // by sort character, and a null sort character on the previous item would throw.
        if ((position != 0) && getData().get(position - 1).getSort_char().equals(dataBean.getSort_char())) {
            text1.setVisibility(View.GONE);
        } else {
            text1.setVisibility(View.VISIBLE);
            text1.setText(dataBean.getSort_char());
        }
    }
}
