/*
 * Fills the more-passenger list. Rows alternate between two background selectors by position
 * parity. Each row loads the passenger's img through Glide as a circle-cropped avatar with a
 * placeholder, and shows the name after MatchUtils.place and the quality text. The context given
 * to the constructor is the one Glide binds its requests to.
 */
package com.zenretra.driverapp.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.mine.bean.MorePassengerBean;
import com.zenretra.utils.MatchUtils;

/**
 * 更多乘客适配器
 */
public class MorePassengerAdatper extends BaseRecyclerAdapter<MorePassengerBean> {

    /**
     * Passed to Glide.with on every bind, so image requests follow this context's lifecycle.
     */
    private Context mContext;

    public MorePassengerAdatper(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_more_passenger;
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView mIvMorePassengerHead = holder.getImage(R.id.iv_more_passenger_head);
        TextView mTvMorePassengerName = holder.getText(R.id.tv_more_passenger_name);
        TextView mTvMorePassengerQuality = holder.getText(R.id.tv_more_passenger_quality);
        View mRlItemMorePassenger = holder.getView(R.id.rl_item_more_passenger);

        // Positions 0, 2 and 4 get the first selector and positions 1, 3 and 5 the second, which
        // gives striped rows.
        if (position % 2 == 0) {
            //偶数行
            mRlItemMorePassenger.setBackgroundResource(R.drawable.selector_bg_more_passenger_1);
        } else {
            //奇数行
            mRlItemMorePassenger.setBackgroundResource(R.drawable.selector_bg_more_passenger_2);
        }
        MorePassengerBean morePassengerBean = getItem(position);
        // Rows are recycled, and calling into() again on the same ImageView replaces any load
        // still pending for that view. This stops an old avatar from appearing in a reused row.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 硬盘缓存
                .placeholder(R.mipmap.img_passenger_head) // 图片加载出来前的默认图片
                .transform(new CircleCrop())) // 圆形
                .load(morePassengerBean.img)
                .into(mIvMorePassengerHead);

        mTvMorePassengerName.setText(MatchUtils.place(morePassengerBean.name));
        mTvMorePassengerQuality.setText(morePassengerBean.quality);
    }
}
