/*
 * Shows the logged-in driver's details. initData asks PersonalInformationPresent for driver info
 * by phone and state "0", and the success callback copies four fields of the returned data into
 * the matching text views.
 */
package com.quatetra.driver_faster.ui.main.activity;

import android.os.Bundle;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.databinding.DfasterActivityPersonnalInformationBinding;
import com.quatetra.driver_faster.present.PersonalInformationPresent;
import com.quatetra.driver_faster.ui.main.entity.DriverInfoEnty;
import com.quatetra.login.utils.UserHelper;

public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresent, DfasterActivityPersonnalInformationBinding> implements
        Contracts.DriverInfoView {

    @Override
    protected int getLayoutId() {
        return R.layout.dfaster_activity_personnal_information;
    }

    @Override
    protected PersonalInformationPresent createPresent() {
        return new PersonalInformationPresent();
    }

    @Override
    protected void initData() {
        getDriverInfo("0");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
    }

    /**
     * The state string is passed through unchanged together with the phone from UserHelper's
     * current user.
     */
    private void getDriverInfo(String state) {
        getP().getDriverInfo(UserHelper.get().getPhone(), state);
    }

    @Override
    public void onGetDriverInfoSuccess(DriverInfoEnty.DataBean data) {
        // Each value is placed in the text view of the same name, except the last one.
        mViewBinding.dfTvdriverinfoCity.setText(data.getCityCode());
        mViewBinding.dfTvdriverinfoName.setText(data.getMemberLoginName());
        mViewBinding.dfTvdriverinfoCardnumber.setText(data.getCardNumber());
        // The card-date view receives the travel count. String.valueOf turns it into text, because
        // an int passed straight to setText would be taken as a string resource id.
        mViewBinding.dfTvdriverinfoCarddate.setText(String.valueOf(data.getTravelCount()));
    }

    @Override
    public void onFetDriverInfoFailed(String error) {

    }
}
