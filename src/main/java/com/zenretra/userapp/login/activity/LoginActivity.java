/*
 * Drives phone-and-code login. On creation it clears the saved token and the shared order ID, and
 * if location permission is granted it takes one high-accuracy AMap fix. Login runs as a chain:
 * the coordinates are uploaded to obtain an EnvInfo, its envSeq is sent with the phone and code to
 * the login call, and the resulting BaseInfo's memberSeq is used to fetch a token, which is saved
 * before MainActivity opens. Each stage stores its result in App and preferences, and a failure at
 * any stage clears the env and login info again and re-enables the button. The root layout is also
 * scrolled so the login button stays above the soft keyboard.
 */
package com.zenretra.userapp.login.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.zenretra.userapp.bean.PersonEvent;
import com.zenretra.userapp.global.GlobalPreferences;
import com.zenretra.userapp.http.HttpManager;
import com.quatetra.login.bean.LoginBean;
import com.zenretra.userapp.main.MainActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.service.LocationService;
import com.zenretra.userapp.publicview.PublicWebview;
import com.zenretra.userapp.utils.UserHelper;
import com.zenretra.userapp.utils.ViewUtils;
import com.zenretra.utils.DensityUtils;
import com.zenretra.utils.FastClickUtils;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.utils.ToastUtils;
import com.zenretra.utils.keyboard.KeyBoardMonitor;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener, KeyBoardMonitor.SoftKeyboardStateListener, AMapLocationListener {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;


    /**
     * Set only by a successful location fix; when permission is denied or no fix arrives they stay
     * 0.0 and login() uploads them as 0.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * Created once by countDownInterval and reused by later captcha requests; cancelled in
     * onDestroy.
     */
    private CountDownTimer mTimer;

    private KeyBoardMonitor mKeyBoardMonitor;

    private RxPermissions mPermissions;
    private PreferencesUtils mPreferencesUtils;
    /**
     * How far mLlRoot was scrolled when the keyboard opened, so onSoftKeyboardClosed can animate
     * back from that offset.
     */
    private int mScrollY;
    /**
     * Mirrors the protocol checkbox and is true until it is unchecked; login() stops with a toast
     * while it is false.
     */
    private boolean mIsProtocol = true;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKeyBoardMonitor = new KeyBoardMonitor(this);
        mKeyBoardMonitor.addSoftKeyboardStateListener(this);

        // The title bar's left button is routed to onClick, where its id falls through to the
        // default branch and calls exit().
        mTitleBar.setLeftOnClickListener(this);

        // 清空已保存的登录token
        UserHelper.get().logout();

        //清空订单ID
        LocationService.mOrderId = null;

        ViewUtils.setLoginEditBackgroundTint(this, mLlPhone);
        ViewUtils.setLoginEditBackgroundTint(this, mLlCode);

        mPermissions = new RxPermissions(this);
        mPreferencesUtils = GlobalPreferences.getInstance(this).getPreferencesUtils();

        // RxPermissions emits a single true only when both permissions are granted; otherwise no
        // fix is taken and the coordinates stay 0.
        mPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            location();
                        }
                    }
                });
    }

    /**
     * Starts a one-shot, high-accuracy fix whose result arrives in onLocationChanged; the client
     * is kept in mLocationClient so destroyLocation can stop and release it.
     */
    private void location() {
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @OnClick({R.id.tv_code, R.id.btn_login, R.id.ll_protocol})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_protocol:
                Intent intent = new Intent(this, PublicWebview.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", "https://mall.example:909/notice/agreement/user.html");
                startActivity(intent);
                break;
            case R.id.tv_code:
                if (FastClickUtils.isFastClick(R.id.tv_code)) {
                    getCaptcha();
                }
                break;
            case R.id.btn_login:
                if (FastClickUtils.isFastClick(R.id.btn_login)) {
                    // The permission result is ignored: login() runs after the prompt whether or
                    // not READ_PHONE_STATE was granted.
                    mPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            login();
                        }
                    });
                }
                break;
            default:
                exit();
        }
    }

    /**
     * 获取验证码
     */
    private void getCaptcha() {
        // An empty or non-matching number only shows a toast, and no request is sent.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, "请输入手机号码");
            return;
        }
        if (!MatchUtils.isPhone(phone)) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }

        // Disabled before the request so it cannot be sent twice; it is enabled again by onError
        // or when the countdown finishes.
        mTvCode.setEnabled(false);

        final WaitDialog dialog = new WaitDialog(this, "正在获取验证码...");
        HttpManager.getInstance(this)
                .getCaptcha(phone)
                .subscribe(new BaseObserver<BaseBean<String>>(this) {
                    @Override
                    protected void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void next(BaseBean<String> baseBean) throws Exception {
                        // Only a success reply starts the countdown; any other reply throws an
                        // ApiException carrying the server's return code and message.
                        if (baseBean.success()) {
                            ToastUtils.showShort(LoginActivity.this, "获取验证码成功");
                            countDownInterval();
                        } else {
                            throw new ApiException(baseBean.getReturnCode(), baseBean.getReturnMessage());
                        }
                    }

                    @Override
                    protected void onError(BaseException e) {
                        ToastUtils.showShort(LoginActivity.this, e.getMessage());
                        mTvCode.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * 60s倒计时
     */
    private void countDownInterval() {
        // The timer is built once and reused; calling start on an existing CountDownTimer restarts
        // it from the full 60 s.
        if (mTimer == null) {
            mTimer = new CountDownTimer(60 * 1000, 950) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Seconds are truncated, not rounded: with 30500 ms left the label shows
                    // "30s".
                    mTvCode.setText((int) (millisUntilFinished / 1000d) + "s");
                }

                @Override
                public void onFinish() {
                    mTvCode.setText("获取验证码");
                    mTvCode.setEnabled(true);
                }
            };
        }
        mTimer.start();
    }

    /**
     * 登录
     */
    private void login() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, "请输入手机号码");
            return;
        }
        if (!MatchUtils.isPhone(phone)) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }
        // Only emptiness of the code is checked; its length and format are left to the server.
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(this, "请输入如一验证码");
            return;
        }

        if (!mIsProtocol) {
            ToastUtils.showShort(this, "请勾选如一出行用户服务协议");
            return;
        }

        // Disabled for the whole chain; both failure paths, onError here and onFailure in
        // getUserToken, enable it again.
        mBtnLogin.setEnabled(false);

        final WaitDialog waitDialog = new WaitDialog(this, "登录中...");
        BaseObserver<BaseInfo> observer = new BaseObserver<BaseInfo>(this) {
            @Override
            protected void onStart() {
                waitDialog.show();
            }

            @Override
            protected void next(BaseInfo o) throws Exception {
                // The user is persisted before a token exists; if the token request fails,
                // getUserToken's onFailure removes login_info and env_info again. The wait dialog
                // is passed on so the token callback can dismiss it.
                App.setBaseInfo(o);
                mPreferencesUtils.putObject("login_info", o);
                App.setIsLoginToCode(true);
                EventBus.getDefault().post(new PersonEvent());
                getUserToken(o, waitDialog);
            }

            @Override
            protected void onError(BaseException e) {
                mBtnLogin.setEnabled(true);
                // Clears both stored objects and their App copies, so a failed attempt leaves no
                // half-saved session whichever stage failed.
                mPreferencesUtils.remove("env_info");
                mPreferencesUtils.remove("login_info");
                App.setEnvInfo(null);
                App.setBaseInfo(null);
                ToastUtils.showShort(LoginActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {
                waitDialog.dismiss();
            }
        };

        // Stage one uploads the coordinates, which are 0 when no fix arrived; its EnvInfo has to
        // be stored before getUserToken runs, because that method reads App.getEnvInfo().
        HttpManager.getInstance(this)
                .uploadEnvironment(mLongitude, mLatitude, "", "maybe")
                .flatMap(new Function<EnvInfo, ObservableSource<BaseInfo>>() {
                    @Override
                    public ObservableSource<BaseInfo> apply(EnvInfo envInfo) throws Exception {
                        // A null EnvInfo becomes a BaseException with code 2 and the unknown_error
                        // text, which ends the chain in onError instead of calling login.
                        if (envInfo != null) {
                            App.setEnvInfo(envInfo);
                            mPreferencesUtils.putObject("env_info", envInfo);
                            return HttpManager.getInstance(LoginActivity.this).login(phone, code, envInfo.getEnvSeq());
                        } else {
                            return Observable.error(new BaseException(2, getString(R.string.unknown_error)));
                        }
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取Token
     */
    private void getUserToken(BaseInfo baseInfo, final WaitDialog waitDialog) {
        // Called only from login's next, after the flatMap step has set App's EnvInfo, so
        // getEnvSeq has a value here.
        ShareCarHttp.get()
                .getToken(
                        App.getEnvInfo().getEnvSeq(),
                        baseInfo.getMemberSeq(),
                        new Bean01Callback<LoginBean>() {
                            @Override
                            public void onSuccess(LoginBean loginBean) {
                                // The same token is written to App, to preferences under
                                // user_token, and to UserHelper.
                                App.setToken(loginBean.getData().getToken());
                                mPreferencesUtils.putString("user_token", loginBean.getData().getToken());
                                UserHelper.get().saveToken(loginBean.getData().getToken());
                                EventBus.getDefault().post(new PersonEvent());
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                ToastUtils.showShort(LoginActivity.this, "登录成功");
                                waitDialog.dismiss();
                                LoginActivity.this.finish();
                            }

                            @Override
                            public void onFailure(String errorMsg, Throwable t) {
                                mBtnLogin.setEnabled(true);
                                ToastUtils.showShort(LoginActivity.this, errorMsg);
                                // Mirrors login's onError, so a token failure also undoes the user
                                // and environment info saved by the earlier stages.
                                mPreferencesUtils.remove("env_info");
                                mPreferencesUtils.remove("login_info");
                                App.setEnvInfo(null);
                                App.setBaseInfo(null);
                                waitDialog.dismiss();
                            }
                        });
    }


    @OnCheckedChanged(R.id.cb_protocol)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mIsProtocol = isChecked;
    }

    @Override
    protected void onDestroy() {
        // Releases the keyboard monitor, the countdown and the location client before
        // super.onDestroy; destroyLocation does nothing if a successful fix already released the
        // client.
        mKeyBoardMonitor.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        destroyLocation();
        super.onDestroy();
    }

    /**
     * 键盘弹起
     */
    @Override
    public void onSoftKeyboardOpened(int softInputHeight, int height) {
        //获取登录按钮的位置
        int[] location = new int[2];
        // location[1] is the button's top edge on screen, so adding its height gives its bottom
        // edge.
        mBtnLogin.getLocationOnScreen(location);
        //登录按钮的位置 到 屏幕底部 位置的距离
        int spaceH = softInputHeight - (location[1] + mBtnLogin.getHeight());
        //如果 该距离 小于 键盘的高度 则 需要滚动
        if (spaceH < height) {
            //+3 是防止 贴太近
            mScrollY = height - spaceH + DensityUtils.dp2px(this, 3);
            // Example: a softInputHeight of 1920 and a button bottom at 1500 give spaceH 420; with
            // height 800 the root scrolls by 380 plus 3 dp, animated from 0 over 300 ms.
            ValueAnimator valueAnimator = ObjectAnimator.ofInt(0, mScrollY);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    mLlRoot.scrollTo(0, value);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.start();
        }
    }

    /**
     * 键盘关闭
     */
    @Override
    public void onSoftKeyboardClosed() {
        // Nothing is undone when opening the keyboard needed no scroll; otherwise mLlRoot scrolls
        // back from mScrollY to 0 over 300 ms.
        if (mScrollY != 0) {
            ValueAnimator valueAnimator = ObjectAnimator.ofInt(mScrollY, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    mLlRoot.scrollTo(0, value);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.start();
        }
    }

    //定位相关
    private AMapLocationClient mLocationClient;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a usable fix; a failed fix leaves the earlier coordinates
        // unchanged.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mLatitude = aMapLocation.getLatitude();
            mLongitude = aMapLocation.getLongitude();
        }

        // The client is released once any non-zero coordinate is held; after a failed fix with
        // nothing stored, it stays until onDestroy.
        if (mLatitude != 0 || mLongitude != 0) {
            destroyLocation();
        }
    }

    /**
     * Calling this again is a no-op, because the client is set to null after its onDestroy.
     */
    private void destroyLocation() {
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stopLocation();
            }

            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity through exit() without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the back key and the title bar's left button: it opens MainActivity and closes the
     * login screen.
     */
    private void exit() {
        startActivity(MainActivity.class);
        finish();
    }
}
