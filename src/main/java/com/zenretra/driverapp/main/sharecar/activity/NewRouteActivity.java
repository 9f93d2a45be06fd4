/*
 * Lets a driver pick a start or drop-off point, either by panning an AMap map or from a searched
 * or history address list, then choose a departure time and publish a driving route to the server.
 * A location fix from LocationManager sets up the map. Each time the camera stops, a center marker
 * bounces and a reverse-geocode lookup turns the map center into mSelectedAddressBean. Picking a
 * list address or pressing confirm opens a time dialog whose confirm calls pushRoute. pushRoute
 * rejects points under 1000 metres apart and otherwise starts an async drive route search, and
 * onDriveRouteSearched resolves city ids, picks same-city or cross-region fields and sends the
 * publish request. The city picker list is fetched with retries, sorted by pinyin initial with hot
 * cities first, and navigated with a letter side bar.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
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
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.quatetra.login.utils.CityCodeCheckUtil;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.AddressListAdapter;
import com.zenretra.driverapp.main.sharecar.adapter.InforWinAdapter;
import com.zenretra.driverapp.main.sharecar.adapter.SelectCityAdapter;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.main.sharecar.bean.CityBean;
import com.zenretra.driverapp.main.sharecar.bean.CustomDateBean;
import com.zenretra.driverapp.main.sharecar.bean.DriverPublishRouteBean;
import com.zenretra.driverapp.main.sharecar.widget.CharacterParser;
import com.zenretra.driverapp.main.sharecar.widget.HistoryResultHelper;
import com.zenretra.driverapp.main.sharecar.widget.LocationManager;
import com.zenretra.driverapp.main.sharecar.widget.PoiSearchTask;
import com.zenretra.driverapp.main.sharecar.widget.SelectTimeDialog;
import com.zenretra.driverapp.main.sharecar.widget.SortPinYinToLetter;
import com.zenretra.userapp.utils.AMapUtil;
import com.zenretra.driverapp.utils.DateUtil;
import com.calrivan.mapandrongyunlib.utils.DisplayUtil;
import com.zenretra.driverapp.utils.RCaster;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the listener for both AMap searches, so reverse-geocode results arrive in
 * onRegeocodeSearched and drive-route results in onDriveRouteSearched; the forward-geocode, walk,
 * ride and bus callbacks are left empty.
 */
public class NewRouteActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener {

    /**
     * 选择城市
     */
    @BindView(R.id.tv_select_city)
    TextView mTvSelectCity;
    /**
     * 输入搜索框
     */
    @BindView(R.id.et_search)
    EditText        mEtSearch;
    /**
     * Shares its slot with mViewSelectCity; setSelectAddressView(false) shows this pane and hides
     * the city pane.
     */
    @BindView(R.id.view_select_poi)
    CardView        mViewSelectPOI;//地址列表页面
    /**
     * Sticky header over the city list. getCityData hides it until the list arrives, and
     * onScrolled then rewrites its text and colors to match the first visible row.
     */
    @BindView(R.id.tv_index)
    TextView        mTvIndex;
    /**
     * Letter index beside the city list, filled by initSideBar only after the city data has
     * loaded.
     */
    @BindView(R.id.side_bar)
    WaveSideBar     mSideBar;
    @BindView(R.id.rv_city)
    RecyclerView    mCityRecyclerView;
    /**
     * Holds mCities, the hot cities followed by the pinyin-sorted cities; tapping a row sets
     * mTvCity.
     */
    private SelectCityAdapter       mSelectCityAdapter;   //选择城市的adapter
    @BindView(R.id.iv_my_location)
    ImageView       iv_my_location;
    /**
     * Filled in initView with the passed-in city name through the nidangqianchengshi_ format
     * string.
     */
    @BindView(R.id.tv_current_city)
    TextView        mTvCurrentCity;   //当前城市
    /**
     * Its text is the city passed to every PoiSearchTask search, and searchKeywords compares it
     * with the "选择城市" placeholder before searching.
     */
    @BindView(R.id.tv_city)
    TextView        mTvCity;   //当前搜索地址的城市
    /**
     * 选择地址（标题）
     */
    @BindView(R.id.map_title_bar)
    TitleBar        mMapTitleBar;
    @BindView(R.id.mapView)
    MapView         mMapView;
    private AMap          mAMap;
    /**
     * 选择地址
     */
    @BindView(R.id.ll_select_address)
    LinearLayout    mLlSelectAddress;
    @BindView(R.id.poi_recycler_view)
    RecyclerView    mPoiRecyclerView;
    @BindView(R.id.empty_view)
    TextView        mEmptyView;  //历史记录为空时展示
    /**
     * 清除搜索历史记录
     */
    @BindView(R.id.tv_clear_search_result)
    TextView        mClearSearchResult;
    /**
     * Shows either POI search results or the history list in the same RecyclerView, depending on
     * which path last called setData or PoiSearchTask.
     */
    private AddressListAdapter mAddressListAdapter;
    /**
     * Reloaded on each getLocaLSearchData call and may be null when no history exists.
     */
    private List<AddressBean>  mLocalResults; //历史记录list
    /**
     * 选择城市
     */
    @BindView(R.id.view_select_city)
    CardView        mViewSelectCity;//选择城市页面
    /**
     * Tapping it opens the search UI; from the second reverse geocode on, it shows the address
     * under the map center.
     */
    @BindView(R.id.tv_location)    TextView mTvLocation; //当前地址
    /**
     * 选择地址（返回）
     */
    @BindView(R.id.select_address_title_bar)
    TitleBar mSelectAddressTitleBar;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Created in requestPermis and stopped in onDestroy.
     */
    private LocationManager  mLocationManager;
    /**
     * Zero means no fix yet; the my-location button checks this before moving the camera.
     */
    private double           mCurrentLat = 0;  //当前纬度
    private double           mCurrentLng = 0; //当前经度
    /**
     * Created lazily in initMapView or getAddressByLatlng, whichever runs first.
     */
    private GeocodeSearch    geocodeSearch;
    /**
     * Kept because mMapView.onCreate runs only after the first location fix, not during onCreate.
     */
    private Bundle           mSavedInstanceState;
    private Context          mContext;
    private String           mCurrentCityName;//当前搜索城市
    /**
     * Starts equal to mStartAddressBean. List taps and every reverse geocode replace it, and it
     * becomes the route's end point when publishing.
     */
    private AddressBean      mSelectedAddressBean;//选择的地址
    /**
     * Comes from the intent and is the route's origin; setStartAndEndCityID fills in its cityId
     * from mCities.
     */
    private AddressBean      mStartAddressBean;//出发地址
    /**
     * Created once in addMarkerInScreenCenter and reused on later camera moves.
     */
    private Marker           screenMarker;
    private List<CityBean.DataBean> mCities;
    /**
     * Keeps the first reverse-geocode result out of mTvLocation, so the "从哪出发"/"到哪下车" prompt stays
     * until the map is moved again.
     */
    private boolean isFirstTime = true;
    /**
     * 1 means choosing a start point; any other value is treated as a drop-off point. It defaults
     * to 1 when the extra is missing.
     */
    private int mStartOrEndFlag;//出发？结束 标识
    /**
     * Counts failed city-list requests. retry3Times stops once it reaches 3, so at most four
     * requests go out in total.
     */
    private int     getCitydataRetryTime; //获取城市失败时重试

    /**
     * Passes -1 so no "area" extra is stored, and resoveIntent then falls back to route type 1.
     */
    public static Intent getIntent(Context context,int startOrEndFlag,AddressBean addressBean,String currentCityName) {
       return getIntent(context,startOrEndFlag,addressBean,currentCityName,-1);
    }

    //routeTypeFlag 大于0时才传入路线类型
    public static Intent getIntent(Context context, int startOrEndFlag, AddressBean addressBean, String currentCityName,int routeTypeFlag) {
        Intent intent = new Intent(context,NewRouteActivity.class);
        intent.putExtra("type",startOrEndFlag);
        intent.putExtra("addressBean",addressBean);
        intent.putExtra("currentCityName",currentCityName);
        // Only positive flags are stored; with 0 or a negative flag the extra is absent and the
        // receiver uses its default.
        if (routeTypeFlag > 0){
            intent.putExtra("area",routeTypeFlag);
        }
        return intent;
    }
    private void resoveIntent() {
        // Runs after field initializers, so the intent's area value overrides mRouteType's initial
        // 1. A missing extra gives 1 for both the route type and the start/end flag.
        mRouteType = getIntent().getIntExtra("area",1);
        mStartOrEndFlag = getIntent().getIntExtra("type", 1);
        mStartAddressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        mCurrentCityName = getIntent().getStringExtra("currentCityName");
        // Until a reverse geocode or list tap replaces it, the selection is the start address
        // itself, so pushRoute would measure zero distance and refuse to publish.
        mSelectedAddressBean = mStartAddressBean;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_address_from_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset here so the first reverse geocode after creation leaves mTvLocation's prompt in
        // place.
        isFirstTime = true;
        mSavedInstanceState = savedInstanceState;
        mContext = this;
        initTitleBar();
        // Must run before initView, which reads mCurrentCityName and mStartOrEndFlag, and before
        // any location callback can place the start or end marker.
        resoveIntent();
        // Only creates the LocationManager and registers the callback; the map is initialised
        // later from locationSuccess.
        requestPermis();
        // The activity opens on the map view with the search UI hidden.
        setTitleBarStatus(false);
        initRecyclerView();
        // Asynchronous; the side bar and city adapter are filled only in its success callback.
        getCityData();
        setEditTextListener();
        initView();
    }

    private void initTitleBar() {
        mMapTitleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map bar's back arrow leaves the screen, while back inside the search UI is
                // handled in onBackPressed.
                finish();
            }
        });
    }

    private void initView() {
        mTvCity.setText(mCurrentCityName);
        mTvSelectCity.setText(mCurrentCityName);
        mTvCurrentCity.setText(String.format(ResUtil.getString(R.string.nidangqianchengshi_), mCurrentCityName));

        // Flag 1 selects the departure wording; every other value selects the drop-off wording.
        if (mStartOrEndFlag == 1){
            mTvLocation.setText("从哪出发");
            mEtSearch.setHint("你在哪出发");
            mTvConfirm.setText("确认从这里出发");
        }else{
            mTvLocation.setText("到哪下车");
            mEtSearch.setHint("你在哪下车");
            mTvConfirm.setText("确认从这里下车");
        }
    }

    /**
     * Created on the UI thread as a field, so handleMessage runs on the main thread and can touch
     * views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 is the only message used: a delayed reload of the history list after the
            // search box is cleared.
            if (msg.what == 1) {
                //延迟展示数据
                getLocaLSearchData();
            }
        }
    };

    private void setEditTextListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so each non-empty change starts a new POI search for
                // the whole current text.
                searchKeywords(s.toString());
                // Clearing the box already reloads history inside searchKeywords; this also queues
                // a second reload 800 ms later. Each clear queues its own message, because no
                // pending messages are removed.
                if (TextUtils.isEmpty(s.toString())) {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessageDelayed(msg, 800);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecyclerView() {

        // Vertical list with focus and nested scrolling turned off, so it does not take focus from
        // the search box.
        mPoiRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mAddressListAdapter = new AddressListAdapter(ContextUtil.getContext());
        mPoiRecyclerView.setFocusable(false);
        mPoiRecyclerView.setNestedScrollingEnabled(false);
        // Tapping a result or history row makes it the selection, opens the time dialog, fills in
        // city ids and saves the row to history.
        mAddressListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                AddressBean addressBean = mAddressListAdapter.getItem(position);
                mSelectedAddressBean = addressBean;

                //弹出时间选择器
                showSelectStartTime();
                // Matches both beans' city names against mCities so their cityId is set;
                // onDriveRouteSearched repeats this before publishing.
                setStartAndEndCityID();
                //保存到历史记录
                HistoryResultHelper.saveBean(addressBean);
            }
        });
        mPoiRecyclerView.setAdapter(mAddressListAdapter);
        //选择城市RecyclerView
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // City list adapter; rows come from getCityData's merged and sorted list.
        mSelectCityAdapter = new SelectCityAdapter(ContextUtil.getContext());
        mCityRecyclerView.setAdapter(mSelectCityAdapter);
        mSelectCityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                CityBean.DataBean dataBean = mSelectCityAdapter.getItem(position);
                // Only the search city (mTvCity) changes; the title's mTvSelectCity keeps showing
                // the geocoded city. The view then switches back to the results pane.
                mTvCity.setText(dataBean.getName());
                setSelectAddressView(false);
            }
        });
        // Cast once and reused by the scroll listener to find the top visible row.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mCityRecyclerView.getLayoutManager();
        //滚动时更新顶部索引
        mCityRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position of the topmost visible city row, used to pick the header text.
                int index = linearLayoutManager.findFirstVisibleItemPosition();//得到滚动到的第一个Item的位置
                if (mSelectCityAdapter.getData().size() - 1 >= index) {
                    CityBean.DataBean cityBean = mSelectCityAdapter.getItem(index);
                    // Hot-city rows all carry "★", so the header shows the hot label in pink; any
                    // other row shows its letter in blue.
                    if("★".equals(cityBean.Sort_char)) {
                        mTvIndex.setText("★ 热门城市");
                        mTvIndex.setTextColor(ResUtil.getColor(R.color.color_ff4c8B));
                        mTvIndex.setBackgroundColor(ResUtil.getColor(R.color.color_FFFAFC));
                    }else {
                        mTvIndex.setText(cityBean.getSort_char());
                        mTvIndex.setTextColor(ResUtil.getColor(R.color.color_4474FF));
                        mTvIndex.setBackgroundColor(ResUtil.getColor(R.color.color_F5F8FF));
                    }
                }
            }
        });
    }

    /**
     * Hides the header until data arrives. On success it builds mCities and the side bar; on
     * failure it hands off to retry3Times.
     */
    private void getCityData() {
        mTvIndex.setVisibility(View.INVISIBLE);
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean bean) {
                mTvIndex.setVisibility(View.VISIBLE);
                mTvIndex.setText("★ 热门城市");
                mTvIndex.setTextColor(ResUtil.getColor(R.color.color_ff4c8B));
                mTvIndex.setBackgroundColor(ResUtil.getColor(R.color.color_FFFAFC));
                List<CityBean.DataBean> dataBeans = bean.data;
                List<CityBean.HotCityBean> hotCityBeans = bean.hotCity;
                // The merged list has hot cities at the head and the pinyin-sorted cities after
                // them.
                mCities = sortContacts(dataBeans,hotCityBeans);

                mSelectCityAdapter.setNewData(mCities);
                // Called only after mCities is set, because the side bar's handler scans mCities.
                initSideBar();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                retry3Times();
            }
        });
    }

    /**
     * Each failure re-issues the request until the counter reaches 3, after which failures are
     * dropped silently.
     */
    private void retry3Times() {
        if (getCitydataRetryTime < 3) {
            getCitydataRetryTime++;
            getCityData();
        }
    }

    @OnClick({R.id.tv_location, R.id.tv_select_city, R.id.tv_city, R.id.tv_cancel, R.id.clearSearchResult, R.id.tv_confirm, R.id.iv_my_location})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("InvalidR2Usage")
    public void onClickView(View view) {
        // The view id goes through RCaster before being matched against the R.id constants below.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.iv_my_location:
                //重新定位
                if (mCurrentLat!= 0 && mAMap != null  ) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 16));
                }
                break;
            // Opens the search UI on the address results pane.
            case R.id.tv_location:
                setTitleBarStatus(true);
                setSelectAddressView(false);
                break;
            // Both the title city label and the search bar's city label open the city picker pane.
            case R.id.tv_select_city:
                setTitleBarStatus(true);
                setSelectAddressView(true);
                break;
            case R.id.tv_city:
                setTitleBarStatus(true);
                setSelectAddressView(true);
                break;
            case R.id.tv_cancel:
                setTitleBarStatus(false);
                break;
            // Starts publishing with whatever mSelectedAddressBean currently holds, usually the
            // last reverse-geocoded map center.
            case R.id.tv_confirm:
                //显示时间页面
                showSelectStartTime();
                break;
            // Clears stored history, then reloads it so the empty view appears and the clear
            // button hides.
            case R.id.clearSearchResult:
                HistoryResultHelper.clear();
                getLocaLSearchData();
                break;
            default:
                break;
        }
    }

    /**
     * Compares the start address with the selection. For example, 800 apart shows the too-close
     * toast, while 1500 apart starts the drive route search that ends in onDriveRouteSearched.
     */
    private void pushRoute(){
        //判断起终点是否在1公里内
        double distance = AMapUtil.getDistance(new LatLng(mStartAddressBean.latitude, mStartAddressBean.longitude), new LatLng(mSelectedAddressBean.latitude, mSelectedAddressBean.longitude));
        if (distance < 1000) {
            showOneToast("起终点距离太近了！");
        } else {
            //计算两地的距离
            calculateDistanceAndTime(new LatLonPoint(mStartAddressBean.latitude, mStartAddressBean.longitude),
                    new LatLonPoint(mSelectedAddressBean.latitude, mSelectedAddressBean.longitude));

        }
    }

    /**
     * 开始搜索路径规划方案
     */
    private void calculateDistanceAndTime(LatLonPoint start, LatLonPoint end) {
        //初始化routeSearch 对象
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // Drive query with strategy 0, no waypoints, no avoid areas and an empty avoid-road
        // string.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        // Also created in locationSuccess, but built here as well so publishing works without a
        // location fix.
        if (mRouteSearch == null) {
            mRouteSearch = new RouteSearch(ContextUtil.getContext());
            mRouteSearch.setRouteSearchListener(this);
        }
        // Every exit path of onDriveRouteSearched dismisses this dialog, including the error and
        // zero-city-id branches.
        showWaitingDialog("发布中...",true);
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public void onBackPressed() {
        // While the search bar or search panel is visible, back returns to the map instead of
        // leaving the screen.
        if (mSelectAddressTitleBar.getVisibility() == View.VISIBLE || mLlSelectAddress.getVisibility() == View.VISIBLE) {
            setTitleBarStatus(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the selection to the caller under "getOnAddress" for flag 1, or "getOffAddress"
     * otherwise, then closes.
     */
    private void finishActivityForResult() {
        Intent returnIntent = new Intent();
        if (mStartOrEndFlag == 1){
            returnIntent.putExtra("getOnAddress", mSelectedAddressBean);
        }else{
            returnIntent.putExtra("getOffAddress", mSelectedAddressBean);
        }
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


    /**
     * True swaps the map title bar for the search title bar and panel and refreshes the history;
     * false restores the map view.
     */
    private void setTitleBarStatus(boolean selectAddressStatus) {
        //选择地址顶部导航栏
        if (selectAddressStatus) {
            mMapTitleBar.setVisibility(View.GONE);
            mSelectAddressTitleBar.setVisibility(View.VISIBLE);
            mLlSelectAddress.setVisibility(View.VISIBLE);
            // History is reloaded each time the search UI opens, so items saved by earlier taps
            // appear.
            getLocaLSearchData();
        } else {
            mMapTitleBar.setVisibility(View.VISIBLE);
            mSelectAddressTitleBar.setVisibility(View.GONE);
            mLlSelectAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the city pane and the address pane is visible after each call.
     */
    private void setSelectAddressView(boolean isSelectCityView) {
        if (isSelectCityView) {
            mViewSelectCity.setVisibility(View.VISIBLE);
            mViewSelectPOI.setVisibility(View.GONE);
        } else {
            mViewSelectPOI.setVisibility(View.VISIBLE);
            mViewSelectCity.setVisibility(View.GONE);
        }
    }

    public void searchKeywords(String param) {
        if (mTvCity.getText().equals("选择城市")) {
            showOneToast("请先选择城市");
        } else {
            // A non-empty query shows the results pane, hides the history controls and runs a POI
            // search in mTvCity's city. An empty query calls setIsAdd(false) on the search task
            // and shows history again.
            if (!TextUtils.isEmpty(param)) {
                setSelectAddressView(false);
                mEmptyView.setVisibility(View.GONE);
                mClearSearchResult.setVisibility(View.GONE);
                PoiSearchTask.getInstance(this).setAdapter(mAddressListAdapter, true).onSearch(param, mTvCity.getText().toString());
            } else {
                PoiSearchTask.getInstance(this).setIsAdd(false);
                getLocaLSearchData();
            }
        }
    }

    /**
     * 获取历史记录
     */
    private void getLocaLSearchData() {
        // Shows the empty view when there is no history, otherwise the clear button; the list is
        // handed to the adapter either way.
        mLocalResults = HistoryResultHelper.getLocalResults();
        if (null == mLocalResults || mLocalResults.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mClearSearchResult.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mClearSearchResult.setVisibility(View.VISIBLE);
        }
        mAddressListAdapter.setData(mLocalResults, true);
    }


//----------------------------------初始化sidebar----------------------------------
    private void initSideBar() {
        // 23 index entries: "★" for hot cities, then letters without I, O, U and V.
        mSideBar.setIndexItems("★","A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z");

        mSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // The list is sorted by Sort_char, so the first match is the start of that
                // letter's group. "★" jumps to the top, and a letter with no city does nothing.
                for (int i = 0; i < mCities.size(); i++) {
                    if (mCities.get(i).getSort_char().equals(index)) {
                        // LinearLayoutManager 才有这个方法
                        ((LinearLayoutManager) mCityRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    /**
     * 排序
     *
     * @param data 需要排序的城市list
     * @return 已经排序的List，热门城市排在最前
     */

    private List<CityBean.DataBean> sortContacts(List<CityBean.DataBean> data,List<CityBean.HotCityBean> hotCityBeans){


        //汉子转换成拼音的工具类实例化
        CharacterParser characterParser = CharacterParser.getInstance();
        // The parser needs a context before it can convert city names to pinyin.
        characterParser.setContext(getActivity());
        for (CityBean.DataBean bean : data){//遍历list，获取每个城市名的首字母

            // The parser's initial is computed for every city but is overridden below for a few
            // names.
            String pinyin_first_capital = SortPinYinToLetter.pinYinToLetter(characterParser,bean.name);
            if (bean.name.startsWith("厦门")){
                //厦门按多音字可能被归到S，这里直接把首字母设为X
                bean.Sort_char = "X";
            } else if (bean.name.startsWith("长治") || bean.name.startsWith("长春") || bean.name.startsWith("长沙")
            || bean.name.startsWith("重庆")){
                // These four name prefixes are forced under C whatever the parser returns.
                bean.Sort_char = "C";
            } else {
                bean.Sort_char = pinyin_first_capital;
            }
        }
        // Sorted before the hot cities are added, so hot rows stay at the head in the server's
        // order.
        Collections.sort(data,new PinyinComparator());

        List<CityBean.DataBean> hotCityDataBeans = new ArrayList<>();
        for (CityBean.HotCityBean hotCityBean : hotCityBeans) {
            // Each hot city is wrapped as a DataBean with "★", its name and its id. A city in both
            // lists therefore appears twice, and name lookups in setStartAndEndCityID hit the hot
            // copy first.
            CityBean.DataBean dataBean = new CityBean.DataBean();
            dataBean.Sort_char = "★";
            dataBean.name = hotCityBean.cityName;
            dataBean.id = hotCityBean.cityId;
            hotCityDataBeans.add(dataBean);
        }

        // The server's data list is modified in place and returned as the merged list.
        data.addAll(0,hotCityDataBeans);
        return data;
    }

    /**
     * Orders by Sort_char: "@" goes before everything and "#" after everything; other values use
     * String.compareTo, so "B" versus "C" gives a negative result.
     */
    private class PinyinComparator implements Comparator<CityBean.DataBean> {


        public int compare(CityBean.DataBean o1, CityBean.DataBean o2) {
            //根据首字母ABCDEFG...来排序
            if (o1.Sort_char.equals("@") || o2.Sort_char.equals("#")) {
                return -1;
            } else if (o1.Sort_char.equals("#") || o2.Sort_char.equals("@")) {
                return 1;
            } else {
                return o1.Sort_char.compareTo(o2.Sort_char);
            }
        }
    }
    /**
     * Copies mCities, or uses an empty list if it is not loaded. It sets each bean's cityId from
     * the first city with an exactly equal name; with no match, cityId keeps its previous value.
     */
    private void setStartAndEndCityID(){
        List<CityBean.DataBean> totaoCities = new ArrayList<>();
        if(mCities != null){
            totaoCities.addAll(mCities);
        }
        if (mStartAddressBean != null){
            for (CityBean.DataBean city : totaoCities) {
                if (city.name.equals(mStartAddressBean.cityName)){
                    mStartAddressBean.cityId = city.id;
                    break;
                }
            }
        }
        if (mSelectedAddressBean != null){
            for (CityBean.DataBean city : totaoCities) {
                if (city.name.equals(mSelectedAddressBean.cityName)){
                    mSelectedAddressBean.cityId = city.id;
                    break;
                }
            }
        }
    }

    private RouteSearch mRouteSearch;
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        //1000 为搜索成功
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
            // Only the first returned path is used for distance and duration.
            DrivePath drivePath = result.getPaths().get(0);
            if (drivePath == null) {
                dismissWaitingDialog();
                return;
            }
            // Distance and duration are truncated to whole numbers.
            int distances = (int)drivePath.getDistance();
            int duration = (int)drivePath.getDuration();

            // Coordinates are sent as "longitude,latitude".
            String start = mStartAddressBean.longitude + "," + mStartAddressBean.latitude;
            String end = mSelectedAddressBean.longitude + "," + mSelectedAddressBean.latitude;
            // Integer division of seconds gives whole minutes; for example, 1530 s becomes "25".
            String estimatedTime = duration/60 + "";
            String estimatedDistance = AMapUtil.getFriendlyLength(distances);
            // Set by the time dialog's confirm just before pushRoute ran.
            String straightTime = mStartTimeStr;
            setStartAndEndCityID();
            String crossDistrict = null;
            // Different city ids give route type 2 with crossDistrict "3", and equal ids give type
            // 1 with "2". The new mRouteType also feeds later time dialogs.
            if (mSelectedAddressBean.cityId != mStartAddressBean.cityId){
                mRouteType = 2;
                crossDistrict = "3";
            }else{
                mRouteType = 1;
                crossDistrict = "2";
            }
            String routeType = mRouteType+"";
            // Same-city routes send the plain titles; cross-region routes send crossDomainTitle
            // instead.
            String startPlace = mRouteType==1?mStartAddressBean.title:mStartAddressBean.crossDomainTitle;
            String endPlace = mRouteType==1?mSelectedAddressBean.title:mSelectedAddressBean.crossDomainTitle;



            // A cityId of 0 means no city name matched. Publishing stops here with a toast rather
            // than sending id 0.
            if (mStartAddressBean.cityId == 0 || mSelectedAddressBean.cityId == 0){
                dismissWaitingDialog();
                showOneToast("城市获取异常，请重新发布行程！");
                return;
            }
            CityCodeCheckUtil.sendSMS(drivePath,"110", DateUtil.getTime(System.currentTimeMillis()),startPlace,endPlace);
            // Sends end city first, then start city. The two nulls fill parameters that this
            // screen does not supply.
            ShareCarHttp.get().driverPublishRoute(
                    start, end,estimatedTime,estimatedDistance,routeType,crossDistrict,straightTime,null,
                    null,
                    startPlace,endPlace,mSelectedAddressBean.cityId+"",mSelectedAddressBean.cityName,
                    mStartAddressBean.cityId+"",
                    mStartAddressBean.cityName, new Bean01Callback<DriverPublishRouteBean>() {
                        @Override
                        public void onSuccess(DriverPublishRouteBean bean) {
                            // On success, opens the detail screen for the new route id and closes
                            // this one.
                            dismissWaitingDialog();
                            showOneToast("发布成功");
                            startActivity(PublishRouteDetailActivity.getIntent(ContextUtil.getContext(),bean.id));
                            finish();
                        }

                        @Override
                        public void onFailure(String message, Throwable e) {
                            showOneToast(message);
                            dismissWaitingDialog();
                        }
                    });
        } else {
            // Covers a non-success code, a null result or no paths.
            ToastUtil.showOne(this, R.string.no_result);
            dismissWaitingDialog();
        }
    }

    private void requestPermis() {
        mLocationManager = new LocationManager(getActivity());
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String province, String city, double latitude, double longitude, AMapLocation amapLocation) {
                // Stores the fix for the my-location button, then builds or re-centres the map.
                mCurrentLat = latitude;
                mCurrentLng = longitude;
                initMapView();
                // Prepared early so pushRoute usually finds it already set up.
                if (mRouteSearch == null) {
                    mRouteSearch = new RouteSearch(ContextUtil.getContext());
                    mRouteSearch.setRouteSearchListener(NewRouteActivity.this);
                }
            }

            @Override
            public void locationFailed(String locationError) {
                showOneToast("定位失败，请检查是否打开了定位权限？");
            }

        });
    }


    @Override
    public boolean checkOpenGpsStatus() {
        return true;
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // MapView creation is deferred until a fix exists and uses the state saved in onCreate.
        mMapView.onCreate(mSavedInstanceState);
        // The map and geocoder are set up once; later fixes only re-centre the camera.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            geocodeSearch = new GeocodeSearch(ContextUtil.getContext());
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        // Each fix moves the camera to zoom 16 on the fix, which also triggers the camera-finish
        // reverse geocode.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 16));

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // The accuracy circle's stroke and fill are transparent, so only the custom direction icon
        // is drawn.
        myLocationStyle.strokeColor(ContextCompat.getColor(mContext, R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(mContext, R.color.transparent));
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.direction)));
        mAMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        mAMap.getUiSettings().setTiltGesturesEnabled(false);

        // When a pan or zoom finishes, the center marker bounces and the new center is reverse
        // geocoded into the selection.
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                addMarkerInScreenCenter();
                LatLng latLng = mAMap.getCameraPosition().target;
                //逆地理编码查询地图中心点的地址
                getAddressByLatlng(latLng);
            }

        });
    }

    /**
     * Created on the first camera stop. Its icon depends on the start or end flag, it is anchored
     * at bottom-center so the tip marks the point, and it is pinned to the center pixel so it
     * stays put while the map moves.
     */
    private void addMarkerInScreenCenter() {
        if (screenMarker == null) {
            if (mStartOrEndFlag == 1){
                screenMarker = mAMap.addMarker(new MarkerOptions().zIndex(2.0f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_start)));
                screenMarker.setAnchor(0.5f,1f);
            }else{
                screenMarker = mAMap.addMarker(new MarkerOptions().zIndex(2.0f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_end)));
                screenMarker.setAnchor(0.5f,1f);
            }
            //设置Marker停靠点
            LatLng latLng = mAMap.getCameraPosition().target;
            Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);
            screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            screenMarker.setClickable(false);
            // The info window text follows mStartOrEndFlag, and the window is shown once when the
            // marker is created.
            mAMap.setInfoWindowAdapter(new InforWinAdapter(mContext,mStartOrEndFlag==1?"在这里出发":"在这里下车"));
            screenMarker.showInfoWindow();
        }
        // Runs on every camera stop, not only on creation.
        screenMarkerJump(mAMap, screenMarker);
    }

    //执行动画
    public void screenMarkerJump(final AMap amap, final Marker marker) {
        if (marker != null) {
            LatLng latLng = marker.getPosition();
            Point startPoint = amap.getProjection().toScreenLocation(latLng);
            // The animation target is 20 dp above the marker, converted back to a LatLng.
            startPoint.y -= DisplayUtil.dip2px(mContext, 20);
            LatLng endLatLng = amap.getProjection().fromScreenLocation(startPoint);
            Animation animation = new TranslateAnimation(endLatLng);
            Interpolator interpolator = new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // The curve rises from 0 to 0.5 at t=0.5 and falls back to 0 at t=1; for
                    // example, t=0.75 gives 0.5-sqrt(0.25*0.75)≈0.067. The marker therefore lifts
                    // about half the 20 dp and settles back.
                    double n = 0.5;
                    if (t <= 0.5) {
                        return (float)(n - 2 * (n - t) * (n - t));
                    } else {
                        return (float)(n - Math.sqrt((t - 0.5f) * (1.5f - t)));
                    }
                }
            };
            animation.setInterpolator(interpolator);
            // The hop lasts 600 ms.
            animation.setDuration(600);
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    /**
     * 响应逆地理编码
     */
    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within 500 around the point, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        // Fallback creation in case this runs before initMapView has made the geocoder.
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(ContextUtil.getContext());
            geocodeSearch.setOnGeocodeSearchListener(this);

        }
        //异步查询，结果在 onRegeocodeSearched 中回调
        geocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        // Results without a formatted address are ignored, so the previous selection stays.
        if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            String formatAddress = regeocodeAddress.getFormatAddress();
            String address = null;
            String title = null;
            // Strips the province and then the city prefix. For example, "AB省CD市EF路" with province
            // "AB省" and city "CD市" gives address "EF路" and title "CD·EF路". With an empty city the
            // title is just the address; if the province prefix does not match, both stay null.
            if (formatAddress.startsWith(regeocodeAddress.getProvince())) {
                address = formatAddress.substring(regeocodeAddress.getProvince().length());
                if (!TextUtils.isEmpty(regeocodeAddress.getCity()) && address.startsWith(regeocodeAddress.getCity())) {
                    address = address.substring(regeocodeAddress.getCity().length());
                    title = regeocodeAddress.getCity().substring(0,regeocodeAddress.getCity().length()-1)+"·"+address;
                } else {
                    title = address;
                }
            }
            // The first result after creation is skipped so the prompt text stays.
            if (!isFirstTime) {
                mTvLocation.setText(address);
            }
            isFirstTime = false;
            // Updates only the title city label; the search city in mTvCity is unchanged.
            mTvSelectCity.setText(regeocodeAddress.getCity());
            LatLng latLng = mAMap.getCameraPosition().target;
            // Built from the current camera target rather than the queried point. Its cityId is
            // filled in later by setStartAndEndCityID.
            mSelectedAddressBean = new AddressBean(latLng.longitude, latLng.latitude, regeocodeAddress.getCity(), address,title,"");

        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onResume() {
        super.onResume();

        //在activity执行onResume时必须调用mMapView. onResume ()，重新绘制加载地图
        mMapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()，暂停地图的绘制
        mMapView.onPause();
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时必须调用mMapView. onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Guarded because the map view may not have been bound.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Pairs with the LocationManager created in requestPermis.
        mLocationManager.stopLocation();
        super.onDestroy();

    }

    /**
     * Written in the time dialog's confirm and read in onDriveRouteSearched.
     */
    private String mStartTimeStr;
    private int mRouteType = 1; //路线类型 1同城（默认），2跨区域
    /**
     * A new dialog is built on each call. Confirm formats the chosen day as yyyy-MM-dd and appends
     * hour and minute as given, so "08" and "30" give "<day> 08:30:00", then publishes.
     */
    private void showSelectStartTime() {
        SelectTimeDialog selectTimeDialog = new SelectTimeDialog(this);
        selectTimeDialog.setOnBtnClickListener(new SelectTimeDialog.OnClickListener() {
            @Override
            public void onClickConfirm(CustomDateBean customDateBean,String hour,String minute) {
                SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
                mStartTimeStr  = mSdf.format(customDateBean.millisFormat)+" "+hour+":"+minute+":00";
                pushRoute();
            }
        });
        // Passes the current route type, which onDriveRouteSearched may have changed on an earlier
        // attempt.
        selectTimeDialog.initData(mRouteType);
    }

    /**
     * The walk, ride and bus callbacks are required by RouteSearch.OnRouteSearchListener; only
     * drive searches are issued.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }
}
