/*
 * Runs a login screen that signs in with a phone number and an SMS code. initData wires the
 * listeners, asks for a single location fix and prefills the last phone number. The code button
 * calls getCaptcha, which starts a 60-second countdown when the request succeeds. The login button
 * calls login once READ_PHONE_STATE is granted; login chains an environment upload into the login
 * request, stores the result, then getUserToken fetches a token and closes the screen. Either
 * failure path clears the stored environment and login info and re-enables the button, while
 * keyboard callbacks scroll the root layout so the login button stays above the keyboard.
 */
package com.quatetra.login.login.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quatetra.login.LoginApp;
import com.quatetra.login.R;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.quatetra.login.bean.LoginBean;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.databinding.LoginActivityMainBinding;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.http.HttpManager;
import com.quatetra.login.login.LoginHttp;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.login.utils.ViewUtils;
import com.quatetra.login.view.PublicWebview;
import com.zenretra.driverapp.main.MainActivity;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.DensityUtils;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.utils.ToastUtils;
import com.zenretra.utils.keyboard.KeyBoardMonitor;
import com.calrivan.mapandrongyunlib.utils.PermissionsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 登录
 */
public class LoginActivity extends BaseActivity<LoginActivityMainBinding> implements View.OnClickListener, KeyBoardMonitor.SoftKeyboardStateListener, AMapLocationListener {
    /**
     * Created in initData and stopped and destroyed in onDestroy, so onDestroy relies on initData
     * having run first.
     */
    private AMapLocationClient mLocationClient;
    private KeyBoardMonitor mKeyBoardMonitor;
    /**
     * Built lazily on the first successful code request and then reused, so each later success
     * restarts the same timer from 60 seconds.
     */
    private CountDownTimer mTimer;
    private PreferencesUtils mPreferencesUtils;
    private boolean mIsProtocol = true;
    /**
     * Offset the root layout was scrolled up by when the keyboard last opened;
     * onSoftKeyboardClosed animates back from this value to 0.
     */
    private int mScrollY;
    /**
     * Written only by onLocationChanged and read by login when it uploads the environment.
     */
    private double mLongitude;
    private double mLatitude;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_main;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The monitor calls onSoftKeyboardOpened and onSoftKeyboardClosed on this activity.
        mKeyBoardMonitor = new KeyBoardMonitor(this);
        mKeyBoardMonitor.addSoftKeyboardStateListener(this);

        mViewBinding.titlebar.setLeftOnClickListener(this);
        // Runs each time the screen is set up, before any new login data is saved.
        UserHelper.get().logout();
        ViewUtils.setLoginEditBackgroundTint(this, mViewBinding.llPhone);
        ViewUtils.setLoginEditBackgroundTint(this, mViewBinding.llCode);

        // 全局SharedPreferences
        mPreferencesUtils = GlobalPreferences.getInstance(getApplicationContext()).getPreferencesUtils();

        initListener();

        // One fix for the environment upload at login; until it comes latitude and longitude stay 0.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // A one-shot fix makes onLocationChanged run at most once, so every login attempt on this
        // screen reuses the same coordinates.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();

        // Reads the number that getUserToken saves after a successful login; on a first run the
        // default leaves the field empty.
        mViewBinding.etPhone.setText(mPreferencesUtils.getString("loginName", ""));
    }

    public void initListener() {
        mViewBinding.tvCode.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        getCaptcha();
                    }
                }
        );
        mViewBinding.btnLogin.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // login runs only from passPermissons; forbitPermissons is empty, so a
                        // denied permission leaves the tap with no visible effect.
                        PermissionsUtils.getInstance().chekPermissions(
                                LoginActivity.this,
                                phoneState,
                                new PermissionsUtils.IPermissionsResult() {
                                    @Override
                                    public void forbitPermissons() {

                                    }

                                    @Override
                                    public void passPermissons() {
                                        login();
                                    }

                                });
                    }
                }
        );
        mViewBinding.llProtocol.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Intent intent = new Intent(LoginActivity.this, PublicWebview.class);
                        intent.putExtra("title", "用户服务协议");
                        intent.putExtra(
                                "url",
                                "https://app.example/notice/agreement/user.html"
                        );
                        startActivity(intent);
                    }
                }
        );
        mViewBinding.titlebar.leftImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        exit();
                    }
                }
        );
    }

    /**
     * Permission set checked before each login attempt.
     */
    final String[] phoneState = {
            Manifest.permission.READ_PHONE_STATE
    };


    /**
     * Validates the number, then disables the code button so a second request cannot start while
     * one is in flight; the button comes back on error or when the countdown ends.
     */
    private void getCaptcha() {
        String phone = mViewBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, "请输入手机号码");
            return;
        }
        if (!MatchUtils.isPhone(phone)) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }
        mViewBinding.tvCode.setEnabled(false);
        WaitDialog dialog = new WaitDialog(LoginActivity.this, "正在获取验证码...");
        HttpManager.getInstance(LoginActivity.this)
                .getCaptcha(phone)
                .subscribe(new BaseObserver<BaseBean<String>>(LoginActivity.this) {
                    @Override
                    protected void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void next(BaseBean<String> data) throws Exception {
                        // A response the server marks as unsuccessful raises an ApiException with
                        // its code and message instead of starting the countdown.
                        if (!data.success()) {
                            throw new ApiException(data.getReturnCode(), data.getReturnMessage());
                        }
                        ToastUtils.showShort(LoginActivity.this, "获取验证码成功");
                        countDownInterval();
                    }

                    @Override
                    protected void onError(BaseException baseException) {
                        ToastUtils.showShort(LoginActivity.this, baseException.getMessage());
                        mViewBinding.tvCode.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Counts down 60 seconds with a tick every 950 ms. Because each tick lowers the remaining time
     * by less than a second, the shown number drops by at most one per tick; for example 60000
     * shows "60s", 59050 shows "59s" and 58100 shows "58s".
     */
    private void countDownInterval() {
        //第一个参数用来设置总的时间，第二个参数是内部回调的时间间隔
        if (mTimer == null) {
            mTimer = new CountDownTimer(60 * 1000, 950) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //获取倒计时中的秒数
                    int second = (int) (millisUntilFinished / 1000.0);
                    mViewBinding.tvCode.setText(second + "s");
                }

                @Override
                public void onFinish() {
                    mViewBinding.tvCode.setText("获取验证码");
                    mViewBinding.tvCode.setEnabled(true);
                }
            };
        }
        mTimer.start();
    }

    //登录
    private void login() {
        // Checks run in order: phone present, phone valid, code present, agreement box ticked; the
        // first failure shows a toast and stops the attempt.
        final String phone = mViewBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, "请输入手机号码");
            return;
        }
        if (!MatchUtils.isPhone(phone)) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }
        final String code = mViewBinding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(this, "请输入示例平台验证码");
            return;
        }
        if (!mViewBinding.cbCheck.isChecked()) {
            ToastUtils.showShort(this, "请阅读并勾选同意示例平台用户服务协议");
            return;
        }
        // Re-enabled by either failure path; on success the activity finishes instead.
        mViewBinding.btnLogin.setEnabled(false);
        final WaitDialog dialog = new WaitDialog(this, "登录中...");
        BaseObserver<BaseInfo> observer = new BaseObserver<BaseInfo>(this) {
            @Override
            protected void onStart() {
                dialog.show();
            }

            @Override
            protected void next(BaseInfo data) throws Exception {
                // Login info is stored before the token request, which is why both failure paths
                // remove it again.
                mPreferencesUtils.putObject("login_info", data);
                UserHelper.get().saveUserInfo(data);
                UserHelper.get().saveMemberSeq(data.getMemberSeq());
                UserHelper.get().saveServiceAesKey(data.getServiceAesKey());
                // Passes the dialog along so the token callbacks can dismiss it too.
                getUserToken(data, dialog);
            }

            @Override
            protected void onError(BaseException baseException) {
                mViewBinding.btnLogin.setEnabled(true);
                mPreferencesUtils.remove("env_info");
                mPreferencesUtils.remove("login_info");
                LoginApp.setsEnvInfo(null);
                LoginApp.setsBaseInfo(null);
                ToastUtils.showShort(LoginActivity.this, baseException.getMessage());
            }

            @Override
            public void onComplete() {
                dialog.dismiss();
            }
        };
        // The coordinates are still 0 if no fix has arrived yet.
        HttpManager.getInstance(this)
                .uploadEnvironment(mLatitude, mLongitude, phone, "", "maybe")
                .flatMap(new Function<EnvInfo, ObservableSource<BaseInfo>>() {
                    @Override
                    public ObservableSource<BaseInfo> apply(EnvInfo envInfo) throws Exception {
                        if (envInfo != null) {
                            mPreferencesUtils.putObject("env_info", envInfo);
                            UserHelper.get().saveEnvSeq(envInfo.getEnvSeq());
                            // Has to be set here, because getUserToken reads the env seq back from
                            // LoginApp rather than from this result.
                            LoginApp.setsEnvInfo(envInfo);
                            return HttpManager.getInstance(LoginActivity.this).login(phone, code, envInfo.getEnvSeq());
                        } else {
                            return Observable.error(new BaseException(2, getString(R.string.unknown_error)));
                        }
                    }
                })
                .subscribe(observer);
    }

    /**
     * Requests a token using the env seq that login stored in LoginApp and the member seq from the
     * login response. On success it saves the token, posts a PersonEvent and closes the screen.
     */
    private void getUserToken(final BaseInfo data, final WaitDialog dialog) {
        LoginHttp.get().getToken(LoginApp.getsEnvInfo().getEnvSeq(), data.getMemberSeq(), new Bean01Callback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                mPreferencesUtils.putString("user_token", response.getData().getToken());
                UserHelper.get().saveToken(response.getData().getToken());
                EventBus.getDefault().post(new PersonEvent());
                // The phone number is remembered only after a token is obtained; initData prefills
                // it on the next visit. It is also the IM account the trip screens log in with.
                mPreferencesUtils.putString("loginName", mViewBinding.etPhone.getText().toString().trim());
                mPreferencesUtils.putString("chat_uid", mViewBinding.etPhone.getText().toString().trim());
                ToastUtils.showShort(LoginActivity.this, "登录成功");
                // Result code 1 tells the caller that login succeeded. Opened by the splash, nothing
                // is below: the main screen follows.
                setResult(1);
                if (isTaskRoot()) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                mViewBinding.btnLogin.setEnabled(true);
                // A member seq of "0" gets its own message; any other failure shows the message
                // from the callback.
                if (data.getMemberSeq().equals("0")) {
                    ToastUtils.showShort(LoginActivity.this, "MemberSeq返回错误");
                } else {
                    ToastUtils.showShort(LoginActivity.this, msg);
                }
                // Same cleanup as the login observer's onError, so a failed token request leaves
                // no environment or login info behind.
                mPreferencesUtils.remove("env_info");
                mPreferencesUtils.remove("login_info");
                LoginApp.setsEnvInfo(null);
                LoginApp.setsBaseInfo(null);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Called by the system when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // Stops keyboard callbacks, the countdown and locating, so none of them touches the
        // activity after it is destroyed.
        mKeyBoardMonitor.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix with error code 0 is kept; otherwise the coordinates keep their previous
        // values.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mLatitude = aMapLocation.getLatitude();
            mLongitude = aMapLocation.getLongitude();
        }
    }

    /**
     * Scrolls the layout just enough to lift the login button's bottom edge above the keyboard,
     * plus 3 dp. For example, with visibleBottom 1200, a button bottom at 1100 and a keyboard
     * height of 600, distance is 100 and the scroll is 500 px plus 3 dp.
     */
    @Override
    public void onSoftKeyboardOpened(int visibleBottom, int keyboardHeight) {
        //获取登录button的左上角的y坐标
        int location[] = new int[2];
        mViewBinding.btnLogin.getLocationOnScreen(location);
        int LoginRegisterY = location[1];
        //登录button底部y坐标
        LoginRegisterY += mViewBinding.btnLogin.getHeight();
        //计算button底部到键盘顶部的距离
        int distance = visibleBottom - LoginRegisterY;
        //小于键盘的高度才需要移动界面
        if (distance < keyboardHeight) {
            mScrollY = (keyboardHeight - distance) + DensityUtils.dp2px(this, 3.0F);
            //用一个动画的小技巧，值为0到mScrollY属性动画的间隔时间，在值改变的回调里面移动界面，好处就是丝般顺滑。
            ValueAnimator animator = ObjectAnimator.ofInt(0, mScrollY);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatorValue = (int) animation.getAnimatedValue();
                    // scrollTo sets an absolute offset, so each frame places the layout directly
                    // at the animated value instead of adding to it.
                    mViewBinding.llRoot.scrollTo(0, animatorValue);
                }
            });
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * Scrolls back to 0 only when an earlier opening moved the layout.
     */
    @Override
    public void onSoftKeyboardClosed() {
        // 键盘关闭则将画面推回原处
        if (mScrollY != 0) {
            // 反着来一次
            ValueAnimator animator = ObjectAnimator.ofInt(mScrollY, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatorValue = (int) animation.getAnimatedValue();
                    mViewBinding.llRoot.scrollTo(0, animatorValue);
                }
            });
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        // Back is routed to exit and returns false, so super.onKeyDown does not handle this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the screen without calling setResult, so the caller gets the default result rather
     * than the 1 that a successful login sets.
     */
    private void exit() {
        finish();
    }
}
