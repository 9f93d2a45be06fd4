/*
 * Account cancellation screen that uses activity_cancellation_account as its layout and sets up
 * the title bar on create. A click on the confirm view opens ConfirmCancellationAct.
 */
package com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun.activity.ConfirmCancellationAct;

/**
 * 注销账号界面
 */

public class CancellationAccountAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_bar)
    protected TitleBar mTitleBar;
    @BindView(R.id.tv_ConfirmCancellation)
    protected TextView tv_ConfirmCancellation;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cancellation_account;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTitleBar comes from CancellationAccountAct_ViewBinding, so it is null until that
        // binding has run.
        initTitleBar(mTitleBar);
    }
    @OnClick({R.id.tv_ConfirmCancellation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ConfirmCancellation:
                // The confirmation screen is started and then this one is finished, so this screen
                // leaves the back stack. Pressing back from the confirmation screen does not
                // return here.
                startActivity(new Intent(CancellationAccountAct.this, ConfirmCancellationAct.class));
                finish();
                break;
        }
    }


}
