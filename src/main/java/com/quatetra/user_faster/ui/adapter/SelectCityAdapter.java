/*
 * Binds the alphabetical city list, showing each city's name and a letter header on the first city
 * of each sort-letter group. The header check compares each row with the one before it, so the
 * list must already be sorted by sort letter.
 */
package com.quatetra.user_faster.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.CityEntity;

public class SelectCityAdapter extends BaseRecyclerAdapter<CityEntity.DataBean> {
    private Context mContext;

    public SelectCityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ufaster_item_select_city;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        CityEntity.DataBean cityBean = getItem(position);

        holder.getText(R.id.tv_name).setText(cityBean.getName());

        // Show the index letter only on the first item of each letter group
        TextView tvIndex = holder.getText(R.id.tv_index);
        // For sort letters A, A, B the header shows at positions 0 and 2 and is hidden at 1;
        // position 0 is tested first so get(position - 1) is never called with -1.
        if (position == 0 || !getData().get(position - 1).getSort_char().equals(cityBean.getSort_char())) {
            tvIndex.setVisibility(View.VISIBLE);
            tvIndex.setText(cityBean.getSort_char());
        } else {
            // The header is hidden explicitly because a reused row view may still show a header
            // from a previous bind.
            tvIndex.setVisibility(View.GONE);
        }
    }
}
