/*
 * Shows hot cities (CityBean.HotCityBean) as R.layout.item_rm_city rows, each displaying only the
 * city name in tv_name.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.CityBean;

public class RMCityAdapter extends BaseRecyclerAdapter<CityBean.HotCityBean> {

    private Context mContext;

    public RMCityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_rm_city;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        // The item is looked up by position on every bind, so the row reflects the adapter's
        // current list.
        CityBean.HotCityBean item = getItem(position);
        TextView tv_name = holder.getText(R.id.tv_name);
        tv_name.setText(item.getCityName());

    }

}
