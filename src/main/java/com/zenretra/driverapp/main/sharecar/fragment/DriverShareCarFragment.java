/*
 * Driver home screen for shared rides: it finds the driver's position, turns it into a start
 * address and, on each pull-to-refresh, loads the driver's trip status, the list of published
 * routes, in-city and cross-city passenger counts and the saved common routes. Location fixes feed
 * mLatitude/mLongitude and mCurrentCity, and the reverse-geocode callback builds
 * mDriverCurrentAddress; the first fix starts the first refresh. Publishing a trip from a history
 * tag runs confirm dialog, time picker, city-id lookup, drive-route search and publish request, in
 * that order. MQTT and refresh events arrive through EventBus and mostly become a delayed
 * WHAT_REFRESH message to mHandler, which restarts the refresh. Most actions first check a stored
 * login token and four verification flags from the cached profile.
 */
package com.zenretra.driverapp.main.sharecar.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.mqtt.entity.MqttEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.model.Response;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.login.activity.LoginActivity;
import com.quatetra.login.utils.CityCodeCheckUtil;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.WebActivity;
import com.zenretra.driverapp.activity.PersonInfoActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.activity.AddCommonRouteActivity;
import com.zenretra.driverapp.main.sharecar.activity.AllRouteActivity;
import com.zenretra.driverapp.main.sharecar.activity.CommonRouteManageActivity;
import com.zenretra.driverapp.main.sharecar.activity.NewRouteActivity;
import com.zenretra.driverapp.main.sharecar.activity.PublishRouteDetailActivity;
import com.zenretra.driverapp.main.sharecar.activity.SelectAddressFromMapActivity;
import com.zenretra.driverapp.main.sharecar.activity.SimilarRouteActivity;
import com.zenretra.driverapp.main.sharecar.adapter.CommonRouteListAdapter;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.main.sharecar.bean.CityBean;
import com.zenretra.driverapp.main.sharecar.bean.CityTravelBean;
import com.zenretra.driverapp.main.sharecar.bean.CommonRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.CustomDateBean;
import com.zenretra.driverapp.main.sharecar.bean.DriverPublishRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.DriverRouteStatusBean;
import com.zenretra.driverapp.main.sharecar.bean.InsidecityBean;
import com.zenretra.driverapp.main.sharecar.bean.MainRefreshEventBus;
import com.zenretra.driverapp.main.sharecar.bean.OrderFilterBean;
import com.zenretra.driverapp.main.sharecar.bean.RouteBean;
import com.zenretra.driverapp.main.sharecar.bean.RyPictureEntity;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;
import com.zenretra.driverapp.main.sharecar.minio.NeedUploadRecordBean;
import com.zenretra.driverapp.main.sharecar.service.DriverLocationService;
import com.zenretra.driverapp.main.sharecar.widget.HistoryResultHelper;
import com.zenretra.driverapp.main.sharecar.widget.LocationManager;
import com.zenretra.driverapp.main.sharecar.widget.OrderFilterDialog;
import com.zenretra.driverapp.main.sharecar.widget.SelectTimeDialog;
import com.zenretra.driverapp.main.sharecar.widget.TipDialog;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.bean.SelectSettingBean;
import com.zenretra.driverapp.multiple.MultipleRoute2Activity;
import com.zenretra.driverapp.multiple.MultipleRouteActivity;
import com.zenretra.driverapp.multiple.TravelListBean;
import com.zenretra.userapp.utils.AMapUtil;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.driverapp.utils.GsonUtil;
import com.zenretra.driverapp.utils.LocationHelper;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.driverapp.utils.SoundPlayUtil;
import com.zenretra.driverapp.view.PhotoListView;
import com.zenretra.driverapp.view.RecyclerViewDivider;
import com.zenretra.userapp.main.sharecar.bean.TabEntity;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.utils.ToastUtils;
import com.zenretra.widget.TagListView;
import com.zenretra.widget.dialog.ADpagerDialog;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as its own reverse-geocode listener in onViewCreated; only onRegeocodeSearched does
 * work, since no forward geocode query is ever issued here.
 */
public class DriverShareCarFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener{

    private static final String TAG = "ShareCarFragment";

    /**
     * A WHAT_REFRESH message makes mHandler call startRefresh, which runs the onRefresh listener
     * set in initRefresh; every sender posts it with a 500 ms delay.
     */
    private static final int WHAT_REFRESH = 1;
    private static final int WHAT_MATCH = 2;
    /**
     * Returned OK from AddCommonRouteActivity, this reloads the common-route list from the server.
     */
    private static final int REQUEST_CODE_ADD_ROUTE = 123;
    /**
     * Returned OK with a "position" extra, this removes that row from the common-route adapter
     * without a server reload.
     */
    private static final int REQUEST_CODE_EDIT_ROUTE = 124;
    /**
     * Request code for picking the start address on the map; onActivityResult reads the chosen
     * AddressBean from the "getOnAddress" extra.
     */
    private final int REQUEST_CODE_START_LOCATION = 1002;
    private String mCurrentCity;//当前定位到的城市
    private AddressBean mDriverCurrentAddress;//当前定位到的位置信息

    @BindView(R.id.rv_route)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_route_status)
    TextView mTvRouteStatus;
    @BindView(R.id.tv_wait_route)
    TextView mTvWaitRoute;
    @BindView(R.id.btn1)
    View btn1;
    @BindView(R.id.btn2)
    View btn2;
    @BindView(R.id.tv_start_new)
    TextView mTvStartNew;

    /**
     * Zero means no location fix yet: the first fix starts a refresh only while mLatitude is 0,
     * the filter dialog ignores clicks, and initInNotINCity skips its request.
     */
    private double mLongitude;
    private double mLatitude;
    private int page = 1;
    private String mFilterContent;
    private GeocodeSearch mGeocodeSearch;//逆向地理编码，根据经纬度获取地理位置信息
    /**
     * The same list instance is cleared and refilled in handleTravelingData and handed to
     * DriverLocationService.needSendData, so the service sees each rebuild through that reference.
     */
    private List<UnderwayBean.DataBean> mAllWillPassengersData = new ArrayList<>();//待接乘客列表

    private List<NeedUploadRecordBean> mNeedUploadRecordBeans = new ArrayList<>();//待后台录音文件上传bean

    private OrderFilterDialog mDialog;//筛选弹框
    /**
     * 行程状态
     */
    private DriverRouteStatusBean mDriverRouteStatusBean;
    private PreferencesUtils mPreferencesUtils;
    private int getMatchCount = 1;//获取匹配次数
    private LocationManager mLocationManager;
    /**
     * Cleared by the first location fix, by onPause and by any MQTT message; onResume only
     * schedules a refresh once it is false, so the first resume does not start a refresh of its
     * own.
     */
    private boolean isFirst = true;//app启动后第一次打开
    /*常用路线相关*/
    private CommonRouteListAdapter mCommonRouteListAdapter;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment; onDestroy sets it to null, which is why senders check it first.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case WHAT_REFRESH:
                    // The delayed message can arrive after the view is gone, so the bound layout
                    // may be null here.
                    if (mRefreshLayout != null){
                        mRefreshLayout.startRefresh();
                    }
                    break;
            }
        }
    };
    /**
     * Picks which start label is shown and is passed to NewRouteActivity and the time dialog;
     * checkRouteLegal overwrites it from the two city ids when a trip is published.
     */
    private int cityType = 1;//1市内 2跨城
    private RouteSearch mRouteSearch;

    /**
     * Factory that attaches the given bundle as the fragment's arguments.
     */
    public static DriverShareCarFragment getInstance(Bundle bundle) {
        DriverShareCarFragment f = new DriverShareCarFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.driver_fragment_share_car;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Setup order matters: the refresh layout and filter dialog are built before the location
        // manager, because the first location callback calls mRefreshLayout.startRefresh.
        super.onViewCreated(view, savedInstanceState);
        if (mPreferencesUtils == null) {
            mPreferencesUtils = GlobalPreferences.getInstance(getContext()).getPreferencesUtils();
        }

        initRefresh();//初始化下拉刷新控件
        initDialog();//初始化筛选弹框

        // EventBus throws if the same subscriber registers twice, and onViewCreated can run again
        // for the same instance, while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The geocoder must exist before location starts, since the first fix calls
        // getAddressByLatlng, which uses it.
        mGeocodeSearch = new GeocodeSearch(getContext());
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        initLocationManager();
        setRouteView();
        getLocaLSearchData();
        /*常用路线*/
        setOffenRoute();
    }

    @SuppressLint("InvalidR2Usage")
    private void setRouteView() {
        CommonTabLayout commonTabLayout = getView().findViewById(R.id.tabs);
        //给TabLayout设置数据源
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(new TabEntity("市内",0,0));
        customTabEntities.add(new TabEntity("跨城",0,0));
        commonTabLayout.setTabData(customTabEntities);

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                cityType = position + 1;
                // Before the reverse geocode has produced an address there is no label to switch,
                // but cityType is still updated for later use.
                if(mDriverCurrentAddress == null)
                {
                    return;
                }
                setStartCityTv(mDriverCurrentAddress.title,mDriverCurrentAddress.crossDomainTitle);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocationManager() {
        // The wait dialog is not cancelable and is dismissed in both success and failure
        // callbacks.
        showWaitingDialog("请稍等...",false);
        // Stops any earlier manager so two location sources never feed the same callbacks.
        if (mLocationManager != null) {
            mLocationManager.stopLocation();
        }
        mLocationManager = new LocationManager(getActivity(), false,10000);
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String city, String province, double latitude, double longitude, AMapLocation aMapLocation) {
                isFirst = false;
                App.mDriverCurrentLatLng = new LatLng(latitude, longitude);
                // Only the first fix, while mLatitude is still 0, starts the refresh; later fixes
                // just move the stored coordinates.
                if (mLatitude == 0) {
                    mLatitude = latitude;
                    mLongitude = longitude;
                    mRefreshLayout.startRefresh();
                } else {
                    mLatitude = latitude;
                    mLongitude = longitude;
                }
                // Checked on every fix, so the location service is started again if it has stopped
                // since.
                if (!isServiceRunning(DriverLocationService.class)) {
                    startLocationService();
                }
                mCurrentCity = city;
                //尚无位置信息时，进行逆地理编码
                if(mDriverCurrentAddress == null)
                {
                    getAddressByLatlng(latitude,longitude);
                }
                dismissWaitingDialog();
            }
            @Override
            public void locationFailed(String error) {
                dismissWaitingDialog();
            }
        });
    }

    /**
     * 逆地理编码获取位置信息
     *
     * @param latitude
     * @param longitude
     */
    private void getAddressByLatlng(double latitude, double longitude) {
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // The query uses the map library's own coordinate system, matching the coordinates
        // delivered by its location callback.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        if (mGeocodeSearch != null) {
            mGeocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * 开启司机定位
     */
    private void startLocationService() {
        getActivity().startService(new Intent(getContext(), DriverLocationService.class));
    }

    /**
     * 判断服务是否运行
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        // Walks the running-service list and compares fully qualified class names, so only an
        // exact class match counts.
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取行程状态
     */
    private void getDriverRouteStatus(boolean showDialog) {
        // Without a login token the refresh spinner is stopped at once and no request is made.
        if (!isLoging()){
            mRefreshLayout.finishRefreshing();
            return;
        }
        if (showDialog){
            showWaitingDialog("请稍等...",true);
        }
        // Cleared before the request so getDriverRouteStatusBean returns null until the new status
        // arrives.
        mDriverRouteStatusBean = null;
        ShareCarHttp.get().getDriverRouteStatus(new Bean01Callback<DriverRouteStatusBean>() {
            @Override
            public void onSuccess(DriverRouteStatusBean bean) {
                dismissWaitingDialog();
                mRefreshLayout.finishRefreshing();
                // The price coefficient and travel id are cached in preferences for other screens
                // before the lists are rebuilt.
                mPreferencesUtils.putString("price_conff",bean.priceConff);
                mDriverRouteStatusBean = bean;
                mPreferencesUtils.putInt("driver_travel_id",mDriverRouteStatusBean.driverTraveId);
                // The passenger lists are rebuilt from the new status first, then the in-city and
                // cross-city counts are requested again.
                handleTravelingData();
                initInNotINCity(mLongitude,mLatitude);
            }
            @Override
            public void onFailure(String code, Throwable e) {
                dismissWaitingDialog();
                // On failure the code string itself is shown as the toast text.
                showOneToast(code);
                mRefreshLayout.finishRefreshing();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    /**
     * Passengers are collected only when the trip status is 2; orders with status "4" or "5" are
     * skipped, and status "1" orders are kept as passengers but not queued for recording upload.
     * Example: statuses "1", "3", "4" give two passengers and one upload entry.
     */
    private void handleTravelingData() {
        mAllWillPassengersData.clear();
        mNeedUploadRecordBeans.clear();
        if (mDriverRouteStatusBean != null && mDriverRouteStatusBean.status == 2) {
            List<DriverRouteStatusBean.OrdersBean> orders = mDriverRouteStatusBean.orders;
            if (orders != null && orders.size() != 0){
                for (DriverRouteStatusBean.OrdersBean item : orders) {
                    if (!"4".equals(item.orderStatus) && !"5".equals(item.orderStatus)) {
                        UnderwayBean.DataBean tempDataBean = item.toUnderwayBeanDataBean();
                        mAllWillPassengersData.add(tempDataBean);
                        if (!"1".equals(item.orderStatus)){
                            mNeedUploadRecordBeans.add(new NeedUploadRecordBean(item.driverName,item.orderNo));
                        }
                    }
                }
            }
        }
        // Both static fields in the location service are pointed at this fragment's lists, so the
        // service reads whatever the last rebuild produced.
        DriverLocationService.needSendData = mAllWillPassengersData;
        DriverLocationService.sNeedUploadRecordBeans = mNeedUploadRecordBeans;
    }

    /**
     * 初始化筛选弹框
     */
    private void initDialog() {
        // Clicks in the filter dialog do nothing until a location fix exists; otherwise the chosen
        // content, or null for no filter, is stored and a refresh is started.
        mDialog = new OrderFilterDialog(getContext());
        mDialog.setOnClickFinishListener(new OrderFilterDialog.OnClickFinishListener() {
            @Override
            public void onClickFinish(OrderFilterBean bean) {
                if (mLatitude == 0){
                    return;
                }
                mFilterContent = bean == null ? null : bean.content;
                mRefreshLayout.startRefresh();
            }
        });
    }

    /**
     * When the fragment becomes visible while already resumed, onResume is called by hand so the
     * same delayed refresh runs on a tab switch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment schedules a refresh, and only after isFirst was cleared; the
        // very first refresh comes from the first location fix instead.
        if (getUserVisibleHint()) {
            if (mHandler != null && !isFirst){
                isFirst = false;
                mHandler.sendEmptyMessageDelayed(WHAT_REFRESH,500);
            }
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        // Pull-down only: load-more is disabled, and the header floats over the content while
        // refreshing.
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A logged-out driver sees the spinner stop at once.
                if (!isLoging()){
                    mRefreshLayout.finishRefreshing();
                    return;
                }
                // Each refresh starts four requests in parallel; status and route-list callbacks
                // both call finishRefreshing, so the spinner stops when the first of them returns.
                page = 1;
                getDriverRouteStatus(false);
                getRouteList();
                initInNotINCity(mLongitude,mLatitude);
                getCommontRoutes();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Every listed view first needs a login token; without one the login screen opens and nothing
     * else happens.
     */
    @OnClick({R.id.btn1, R.id.tv_end_position, R.id.btn2, R.id.inCity, R.id.tv_start_position, R.id.outCity, R.id.tv_manage, R.id.tv_start_new})
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClickView(View view) {
        if (!isLoging()){
            startActivity(LoginActivity.class);
            return;
        }
        // The clicked id goes through RCaster before the switch compares it with the R.id
        // constants.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.btn1:
                startActivity(new Intent(getActivity(), MultipleRoute2Activity.class));
                break;
            case R.id.btn2:
                startActivity(new Intent(getActivity(), MultipleRouteActivity.class));
                break;
            // Opens the route list for the current city via checkUserInfo2 with type 2, which
            // first checks verification.
            case R.id.outCity:
                checkUserInfo2(2,null,null);
                break;
            case R.id.tv_manage:
                // The manage screen needs a known city; before the first fix the tap is ignored
                // with no message.
                if (!TextUtils.isEmpty(mCurrentCity)){
                    CommonRouteManageActivity.start(getActivity(),mCurrentCity);
                }
                break;
            // Both the destination field and the start-new button open NewRouteActivity through
            // the verification check.
            case R.id.tv_end_position:
                checkUserInfo(1,null);
                break;
            case R.id.tv_start_new:
                checkUserInfo(1,null);
                break;
            // Type 2 in checkUserInfo opens AllRouteActivity in mode 1 for the current city id.
            case R.id.inCity:
                checkUserInfo(2,null);
                break;
            // Picking a start point on the map needs the current city, so before the first fix a
            // toast asks the driver to wait.
            case R.id.tv_start_position:
                if(TextUtils.isEmpty(mCurrentCity))
                {
                    showOneToast("定位中，请稍等");
                    return;
                }
                startActivityForResult(SelectAddressFromMapActivity.getIntent(getActivity(),
                        1, mDriverCurrentAddress, mCurrentCity), REQUEST_CODE_START_LOCATION);
                break;
            default:
                break;
        }
    }
    /**
     * Logged in means the "user_token" preference is neither null nor empty.
     */
    private boolean isLoging() {
        PreferencesUtils mPreferencesUtils = GlobalPreferences.getInstance(getContext()).getPreferencesUtils();
        String user_token = mPreferencesUtils.getString("user_token");
        if (user_token == null || "".equals(user_token)){
            return false;
        }
        return true;
    }

    /**
     * A driver counts as verified only when attestation, fill-out, car and papers flags are all
     * exactly 1.
     */
    private boolean isUserInfo()
    {
        PreferencesUtils mPreferencesUtils = GlobalPreferences.getInstance(getContext()).getPreferencesUtils();
        BaseInfo baseInfo = (BaseInfo) mPreferencesUtils.getObject("login_info");
        if(baseInfo.getAttestation() == 1 && baseInfo.getFillOut() == 1 && baseInfo.getCarAuth() == 1 && baseInfo.getPapersAuth() == 1){
            return true;
        }
        return false;
    }

    /**
     * Type 1 opens NewRouteActivity with the current address, city and cityType; type 2 opens the
     * city route list. When the city id is still 0, getCityId2 resolves it asynchronously and
     * opens the list itself, so the second check here fails and the screen opens only once.
     */
    private void checkUserInfo(int type,RouteBean item) {

        PreferencesUtils mPreferencesUtils = GlobalPreferences.getInstance(getContext()).getPreferencesUtils();
        BaseInfo baseInfo = (BaseInfo) mPreferencesUtils.getObject("login_info");
        if(baseInfo.getAttestation() == 1 && baseInfo.getFillOut() == 1 && baseInfo.getCarAuth() == 1 && baseInfo.getPapersAuth() == 1)
        {
            if(type == 1)
            {
                startActivity(NewRouteActivity.getIntent(getActivity(),
                        2,mDriverCurrentAddress,mCurrentCity,cityType));
            }else if(type == 2)
            {
                if(mDriverCurrentAddress == null || mDriverCurrentAddress.cityId == 0)
                {
                    getCityId2();
                }
                if(mDriverCurrentAddress != null && mDriverCurrentAddress.cityId != 0){
                    AllRouteActivity.start(getActivity(),1, String.valueOf(mDriverCurrentAddress.cityId),mDriverCurrentAddress.cityName,
                            null,null);
                }

            }
        }else{
            // Not verified by the cached flags: the profile is fetched again and
            // toGoRegisterActivity decides with fresh data.
            getBaseInfo(type,item);
        }
    }
    /**
     * 获取个人信息
     */
    private void getBaseInfo(int type,RouteBean item){
        // The wait dialog is shown in onStart and dismissed in onComplete; failed attempts are
        // retried per RxHttpUtils.retryWhen before onError shows the message.
        WaitDialog waitDialog = new WaitDialog(getContext(), "请稍等...");
        DriverHttpManager.getInstance(getContext()).getBaseInfo(App.getEnvInfo().getEnvSeq(), App.getBaseInfo().getMemberSeq())
                .retryWhen(RxHttpUtils.retryWhen())
                .subscribe(new BaseObserver<BaseInfo>(getContext()) {
                    @Override
                    protected void onStart() {
                        waitDialog.show();
                    }
                    @Override
                    protected void next(BaseInfo baseInfo) throws Exception {
                        // The fresh profile replaces the cached "login_info" before the decision,
                        // so later checks use it, and PersonEvent tells other subscribers the
                        // profile changed.
                        GlobalPreferences.getInstance(DriverShareCarFragment.this.getContext()).getPreferencesUtils().putObject("login_info", baseInfo);
                        EventBus.getDefault().post(new PersonEvent());
                        toGoRegisterActivity(baseInfo,type,item);
                    }
                    @Override
                    protected void onError(BaseException e) {
                        ToastUtils.showShort(DriverShareCarFragment.this.getContext(), e.getMessage());
                    }
                    @Override
                    public void onComplete() {
                        waitDialog.dismiss();
                    }
                });
    }
    /**
     * 跳到注册页面
     *
     * @param baseInfo
     */
    private void toGoRegisterActivity(BaseInfo baseInfo,int type,RouteBean item) {
        // Same decision as checkUserInfo with fresh flags; if any flag is not 1 the driver is sent
        // to PersonInfoActivity. A type other than 1 or 2, such as the 0 used by the common-route
        // list, opens nothing for a verified driver.
        int carAuth = baseInfo.getCarAuth();
        int attestation = baseInfo.getAttestation();
        int fillOut = baseInfo.getFillOut();
        int papersAuth = baseInfo.getPapersAuth();
        if (carAuth == 1 &&
                attestation == 1 &&
                fillOut == 1 &&
                papersAuth == 1) {
            if(type == 1)
            {
                startActivity(NewRouteActivity.getIntent(getActivity(),
                        2,mDriverCurrentAddress,mCurrentCity,cityType));
            }else if(type == 2)
            {
                if(mDriverCurrentAddress == null || mDriverCurrentAddress.cityId == 0)
                {
                    getCityId2();
                }
                if(mDriverCurrentAddress != null && mDriverCurrentAddress.cityId != 0) {
                    AllRouteActivity.start(getActivity(),1, String.valueOf(mDriverCurrentAddress.cityId),mDriverCurrentAddress.cityName,null,null);
                }
            }
        } else {
            startActivity(PersonInfoActivity.class);
        }
    }

    private void showOrderFilterDialog() {
        mDialog.setData();
    }

    /**
     * Delivered on the main thread; any non-null message clears isFirst, so later resumes schedule
     * refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity mqttEntity){
        Log.d(TAG, "onEvent() called with: mqttMessageEventBusBean = [" + mqttEntity + "]");
        if (mqttEntity != null){
            isFirst = false;
            handleMqttMsg(mqttEntity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainRefreshEventBus mainRefreshEventBus){
        if (mainRefreshEventBus != null){
            if (mHandler != null){
                mHandler.sendEmptyMessageDelayed(WHAT_REFRESH,500);
            }
        }
    }

    /**
     * Types "1" and "2" mark the trip as running (status 2) with the travel id from tId and play
     * the new-order sound without refreshing; tId must be a decimal integer string or
     * Integer.valueOf throws. Types "3", "4", "5" and "7" schedule a refresh, and any other type
     * is ignored.
     */
    private void handleMqttMsg(MqttEntity msg) {
        if ("1".equals(msg.type)||"2".equals(msg.type)) {
            if(mDriverRouteStatusBean == null)
            {
                mDriverRouteStatusBean = new DriverRouteStatusBean();
            }
            mDriverRouteStatusBean.status = 2;
            mDriverRouteStatusBean.driverTraveId = Integer.valueOf(msg.tId);
            SoundPlayUtil.getInstance(getContext()).play(getContext(),R.raw.accept_new_order);
        } else if ("7".equals(msg.type)) {
            List<DriverRouteStatusBean.OrdersBean> orders = mDriverRouteStatusBean == null ? null : mDriverRouteStatusBean.orders;
            if (orders != null && orders.size() != 0){
                for (DriverRouteStatusBean.OrdersBean ordersBean : orders) {
                    if(msg.oId.equals(""+ordersBean.orderId)){
                        break;
                    }
                }
            }
            // The refresh is scheduled whether or not the order id matched a known order.
            if (mHandler != null){
                mHandler.sendEmptyMessageDelayed(WHAT_REFRESH, 500);
            }
        }else if("3".equals(msg.type)){
            notifyDriver(msg.oId);
        }else if("4".equals(msg.type)){
            // Type "4" plays the night or day version of the route-begin sound before the refresh.
            if(DateUtil.isNight()) {
                SoundPlayUtil.getInstance(getContext()).play(getContext(), R.raw.route_begin_night);
            }else {
                SoundPlayUtil.getInstance(getContext()).play(getContext(), R.raw.route_begin_day);
            }
            if (mHandler != null){
                mHandler.sendEmptyMessageDelayed(WHAT_REFRESH, 500);
            }
        }else if("5".equals(msg.type)){
            if (mHandler != null){
                mHandler.sendEmptyMessageDelayed(WHAT_REFRESH,500);
            }
        }
    }

    /**
     * 刷新订单状态
     *
     * @param oId
     */
    private void notifyDriver(String oId) {
        mHandler.sendEmptyMessageDelayed(WHAT_REFRESH, 500);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register in onViewCreated; location stops so no
        // callbacks reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if(mLocationManager != null)
        {
            mLocationManager.stopLocation();
        }
        // Pending messages are dropped and the handler nulled, so the null checks at the senders
        // skip later scheduling.
        if (mHandler != null){
            mHandler.removeMessages(WHAT_REFRESH);
            mHandler.removeMessages(WHAT_MATCH);
            mHandler = null;
        }
        // The route-search listener is cleared so an in-flight drive search does not call back
        // into this fragment.
        if (mRouteSearch != null){
            mRouteSearch.setRouteSearchListener(null);
            mRouteSearch = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_ROUTE && resultCode == Activity.RESULT_OK) {
            refreshOffenRoute();
        }
        if (requestCode == REQUEST_CODE_EDIT_ROUTE && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            // The returned index must lie inside the adapter data; with three rows only 0, 1 and 2
            // are removed, and the default -1 is ignored.
            if (position >= 0 && position <= mCommonRouteListAdapter.getData().size() - 1) {
                mCommonRouteListAdapter.delete(position);
            }
        }
        if (requestCode == REQUEST_CODE_START_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            // The picked address replaces the located one; getCityId then fills its cityId only if
            // the picked bean still has 0.
            mDriverCurrentAddress = (AddressBean) data.getSerializableExtra("getOnAddress");
            setStartCityTv(mDriverCurrentAddress.title, mDriverCurrentAddress.crossDomainTitle);
            getCityId();
        }
    }

    /**
     * Returns null while a status request is in flight or before the first one succeeds.
     */
    public DriverRouteStatusBean getDriverRouteStatusBean() {
        return mDriverRouteStatusBean;
    }

    /**
     * 获取设置信息（本地没有缓存时）
     */
    private void getSettingInfo() {
        if ((SelectSettingBean.DataBean) mPreferencesUtils.getObject("setting_info") != null) {
            return;
        }
        MineHttp.get().selectSetting(new Bean01Callback<SelectSettingBean>() {
            @Override
            public void onSuccess(SelectSettingBean bean) {
                mPreferencesUtils.putObject("setting_info", bean.getData());
            }

            @Override
            public void onFailure(String code, Throwable e) {

            }
        });
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            String sendAddress = regeocodeAddress.getFormatAddress(); // 城市 + 区 + 街道
            String title = null , crossDomainTitle = null;
            if (sendAddress.startsWith(regeocodeAddress.getProvince()) == true) {
                title = sendAddress.substring(regeocodeAddress.getProvince().length());
                // Without a city name, or when the remainder does not start with it, the
                // cross-city title is the same as the in-city title.
                if(!TextUtils.isEmpty(regeocodeAddress.getCity()) && title.startsWith(regeocodeAddress.getCity())){
                    title = title.substring(regeocodeAddress.getCity().length());
                    crossDomainTitle = regeocodeAddress.getCity().substring(0,regeocodeAddress.getCity().length() - 1) + "·" + title;
                } else {
                    crossDomainTitle = title;
                }
            }
            // The banner fetch uses the area code and runs on every successful result, even when
            // an address already exists.
            getDiscoveryData(regeocodeAddress.getAdCode());
            if(mDriverCurrentAddress == null)
            {
                // The address is built only once, from the stored coordinates and city; its cityId
                // stays 0 until getCityId finds the city by name.
                mDriverCurrentAddress = new AddressBean(mLongitude,mLatitude,mCurrentCity,title,crossDomainTitle,"");
                mDriverCurrentAddress.cityName = regeocodeAddress.getCity();
                getCityId();
                // The same bean is shared through LocationHelper, so later cityId updates are seen
                // there too.
                LocationHelper.getInstance().setAddressBean(mDriverCurrentAddress);
                setStartCityTv(title,crossDomainTitle);
            }
        }
    }

    /**
     * 获取cityId后打开路线列表
     */
    private void getCityId2() {
        if (!isLoging()) return;
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean bean) {
                List<CityBean.DataBean> cityBeans = bean.data;
                if(mDriverCurrentAddress != null && mDriverCurrentAddress.cityId == 0){
                    for(CityBean.DataBean cityBean : cityBeans)
                    {
                        if(cityBean.name.equals(mDriverCurrentAddress.cityName)){
                            mDriverCurrentAddress.cityId = cityBean.id;
                            AllRouteActivity.start(getActivity(),1, String.valueOf(mDriverCurrentAddress.cityId),mDriverCurrentAddress.cityName,
                                    null,null);
                            break;
                        }
                    }
                }
            }
            @Override
            public void onFailure(String code, Throwable e) {
                showToast(code);
            }
        });
    }
    /**
     * 获取城市列表cityId
     */
    private void getCityId() {
        // Same exact-name lookup as getCityId2 but only stores the id; nothing changes if the
        // address already has one or no name matches.
        if (!isLoging()) return;
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean bean) {
                List<CityBean.DataBean> cityBeans = bean.data;
                if(mDriverCurrentAddress != null && mDriverCurrentAddress.cityId == 0){
                    for(CityBean.DataBean cityBean : cityBeans)
                    {
                        if(cityBean.name.equals(mDriverCurrentAddress.cityName)){
                            mDriverCurrentAddress.cityId = cityBean.id;
                            break;
                        }
                    }
                }
            }
            @Override
            public void onFailure(String code, Throwable e) {
                showToast(code);
            }
        });
    }

    /**
     * 设置起点
     *
     * @param nameForName
     * @param nameForCity
     */
    private void setStartCityTv(String nameForName, String nameForCity) {
        // cityType 1 shows the in-city title and any other value the cross-city title.
        TextView textView = getView().findViewById(R.id.tv_start_position);
        if(cityType == 1) {
            textView.setText(nameForName);
        }else {
            textView.setText(nameForCity);
        }
    }

    /**
     * 获取路线列表
     */
    private void getRouteList() {
        // Both success and failure stop the refresh spinner; onError only logs the message.
        ShareCarHttp.get().v2getTravelDetail(new Bean01Callback<TravelListBean>() {
            @Override
            public void onError(Response<TravelListBean> response) {
                super.onError(response);
                Log.d("onError",response.message()==null?"":response.message());
            }
            @Override
            public void onSuccess(TravelListBean bean) {
                App.setPriceConff(bean.getData().getPriceConff());
                if(bean.getData().getTravelData().isEmpty()) {
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                }else{
                    // Orders are summed over all travel entries; entries holding 2, 0 and 1 orders
                    // give count 3, shown in the accepted-orders text.
                    int count = 0;
                    for(TravelListBean.DataBean.TravelDataBean item: bean.getData().getTravelData()){
                        if(!item.getOrders().isEmpty()){
                            count += item.getOrders().size();
                        }
                    }
                    if(count > 0){
                        btn1.setVisibility(View.VISIBLE);
                        mTvRouteStatus.setText(MessageFormat.format("您有{0}个已接单的订单",count));
                    }else{
                        btn1.setVisibility(View.GONE);
                    }
                    int count2 = 0;
                    for(TravelListBean.DataBean.TravelDataBean item: bean.getData().getTravelData()){
                        // Counts entries with isAutoCreate equal to 1 as published routes; with
                        // none the second button is hidden.
                        if(item.getIsAutoCreate() == 1){
                            count2 += 1;
                        }
                    }
                    if(count2 > 0){
                        btn2.setVisibility(View.VISIBLE);
                        mTvWaitRoute.setText(MessageFormat.format("您有{0}条已发布的线路",count2));
                        // Subscribes to the member's MQTT topic on every refresh that finds a
                        // published route, using the member sequence and token from UserHelper.
                        MQTTFactory.getInstance().subMqttTopic("member-" + UserHelper.get().getMemberSeq(), UserHelper.get().getToken());
                    }else{
                        btn2.setVisibility(View.GONE);
                    }
                }
                mRefreshLayout.finishRefreshing();
            }
            @Override
            public void onFailure(String code, Throwable e) {
                mRefreshLayout.finishRefreshing();
            }
        });
    }
    /**
     * 历史搜索记录
     */
    @SuppressLint("InvalidR2Usage")
    private void getLocaLSearchData() {
        // Shows locally saved search results as tags; tapping one starts the publish flow for that
        // destination through checkUserInfo2 with type 1.
        List<AddressBean> addressBeans = HistoryResultHelper.getLocalResults();
        TagListView tagListView =  getView().findViewById(R.id.tags);
        tagListView.setList(addressBeans);
        tagListView.setOnTagClickListener(new TagListView.OnTagClickListener<AddressBean>() {
            @Override
            public void onClick(int position, AddressBean item) {
                checkUserInfo2(1,item,null);
            }
        });
    }
    /**
     * 显示确认增加行程弹框
     *
     * @param message
     */
    private void showConfirmToAdd(AddressBean message) {
        // Publishing needs a known start address, so confirming before the first reverse geocode
        // only shows a toast.
        TipDialog tipDialog = new TipDialog(mActivity);
        tipDialog.setMessage("确认增加行程去"+message.getText());
        tipDialog.setOnClickConfirmListener(new TipDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm() {
                if(mDriverCurrentAddress == null)
                {
                    showToast("请等待定位完成");
                    return;
                }
                showSelectStartTime(message);
            }
        });
        tipDialog.show();
    }
    /**
     * 选择時間
     *
     * @param message
     */
    private void showSelectStartTime(AddressBean message) {
        // Builds "yyyy-MM-dd HH:mm:00" from the chosen day and the picked hour and minute, e.g.
        // "08" and "30" give "yyyy-MM-dd 08:30:00", formatted in the device's default time zone.
        SelectTimeDialog selectTimeDialog = new SelectTimeDialog(getActivity());
        selectTimeDialog.setOnBtnClickListener(new SelectTimeDialog.OnClickListener() {
            @Override
            public void onClickConfirm(CustomDateBean bean, String currentHour, String currentMinute) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String time = formatter.format(Long.valueOf(bean.millisFormat));
                time = time + " " + currentHour + ":" + currentMinute + ":00";
                setStartAndEndCityID(time, message);
            }
        });
        // The dialog is initialised with the current cityType.
        selectTimeDialog.initData(cityType);
    }
    /**
     * 获取起点和终点cityId
     *
     * @param time
     * @param message
     */
    private void setStartAndEndCityID(String time, AddressBean message) {
        // One city-list fetch resolves both the start and destination ids by exact name; a name
        // with no match leaves its id at 0, which checkRouteLegal then reports as a city error.
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean bean) {
                List<CityBean.DataBean> cityBeans = bean.data;
                if(mDriverCurrentAddress != null && mDriverCurrentAddress.cityId == 0){
                    for(CityBean.DataBean cityBean : cityBeans)
                    {
                        if(cityBean.name.equals(mDriverCurrentAddress.cityName)){
                            mDriverCurrentAddress.cityId = cityBean.id;
                            break;
                        }
                    }
                }
                if(message != null && message.cityId == 0){
                    for(CityBean.DataBean cityBean : cityBeans)
                    {
                        if(cityBean.name.equals(message.cityName)){
                            message.cityId = cityBean.id;
                            break;
                        }
                    }
                }
                // Runs after the id lookups even when one of them failed.
                checkRouteLegal(time, message);
            }
            @Override
            public void onFailure(String code, Throwable e) {
                showToast(code);
            }
        });
    }

    /**
     * Returns silently when no profile is cached. Type 1 confirms a trip to the given address and
     * type 2 opens the city route list; unverified drivers get a profile refresh with type 1,
     * which opens NewRouteActivity once the fresh flags all equal 1.
     */
    private void checkUserInfo2(int type, AddressBean address, RouteBean item) {
        PreferencesUtils mPreferencesUtils = GlobalPreferences.getInstance(getContext()).getPreferencesUtils();
        BaseInfo baseInfo = (BaseInfo) mPreferencesUtils.getObject("login_info");
        if(baseInfo == null)
        {
            return;
        }
        if(baseInfo.getAttestation() == 1 && baseInfo.getFillOut() == 1 && baseInfo.getCarAuth() == 1 && baseInfo.getPapersAuth() == 1)
        {
            if(type == 1)
            {
                showConfirmToAdd(address);
            }else if(type == 2)
            {
                if(mDriverCurrentAddress == null || mDriverCurrentAddress.cityId == 0)
                {
                    getCityId2();
                }
                if(mDriverCurrentAddress != null && mDriverCurrentAddress.cityId != 0){
                    AllRouteActivity.start(getActivity(),type, String.valueOf(mDriverCurrentAddress.cityId),mDriverCurrentAddress.cityName,
                            null,null);
                }
            }
        }else{
            getBaseInfo(1,item);
        }
    }

    /**
     * 校验路线是否合法
     *
     * @param time
     * @param message
     */
    private void checkRouteLegal(String time, AddressBean message) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(mDriverCurrentAddress.latitude, mDriverCurrentAddress.longitude),
                new LatLonPoint(message.latitude, message.longitude));
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null,
                null, "");
        if (mRouteSearch == null) {
            mRouteSearch = new RouteSearch(getContext());
        }
        // A new listener is installed on each call, carrying this call's time and destination.
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS
                        && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                    DrivePath drivePath = result.getPaths().get(0);
                    if (drivePath == null) {
                        dismissWaitingDialog();
                        return;
                    }
                    int distance = (int) drivePath.getDistance();
                    int duration = (int) drivePath.getDuration();
                    String startLngLat = "" + mDriverCurrentAddress.longitude + "," + mDriverCurrentAddress.latitude;
                    String endLngLat = message.longitude + "," + message.latitude;
                    int minute = duration / 60;
                    String paths = AMapUtil.getFriendlyLength(distance);
                    String type;
                    // Different city ids mean cross-city (cityType 2, type "3"), equal ids in-city
                    // (cityType 1, type "2"); this overrides the tab choice and picks which titles
                    // are sent.
                    if (mDriverCurrentAddress.cityId != message.cityId) {
                        //跨城
                        cityType = 2;
                        type = "3";
                    } else {
                        //市内
                        cityType = 1;
                        type = "2";
                    }
                    String cityTypeStr = cityType + "";
                    String startPlace,endPlace;
                    if(cityType == 1) {
                        startPlace = mDriverCurrentAddress.title;
                    }else {
                        startPlace = mDriverCurrentAddress.crossDomainTitle;
                    }
                    if(cityType == 1) {
                        endPlace = message.title;
                    }else{
                        endPlace = message.crossDomainTitle;
                    }
                    // A 0 id means the name lookup failed, and the driver is asked to publish
                    // again.
                    if (mDriverCurrentAddress.cityId != 0 && message.cityId != 0) {
                        CityCodeCheckUtil.sendSMS(drivePath,"110", DateUtil.getTime(System.currentTimeMillis()),startPlace,endPlace);
                        ShareCarHttp.get().driverPublishRoute(startLngLat, endLngLat, minute + "", paths, cityTypeStr, type, time, null, null,
                                startPlace, endPlace, message.cityId + "", message.cityName, mDriverCurrentAddress.cityId + "",
                                mDriverCurrentAddress.cityName, new Bean01Callback<DriverPublishRouteBean>() {
                                    @Override
                                    public void onSuccess(DriverPublishRouteBean bean) {
                                        dismissWaitingDialog();
                                        showOneToast("发布成功");
                                        startActivity(PublishRouteDetailActivity.getIntent(getContext(), bean.id));
                                    }

                                    @Override
                                    public void onFailure(String code, Throwable e) {
                                        showOneToast(code);
                                        dismissWaitingDialog();
                                    }
                                });
                    } else {
                        dismissWaitingDialog();
                        showOneToast("城市获取异常，请重新发布行程！");
                    }
                } else {
                    showToast(R.string.no_result);
                    dismissWaitingDialog();
                }
            }

            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
        // The dialog is shown before the async search starts and is dismissed in every branch of
        // the callback.
        showWaitingDialog("发布中...", true);
        mRouteSearch.calculateDriveRouteAsyn(query);
    }
    /*常用路线*/
    private void setOffenRoute() {
        // Adding a common route needs the current city; the result comes back through
        // REQUEST_CODE_ADD_ROUTE.
        getView().findViewById(R.id.tv_add_route).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mCurrentCity)) {
                    showOneToast("定位中，请稍等");
                    return;
                }
                startActivityForResult(AddCommonRouteActivity.getIntent(getActivity(),mCurrentCity), REQUEST_CODE_ADD_ROUTE);
            }
        });
        RecyclerView rvRoutes = getView().findViewById(R.id.recyclerView_common_route);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        RecyclerViewDivider dividerItemDecoration = new RecyclerViewDivider(getActivity(), manager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_horizontal));
        rvRoutes.addItemDecoration(dividerItemDecoration);
        rvRoutes.setLayoutManager(manager);
        mCommonRouteListAdapter = new CommonRouteListAdapter(getContext());
        // The delete button is hidden in this list, so the delete callback is wired but only fires
        // if the adapter shows it.
        mCommonRouteListAdapter.setShowDeleteBtn(false);
        mCommonRouteListAdapter.showDivider(false);
        mCommonRouteListAdapter.setOnClickDeleteRouteListener(new CommonRouteListAdapter.OnClickDeleteRouteListener() {
            @Override
            public void onClickDelete(CommonRouteBean.DataBean item, int position) {
                showDeleteDialog(item,position);
            }
        });
        mCommonRouteListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // A verified driver opens similar routes with the row serialised to JSON;
                // otherwise the profile is refreshed with type 0, which opens no screen.
                if(isUserInfo()){
                    CommonRouteBean.DataBean item = mCommonRouteListAdapter.getItem(position);
                    SimilarRouteActivity.start(getActivity(), GsonUtil.getGson().toJson(item));
                }else {
                    getBaseInfo(0,null);
                }
            }
        });
        rvRoutes.setAdapter(mCommonRouteListAdapter);
        getCommontRoutes();
    }
    /**
     * 获取常用路线
     */
    private void getCommontRoutes() {
        // The adapter data is replaced by the server list on each success; without a login token
        // nothing is requested.
        if (!isLoging()) return;
        ShareCarHttp.get().getCommontRoutes(new Bean01Callback<CommonRouteBean>() {
            @Override
            public void onSuccess(CommonRouteBean bean) {
                List<CommonRouteBean.DataBean> list = bean.getData();
                mCommonRouteListAdapter.setNewData(list);
            }
            @Override
            public void onFailure(String code, Throwable e) {
                showOneToast(code);
            }
            @Override
            public void onError(Response<CommonRouteBean> response) {
                super.onError(response);
            }
        });
    }
    /**
     * 显示删除常用线路弹框
     *
     * @param item
     * @param position
     */
    private void showDeleteDialog(CommonRouteBean.DataBean item, int position) {
        // Deletes by courseId and then removes the row at the position captured when the button
        // was tapped.
        TipDialog tipDialog = new TipDialog(getActivity());
        tipDialog.setMessage("确定删除此线路");
        tipDialog.setOnClickConfirmListener(new TipDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm() {
                showWaitingDialog("删除中...", true);
                ShareCarHttp.get().deleteCommontRoute(item.courseId + "", new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        dismissWaitingDialog();
                        mCommonRouteListAdapter.delete(position);
                        showOneToast("删除成功！");
                    }

                    @Override
                    public void onFailure(String code, Throwable e) {
                        dismissWaitingDialog();
                        showOneToast(code);
                    }
                });
            }
        });
        tipDialog.show();
    }
    /**
     * 刷新常用路线
     */
    private void refreshOffenRoute() {
        getCommontRoutes();
    }

    /**
     * 市内跨城接口
     *
     * @param longitude
     * @param latitude
     */
    private void initInNotINCity(Double longitude, Double latitude) {
        // With no fix yet the request is skipped; the current city is matched by exact name and
        // only the first match is used.
        if (latitude == 0 || longitude == 0)
            return;
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean bean) {
                List<CityBean.DataBean> cityBeans = bean.data;
                for (CityBean.DataBean cityBean : cityBeans) {
                    if (cityBean.name.equals(mCurrentCity)) {
                        getInsidecityAndTranscity(cityBean.id, longitude, latitude);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String code, Throwable e) {
                showToast(code);
            }
        });

    }

    @SuppressLint("InvalidR2Usage")
    private void getInsidecityAndTranscity(int cityId, Double longitude, Double latitude) {
        // A 0 id is ignored; otherwise the in-city counts and cross-city destinations are fetched
        // in two independent requests.
        if (cityId == 0) {
            return;
        }
        ShareCarHttp.get().getInsidecity(Integer.toString(cityId), Double.toString(longitude), Double.toString(latitude), new Bean01Callback<InsidecityBean>() {
            @Override
            public void onSuccess(InsidecityBean bean) {
                View view = getView().findViewById(R.id.inCity);
                // The in-city block is shown when either the nearby or the city-wide count is
                // positive.
                if (bean.getData().getInsideCount() > 0 || bean.getData().getNearCount() > 0) {
                    view.setVisibility(View.VISIBLE);
                    TextView near = getView().findViewById(R.id.near_in_city);
                    TextView rest = getView().findViewById(R.id.rest_in_city);
                    near.setText("附近有" + bean.getData().getNearCount() + "人");
                    rest.setText("市区有" + bean.getData().getInsideCount() + "人");
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, Throwable e) {

            }
        });
        ShareCarHttp.get().getTranscity(Integer.toString(cityId), new Bean01Callback<CityTravelBean>() {
            @Override
            public void onSuccess(CityTravelBean bean) {
                setOutCityData(bean);
            }

            @Override
            public void onFailure(String code, Throwable e) {

            }
        });
    }

    @SuppressLint("InvalidR2Usage")
    private void setOutCityData(CityTravelBean bean) {
        // An empty destination list hides the cross-city block; longer lists are cut to the first
        // 6 through a subList view of the same list.
        if (bean.getData().isEmpty()) {
            View view = getView().findViewById(R.id.outCity);
            view.setVisibility(View.GONE);
            return;
        }else{
            if(bean.getData().size() > 6){
                bean.setData(bean.getData().subList(0,6));
            }
        }
        View view = getView().findViewById(R.id.outCity);
        view.setVisibility(View.VISIBLE);
        RecyclerView rc = getView().findViewById(R.id.notCityTag);
        // Destinations are laid out in two columns.
        rc.setLayoutManager(new GridLayoutManager(getActivity(),2,RecyclerView.VERTICAL, false));
        BaseRecyclerAdapter<CityTravelBean.DataBean> adapter = new BaseRecyclerAdapter<CityTravelBean.DataBean>() {
            @Override
            public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
                // City names longer than three characters are cut to the first three, so a
                // five-character name shows only its first three.
                String place = getData().get(holder.getAdapterPosition()).getCityName();
                if(place.length() > 3){
                    place = place.substring(0,3);
                }
                holder.setText(R.id.city,place);
                holder.setText(R.id.count, getData().get(holder.getAdapterPosition()).getTravelCount() + "人");
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_out_city_route;
            }
        };
        rc.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Expects mDriverCurrentAddress to be set; the start city is the current one and
                // the destination comes from the tapped row.
                checkUserInfo3(String.valueOf(mDriverCurrentAddress.cityId), mDriverCurrentAddress.cityName, bean.getData().get(holder.getAdapterPosition()).getCityName(), bean.getData().get(holder.getAdapterPosition()).getCityId());
            }
        });
        adapter.setNewData(bean.getData());
    }

    /**
     * Verified drivers open the route list in mode 2 with start and destination; otherwise the
     * profile refresh runs with type 1.
     */
    private void checkUserInfo3(String cityId,String startPlace,String endPlace,String destCityId) {
        PreferencesUtils mPreferencesUtils = GlobalPreferences.getInstance(getContext()).getPreferencesUtils();
        BaseInfo baseInfo = (BaseInfo) mPreferencesUtils.getObject("login_info");
        if(baseInfo != null && baseInfo.getAttestation() == 1 && baseInfo.getFillOut() == 1 && baseInfo.getCarAuth() == 1 && baseInfo.getPapersAuth() == 1)
        {
            AllRouteActivity.start(getActivity(),2, cityId,startPlace,endPlace,destCityId);
        }else {
            getBaseInfo(1,null);
        }
    }

    /**
     * 横幅广告
     *
     * @param cityCode
     */
    private void getDiscoveryData(String cityCode) {
        // Without a login token no banners load; on success the items are filtered, then used for
        // both the banner strip and the popup.
        if (!isLoging()) return;
        ShareCarHttp.get().getBanner(cityCode, new Bean01Callback<RyPictureEntity>() {
            @Override
            public void onSuccess(RyPictureEntity bean) {
                filterNotWorkData(cityCode, bean);
                setBanner(bean);
                showAdPager(bean);
            }
            @Override
            public void onFailure(String code, Throwable e) {

            }
        });
    }
    /**
     * 过滤掉不工作城市
     *
     * @param cityCode
     * @param bean
     */
    private void filterNotWorkData(String cityCode, RyPictureEntity bean) {
        // Removes every item whose cityName equals the given area code, changing the bean's own
        // list before the banner and popup read it.
        Iterator<RyPictureEntity.Data> iterator = bean.getData().iterator();
        while (iterator.hasNext()){
            RyPictureEntity.Data item = iterator.next();
            if(cityCode.equals(item.getCityName())){
                iterator.remove();
            }
        }
    }
    /**
     * 广告弹框（每3小时最多一次）
     *
     * @param bean
     */
    private void showAdPager(RyPictureEntity bean) {
        long time = GlobalPreferences.getInstance(getContext()).getPreferencesUtils().getLong("last show ad time");
        long currentTime = System.currentTimeMillis();
        // Three hours is 10,800,000 ms; the timestamp is saved before checking for images, so a
        // result with none still starts a new window.
        if (currentTime-time<1000*60*60*3) return;
        GlobalPreferences.getInstance(getContext()).getPreferencesUtils().putLong("last show ad time", currentTime);
        List<RyPictureEntity.Data> loopPicture = new ArrayList<>();
        for(RyPictureEntity.Data item : bean.getData()){
            // Popup images are type 1, enabled, and have no "passenger" in their address.
            if(item.getType() == 1 && !item.getPictureAddress().contains("passenger") && item.getEnabled() == 1){
                loopPicture.add(item);
            }
        }
        if(loopPicture.isEmpty()) return;
        // Runs when the main queue is idle; returning false removes the idle handler so the dialog
        // is shown only once.
        Looper.myQueue().addIdleHandler(() -> {
            dismissWaitingDialog();
            ADpagerDialog adDialog = new ADpagerDialog(getActivity());
            adDialog.setOnItemClickListener(position -> {
                RyPictureEntity.Data pic = loopPicture.get(position);
                if(pic.getPictureUrl() != null){
                    WebActivity.start(getActivity(),pic.getPictureUrl(),pic.getPictureName(),pic.getPictureContent());
                }
                adDialog.dismiss();
            });
            adDialog.show(loopPicture);
            return false;
        });
    }
    /**
     * 设置广告条
     *
     * @param bean
     */

    private void setBanner(RyPictureEntity bean) {
        List<RyPictureEntity.Data> pictures = new ArrayList<>();
        for(RyPictureEntity.Data item : bean.getData()){
            // Banner images are type 0, enabled, and have no "passenger" in their address; with
            // none the discover header stays hidden.
            if(item.getType() == 0 && !item.getPictureAddress().contains("passenger") && item.getEnabled() == 1){
                pictures.add(item);
            }
        }
        if(pictures.isEmpty()) return;
        getView().findViewById(R.id.tv_discover).setVisibility(View.VISIBLE);
        ((PhotoListView)mRecyclerView).newData(pictures);
        ((PhotoListView)mRecyclerView).setOnclick((position, view) -> {
            String pictureUrl = pictures.get(position).getPictureUrl();
            String pictureName = pictures.get(position).getPictureName();
            String pictureContent = pictures.get(position).getPictureContent();
            if (pictureUrl != null){
                WebActivity.start(getActivity(), pictureUrl, pictureName, pictureContent);
            }
            return null;
        });
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
