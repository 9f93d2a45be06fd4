/*
 * Centered dialog that shows one passenger's avatar, name, rating text, start and end places and
 * start time, taken from an UnderwayBean.DataBean. setData fills the views and shows the dialog.
 * The navigation button notifies the registered listener, if there is one, and then dismisses the
 * dialog.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.utils.MatchUtils;

/**
 * 别的用户弹框
 */

public class OtherUserDialog extends Dialog {


    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.ll_avatar)
    LinearLayout mLlAvatar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_start_position)
    TextView mTvStartPosition;
    @BindView(R.id.tv_end_position)
    TextView mTvEndPosition;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_navigation)
    TextView mTvNavigation;

    private Context mContext;
    private Unbinder mBind;
    private String imgPath = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542202963199&di=16565c6984d60ed59ebb728969e36b25&imgtype=0&src=http%3A%2F%2Fpic34.nipic.com%2F20131104%2F9385368_173138353000_2.jpg";
    private OnClickItemViewListener mListener;


    public OtherUserDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Binding must follow setContentView because it searches the dialog window. The navigation
     * handler is attached once here, so it applies to every later setData.
     */
    public OtherUserDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);


        this.mContext = context;

        DialogUtil.adjustDialogLayout(this, true, false);
        //设置居中显示
        DialogUtil.setGravity(this, Gravity.CENTER);
        //设置view
        setContentView(R.layout.dialog_other_user);

        mBind = ButterKnife.bind(this);

        mTvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickNavigation();
                }
                dismiss();
            }
        });

    }


    /**
     * HeaderUtils turns the avatar value into a loadable source. Glide draws it circle-cropped,
     * shows a placeholder while loading, and caches both the original and the transformed image on
     * disk.
     */
    public void setData(UnderwayBean.DataBean data) {
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img)
                        .transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(data.passengerAvatar))
                .into(mIvAvatar);
        mTvName.setText(MatchUtils.place(data.passengerName));
        mTvLevel.setText(data.passengerStarLevelRemark);
        mTvStartPosition.setText(data.startName);
        mTvEndPosition.setText(data.endName);
        // The getTime3 result is parsed with Long.valueOf before custom formatting. Long.valueOf
        // throws NumberFormatException unless the string is a plain number.
        mTvTime.setText(DateUtil.getCustomFormatTime(Long.valueOf(DateUtil.getTime3(data.startTime))));
        // Calling setData while the dialog is already showing only refreshes its views.
        show();
    }

    public void setOnClickItemViewListener(OnClickItemViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Only the navigation tap is reported, and the dialog dismisses itself right after the call.
     */
    public interface OnClickItemViewListener {
        void onClickNavigation();
    }

}
