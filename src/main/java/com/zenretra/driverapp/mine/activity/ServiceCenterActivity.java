/*
 * Shows the customer service phone number and sends written feedback. onCreate requests the
 * number; on success it is displayed and kept in mPhone, which the phone tap needs before it can
 * dial through makePhone. The submit tap sends the trimmed feedback text and closes the screen
 * once the request answers, whether it succeeded or failed.
 */
package com.zenretra.driverapp.mine.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.main.sharecar.bean.ServicePhoneBean;
import com.zenretra.driverapp.utils.RCaster;

/**
 * @desc :客服
 */
public class ServiceCenterActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.tv_service_phone)
    TextView mTvServicePhone;

    @BindView(R.id.btn_summit)
    Button mBtnSummit;

    @BindView(R.id.et_suggestion)
    EditText mEtSuggestion;

    /**
     * Null until the phone request succeeds. After a failure it stays null, and tapping the number
     * does nothing.
     */
    private String mPhone;

    @Override
    protected int getLayoutID() {
        return R.layout.driver_activity_service_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitlebar);
        initData();
    }

    private void initData() {
        showWaitingDialog("请稍等...", true);
        MineHttp.get().servicePhone(new Bean01Callback<ServicePhoneBean>() {
            @Override
            public void onSuccess(ServicePhoneBean bean) {
                // Dismissed in both callbacks before anything else runs.
                dismissWaitingDialog();
                mPhone = bean.phone;
                initView(bean.phone);

            }

            @Override
            public void onFailure(String message, Throwable e) {
                dismissWaitingDialog();
                showToast(message);
            }
        });
    }

    private void initView(String phone) {
        // The number is substituted into the kefurexian format string.
        mTvServicePhone.setText(getString(R.string.kefurexian, phone));
    }

    @OnClick({R.id.btn_summit, R.id.tv_service_phone})
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        switch (RCaster.get().cast(view.getId())) {
            case R.id.btn_summit:
                // Trimmed first, so text made only of spaces counts as empty: a toast is shown and
                // no request is sent.
                String content = mEtSuggestion.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast(R.string.tijiaofankui_empty);
                    return;
                }
                MineHttp.get().serviceFeedback(content, new Bean01Callback<ServicePhoneBean>() {
                    @Override
                    public void onSuccess(ServicePhoneBean bean) {
                        showToast("提交成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        showToast(message);
                        // The screen closes after either outcome. On failure the server message is
                        // shown and the typed text is not kept.
                        finish();
                    }
                });
                break;
            case R.id.tv_service_phone:
                // Guards against a tap made before the number has loaded.
                if (!TextUtils.isEmpty(mPhone)) {
                    makePhone(mPhone,this);
                }
                break;
        }
    }
}
