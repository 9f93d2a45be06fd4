/*
 * Collects a name, an identity number and a verification code, asks the server to send the code,
 * then submits all three for verification. onCreate reads the entry type from the launching
 * intent, registers text watchers and runs checkView once; after that, every edit in any of the
 * three fields re-evaluates whether the confirm view is enabled. The get-code view calls getCode,
 * which checks name and identity number locally and starts a countdown on a success reply. The
 * confirm view calls summit, which checks all three fields and on success forwards to
 * PasswordSettingActivity. onDestroy cancels any running countdown.
 */
package com.zenretra.driverapp.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.utils.MyCountDownTimer;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.http.oberver.BaseObserver;

/**
 * 实名认证
 */
public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_identity_number)
    EditText mEtIdentityNumber;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Null until the first successful code request, and replaced on each later success.
     */
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * Entry type from the launching intent, or 0 when the extra is absent; it is sent with each
     * code request.
     */
    private int mType;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_authentication;
    }

    /**
     * The type travels as the enter_type extra, which onCreate reads back.
     */
    public static Intent getNewIntent(Context context,int type){
        Intent intent=new Intent(context,AuthenticationActivity.class);
        intent.putExtra("enter_type",type);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitlebar);
        mType=getIntent().getIntExtra("enter_type",0);
        initEvent();
        // Run once here so the confirm view starts disabled while the fields are empty, before any
        // watcher has fired.
        checkView();
    }

    private void initEvent() {
        // All three watchers call checkView on each change, so the button state follows the
        // current text of every field.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtIdentityNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Whitespace-only input counts as empty because of trim; for example, a name of "  " with the
     * other two fields filled leaves the confirm view disabled.
     */
    private void checkView() {
        String name = mEtName.getText().toString().trim();
        String idCard = mEtIdentityNumber.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(code)) {
            mTvConfirm.setEnabled(true);
        } else {
            mTvConfirm.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_confirm})
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        // The raw view id is passed through RCaster before it is matched against the R ids.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_confirm:
                summit();
                break;
        }

    }

    /**
     * 进入倒计时
     */
    private void countDown() {
        // The timer drives mTvGetCode. The per-tick hook is empty, and when the timer ends the
        // label is set back to the get-code string.
        mMyCountDownTimer = new MyCountDownTimer(mTvGetCode, 180) {
            @Override
            public void onTick() {

            }

            @Override
            public void Finish() {
                mTvGetCode.setText(getString(R.string.huoquyanzhengma));
            }
        };
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String name = mEtName.getText().toString().trim();
        String idCard = mEtIdentityNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.qingshurunindexingming);
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            showToast(R.string.qingshurunindeshenfenzhenghaoma);
            return;
        }

        // Only mType and the member sequence are sent; the name and identity number are checked
        // for presence but not included in this request.
        DriverHttpManager.getInstance(this)
                .sendAuthCode(mType, UserHelper.get().getMemberSeq())
                .subscribe(new BaseObserver<BaseBean>(this) {
                    @Override
                    protected void next(BaseBean bean) throws Exception {
                        // The countdown starts only when the reply's code is 1, but the server
                        // message is shown as a toast for any reply.
                        if (bean.code == 1) {
                            countDown();
                        }
                        showToast(bean.msg);
                    }
                });
    }

    /**
     * 提交实名认证
     */
    private void summit() {
        String name = mEtName.getText().toString().trim();
        String idCard = mEtIdentityNumber.getText().toString().trim();
        // Unlike getCode, this also requires the verification code before the server is called.
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.qingshurunindexingming);
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            showToast(R.string.qingshurunindeshenfenzhenghaoma);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.qingshuruyanzhengma);
            return;
        }
        DriverHttpManager.getInstance(this).authentication(UserHelper.get().getMemberSeq(), name, idCard, code)
                .subscribe(new BaseObserver<com.zenretra.http.bean.BaseBean<Object>>(this) {
                    @Override
                    protected void next(com.zenretra.http.bean.BaseBean<Object> bean) throws Exception {
                        if (bean.getReturnCode() == 1) {
                            // Reusing this activity's own intent keeps its extras, including
                            // enter_type, when it is retargeted to PasswordSettingActivity; finish
                            // then removes this screen from the back stack.
                            Intent intent=getIntent();
                            intent.setClass(AuthenticationActivity.this,PasswordSettingActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(bean.getReturnMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a successful code request, hence the null check. It is
        // cancelled before super.onDestroy so it stops updating mTvGetCode.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
