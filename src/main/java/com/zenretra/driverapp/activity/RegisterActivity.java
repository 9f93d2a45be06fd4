/*
 * Hosts one fragment in fl_content, chosen by an integer type from the intent. The types cover
 * registration, certification forms, emergency contacts and the review-state check screen. On
 * first creation it builds the fragment and its arguments from intent extras. After recreation it
 * reads the type saved by onSaveInstanceState and reuses the fragment the FragmentManager
 * restored, found by the class-name tag it was added under. The static keys and type constants are
 * the contract that callers such as PersonInfoActivity use to fill the intent.
 */
package com.zenretra.driverapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.quatetra.login.bean.BaseInfo;
import com.zenretra.driverapp.fragment.AddUrgencyFragment;
import com.zenretra.driverapp.fragment.CarFragment;
import com.zenretra.driverapp.fragment.CheckFragment;
import com.zenretra.driverapp.fragment.DriverFragment;
import com.zenretra.driverapp.fragment.NetCarLicenseFragemnt;
import com.zenretra.driverapp.fragment.RealNameFragment;
import com.zenretra.driverapp.fragment.RegisterCarFragment;
import com.zenretra.driverapp.fragment.RegisterDriverFragment;
import com.zenretra.driverapp.fragment.RegisterUserFragment;
import com.zenretra.driverapp.fragment.TransportCertificateFragemnt;
import com.zenretra.driverapp.fragment.UrgencyFragment;

public class RegisterActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.template_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //类型
        Intent intent = getIntent();
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = null;
        // savedInstanceState is null only on first creation; otherwise the manager has already
        // restored the earlier fragment, and building a new one would replace it and lose its
        // state.
        if (savedInstanceState == null) {
            try {
                // A missing TYPE_KEY gives 0, which is TYPE_REGISTER_USER.
                mType = intent.getIntExtra(TYPE_KEY, 0);
            } catch (Exception e) {
            }
            //填充数据
            BaseInfo baseInfo = intent.getParcelableExtra(INFO_KEY);
            Bundle bundle = new Bundle();
            // mType must be one of the type constants below for a fragment to be created and given
            // the bundle.
            switch (mType) {
                case TYPE_REGISTER_CAR:
                    fragment = new RegisterCarFragment();
                    break;
                case TYPE_REGISTER_DRIVER:
                    fragment = new RegisterDriverFragment();
                    break;
                case TYPE_REGISTER_USER:
                    fragment = new RegisterUserFragment();
                    break;
                case TYPE_REAL_NAME:
                    fragment = new RealNameFragment();
                    bundle.putParcelable(INFO_KEY, baseInfo);
                    break;
                case TYPE_CAR:
                    fragment = new CarFragment();
                    bundle.putParcelable(INFO_KEY, baseInfo);
                    break;
                case TYPE_DRIVER:
                    fragment = new DriverFragment();
                    bundle.putParcelable(INFO_KEY, baseInfo);
                    break;
                case TYPE_URGENCY:
                    fragment = new UrgencyFragment();
                    break;
                case TYPE_ADD_URGENCY:
                    fragment = new AddUrgencyFragment();
                    break;
                case TYPE_CHECK:
                    // The check screen gets the item's review state and the form it belongs to,
                    // for example STATE_KEY 3 with CHECK_KEY TYPE_CAR (4) for a car certification
                    // under review; both default to 0 when absent.
                    int state = intent.getIntExtra(STATE_KEY, 0);
                    int check = intent.getIntExtra(CHECK_KEY, 0);
                    bundle.putInt(CHECK_KEY, check);
                    bundle.putInt(STATE_KEY, state);
                    fragment = new CheckFragment();
                    break;
                //网约车从业资格证
                case TYPE_WANGYUECHEZIGEZHENG:
                    fragment = new NetCarLicenseFragemnt();
                    break;
                //运输证
                case TYPE_YUNSHUZHENG:
                    fragment = new TransportCertificateFragemnt();
                    break;
            }
            fragment.setArguments(bundle);
        } else {
            try {
                // Reads the value written by onSaveInstanceState; getInt returns 0 if it is
                // missing.
                mType = savedInstanceState.getInt(TYPE_KEY);
            } catch (Exception e) {
            }
            switch (mType) {
                case TYPE_REGISTER_CAR:
                    // Tags are class names, matching the tag passed to replace below, so each
                    // lookup finds the fragment added before recreation.
                    fragment = fm.findFragmentByTag(RegisterCarFragment.class.getName());
                    break;
                case TYPE_REGISTER_DRIVER:
                    fragment = fm.findFragmentByTag(RegisterDriverFragment.class.getName());
                    break;
                case TYPE_REGISTER_USER:
                    fragment = fm.findFragmentByTag(RegisterUserFragment.class.getName());
                    break;
                case TYPE_REAL_NAME:
                    fragment = fm.findFragmentByTag(RealNameFragment.class.getName());
                    break;
                case TYPE_CAR:
                    fragment = fm.findFragmentByTag(CarFragment.class.getName());
                    break;
                case TYPE_DRIVER:
                    fragment = fm.findFragmentByTag(DriverFragment.class.getName());
                    break;
                case TYPE_URGENCY:
                    fragment = fm.findFragmentByTag(UrgencyFragment.class.getName());
                    break;
                case TYPE_ADD_URGENCY:
                    fragment = fm.findFragmentByTag(AddUrgencyFragment.class.getName());
                    break;
                case TYPE_CHECK:
                    fragment = fm.findFragmentByTag(CheckFragment.class.getName());
                    break;
                //网约车从业资格证
                case TYPE_WANGYUECHEZIGEZHENG:
                    fragment = fm.findFragmentByTag(NetCarLicenseFragemnt.class.getName());
                    break;
                //运输证
                case TYPE_YUNSHUZHENG:
                    fragment = fm.findFragmentByTag(TransportCertificateFragemnt.class.getName());
                    break;
            }
        }
        // A found or built fragment replaces whatever occupies fl_content under its class-name
        // tag; if none was found, the transaction commits with no operations.
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment != null) {
            ft.replace(R.id.fl_content, fragment, fragment.getClass().getName());
        }
        ft.commit();
    }

    /**
     * Only a starting value; onCreate overwrites it from the intent or the saved state before it
     * is used.
     */
    private int mType = TYPE_REGISTER_USER;
    /**
     * 0：未填写 1：已通过 2：未通过 3：审核中
     */
    public static final String STATE_KEY = "state_key";
    /**
     * Keys for the intent extras, fragment arguments and saved state, shared with callers and
     * hosted fragments.
     */
    public static final String INFO_KEY = "info_key";
    public static final String TYPE_KEY = "type_key";
    public static final String CHECK_KEY = "check_key";
    //注册网约车-类型
    public static final int TYPE_REGISTER_CAR = 1;
    //注册网约车-司机
    public static final int TYPE_REGISTER_DRIVER = 2;
    //注册网约车-用户
    public static final int TYPE_REGISTER_USER = 0;
    //实名认证
    public static final int TYPE_REAL_NAME = 3;
    //车辆认证
    public static final int TYPE_CAR = 4;
    //本人认证
    public static final int TYPE_DRIVER = 5;
    //填写紧急联系人
    public static final int TYPE_URGENCY = 6;
    //增加紧急联系人
    public static final int TYPE_ADD_URGENCY = 7;
    //审核
    public static final int TYPE_CHECK = 8;
    //网约车从业资格证
    public static final int TYPE_WANGYUECHEZIGEZHENG = 9;
    //运输证
    public static final int TYPE_YUNSHUZHENG = 10;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that recreation rebuilds the same type; super runs first so the
        // FragmentManager's own state, including the hosted fragment, is saved as well.
        outState.putInt(TYPE_KEY, mType);
    }
}
