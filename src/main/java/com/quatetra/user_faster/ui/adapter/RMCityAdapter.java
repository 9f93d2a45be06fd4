/*
 * Binds hot-city rows, putting each city name into the row's name text.
 */
package com.quatetra.user_faster.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.CityEntity;

public class RMCityAdapter extends BaseRecyclerAdapter<CityEntity.HotCityBean> {

    private Context mContext;

    public RMCityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ufaster_item_rm_city;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        CityEntity.HotCityBean hotCityBean = getItem(position);

        TextView tvName = holder.getText(R.id.tv_name);

        // The name comes from getCityName of the hot-city bean, not from the full city bean used
        // by the city selection list.
        tvName.setText(hotCityBean.getCityName());
    }
}
