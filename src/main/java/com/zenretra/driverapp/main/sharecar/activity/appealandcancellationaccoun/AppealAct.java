/*
 * Appeal screen activity that supplies activity_appeal as its layout, sets up the title bar on
 * create, and handles clicks on five views through a single onClick that switches on the view id.
 * Its bound fields and its click wiring are filled in by AppealAct_ViewBinding, which calls
 * onClick for each of the five views.
 */
package com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;

/**
 * 申诉界面
 */

public class AppealAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_ModifyPersonalInformation)
    protected LinearLayout ll_ModifyPersonalInformation;
    @BindView(R.id.ll_ModifyVehicleInformation)
    protected LinearLayout ll_ModifyVehicleInformation;
    @BindView(R.id.ll_ModifyDrivingInformation)
    protected LinearLayout ll_ModifyDrivingInformation;
    @BindView(R.id.ll_ModifyAll)
    protected LinearLayout ll_ModifyAll;
    @BindView(R.id.tv_ViewAppealProgress)
    protected TextView tv_ViewAppealProgress;
    @BindView(R.id.title_bar)
    protected TitleBar mTitleBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_appeal;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTitleBar is set only by AppealAct_ViewBinding, so it is null until that binding has
        // run.
        initTitleBar(mTitleBar);
    }
    @OnClick({R.id.ll_ModifyPersonalInformation, R.id.ll_ModifyVehicleInformation, R.id.ll_ModifyDrivingInformation, R.id.ll_ModifyAll, R.id.tv_ViewAppealProgress})
    @Override
    public void onClick(View v) {
        // The five cases match the ids listed in @OnClick; a view with any other id passes through
        // the switch unchanged.
        switch (v.getId()) {
            case R.id.ll_ModifyPersonalInformation:

                break;
            case R.id.ll_ModifyVehicleInformation:

                break;
            case R.id.ll_ModifyDrivingInformation:

                break;
            case R.id.ll_ModifyAll:

                break;
            case R.id.tv_ViewAppealProgress:

                break;
        }
    }
}
