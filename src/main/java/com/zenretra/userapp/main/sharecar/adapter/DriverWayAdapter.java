/*
 * Shows one circular avatar per row for each item. The image is loaded with Glide from the item's
 * passenger avatar value mapped through HeaderUtils.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.SelectTravelBean;

public class DriverWayAdapter extends BaseRecyclerAdapter<SelectTravelBean.OthersBean> {
    private final Context mContext;

    public DriverWayAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView icon = holder.getImage(R.id.iv_img);

        // Uses the same setup as the point list: everything cached on disk, the default avatar
        // until loading finishes, and a circle crop, with requests tied to the constructor's
        // context.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_default_avatar).transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(getItem(position).getPassengerAvatar()))
                .into(icon);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_driver_way;
    }
}
