/*
 * Recycler adapter base that gives subclasses one helper for loading round images; its own item
 * layout id is 0 and its binding does nothing.
 */
package com.zenretra.driverapp.base;

import android.content.Context;
import android.widget.ImageView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenretra.driverapp.R;

public class BaseRecycler extends BaseRecyclerAdapter<BaseRecyclerAdapter.CommonHolder> {

    /**
     * 公共方法，加载圆形图片
     */
    protected void setImg(Context context, ImageView iv, String url) {
        // Glide crops the image to a circle, caches both the source and the transformed result on
        // disk, and shows the default image while loading.
        Glide.with(context).load(url).apply(new RequestOptions().transform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.image_default)).into(iv);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return 0;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

    }
}
