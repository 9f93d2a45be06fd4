/*
 * Binds order notification rows. Each row shows the passenger's circular avatar, a name passed
 * through MatchUtils.place, the notification text, a formatted creation time and an unread dot.
 * The context given to the constructor is kept only to start Glide avatar loads, and each row's
 * data is the item at the bound position.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.OrderNotificationBean;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.driverapp.utils.GetTimeUtil;
import com.zenretra.utils.MatchUtils;

public class OrderNotificationListAdapter extends BaseRecyclerAdapter<OrderNotificationBean.DataBean.ListBean> {
    private Context mContext;
    public OrderNotificationListAdapter(Context context) {

        mContext=context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_order_notification;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        OrderNotificationBean.DataBean.ListBean itemBean=getItem(position);
        ImageView ivAvatar=holder.getImage(R.id.iv_avatar);
        TextView tvTitle=holder.getText(R.id.tv_title);
        TextView tvContent=holder.getText(R.id.tv_content);
        TextView tvTime=holder.getText(R.id.tv_time);
        View redPoint=holder.getView(R.id.redPoint);

        // HeaderUtils resolves the avatar source. The image is circle-cropped and cached on disk
        // in both original and transformed form, and the default image shows while it loads.
        Glide.with(mContext)
                .load(HeaderUtils.getHeaderImageSources(itemBean.passengerAvatar))
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img))
                .into(ivAvatar);
        tvTitle.setText(MatchUtils.place(itemBean.passengerName));
        tvContent.setText(itemBean.content);
        // createTime goes through DateUtil.getTime3, is parsed with Long.valueOf and is then
        // formatted by GetTimeUtil.getTime. A result that Long.valueOf cannot parse throws
        // NumberFormatException.
        tvTime.setText(GetTimeUtil.getTime(Long.valueOf(DateUtil.getTime3(itemBean.createTime))));
        // Status 1 hides the dot, and any other status, including 0, shows it.
        if(itemBean.status==1){
            redPoint.setVisibility(View.GONE);
        }else {
            redPoint.setVisibility(View.VISIBLE);
        }
    }
}
