/*
 * Binds address rows for a list that is either a location list or a search list. Callers hand over
 * the rows and the mode together through setData; each bound row then picks its icon from that
 * mode and shows the entry's title and address.
 */
package com.quatetra.user_faster.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.AddressEntity;

import java.util.List;

public class AddressListAdapter extends BaseRecyclerAdapter<AddressEntity> {
    private Context    mContext;

    public AddressListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ufaster_item_address;
    }

    /**
     * Mode shared by every row: true draws the time icon, false the location icon.
     */
    private boolean mIsSearch;

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AddressEntity addressEntity = getItem(position);
        ImageView iv_location = holder.getImage(R.id.iv_location);
        TextView tv_title = holder.getText(R.id.tv_title);
        TextView tv_address = holder.getText(R.id.tv_address);
        // Both branches set the background, so a reused row view never keeps the icon of the other
        // mode.
        if (mIsSearch) {
            iv_location.setBackgroundResource(R.mipmap.ic_time);
        } else {
            iv_location.setBackgroundResource(R.mipmap.ic_location);
        }
        tv_title.setText(addressEntity.title);
        tv_address.setText(addressEntity.address);
    }

    public void setData(List<AddressEntity> entities, boolean isSearch) {
        // The flag is stored before the new list is handed over, so rows bound from that list
        // already see the new mode.
        mIsSearch = isSearch;
        setNewData(entities);
    }
}
