/*
 * Binds address entries to rows that show a title, an address and an icon. setData replaces the
 * items and records whether they come from a search, and that flag picks the icon for every row.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.AddressBean;

import java.util.List;

public class AddressListAdapter extends BaseRecyclerAdapter<AddressBean> {
    private Context mContext;
    /**
     * Set only through setData and false until then. It applies to all rows at once, not per item.
     */
    private boolean mIsSearch;

    public AddressListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final AddressBean item = getItem(position);

        ImageView imageView = holder.getImage(R.id.iv_location);
        TextView title = holder.getText(R.id.tv_title);
        TextView address = holder.getText(R.id.tv_address);

        if (mIsSearch) {
            imageView.setBackgroundResource(R.mipmap.ic_time);
        } else {
            imageView.setBackgroundResource(R.mipmap.ic_location);
        }

        title.setText(item.title);
        address.setText(item.address);
    }

    public void setData(List<AddressBean> items, boolean isSearch) {
        // The flag is stored before the items are replaced, so rows bound for the new items
        // already use the matching icon.
        mIsSearch = isSearch;
        setNewData(items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_address;
    }
}
