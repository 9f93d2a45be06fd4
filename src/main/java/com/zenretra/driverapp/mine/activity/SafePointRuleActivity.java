/*
 * Shows a fixed rule layout under a title bar. The only setup is wiring the bar's left button
 * through leftExit; no data is loaded or computed.
 */
package com.zenretra.driverapp.mine.activity;

import android.os.Bundle;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;

/**
 * @desc:安全分规则
 */
public class SafePointRuleActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_safe_point_rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
    }
}
