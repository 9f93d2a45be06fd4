/*
 * Binds rows with a circular avatar, a title, a time and a label. The avatar is loaded with Glide
 * from the item's img value mapped through HeaderUtils, and the default avatar shows until the
 * image loads. The time text is shown exactly as stored in the item.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.DriverPointBean;

import java.text.SimpleDateFormat;

public class DriverPointAdapter extends BaseRecyclerAdapter<DriverPointBean> {
    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM-dd mm:ss");
    private final Context mContext;

    /**
     * Glide.with uses this context for every row's image request.
     */
    public DriverPointAdapter(Context context) {
      this.mContext=context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView iconView = holder.getImage(R.id.iv_icon);
        TextView title = holder.getText(R.id.tv_title);
        TextView time = holder.getText(R.id.tv_time);
        TextView label = holder.getText(R.id.tv_label);
        DriverPointBean item = getItem(position);

        // Options are built again on each bind: full disk caching, the default avatar as
        // placeholder, and a circle crop. Calling into on a recycled ImageView replaces any
        // earlier request for that view, so a late image from a previous row does not appear here.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_default_avatar).transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(item.img))
                .into(iconView);

        title.setText(item.title);
        time.setText(item.time);
        label.setText(item.label);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_driver_point;
    }
}
