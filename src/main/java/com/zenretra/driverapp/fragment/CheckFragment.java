/*
 * Shows the result of one review step and, when it failed, lets the user redo it. Two integers
 * from the fragment arguments drive everything. The state picks the image and both hint texts and
 * decides whether the action button is shown. The type picks the failure hint and the form
 * fragment that the button swaps in. init reads the bound view fields and is called from
 * onActivityCreated, and both the button and the title bar's left control route into onClick.
 */
package com.zenretra.driverapp.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.utils.RCaster;

public class CheckFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_check_image)
    ImageView mIvCheckImage;
    @BindView(R.id.tv_hint1)
    TextView mTvHint1;
    @BindView(R.id.tv_hint2)
    TextView mTvHint2;
    @BindView(R.id.btn)
    protected Button mBtn;

    /**
     * Review step: in gotoScene, 3, 4, 5, 9 and 10 map to specific forms and any other value maps
     * to AddUrgencyFragment; the failure hint uses the same mapping.
     */
    private int mType;
    /**
     * Review state: 1 selects the pass resources and 3 the in-progress ones; any other value
     * selects the error resources and shows the button.
     */
    private int mState;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check;
    }

    public CheckFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // The arguments must be set, or this dereferences null. A missing key reads as 0, so a
        // bundle without state_key shows the error branch, and one without check_key gives the
        // urgency text and form.
        Bundle bundle = getArguments();
        mType = bundle.getInt("check_key");
        mState = bundle.getInt("state_key");

        mIvCheckImage.setImageResource(getStateImage());
        mTvHint1.setText(getHint1Text());
        mTvHint2.setText(getHint2Text());

        // Only a failed review shows the button, because the button reopens the form.
        if (mState == 1 || mState == 3) {
            mBtn.setVisibility(View.GONE);
        } else {
            mBtn.setVisibility(View.VISIBLE);
        }
        mTitleBar.setLeftOnClickListener(this);
    }

    @DrawableRes
    private int getStateImage() {
        if (mState == 1) {
            return R.drawable.ic_audit_pass;
        } else if (mState == 3) {
            return R.drawable.ic_auditing;
        } else {
            return R.drawable.ic_audit_error;
        }
    }

    @StringRes
    private int getHint1Text() {
        if (mState == 1) {
            return R.string.auditing_pass1;
        } else if (mState == 3) {
            return R.string.auditing1;
        } else {
            return R.string.audit_error1;
        }
    }

    @StringRes
    private int getHint2Text() {
        if (mState == 1) {
            return R.string.auditing_pass2;
        } else if (mState == 3) {
            return R.string.auditing2;
        } else {
            // For a failed review the second hint names the step; for example, type 4 gives
            // car_audit_error, and the button then opens a CarFragment.
            if (3 == mType) {
                return R.string.real_name_audit_error;
            } else if (4 == mType) {
                return R.string.car_audit_error;
            } else if (5 == mType) {
                return R.string.driver_audit_error;
            } else if (9 == mType) {
                return R.string.driver_audit_error1;
            } else if (10 == mType) {
                return R.string.driver_audit_error2;
            } else {
                return R.string.urgency_audit_error;
            }
        }
    }


    @OnClick(R.id.btn)
    @Override
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        // Only R.id.btn opens a form. Every other id, including the title bar's, finishes the host
        // activity.
        switch (RCaster.get().cast(v.getId())) {
            case R.id.btn:
                gotoScene();
                break;
            default:
                mActivity.finish();
        }
    }

    private void gotoScene() {
        BaseFragment fragment;
        if (3 == mType) {
            fragment = new RealNameFragment();
        } else if (4 == mType) {
            fragment = new CarFragment();
        } else if (5 == mType) {
            fragment = new DriverFragment();
        } else if (9 == mType) {
            fragment = new NetCarLicenseFragemnt();
        } else if (10 == mType) {
            fragment = new TransportCertificateFragemnt();
        } else {
            fragment = new AddUrgencyFragment();
        }
        // Replaces the content of fl_content, tagged with the class name. commitAllowingStateLoss
        // does not throw after the activity has saved its state, but the change may then be lost
        // on restore.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, fragment, fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }
}
