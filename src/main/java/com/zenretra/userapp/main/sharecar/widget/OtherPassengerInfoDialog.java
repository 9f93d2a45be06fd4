/*
 * Shows another passenger's details in a centered dialog that closes on an outside tap: a
 * circle-cropped avatar, name, level, start and end places, and a formatted start time. The
 * constructor sizes and centers the window, sets the layout, then binds the view fields. setData
 * fills those fields and can be called again to replace them.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.SelectTravelBean;
import com.zenretra.userapp.utils.DateUtil;

public class OtherPassengerInfoDialog extends Dialog {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_start_position)
    TextView mTvStartPosition;
    @BindView(R.id.tv_end_position)
    TextView mTvEndPosition;
    private final Context mContext;

    public OtherPassengerInfoDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        DialogUtil.adjustDialogLayout(this,false,false);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setContentView(R.layout.dialog_other_passenger_info);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView, because the required lookups search the window's
        // views and fail if the layout isn't there yet.
        ButterKnife.bind(this);
    }

    public void setData(SelectTravelBean.OthersBean othersBean){
        // A null bean leaves whatever the dialog showed before.
        if (othersBean == null){
            return;
        }
        // The avatar source is resolved by HeaderUtils. The placeholder shows until the image
        // loads, and DiskCacheStrategy.ALL caches the image on disk.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(
                        othersBean.getPassengerAvatar()))
                .into(mIvAvatar);
        mTvName.setText(othersBean.getPassengerName());
        mTvLevel.setText(othersBean.getLevel());
        mTvStartPosition.setText(othersBean.startName);
        mTvEndPosition.setText(othersBean.endName);
        // startTime is turned into a Long before DateUtil formats it.
        mTvTime.setText(DateUtil.getCustomFormatTime(Long.valueOf(othersBean.startTime)));
    }

}
