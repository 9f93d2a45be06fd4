/*
 * Shows the emergency contact name and phone from the app's BaseInfo and lets the user either
 * replace the contact or leave. UrgencyFragment_ViewBinding assigns the view fields, and clicks
 * from both the title bar's left button and tv_replace arrive in onClick. onClick either swaps in
 * AddUrgencyFragment or finishes the activity.
 */
package com.zenretra.driverapp.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.login.bean.BaseInfo;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.utils.RCaster;
import com.quatetra.login.utils.ViewUtils;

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
        // Sending the left button's clicks to this fragment's onClick makes them land in its
        // default branch, which finishes the activity.
        mTitleBar.setLeftOnClickListener(this);

        BaseInfo baseInfo = App.getBaseInfo();
        mTvName.setText(baseInfo.getCriticalName());
        mTvPhone.setText(baseInfo.getCriticalPhone());

    }

    @OnClick(R.id.tv_replace)
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        // The view id passes through RCaster before it is compared with R ids. Any id other than
        // tv_replace, including the title bar's, closes the activity.
        int id = RCaster.get().cast(v.getId());
        switch (id){
            case R.id.tv_replace:
                AddUrgencyFragment fragment = new AddUrgencyFragment();
                FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                // Replaces this screen inside fl_content, tagged with the class name, and commits
                // even if state was already saved.
                transaction1.replace(R.id.fl_content, fragment, fragment.getClass().getName());
                transaction1.commitAllowingStateLoss();
                break;
            default:
                mActivity.finish();
                break;
        }
    }
}
