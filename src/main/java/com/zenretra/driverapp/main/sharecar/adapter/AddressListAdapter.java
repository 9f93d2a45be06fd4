/*
 * Shows address rows, each with a title, an address line and a leading icon. The icon's image
 * depends on the mode last passed to setData.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;

import java.util.List;

/**
 * 描述 ：带定位图标的地址
 */
public class AddressListAdapter extends BaseRecyclerAdapter<AddressBean> {
    private Context mContext;
    private boolean mIsSearch;

    public AddressListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_address;
    }

    @Override public void onBindViewHolder(CommonHolder holder, int position) {
        AddressBean bean = getItem(position);
        ImageView imageView = holder.getImage(R.id.iv_location);
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvAddress = holder.getText(R.id.tv_address);
        // Search mode shows ic_time and any other mode shows ic_location. The icon is set as the
        // view's background, not its image source.
        if (mIsSearch){
            imageView.setBackgroundResource(R.mipmap.ic_time);
        }else {
            imageView.setBackgroundResource(R.mipmap.ic_location);
        }
        tvTitle.setText(bean.title);
        tvAddress.setText(bean.address);
    }

    public void setData(List<AddressBean> data, boolean isSearch) {
        // The flag is stored before setNewData, so rows rebound by that refresh already see the
        // new mode.
        mIsSearch = isSearch;
        setNewData(data);
    }
}
