/*
 * Shows the emergency contact's name and phone from the cached user info and lets the user either
 * leave or replace that contact. The title bar's left button and the tv_replace view both reach
 * onClick, which tells them apart by view id.
 */
package com.zenretra.userapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.login.bean.BaseInfo;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseFragment;
import com.zenretra.userapp.utils.ViewUtils;

/**
 * 紧急联系人
 */
public class UrgencyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_urgency;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.setInfoBackgroundTint(mActivity, mLlInfo);
        mTitleBar.setLeftOnClickListener(this);
        BaseInfo baseInfo = App.getBaseInfo();
        // Values are read once here, so later changes to the cached info do not show until this
        // runs again.
        mTvName.setText(baseInfo.getCriticalName());
        mTvPhone.setText(baseInfo.getCriticalPhone());
    }


    @Override
    @OnClick(R.id.tv_replace)
    public void onClick(View view) {
        if (view.getId() != R.id.tv_replace) {
            mActivity.finish();
        } else {
            AddUrgencyFragment fragment = new AddUrgencyFragment();
            // Swaps this fragment for AddUrgencyFragment in fl_content, tagged with its class
            // name; commitAllowingStateLoss keeps the commit from throwing if the state is already
            // saved.
            getFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }
    }
}
