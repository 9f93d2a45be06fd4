/*
 * Lists passengers to evaluate. Each row shows a name passed through MatchUtils.place, a
 * star-level remark and a round avatar. The row background is drawn selected when the passenger's
 * isEvaluated flag is set, so the state comes from the beans and not from the adapter. The adapter
 * stores no selection and registers no click handling.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;
import com.zenretra.utils.MatchUtils;

public class EvaluateSelectUserAdapter extends BaseRecyclerAdapter<UnderwayBean.DataBean> {

    private Context mContext;

    public EvaluateSelectUserAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_evaluate;
    }

    @Override public void onBindViewHolder(CommonHolder holder, int position) {
        LinearLayout llViewGroup = (LinearLayout) holder.getView(R.id.ll_bg);
        TextView tvName = holder.getText(R.id.tv_name);
        TextView tvLevel = holder.getText(R.id.tv_level);
        ImageView imgAvatar = holder.getImage(R.id.iv_avatar);

        UnderwayBean.DataBean dataBean = getItem(position);
        tvName.setText(MatchUtils.place(dataBean.passengerName));
        tvLevel.setText(dataBean.passengerStarLevelRemark);
        // Same Glide setup as the avatar rows in DriverWayAdapter, except that ic_default_img is
        // the placeholder.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_img)
                .transform(new CircleCrop());
        // Integer.valueOf makes Glide treat the HeaderUtils result as a drawable resource id
        // rather than a URL or file.
        Glide.with(mContext)
                .applyDefaultRequestOptions(options)
                .load(Integer.valueOf(HeaderUtils.getHeaderImageSources(dataBean.passengerAvatar)))
                .into(imgAvatar);
        // Both branches set the flag, so a recycled row never keeps the previous passenger's
        // evaluated look.
        if (dataBean.isEvaluated) {
            llViewGroup.setSelected(true);
        }else {
            llViewGroup.setSelected(false);
        }
    }
}
