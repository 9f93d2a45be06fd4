package com.zenretra.userapp.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.example.personal_center.avatar.HeaderUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quatetra.commonbase.utils.GsonHelper;
import com.quatetra.driver_faster.ui.main.activity.MessageActivity;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EventBean;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.login.activity.LoginActivity;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.ui.UFasterFmain;
import com.quatetra.user_faster.ui.activity.InvoiceActivity;
import com.quatetra.user_faster.ui.entity.AddressEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.activity.PersonInfoActivity;
import com.zenretra.driverapp.activity.RegisterActivity;
import com.zenretra.driverapp.main.quickcar.fragment.DriverQuickCarFragment;
import com.zenretra.driverapp.main.sharecar.activity.ConversationListActivity;
import com.zenretra.driverapp.main.sharecar.bean.NotificationCountBean;
import com.zenretra.driverapp.main.sharecar.fragment.DriverShareCarFragment;
import com.zenretra.driverapp.mine.activity.EarningsActivity;
import com.zenretra.driverapp.mine.activity.RouteActivity;
import com.zenretra.driverapp.mine.activity.SettingActivity;
import com.zenretra.driverapp.mine.activity.WithdrawalActivity;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.ActivityNoticeManager;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.CoinsEntity;
import com.zenretra.userapp.main.sharecar.bean.TabEntity;
import com.zenretra.userapp.main.sharecar.fragment.UserShareCarFragment;
import com.zenretra.userapp.main.sharecar.service.LocationService;
import com.zenretra.userapp.mine.activity.MyRouteActivity;
import com.zenretra.userapp.mine.activity.MyWalletActivity;
import com.zenretra.userapp.mine.activity.NoticeActivity;
import com.zenretra.userapp.mine.activity.PersonDetailsActivity;
import com.zenretra.userapp.mine.activity.SafeCenterActivity;
import com.zenretra.userapp.mine.activity.ServiceCenterActivity;
import com.zenretra.utils.CipherUtils;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.widget.MyViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The one main screen of both roles. Each pager shows the page of the current role: share car
 * (UserShareCarFragment / DriverShareCarFragment) and quick car (UFasterFmain /
 * DriverQuickCarFragment); the bottom tabs pick the pager, ic_user_driver_select the role. The
 * drawer opens each role's own screens. The role is kept in the login preferences.
 */
public class MainActivity extends DriverMainActivity {

    private static final String KEY_DRIVER_MODE = "driver_mode";

    ImageView iv_head_avatar;
    TextView tv_teacher_location;
    ImageView ic_user_driver_select;
    CommonTabLayout down_tab_shar;
    CommonTabLayout down_tab_quick;
    TitleBar mSelectAddressTitleBar;
    ImageView mIvMessage;
    MyViewPager container_shar_car;
    MyViewPager container_quick_car;
    ImageView mIvAvatar;
    TextView mTvName;
    ImageView mIvCertification;
    TextView mTvCertification;
    LinearLayout mLlCertification;
    TextView mTvMyRoute;
    ImageView ic_register_shareCar;
    ImageView ic_register_quickCar;
    LinearLayout mLlMyRoute;
    LinearLayout mLlPurse;
    LinearLayout mLlSafeCenter;
    LinearLayout mLlServiceCenter;
    LinearLayout mLlLogout;
    DrawerLayout mDrawerLayout;
    TextView mTvCity;
    EditText mEtSearch;
    TextView mTvCancel;
    ImageView mIvSysMsg;

    private PreferencesUtils mPrefs;
    private boolean mDriverMode;
    private boolean mShowShareCar = true;
    private RolePagerAdapter mShareAdapter;
    private RolePagerAdapter mQuickAdapter;
    private NetworkBroadcastReceiver mNetReceiver;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrefs = GlobalPreferences.getInstance(getApplicationContext()).getPreferencesUtils();
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(IMClientConfig.instance().getIM_REGISTER_URL())) {
            IMClientConfig.instance().httpRootUrl(com.zenretra.userapp.App.IM_HOST).imRegistUrl(IMClientConfig.instance().getHTTP_COMMON_CONTROLLER_URL() + "rest_post");
        }
        mNetReceiver = new NetworkBroadcastReceiver();
        registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        iv_head_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });
        ic_user_driver_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDriverMode(!mDriverMode);
            }
        });
        initTabs();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                UserShareCarFragment fragment = getUserShareCarFragment();
                if (fragment != null) {
                    fragment.searchKeywords(s.toString());
                }
            }
        });
        showTitleBar(false);

        mDriverMode = "1".equals(mPrefs.getString(KEY_DRIVER_MODE)) && App.getBaseInfo() != null;
        mShareAdapter = new RolePagerAdapter(getSupportFragmentManager(), true);
        mQuickAdapter = new RolePagerAdapter(getSupportFragmentManager(), false);
        container_shar_car.setAdapter(mShareAdapter);
        container_quick_car.setAdapter(mQuickAdapter);
        showRole();
        showShareCar(true);
    }

    private void initTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("顺风车", 0, 0));
        tabs.add(new TabEntity("快车", 0, 0));
        OnTabSelectListener listener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showShareCar(position == 0);
            }

            @Override
            public void onTabReselect(int position) {
            }
        };
        down_tab_shar.setTabData(tabs);
        down_tab_quick.setTabData(tabs);
        down_tab_shar.setOnTabSelectListener(listener);
        down_tab_quick.setOnTabSelectListener(listener);
    }

    /**
     * Shows the share-car pager with its tab bar, or the quick-car one; each bar marks its own
     * pager's tab. The hidden pager's page is told it is out of sight.
     */
    private void showShareCar(boolean shareCar) {
        mShowShareCar = shareCar;
        container_shar_car.setVisibility(shareCar ? View.VISIBLE : View.GONE);
        down_tab_shar.setVisibility(shareCar ? View.VISIBLE : View.GONE);
        container_quick_car.setVisibility(shareCar ? View.GONE : View.VISIBLE);
        down_tab_quick.setVisibility(shareCar ? View.GONE : View.VISIBLE);
        down_tab_shar.setCurrentTab(0);
        down_tab_quick.setCurrentTab(1);
        mShareAdapter.setVisible(shareCar);
        mQuickAdapter.setVisible(!shareCar);
    }

    /**
     * Driver mode needs a signed-in user: without one the login screen opens instead.
     */
    private void setDriverMode(boolean driverMode) {
        if (driverMode && App.getBaseInfo() == null) {
            startActivity(LoginActivity.class);
            return;
        }
        mDriverMode = driverMode;
        mPrefs.putString(KEY_DRIVER_MODE, driverMode ? "1" : "0");
        mShareAdapter.notifyDataSetChanged();
        mQuickAdapter.notifyDataSetChanged();
        showRole();
        showShareCar(mShowShareCar);
    }

    /**
     * Drawer rows, icons and the location service of the current role (the driver's, or the
     * passenger's whose fix the passenger screens read).
     */
    private void showRole() {
        ic_user_driver_select.setSelected(mDriverMode);
        findViewById(R.id.ll_user_menu).setVisibility(mDriverMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_driver_menu).setVisibility(mDriverMode ? View.VISIBLE : View.GONE);
        ic_register_shareCar.setVisibility(mDriverMode ? View.GONE : View.VISIBLE);
        ic_register_quickCar.setVisibility(mDriverMode ? View.GONE : View.VISIBLE);
        mIvMessage.setSelected(false);
        refreshDrawer();
        if (mDriverMode) {
            stopService(new Intent(this, LocationService.class));
            startLocationService();
            getWeiXinUnionidOrOpenid();
            fetchNewMessage();
        } else {
            stopLocationService();
            startService(new Intent(this, LocationService.class));
        }
    }

    private void refreshDrawer() {
        BaseInfo info = App.getBaseInfo();
        if (info == null) {
            mTvName.setText("未登录");
            mTvCertification.setText("");
            mIvCertification.setSelected(false);
            return;
        }
        mTvName.setText(TextUtils.isEmpty(info.getNickName()) ? info.getPhone() : info.getNickName());
        mIvAvatar.setImageResource(HeaderUtils.getHeaderImageSources(info.getHeaderId()));
        iv_head_avatar.setImageResource(HeaderUtils.getHeaderImageSources(info.getHeaderId()));
        mTvCertification.setText(info.getAttestation() == 1 ? "已实名认证" : "未实名认证");
        mIvCertification.setSelected(info.getAttestation() == 1);
    }

    /**
     * The session changed (login): the module holder reads it again from the preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonEvent(PersonEvent event) {
        App.setToken(mPrefs.getString("user_token"));
        App.setBaseInfo(null);
        App.setEnvInfo(null);
        refreshDrawer();
    }

    /**
     * The safety button of the quick-car pages (5) opens the role's safety centre; the driver's
     * "today's orders" row (6) opens the driver's quick-car trips.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBean(EventBean event) {
        if (event.getEventCode() == 5) {
            startActivity(mDriverMode ? com.zenretra.driverapp.mine.activity.SafeCenterActivity.class : SafeCenterActivity.class);
        } else if (event.getEventCode() == 6) {
            RouteActivity.startRouteActivity(this, "quick_car");
        }
    }

    /**
     * The passenger quick-car page opens the address and coupon screens on this activity: their
     * results go back to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = mQuickAdapter.mCurrent;
        if (!(fragment instanceof UFasterFmain) || data == null) {
            return;
        }
        UFasterFmain page = (UFasterFmain) fragment;
        if (requestCode == 12 && resultCode == 12) {
            page.useCoupon((ValuationEntity2.DataBean.CouponsBean) data.getSerializableExtra("bean"));
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            page.setGetOnAddressBean((AddressEntity) data.getSerializableExtra("getOnAddress"));
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            page.getCityIdData((AddressEntity) data.getSerializableExtra("getOffAddress"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDriverMode) {
            fetchNewMessage();
        }
    }

    /**
     * Marks the message icon: the driver asks for the count of unread order notifications, a
     * passenger's new message marks it at once. Opening the list clears the mark.
     */
    @Override
    protected void fetchNewMessage() {
        if (!mDriverMode) {
            mIvMessage.setSelected(true);
            return;
        }
        com.zenretra.driverapp.main.sharecar.ShareCarHttp.get().getNotificationCount(new Bean01Callback<NotificationCountBean>() {
            @Override
            public void onSuccess(NotificationCountBean bean) {
                if (mIvMessage != null) {
                    mIvMessage.setSelected(bean.data > 0);
                }
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
            }
        });
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == NetworkBroadcastReceiver.NETWORK_NONE) {
            showOneToast("网络已断开，请检查网络设置");
        }
    }

    public void setCurrentCityName(String cityName) {
        mTvCity.setText(cityName);
        tv_teacher_location.setText(cityName);
    }

    public void setGetOnOrGetOffTip(boolean getOn) {
        mEtSearch.setHint(getOn ? "你在哪上车" : "你在哪下车");
    }

    public void showTitleBar(boolean show) {
        mSelectAddressTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            mEtSearch.setText("");
        }
    }

    private UserShareCarFragment getUserShareCarFragment() {
        Fragment fragment = mShareAdapter == null ? null : mShareAdapter.mCurrent;
        return fragment instanceof UserShareCarFragment ? (UserShareCarFragment) fragment : null;
    }

    /**
     * Screens of the signed-in user open the login screen first when nobody is signed in.
     */
    private boolean checkLogin() {
        if (App.getBaseInfo() == null) {
            startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city: {
                UserShareCarFragment fragment = getUserShareCarFragment();
                if (fragment != null) {
                    fragment.switchView(true);
                }
                return;
            }
            case R.id.tv_cancel: {
                UserShareCarFragment fragment = getUserShareCarFragment();
                if (fragment != null) {
                    fragment.isShowOtherView(false);
                }
                return;
            }
            case R.id.ic_register_quickCar:
                // The driver's quick-car page shows the registration state of the car owner.
                showShareCar(false);
                setDriverMode(true);
                return;
            default:
                break;
        }
        if (!checkLogin()) {
            return;
        }
        mDrawerLayout.closeDrawers();
        switch (v.getId()) {
            case R.id.iv_message:
                mIvMessage.setSelected(false);
                startActivity(mDriverMode ? ConversationListActivity.class : ActivityNoticeManager.class);
                break;
            case R.id.iv_messagesys:
                startActivity(mDriverMode ? MessageActivity.class : ActivityNoticeManager.class);
                break;
            case R.id.iv_avatar:
                startActivity(mDriverMode ? PersonInfoActivity.class : PersonDetailsActivity.class);
                break;
            case R.id.ic_register_shareCar:
                startActivity(RegisterActivity.class);
                break;
            case R.id.ll_my_route:
                MyRouteActivity.startMyRouteActivity(this, mShowShareCar ? "share_car" : "quick_car");
                break;
            case R.id.ll_purse:
                startActivity(MyWalletActivity.class);
                break;
            case R.id.ll_safe_center:
                startActivity(SafeCenterActivity.class);
                break;
            case R.id.ll_service_center:
            case R.id.ll_user_yiJianShouJi:
                startActivity(ServiceCenterActivity.class);
                break;
            case R.id.ll_notice:
                startActivity(NoticeActivity.class);
                break;
            case R.id.ll_user_fapiao:
                InvoiceActivity.newInstance(this);
                break;
            case R.id.rl_main_coinscenter:
                openCoinsDetail();
                break;
            case R.id.driver_ll_route:
                RouteActivity.startRouteActivity(this, mShowShareCar ? "share_car" : "quick_car");
                break;
            case R.id.driver_ll_earnings:
                startActivity(EarningsActivity.class);
                break;
            case R.id.driver_ll_withdrawal:
                startActivity(WithdrawalActivity.class);
                break;
            case R.id.driver_ll_safe_center:
                startActivity(com.zenretra.driverapp.mine.activity.SafeCenterActivity.class);
                break;
            case R.id.driver_ll_service:
            case R.id.ll_driver_yiJianShouJi:
                startActivity(com.zenretra.driverapp.mine.activity.ServiceCenterActivity.class);
                break;
            case R.id.driver_ll_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_logout:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * The coin balance comes AES-encrypted; it is shown as 0 when it cannot be read.
     */
    private void openCoinsDetail() {
        ShareCarHttp.get().checkMemberSaBi(UserHelper.get().getMemberSeq(), new Bean01Callback<CoinsEntity>() {
            @Override
            protected CoinsEntity convert(String json) throws Throwable {
                return GsonHelper.JSONToObj(json, CoinsEntity.class);
            }

            @Override
            public void onSuccess(CoinsEntity coinsEntity) {
                float coins = 0;
                try {
                    coins = Float.valueOf(CipherUtils.AesDecrypt(coinsEntity.getResult(), UserHelper.get().getServiceAesKey()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ActivityCoinsDetail.newInstance(MainActivity.this, coins);
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                showToast(msg);
            }
        });
    }

    /**
     * Drops the saved session and returns to the passenger role; the login screen opens over
     * this one.
     */
    private void logout() {
        UserHelper.get().logout();
        mPrefs.remove("user_token");
        mPrefs.remove("login_info");
        mPrefs.remove("env_info");
        App.setToken(null);
        App.setBaseInfo(null);
        App.setEnvInfo(null);
        setDriverMode(false);
        startActivity(LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mNetReceiver);
        EventBus.getDefault().unregister(this);
        if (isFinishing()) {
            stopLocationService();
            stopService(new Intent(this, LocationService.class));
        }
        super.onDestroy();
    }

    /**
     * One page: the current role's page of this pager. Item ids differ per role, so a role change
     * (notifyDataSetChanged) puts the other role's fragment in place and keeps the first one for
     * a switch back.
     */
    private class RolePagerAdapter extends FragmentPagerAdapter {
        private final boolean mShareCar;
        private boolean mVisible = true;
        Fragment mCurrent;

        RolePagerAdapter(FragmentManager fm, boolean shareCar) {
            super(fm);
            mShareCar = shareCar;
        }

        @Override
        public Fragment getItem(int position) {
            if (mShareCar) {
                return mDriverMode ? DriverShareCarFragment.getInstance(new Bundle()) : UserShareCarFragment.getInstance(new Bundle());
            }
            return mDriverMode ? DriverQuickCarFragment.getInstance(new Bundle()) : UFasterFmain.getUFasterFmainInstance(new Bundle());
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return mDriverMode ? 1 : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (mCurrent != object) {
                mCurrent = (Fragment) object;
                mCurrent.setUserVisibleHint(mVisible);
            }
        }

        void setVisible(boolean visible) {
            mVisible = visible;
            if (mCurrent != null && mCurrent.getUserVisibleHint() != visible) {
                mCurrent.setUserVisibleHint(visible);
            }
        }
    }
}
