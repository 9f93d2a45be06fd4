/*
 * Pop-up that shows a passenger's profile. The constructor styles and centres the dialog, inflates
 * its layout, binds the views through ButterKnife and prepares the description list. setData then
 * requests the passenger's details through ShareCarHttp and shows the dialog at once. When the
 * response arrives, setView fills the avatar, name, sex icon, star rating, description list and
 * trip count. A failed request only shows a toast with the error message, so the already visible
 * dialog stays unfilled.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.utils.DialogUtil;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.UserDescriptionAdapter;
import com.zenretra.driverapp.main.sharecar.bean.UserDescriptionBean;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.ToastUtils;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;
import com.zenretra.userapp.mine.widget.RatingBar;

/**
 *
 * 乘客个人信息弹框
 *
 */
public class UserInfoDialog extends Dialog {


    /**
     * Handle from ButterKnife.bind; calling unbind on it sets the bound view fields back to null.
     */
    private Unbinder mBind;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    private DialogInterface.OnClickListener mOnClickListener;
    @BindView(R.id.tv_travelCount)
    TextView mTravelCount;
    /**
     * Kept for Glide and for toasts, both of which run later inside the request callbacks.
     */
    private Context mContext;
    private UserDescriptionAdapter mUserDescriptionAdapter;

    public UserInfoDialog(@NonNull Context context) {
        this(context, 0);
    }

    public UserInfoDialog(@NonNull Context context, int themeResId) {
        // The dialog style is always CommonDialogStyle, whatever themeResId holds.
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        DialogUtil.adjustDialogLayout(this, true, false); // 调整 Dialog 到合适的大小
        DialogUtil.setGravity(this, Gravity.CENTER);
        // setContentView has to come before ButterKnife.bind, which looks the views up in the
        // window. initRecycler must follow the bind because it uses mRecyclerView.
        setContentView(R.layout.dialog_user_info);
        mBind = ButterKnife.bind(this);
        initRecycler(context);
    }

    private void initRecycler(Context context) {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager()
                .singleItemPerLine()
                .setAlignment(Alignment.LEFT);

        // Auto-measure lets the flow layout size the list to its items inside the dialog; each
        // description takes its own left-aligned line.
        flowLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(flowLayoutManager);
        mUserDescriptionAdapter = new UserDescriptionAdapter();
        mRecyclerView.setAdapter(mUserDescriptionAdapter);

    }

    private String imgPath = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542202963199&di=16565c6984d60ed59ebb728969e36b25&imgtype=0&src=http%3A%2F%2Fpic34.nipic.com%2F20131104%2F9385368_173138353000_2.jpg";

    public void setData(int passengerId) {
        ShareCarHttp.get().getPassengerInfor(passengerId + "", new Bean01Callback<UserDescriptionBean>() {
            @Override
            public void onSuccess(UserDescriptionBean userDescriptionBean) {
                setView(userDescriptionBean.data);
            }

            @Override
            public void onFailure(String errorMsg, Throwable tr) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
        // show runs right after the request is started, so the dialog appears with empty views and
        // the placeholder image until onSuccess fills them.
        show();

    }

    private void setView(UserDescriptionBean.DataBean data) {

        // The avatar is disk-cached, shows ic_default_img while loading and is cropped to a
        // circle; the source comes from HeaderUtils.getHeaderImageSources on memberAvatar.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img)
                        .transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(data.memberAvatar))
                .into(mIvAvatar);

        mTvName.setText(MatchUtils.place(data.memberLoginName));
        // Only the exact value "女" selects the woman icon; null or any other value shows the man
        // icon.
        if ("女".equals(data.sex)) {
            mIvSex.setBackgroundResource(R.mipmap.woman);
        } else {
            mIvSex.setBackgroundResource(R.mipmap.man);
        }

        mRatingBar.setStar(data.starLevel);
        mUserDescriptionAdapter.setNewData(data.list);
        // Null is checked first so that unboxing in the zero test cannot throw. Null or 0 shows
        // travelCount2, while for example 7 fills travelCount1 with "7".
        if (data.travelCount == null || data.travelCount == 0) {
            ResUtil.setHtml(mTravelCount, R.string.travelCount2);
        } else {
            ResUtil.setHtml(mTravelCount, R.string.travelCount1, data.travelCount + "");
        }


    }


}
