/*
 * Shows the signed-in member's profile (nickname, avatar, real-name and emergency-contact states,
 * credit score) and routes taps to the screens that edit them. onCreate registers with EventBus,
 * fills the views from locally stored user info through initData, then getBaseInfo fetches the
 * trust total. Only after that succeeds does it fetch the member's base info. The base info is
 * saved to preferences and to App, then a PersonEvent is posted. This activity receives that event
 * on the main thread and calls initData again, so the views redraw from the fresh data. The
 * registration made in onCreate is removed in onDestroy.
 */
package com.zenretra.userapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.http.HttpManager;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.activity.FillPersonActivity;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.TrustTotalBean;
import com.zenretra.userapp.utils.ViewUtils;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人详情
 *
 */
public class PersonDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by PersonDetailsActivity_ViewBinding, which fails if any id is
     * missing from the layout, and are set back to null by its unbind.
     */
    @BindView(R.id.titlebar)
    protected TitleBar mTitleBar;
    @BindView(R.id.iv_header)
    protected ImageView mIvHeader;
    @BindView(R.id.tv_nickname)
    protected TextView mTvNickname;
    @BindView(R.id.ll_header)
    protected LinearLayout mLlHeader;
    @BindView(R.id.tv_lever)
    protected TextView mTvLever;
    @BindView(R.id.tv_real_name)
    protected TextView mTvRealName;
    @BindView(R.id.tv_urgency)
    protected TextView mTvUrgency;
    @BindView(R.id.tv_credit_score)
    protected TextView mTvCreditScore;
    @BindView(R.id.ll_info)
    protected LinearLayout mLlInfo;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before getBaseInfo starts lets the PersonEvent posted on a successful
        // refresh reach notifyPersonInfo on this same activity.
        EventBus.getDefault().register(this);
        // Clicks from the title bar's left button go to onClick. Its default branch calls finish,
        // so a view id that matches none of the four cases there closes the screen.
        mTitleBar.setLeftOnClickListener(this);
        ViewUtils.setInfoBackgroundTint(this, mLlHeader);
        ViewUtils.setInfoBackgroundTint(this, mLlInfo);
        // The stored info is drawn first so the screen is filled while the network refresh is
        // still running.
        initData();
        getBaseInfo();
    }

    /**
     * Chains two requests. The base-info request is started only inside the trust-total success
     * callback, so a failed trust-total call skips the refresh entirely. The wait dialog is shown
     * in the second observer's onStart. It is dismissed either in that observer's onComplete or in
     * the first request's onFailure.
     */
    private void getBaseInfo() {
        WaitDialog dialog = new WaitDialog(this, "获取个人信息中...");
        //重新获取信用分
        ShareCarHttp.get().trustTotal(new Bean01Callback<TrustTotalBean>() {
            @Override
            public void onSuccess(TrustTotalBean dataBean) {
                // The server total is shown with a suffix appended; for example, a total of 85
                // becomes "85分".
                mTvCreditScore.setText(dataBean.getData().getTotal() + "分");
                // RxHttpUtils.retryWhen is applied to the request before the observer subscribes.
                HttpManager.getInstance(getActivity()).getBaseInfo(App.getEnvInfo().getEnvSeq(),
                        App.getBaseInfo().getMemberSeq())
                        .retryWhen(RxHttpUtils.retryWhen())
                        .subscribe(new BaseObserver<BaseInfo>(getActivity()) {

                            @Override
                            protected void onStart() {
                                dialog.show();
                            }


                            @Override
                            protected void next(BaseInfo baseInfo) throws Exception {
                                // Saving and App.setBaseInfo happen before the post, because
                                // notifyPersonInfo rereads the user info as soon as the event is
                                // delivered.
                                GlobalPreferences.getInstance(PersonDetailsActivity.this).
                                        getPreferencesUtils().putObject("login_info", baseInfo);
                                App.setBaseInfo(baseInfo);
                                EventBus.getDefault().post(new PersonEvent());
                            }

                            @Override
                            protected void onError(BaseException e) {
                                ToastUtils.showShort(PersonDetailsActivity.this,
                                        e.getMessage());
                            }


                            @Override
                            public void onComplete() {
                                dialog.dismiss();
                            }
                        });
            }

            @Override
            public void onFailure(String errMsg, Throwable e) {
                showToast(errMsg);
                dialog.dismiss();

            }
        });

    }

    /**
     * 更新个人信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyPersonInfo(PersonEvent event) {
        // Redraws every profile view from the stored user info, for any PersonEvent, including the
        // one this activity posts itself.
        initData();
    }

    /**
     * Reads the stored user info, shows the nickname through MatchUtils.place, and maps the
     * attestation and fillOut codes through parseState. It then loads the avatar source chosen by
     * HeaderUtils from the header id.
     */
    private void initData() {
        BaseInfo baseInfo = UserHelper.get().getUserInfo(this);
        String nickName = baseInfo.getNickName();
        mTvNickname.setText(MatchUtils.place(nickName));
        parseState(mTvRealName, baseInfo.getAttestation());
        parseState(mTvUrgency, baseInfo.getFillOut());
        // The avatar is circle-cropped, and the disk cache keeps both the fetched and transformed
        // images. The default image shows until loading finishes.
        RequestOptions options = new RequestOptions().transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_default_img);
        Glide.with(this).load(HeaderUtils.getHeaderImageSources(baseInfo.getHeaderId())).apply(options).
                into(mIvHeader);
    }

    /**
     * Maps a status code to a label and colour. 0 is red "未填写", 1 is grey "已通过", and 3 is red
     * "审核中". Every other value, such as 2 or -1, falls to the last branch and shows red "未通过".
     */
    private void parseState(TextView textView, int state) {
        if (state == 0) {
            textView.setTextColor(getResources().getColor(R.color.color_FF5353));
            textView.setText("未填写");
        } else if (state == 1) {
            textView.setTextColor(getResources().getColor(R.color.color_999));
            textView.setText("已通过");
        } else if (state == 3) {
            textView.setTextColor(getResources().getColor(R.color.color_FF5353));
            textView.setText("审核中");
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_FF5353));
            textView.setText("未通过");
        }
    }

    @OnClick({R.id.iv_header, R.id.ll_real_name, R.id.ll_urgency, R.id.ll_credit_score})
    @Override
    public void onClick(View v) {
        // The intent is built up front but started only for three cases; the credit-score and
        // default branches return before reaching startActivity.
        Intent intent = new Intent(this, FillPersonActivity.class);
        switch (v.getId()) {
            case R.id.iv_header:
                // The type_key tells FillPersonActivity which form to open. It is 4 for the
                // avatar, 1 for real name, 3 when there is no emergency contact yet, and 2 when
                // one exists.
                intent.putExtra("type_key", 4);
                break;
            case R.id.ll_real_name:
                // Any nonzero attestation blocks editing with a toast, whether the state is
                // passed, under review or rejected. This check reads App.getBaseInfo, not the
                // stored info that initData shows.
                if (App.getBaseInfo().getAttestation() != 0) {
                    ToastUtils.showShort(this, "实名认证暂不支持修改");
                    return;
                }
                intent.putExtra("type_key", 1);
                break;
            case R.id.ll_urgency:
                if (App.getBaseInfo().getFillOut() == 0) {
                    intent.putExtra("type_key", 3);
                } else {
                    intent.putExtra("type_key", 2);
                }
                break;
            case R.id.ll_credit_score:
                // The credit score row opens its own screen without the shared intent, so it
                // returns instead of breaking.
                startActivity(CreditScoreActivity.class);
                return;
            default:
                finish();
                return;

        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register in onCreate, so no PersonEvent is delivered
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
