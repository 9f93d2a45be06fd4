/*
 * Shows a row of passenger avatars for underway rides and marks one of them with a selected
 * indicator. getI and setI read and write that index, which starts at 0. setI does not redraw, so
 * a caller must notify the adapter before the change appears. Each bind loads the passenger's
 * avatar through Glide and crops it to a circle.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;

/**
 * 更改头像adapter
 */

public class DriverWayAdapter extends BaseRecyclerAdapter<UnderwayBean.DataBean> {

    private final Context mContext;
    private int selectedPosition = 0;

    public int getI(){

        return selectedPosition;
    }
    public void setI(int i){

        selectedPosition = i;
    }

    public DriverWayAdapter(Context context){
        mContext = context;
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.driver_tem_driver_way;
    }


    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView imgAvater = holder.getImage(R.id.iv_img);
        ImageView imgQiehuan = (ImageView) holder.getView(R.id.iv_img_qiehuan);

        // The options cache on disk, show the default avatar while loading and crop the image to a
        // circle.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_avatar)
                .transform(new CircleCrop());

        // The HeaderUtils result is wrapped with Integer.valueOf so Glide's Integer overload is
        // used, which loads it as a bundled drawable resource id.
        Glide.with(mContext)
                .applyDefaultRequestOptions(options)
                .load(Integer.valueOf(HeaderUtils.getHeaderImageSources(getItem(position).passengerAvatar)))
                .into(imgAvater);
        // Only the row at selectedPosition shows iv_img_qiehuan as selected. Other rows are
        // cleared so recycled views don't keep the mark.
        if (selectedPosition==position){
            imgQiehuan.setSelected(true);
        }else {
            imgQiehuan.setSelected(false);
        }

    }

}
