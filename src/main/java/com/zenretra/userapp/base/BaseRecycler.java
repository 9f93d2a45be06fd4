/*
 * Concrete base for list adapters that returns layout id 0 and binds nothing. Subclasses supply
 * the real layout and binding, and can use setImg to load a round image from a URL.
 */
package com.zenretra.userapp.base;

import android.content.Context;
import android.widget.ImageView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenretra.userapp.R;

public class BaseRecycler extends BaseRecyclerAdapter<BaseRecyclerAdapter.CommonHolder> {
    @Override
    public int getItemLayoutId(int viewType) {
        // Layout id 0 is not a real resource, so a subclass that shows rows overrides this.
        return 0;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

    }

    protected void setImg(Context context, ImageView iv, String url) {
        // Circle-cropped image. DiskCacheStrategy.ALL caches both the source and the transformed
        // image. image_default shows while loading.
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.image_default);
        Glide.with(context).load(url).apply(options).into(iv);
    }
}
