/*
 * Shows the driver's profile: nickname, avatar, operating city and the review state of each
 * certificate. Taps on each row open the screen that fills in or checks that item. On create it
 * paints the cached profile at once, then fetches a fresh copy. The fresh copy is written to
 * preferences and to App, and then a PersonEvent is posted so that notifyPersonInfo repaints from
 * preferences. The EventBus registration made in onCreate is released in onDestroy. Row taps
 * arrive either through the bound onClick or through listeners that initParams sets on every
 * repaint, and most of them open RegisterActivity with a type, plus a state and a check key for
 * items already filled in.
 */
package com.zenretra.driverapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.login.LoginApp;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun.AppealAct;
import com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun.CancellationAccountAct;
import com.zenretra.driverapp.mine.activity.AddCardActivity;
import com.zenretra.driverapp.utils.RCaster;
import com.quatetra.login.utils.ViewUtils;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * PersonInfoActivity_ViewBinding assigns these fields from the layout and sets them back to
     * null in its unbind, so they hold views only between those two points.
     */
    @BindView(R.id.title_bar)
    protected TitleBar mTitleBar;
    @BindView(R.id.ll_header)
    protected LinearLayout mLlHeader;
    @BindView(R.id.ll_info)
    protected LinearLayout mLlInfo;
    @BindView(R.id.ll_urgency)
    protected LinearLayout mLlUrgency;
    @BindView(R.id.iv_header)
    protected ImageView mIvHeader;
    @BindView(R.id.tv_nickname)
    protected TextView mTvNickname;
    @BindView(R.id.tv_real_name)
    protected TextView mTvRealName;
    @BindView(R.id.tv_car)
    protected TextView mTvCar;
    @BindView(R.id.tv_driver)
    protected TextView mTvDriver;
    @BindView(R.id.tv_wangyuechezigezheng)
    protected TextView mTvWangyuechezigezheng;
    @BindView(R.id.tv_yunshuzheng)
    protected TextView mTvYunshuzheng;
    @BindView(R.id.tv_yunyingchengshi)
    protected TextView mTvYunyingchengshi;
    @BindView(R.id.tv_yinhangka)
    protected TextView tv_yinhangka;
    @BindView(R.id.tv_urgency_person)
    protected TextView mTvUrgencyPerson;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //同步
        EventBus.getDefault().register(this);
        //设置整体主题
        ViewUtils.setInfoBackgroundTint(this, mLlHeader);
        ViewUtils.setInfoBackgroundTint(this, mLlInfo);
        ViewUtils.setInfoBackgroundTint(this, mLlUrgency);
        // The title bar's left action shares onClick, where an id that matches no case falls to
        // default and finishes the activity.
        mTitleBar.setLeftOnClickListener(this);
        // Shown when the subscription starts and dismissed in onComplete.
        final WaitDialog dialog = new WaitDialog(this, "获取个人信息中...");
        // The request uses the current environment sequence and the member sequence from App's
        // stored profile; failed attempts are retried as RxHttpUtils.retryWhen decides before
        // onError is reached.
        DriverHttpManager.getInstance(this).getBaseInfo(App.getEnvInfo().getEnvSeq(), App.getBaseInfo().getMemberSeq()).retryWhen(RxHttpUtils.retryWhen())
                .subscribe(new BaseObserver<BaseInfo>(this) {
                    @Override
                    protected void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void next(BaseInfo baseInfo) throws Exception {
                        //缓存
                        GlobalPreferences.getInstance(PersonInfoActivity.this).getPreferencesUtils().putObject("login_info", baseInfo);
                        // App's copy is what onClick reads, so the bound rows also use the fresh
                        // states after this line.
                        App.setBaseInfo(baseInfo);
                        EventBus.getDefault().post(new PersonEvent());
                    }

                    @Override
                    protected void onError(BaseException e) {
                        // Any request error is shown as a short toast; the cached profile stays on
                        // screen.
                        ToastUtils.showShort(PersonInfoActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });

        // Paints the cached profile immediately so the screen is filled while the request runs;
        // the object under login_info is used without a null check, so one must already be stored.
        initParams();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyPersonInfo(PersonEvent personEvent) {
        initParams();
    }

    /**
     * Reads the profile from preferences and fills the status texts, avatar and city. The three
     * click listeners set at the end capture this snapshot, and each call replaces the previous
     * listeners, so taps on those rows act on the latest repaint.
     */
    private void initParams() {
        final BaseInfo baseInfo = (BaseInfo) GlobalPreferences.getInstance(this).getPreferencesUtils().getObject("login_info");
        mTvNickname.setText(MatchUtils.place(baseInfo.getNickName()));

        parseState(mTvRealName, baseInfo.getAttestation());
        parseState(mTvCar, baseInfo.getCarAuth());
        parseState(mTvDriver, baseInfo.getPapersAuth());
        parseState(mTvWangyuechezigezheng, baseInfo.getTrip_certificate_isauth());
        parseState(mTvYunshuzheng, baseInfo.getTransportation_warrant());
        parseState(tv_yinhangka, baseInfo.getPersonBankcardIsauth());
        parseState(mTvUrgencyPerson, baseInfo.getFillOut());
        // The avatar source comes from HeaderUtils for the stored header id; it is circle-cropped,
        // cached on disk in both original and transformed form, and shows the default image until
        // it loads.
        Glide.with(this)
                .load(HeaderUtils.getHeaderImageSources(baseInfo.getHeaderId()))
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img))
                .into(mIvHeader);
        // A null operating city shows the not-set text instead of an empty field.
        mTvYunyingchengshi.setText(LoginApp.getOperatingCity() == null ? "未设置" : LoginApp.getOperatingCity());

        //网约车资格证
        findViewById(R.id.ll_wangyuechezigezheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(PersonInfoActivity.this, RegisterActivity.class);
                intent.putExtra(RegisterActivity.STATE_KEY, baseInfo.getTrip_certificate_isauth());
                // Status 0 opens the empty form; any other status opens the check screen, with
                // CHECK_KEY naming the form and STATE_KEY carrying the status to show.
                if (baseInfo.getTrip_certificate_isauth() == 0) {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_WANGYUECHEZIGEZHENG);
                } else {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_CHECK);
                    intent.putExtra(RegisterActivity.CHECK_KEY, RegisterActivity.TYPE_WANGYUECHEZIGEZHENG);
                }
                startActivity(intent);
            }
        });
        //运输证
        findViewById(R.id.ll_yunshuzheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonInfoActivity.this, RegisterActivity.class);
                intent.putExtra(RegisterActivity.STATE_KEY, baseInfo.getTransportation_warrant());
                // Same rule as the row above, using the transport certificate type and status.
                if (baseInfo.getTransportation_warrant() == 0) {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_YUNSHUZHENG);
                } else {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_CHECK);
                    intent.putExtra(RegisterActivity.CHECK_KEY, RegisterActivity.TYPE_YUNSHUZHENG);
                }
                startActivity(intent);
            }
        });
        //银行卡
        findViewById(R.id.ll_yinhangka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an unfilled bank card (0) opens AddCardActivity; in any other state the tap
                // does nothing.
                if (baseInfo.getPersonBankcardIsauth() == 0) {
                    startActivity(AddCardActivity.class);
                }
            }
        });

    }

    /**
     * 0：未填写 1：已通过 2：未通过 3：审核中
     */
    private void parseState(TextView tv, int auth) {
        // Only 1 (passed) uses the grey colour; 0 and 3 are red with their own texts, and 2 or any
        // value outside 0 to 3 falls to the red not-passed text, for example auth = 5 shows 未通过.
        if (auth == 0) {
            tv.setTextColor(getResources().getColor(R.color.color_FF5353));
            tv.setText("未填写");
        } else if (auth == 1) {
            tv.setTextColor(getResources().getColor(R.color.color_999));
            tv.setText("已通过");
        } else if (auth == 3) {
            tv.setTextColor(getResources().getColor(R.color.color_FF5353));
            tv.setText("审核中");
        } else {
            tv.setTextColor(getResources().getColor(R.color.color_FF5353));
            tv.setText("未通过");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_header, R.id.ll_real_name, R.id.ll_car, R.id.ll_driver, R.id.ll_urgency_person, R.id.ll_Appeal, R.id.ll_cancellation_account})
    @SuppressLint("InvalidR2Usage")
    @Override
    public void onClick(View v) {
        // The intent is built up front but used only by the four certification cases; states come
        // from App's copy of the profile, which next() refreshes, rather than from the preferences
        // snapshot that initParams uses.
        Intent intent = new Intent(this, RegisterActivity.class);
        BaseInfo baseInfo = App.getBaseInfo();
        // The clicked id is mapped through RCaster before the switch compares it with the R.id
        // values.
        switch (RCaster.get().cast(v.getId())) {
            case R.id.iv_header:
                startActivity(HeaderActivity.class);
                break;
            //实名认证
            case R.id.ll_real_name:
                // Example: attestation 2 gives TYPE_KEY = TYPE_CHECK (8), CHECK_KEY =
                // TYPE_REAL_NAME (3) and STATE_KEY = 2, so RegisterActivity shows CheckFragment
                // with those two numbers.
                int realNameState = baseInfo.getAttestation();
                intent.putExtra(RegisterActivity.STATE_KEY, realNameState);
                if (realNameState == 0) {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_REAL_NAME);
                } else {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_CHECK);
                    intent.putExtra(RegisterActivity.CHECK_KEY, RegisterActivity.TYPE_REAL_NAME);
                }
                startActivity(intent);
                break;
            //车辆认证
            case R.id.ll_car:
                int carState = baseInfo.getCarAuth();
                intent.putExtra(RegisterActivity.STATE_KEY, carState);
                if (carState == 0) {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_CAR);
                } else {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_CHECK);
                    intent.putExtra(RegisterActivity.CHECK_KEY, RegisterActivity.TYPE_CAR);
                }
                startActivity(intent);
                break;
            //司机认证
            case R.id.ll_driver:
                int driverState = baseInfo.getPapersAuth();
                intent.putExtra(RegisterActivity.STATE_KEY, driverState);
                if (driverState == 0) {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_DRIVER);
                } else {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_CHECK);
                    intent.putExtra(RegisterActivity.CHECK_KEY, RegisterActivity.TYPE_DRIVER);
                }
                startActivity(intent);
                break;
            //紧急联系人
            case R.id.ll_urgency_person:
                // This row has three branches: 0 opens the add form, 1 opens the urgency screen
                // directly, and any other state opens the check screen for the add form.
                int urgencyPersonState = baseInfo.getFillOut();
                intent.putExtra(RegisterActivity.STATE_KEY, urgencyPersonState);
                if (urgencyPersonState == 0) {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_ADD_URGENCY);
                } else if (1 == urgencyPersonState) {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_URGENCY);
                } else {
                    intent.putExtra(RegisterActivity.TYPE_KEY, RegisterActivity.TYPE_CHECK);
                    intent.putExtra(RegisterActivity.CHECK_KEY, RegisterActivity.TYPE_ADD_URGENCY);
                }
                startActivity(intent);
                break;
            //申诉
            case R.id.ll_Appeal:
                Intent appeal = new Intent(this, AppealAct.class);
                startActivity(appeal);
                break;

            //申请注销账户
            case R.id.ll_cancellation_account:
                Intent cancellationAccount = new Intent(this, CancellationAccountAct.class);
                startActivity(cancellationAccount);
                break;
            // Any id not listed closes this screen.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from keeping a reference to the
        // destroyed activity and from delivering a later PersonEvent that would repaint it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
