/*
 * Drives the screen that confirms account cancellation with a verification code. onCreate sets up
 * the title bar, then initData fills the phone field from App.getBaseInfo() and adds a text
 * watcher that keeps the confirm button enabled only while the code field has text. Tapping the
 * code button starts a 60-second countdown held in mTimer, which disables that button and relabels
 * it on each tick until onFinish restores it. onDestroy cancels the timer. Confirm taps pass
 * through FastClickUtils before confirmCancellation checks the trimmed code.
 */
package com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.utils.FastClickUtils;

/**
 * 作用:确认注销
 */

public class ConfirmCancellationAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar) protected TitleBar mTitleBar;

    @BindView(R.id.et_phone) protected EditText et_phone;//手机号
    @BindView(R.id.et_Code) protected EditText et_Code;//EditText 验证码
    @BindView(R.id.btn_Code) protected Button btn_Code;//获取验证码
    @BindView(R.id.btn_ConfirmCancellation) protected Button btn_ConfirmCancellation;//确认注销

    /**
     * Created on the first code request and reused for later ones. It is kept as a field so
     * onDestroy can cancel it.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_confirm_cancellation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化头部标题
        initTitleBar(mTitleBar);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from writing to btn_Code after the activity is
        // destroyed. The null check covers a screen where no code was ever requested.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void initData() {
        //手机号赋值
        et_phone.setText(App.getBaseInfo().getPhone());
        //完成按钮 设置禁用
        btn_ConfirmCancellation.setEnabled(false);
        //验证码监听
        et_Code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked, so a code made of spaces still enables the button.
                // confirmCancellation trims the text and rejects that case.
                if (s.length() > 0){
                    btn_ConfirmCancellation.setEnabled(true);
                }else {
                    btn_ConfirmCancellation.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    /**
     * 开启验证码倒计时
     */
    private void countDownInterval(){
        if (mTimer == null){
            // The countdown lasts 60,000 ms with a tick every 950 ms. Each label shows the whole
            // seconds left, truncated: 59,400 ms remaining gives (int) 59.4, so the button reads
            // "59s".
            mTimer = new CountDownTimer(1000 * 60, 950){

                @Override
                public void onTick(long millisUntilFinished) {
                    btn_Code.setText( (int) (millisUntilFinished / 1000.0) + "s");
                }

                @Override
                public void onFinish() {
                    btn_Code.setText("获取验证码");
                    btn_Code.setEnabled(true);
                }
            };
        }
        // Disabling the button stops a second tap from restarting the countdown until onFinish
        // enables it again.
        btn_Code.setEnabled(false);
        mTimer.start();
    }

    @OnClick({R.id.btn_Code, R.id.btn_ConfirmCancellation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Code:
                countDownInterval();
                break;
            case R.id.btn_ConfirmCancellation:
                // confirmCancellation runs only when FastClickUtils.isFastClick returns true for
                // this key; otherwise the tap is dropped.
                if (FastClickUtils.isFastClick(2131427409)){
                    confirmCancellation();
                }
                break;
            default:
                break;
        }
    }

    private void confirmCancellation(){

        // Trimming makes whitespace-only input count as empty, so that case shows a toast and
        // stops.
        if (et_Code.getText().toString().trim().isEmpty()) {
            showToast("请输入验证码");
            return;
        }
    }
}
