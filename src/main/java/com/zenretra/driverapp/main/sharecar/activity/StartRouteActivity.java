/*
 * Lets a driver publish a ride-share trip. On creation it starts a location fix, reverse-geocodes
 * it into a pickup address, and refreshes two lists: nearby passenger trips and saved routes. The
 * driver picks pickup and drop-off points in a map screen, whose results come back through
 * onActivityResult, then a departure time in a dialog and a seat-grouping mode. setRouteType
 * decides same-city or cross-city from the two city names and resolves their city ids from the
 * server city list. Publishing checks straight-line distance, asks the route-search service for a
 * driving path, and posts the trip from that callback. The two AddressBean fields, mRouteType,
 * mGroupType and mStartTimeStr are state shared across these steps.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.login.utils.CityCodeCheckUtil;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.CommonRouteListAdapter;
import com.zenretra.driverapp.main.sharecar.adapter.NearbyRoutesAdapter;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.main.sharecar.bean.CityBean;
import com.zenretra.driverapp.main.sharecar.bean.CommonRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.CustomDateBean;
import com.zenretra.driverapp.main.sharecar.bean.DriverPublishRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.NearbyRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.OrderIdBaseBean;
import com.zenretra.driverapp.main.sharecar.bean.RouteBean;
import com.zenretra.driverapp.main.sharecar.widget.LocationManager;
import com.zenretra.driverapp.main.sharecar.widget.SelectTimeDialog;
import com.zenretra.driverapp.main.sharecar.widget.TipDialog;
import com.zenretra.driverapp.main.sharecar.widget.UserInfoDialog;
import com.zenretra.userapp.utils.AMapUtil;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.driverapp.utils.GsonUtil;
import com.umeng.socialize.utils.ContextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 顺风车-发布行程页面
 */
public class StartRouteActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, RouteSearch
        .OnRouteSearchListener {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview_common_route)
    RecyclerView mRecyclerViewCommonRoute;
    @BindView(R.id.tv_start_position)
    TextView mTvStartPosition; // 出发地点
    @BindView(R.id.ll_start_position)
    LinearLayout mLlStartPosition; // 出发地点容器
    @BindView(R.id.iv_exchange_location)
    ImageView mIvExchangeLocation;  // 置换起始目的地按钮
    @BindView(R.id.tv_end_position)
    TextView mTvEndPosition;    // 目的地
    @BindView(R.id.ll_end_position)
    LinearLayout mLlEndPosition;    // 目的地容器
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;  // 出发时间
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;  // 出发时间容器

    @BindView(R.id.tv_group_1)
    TextView mTvGroup1; // 组座模式 1人成行
    @BindView(R.id.tv_group_N)
    TextView mTvGroupN; // 组座模式
    @BindView(R.id.tv_no_group)
    TextView mTvNoGroup;    // 组座模式 不组座

    @BindView(R.id.tv_publish)
    TextView mTvPublish;    // 发布按钮
    @BindView(R.id.recyclerview_nearby_route)
    RecyclerView mRecyclerViewNearbyRoute;  // 附近行程
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_add_route)
    TextView mTvAddRoute;

    private CommonRouteListAdapter mCommonRouteListAdapter; // 常用路线适配器
    private NearbyRoutesAdapter mNearbyRoutesAdapter;   // 附近路线适配器
    /**
     * Created in requestPermis; its callback stores the fix, starts reverse geocoding and triggers
     * the first refresh.
     */
    private LocationManager mLocationManager;
    /**
     * Holds the province string from the location callback and is passed as the city to the picker
     * and route screens; while empty, those screens refuse to open.
     */
    private String mCurrentCity;    // 当前城市
    private double mCurrentLat; // 当前纬度
    private double mCurrentLng; // 当前经度
    /**
     * Reverse geocoder with this activity as listener, so results arrive in onRegeocodeSearched.
     */
    private GeocodeSearch mGeocodeSearch;
    /**
     * Created lazily, either on the first location fix or at publish, with this activity as
     * listener for onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch; // 两点间距离计算
    /**
     * Day confirmed in the time dialog. While it is null, setPublishStatus keeps the publish
     * button disabled, and reopens the dialog once both addresses are set.
     */
    private CustomDateBean mDayBean;
    /**
     * Built as yyyy-MM-dd plus " HH:mm:00" from the chosen day, hour and minute, and sent
     * unchanged as the departure time.
     */
    private String mStartTimeStr;   // 发出时间
    /**
     * Seat-grouping code sent on publish: 1 selects mTvNoGroup, 2 selects mTvGroup1, 3 selects
     * mTvGroupN. setRouteType resets it to 2 for same-city and to 3 for cross-city.
     */
    private int mGroupType = 2;
    /**
     * Chooses which address text is shown and sent: title for 1, crossDomainTitle for 2.
     */
    private int mRouteType = 1; // 1 同城  2 跨城

    /**
     * Pickup address, set from the reverse-geocoded fix, the start picker or a swap. Publish
     * dereferences it without a check, relying on the button being enabled only when both
     * addresses are set.
     */
    private AddressBean mGetOnAddressBean;
    /**
     * Drop-off address, null until it is chosen in the end picker or swapped in.
     */
    private AddressBean mGetOffAddressBean;
    /**
     * Replaced by each nearby-routes response and serialised to JSON when an order detail is
     * opened.
     */
    private List<RouteBean> mNearbyRouteBeans; // 附近路线信息
    /**
     * Request codes that onActivityResult uses to tell apart the two address pickers, adding a
     * saved route and editing one.
     */
    private int REQUEST_CODE_START_LOCATION = 1001;
    private int REQUEST_CODE_END_LOCATION = 1002;
    private int REQUEST_CODE_ADD_ROUTE = 1003;
    private int REQUEST_CODE_EDIT_ROUTE = 1004;
    /**
     * Reset to 1 on each pull-to-refresh. getNearbyData replaces the list while it is 1 and
     * appends otherwise, advancing it only after a non-empty response.
     */
    private int page = 1;
    /**
     * Server city list used to map city names to ids. Loaded in onResume while null, and again on
     * demand in getStartAndEndCityId.
     */
    private List<CityBean.DataBean> mCityData;
    /**
     * Formats only the date part of the departure time; hour and minute are appended as strings.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutID() {
        return R.layout.activity_start_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        // Shows the waiting dialog and starts locating. The dialog stays up until location fails
        // or the reverse geocode returns.
        requestPermis();
        // Marks mTvGroup1 as selected, since mGroupType starts at 2; with no addresses yet, the
        // next call only disables the publish button.
        setGroupView();
        setPublishStatus();
        // getAddressByLatlng skips the query while mGeocodeSearch is null, so the geocoder must
        // exist before the first fix is handled.
        mGeocodeSearch = new GeocodeSearch(ContextUtil.getContext());
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        initRecyclerView();
        setStartRouteView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retried on every resume until one fetch succeeds, because a failure leaves mCityData
        // null.
        if (mCityData == null) {
            getCityData();
        }
    }

    /**
     * Wires both lists. Saved routes can be deleted inline or opened for editing. Nearby trips can
     * be accepted, inspected by avatar or opened in detail. Finally it sets up pull-to-refresh,
     * which reloads both lists.
     */
    private void initRecyclerView() {
        mRecyclerViewCommonRoute.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCommonRouteListAdapter = new CommonRouteListAdapter(ContextUtil.getContext());
        // Turning off focus and nested scrolling stops the list from taking focus or handling
        // nested scrolls itself.
        mRecyclerViewCommonRoute.setFocusable(false);
        mRecyclerViewCommonRoute.setNestedScrollingEnabled(false);
        mCommonRouteListAdapter.setOnClickDeleteRouteListener(new CommonRouteListAdapter.OnClickDeleteRouteListener() {
            @Override
            public void onClickDelete(CommonRouteBean.DataBean dataBean, int position) {
                showWaitingDialog("删除中...", true);
                // Deletes on the server by courseId, and removes the row at the position captured
                // at click time only after success.
                ShareCarHttp.get().deleteCommontRoute(dataBean.courseId + "", new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        dismissWaitingDialog();
                        mCommonRouteListAdapter.delete(position);
                        showOneToast("删除成功！");
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        dismissWaitingDialog();
                        showOneToast(message);
                    }
                });
            }
        });
        mCommonRouteListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                CommonRouteBean.DataBean dataBean = mCommonRouteListAdapter.getItem(position);
                // The edit screen receives the position, so a result code 2 in onActivityResult
                // can remove the same row.
                startActivityForResult(CommonRouteDetailActivity.getIntent(StartRouteActivity.this, mCurrentCity, dataBean, position), REQUEST_CODE_EDIT_ROUTE);
            }
        });
        mRecyclerViewCommonRoute.setAdapter(mCommonRouteListAdapter);

        mRecyclerViewNearbyRoute.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext(), LinearLayoutManager.VERTICAL, false));
        mNearbyRoutesAdapter = new NearbyRoutesAdapter(StartRouteActivity.this);
        mRecyclerViewNearbyRoute.setFocusable(false);
        mRecyclerViewNearbyRoute.setNestedScrollingEnabled(false);
        mNearbyRoutesAdapter.setOnBtnClickListener(new NearbyRoutesAdapter.OnClickListener() {
            @Override
            public void onClickReceiveOrder(int position) { // 点击接单
                RouteBean bean = mNearbyRoutesAdapter.getItem(position);
                // Accepting goes through a confirm dialog before any request is sent.
                showAcceptOrderTipDialog(bean);
            }

            @Override
            public void onClickAvatar(int position) {
                RouteBean bean = mNearbyRoutesAdapter.getItem(position);
                showUserInfoDialog(bean.passengerId);
            }

            @Override
            public void onChatClick(int position) {

            }

            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                RouteBean bean = mNearbyRoutesAdapter.getItem(position);
                // Opens the detail for this trip, converted to a waiting-to-accept order bean, and
                // passes along the whole current nearby list as JSON.
                startActivity(OrderDetailActivity.getNewIntent(StartRouteActivity.this, -1, bean.toWaitAcceptOrderBean(), false, GsonUtil.getGson().toJson(mNearbyRouteBeans)));
            }
        });

        mRecyclerViewNearbyRoute.setAdapter(mNearbyRoutesAdapter);
        initRefresh();
    }

    private void showAcceptOrderTipDialog(final RouteBean bean) {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setMessage("是否确认接单");
        tipDialog.setOnClickConfirmListener(new TipDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm() {
                acceptOrder(bean);
            }
        });
        tipDialog.show();
    }

    /**
     * 司机接单
     */
    private void acceptOrder(RouteBean bean) {
        showWaitingDialog("接单中...", true);
        // Accepts by passengerTravelId. On success the activity finishes, so the driver leaves the
        // publish page.
        ShareCarHttp.get().driverAcceptOrder(bean.passengerTravelId + "", null, new Bean01Callback<OrderIdBaseBean>() {
            @Override
            public void onSuccess(OrderIdBaseBean response) {
                dismissWaitingDialog();
                showOneToast("已接单");
                finish();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                dismissWaitingDialog();
                showOneToast(message);
            }
        });
    }

    /**
     * 显示用户信息弹窗
     */
    private void showUserInfoDialog(int passengerId) {
        // Builds the dialog and hands only the passenger id to setData.
        UserInfoDialog dialog = new UserInfoDialog(this);
        dialog.setData(passengerId);
    }

    /**
     * Pull-to-refresh only, with load-more disabled. Each refresh resets page to 1 and issues both
     * the nearby-trips and saved-routes requests.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getNearbyData();
                getCommontRoutes();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Starts location through LocationManager. The waiting dialog opened here closes on failure,
     * or later in onRegeocodeSearched once the address lookup returns.
     */
    private void requestPermis() {
        showWaitingDialog("获取出发地中...", true);
        mLocationManager = new LocationManager(getActivity());
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String province, String city, double lat, double lng, AMapLocation location) {
                // The province value goes into mCurrentCity, which from now on lets the picker and
                // route screens open.
                mCurrentCity = province;
                mCurrentLat = lat;
                mCurrentLng = lng;
                getAddressByLatlng(mCurrentLat, mCurrentLng);
                // Triggers onRefresh, which can load nearby trips now that the coordinates are
                // known.
                mRefreshLayout.startRefresh();
                // Created once here; calculateDistanceAndTime also creates it if no fix ever
                // arrived.
                if (mRouteSearch == null) {
                    mRouteSearch = new RouteSearch(ContextUtil.getContext());
                    mRouteSearch.setRouteSearchListener(StartRouteActivity.this);
                }
            }

            @Override
            public void locationFailed(String errorMessage) {
                dismissWaitingDialog();
            }
        });
    }

    /**
     * 获取城市数据
     */
    private void getCityData() {
        // Failure is ignored, since onResume or getStartAndEndCityId fetch again while mCityData
        // is null.
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean response) {
                mCityData = response.data;
            }

            @Override
            public void onFailure(String message, Throwable e) {

            }
        });
    }

    /**
     * 获取附近行动列表
     */
    private void getNearbyData() {
        // Longitude is passed before latitude, both as decimal strings built from the last fix.
        ShareCarHttp.get().getNearbyRoutes(mCurrentLng + "", mCurrentLat + "", null, new Bean01Callback<NearbyRouteBean>() {
            @Override
            public void onSuccess(NearbyRouteBean response) {
                mNearbyRouteBeans = response.data;
                // On page 1 the adapter data is replaced and the refresh header closed. The page
                // advances only if the list was non-empty, so an empty first load stays on page 1.
                if (page == 1) {
                    // The adapter gets the driver position held in App before it receives the
                    // data.
                    mNearbyRoutesAdapter.setDriverCurrentPosition(App.mDriverCurrentLatLng);
                    mNearbyRoutesAdapter.setNewData(mNearbyRouteBeans);
                    if (mNearbyRouteBeans != null && mNearbyRouteBeans.size() != 0) {
                        page++;
                    }
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    // Later pages append. An empty one only shows a no-more-data toast and leaves
                    // page unchanged.
                    if (mNearbyRouteBeans == null || mNearbyRouteBeans.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        mNearbyRoutesAdapter.setDriverCurrentPosition(App.mDriverCurrentLatLng);
                        mNearbyRoutesAdapter.appendData(mNearbyRouteBeans);
                        page++;
                    }
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showOneToast(message);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * 查询常用路线列表
     */
    private void getCommontRoutes() {
        ShareCarHttp.get().getCommontRoutes(new Bean01Callback<CommonRouteBean>() {
            @Override
            public void onSuccess(CommonRouteBean response) {
                // The saved-route list is replaced whole on each load.
                List<CommonRouteBean.DataBean> dataBeans = response.getData();
                mCommonRouteListAdapter.setNewData(dataBeans);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showOneToast(message);
            }
        });
    }

    @OnClick({R.id.tv_start_position, R.id.tv_end_position, R.id.ll_start_time, R.id.tv_group_1, R.id.tv_no_group,
            R.id.tv_add_route, R.id.tv_publish, R.id.iv_exchange_location, R.id.tv_group_N})
    @SuppressLint("InvalidR2Usage")
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_start_position: // 选择出发位置
                // mCurrentCity stays empty until the first location fix, so the map pickers wait
                // for it.
                if (TextUtils.isEmpty(mCurrentCity)) {
                    showOneToast("定位中，请稍等");
                    return;
                }
                // Mode 1 opens the picker for the pickup, pre-filled with the current pickup bean;
                // mode 2 below does the same for the drop-off.
                startActivityForResult(SelectAddressFromMapActivity.getIntent(this, 1, mGetOnAddressBean, mCurrentCity),
                        REQUEST_CODE_START_LOCATION);
                break;
            case R.id.tv_end_position: // 选择目的地
                if (TextUtils.isEmpty(mCurrentCity)) {
                    showOneToast("定位中，请稍等");
                    return;
                }
                startActivityForResult(SelectAddressFromMapActivity.getIntent(this, 2, mGetOffAddressBean, mCurrentCity),
                        REQUEST_CODE_END_LOCATION);
                break;
            case R.id.iv_exchange_location: //点击置换起始目的地
                // Swapping exchanges the two beans; setRouteType then redraws both labels and
                // resets the group mode to the default for the route type.
                AddressBean onAddressBean = mGetOnAddressBean;
                mGetOnAddressBean = mGetOffAddressBean;
                mGetOffAddressBean = onAddressBean;
                setRouteType();
                break;
            case R.id.ll_start_time:
                // Both addresses are required first, because the time dialog is initialised with
                // mRouteType, which depends on them.
                if (mGetOnAddressBean == null || mGetOffAddressBean == null) {
                    showOneToast("请先选择出发地点和目的地");
                    return;
                }
                showSelectStartTime();
                break;
            case R.id.tv_add_route: // 添加常用路线
                if (TextUtils.isEmpty(mCurrentCity)) {
                    showOneToast("定位中，请稍等");
                    return;
                }
                startActivityForResult(AddCommonRouteActivity.getIntent(this, mCurrentCity), REQUEST_CODE_ADD_ROUTE);
                break;
            case R.id.tv_group_1:
                // Button ids and group codes differ: tv_group_1 sets 2, tv_no_group sets 1,
                // tv_group_N sets 3.
                mGroupType = 2;
                setGroupView();
                break;
            case R.id.tv_no_group:
                mGroupType = 1;
                setGroupView();
                break;
            case R.id.tv_group_N:
                mGroupType = 3;
                setGroupView();
                break;
            case R.id.tv_publish:
                // The straight-line distance from AMapUtil.getDistance is checked before the
                // slower driving search. For example, a result of 800 stops here with a toast and
                // sends nothing.
                double getOnToGetOffDistance = AMapUtil.getDistance(new LatLng(mGetOnAddressBean.latitude,
                        mGetOnAddressBean.longitude), new LatLng(mGetOffAddressBean.latitude, mGetOffAddressBean.longitude));
                if (getOnToGetOffDistance < 1000) {
                    showOneToast("起终点距离太近了！");
                    return;
                }
                // Publishing continues in onDriveRouteSearched once the driving route returns.
                calculateDistanceAndTime(new LatLonPoint(mGetOnAddressBean.latitude, mGetOnAddressBean.longitude),
                        new LatLonPoint(mGetOffAddressBean.latitude, mGetOffAddressBean.longitude));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive under the extras getOnAddress and getOffAddress. Each one
        // re-derives the route type and may open the time dialog through setPublishStatus.
        if (requestCode == REQUEST_CODE_START_LOCATION && resultCode == RESULT_OK && data != null) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("getOnAddress");
            mGetOnAddressBean = addressBean;
            setRouteType();
            setPublishStatus();
        }
        if (requestCode == REQUEST_CODE_END_LOCATION && resultCode == RESULT_OK && data != null) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("getOffAddress");
            mGetOffAddressBean = addressBean;
            setRouteType();
            setPublishStatus();
        }
        if (requestCode == REQUEST_CODE_ADD_ROUTE && resultCode == RESULT_OK) { // 添加常用路线成功
            // Refreshing reloads the saved-route list, so the newly added route appears.
            mRefreshLayout.startRefresh();
        }
        // Result code 2 from the edit screen means the route was deleted there. The returned
        // position is range-checked before removal, and a missing extra gives -1, which is
        // skipped.
        if (requestCode == REQUEST_CODE_EDIT_ROUTE && resultCode == 2 && data != null) {    // 删除
            int position = data.getIntExtra("position", -1);
            if (position >= 0 && position <= mCommonRouteListAdapter.getData().size() - 1) {
                mCommonRouteListAdapter.delete(position);
            }
        }
    }

    /**
     * 同城拼车/跨城拼车
     */
    private void setRouteType() {
        // Cross-city only when both addresses are set and their city names differ; one address
        // alone, or equal names, counts as same-city. Cross-city shows the N option and selects
        // code 3, same-city shows the one-person option and selects 2, replacing any earlier
        // choice.
        if (mGetOnAddressBean != null && mGetOffAddressBean != null && !mGetOnAddressBean.cityName.equals
                (mGetOffAddressBean.cityName)) {
            mRouteType = 2;
            mTvGroupN.setVisibility(View.VISIBLE);
            mTvGroup1.setVisibility(View.GONE);
            mGroupType = 3;
        } else {
            mRouteType = 1;
            mTvGroupN.setVisibility(View.GONE);
            mTvGroup1.setVisibility(View.VISIBLE);
            mGroupType = 2;
        }
        setGroupView();

        // Labels use title for same-city and crossDomainTitle for cross-city, the same texts sent
        // on publish. An unset side shows its grey placeholder.
        if (mGetOnAddressBean != null) {
            mTvStartPosition.setTextColor(ResUtil.getColor(R.color.color_333));
            if (mRouteType == 1) {  // 同城拼车
                mTvStartPosition.setText(mGetOnAddressBean.title);
            } else {    // 跨城拼车
                mTvStartPosition.setText(mGetOnAddressBean.crossDomainTitle);
            }
        } else {
            mTvStartPosition.setText("从哪出发");
            mTvStartPosition.setTextColor(ResUtil.getColor(R.color.color_999));
        }
        if (mGetOffAddressBean != null) {
            if (mRouteType == 1) {  // 同城拼车
                mTvEndPosition.setText(mGetOffAddressBean.title);
            } else {    // 跨城拼车
                mTvEndPosition.setText(mGetOffAddressBean.crossDomainTitle);
            }
            mTvEndPosition.setTextColor(ResUtil.getColor(R.color.color_333));
        } else {
            mTvEndPosition.setText("您要去哪");
            mTvEndPosition.setTextColor(ResUtil.getColor(R.color.color_999));
        }

        // City ids are resolved after every address change, because publishing stops on a zero id.
        getStartAndEndCityId();
    }

    /**
     * 获取起终点城市ID
     */
    private void getStartAndEndCityId() {
        // Without the city list, it is fetched first and ids are resolved inside the callback.
        // Resolution is skipped once both ids are non-zero. Each side takes the id of the first
        // city whose name equals its cityName exactly, and no match leaves the id at 0.
        if (mCityData == null) {
            ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
                @Override
                public void onSuccess(CityBean response) {
                    mCityData = response.data;

                    if (mGetOnAddressBean != null && mGetOffAddressBean != null) {
                        if (mGetOnAddressBean.cityId != 0 && mGetOffAddressBean.cityId != 0) {
                            return;
                        }
                        // The loops run over a copy of mCityData.
                        List<CityBean.DataBean> dataBeans = new ArrayList<>();
                        dataBeans.addAll(mCityData);
                        for (CityBean.DataBean dataBean : dataBeans) {
                            if (dataBean.name.equals(mGetOnAddressBean.cityName)) {
                                mGetOnAddressBean.cityId = dataBean.id;
                                break;
                            }
                        }

                        for (CityBean.DataBean dataBean : dataBeans) {
                            if (dataBean.name.equals(mGetOffAddressBean.cityName)) {
                                mGetOffAddressBean.cityId = dataBean.id;
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String message, Throwable e) {

                }
            });
        } else if (mGetOnAddressBean != null && mGetOffAddressBean != null) {
            // Same lookup as in the callback branch, run directly on the cached list.
            if (mGetOnAddressBean.cityId != 0 && mGetOffAddressBean.cityId != 0) {
                return;
            }
            List<CityBean.DataBean> dataBeans = new ArrayList<>();
            dataBeans.addAll(mCityData);
            for (CityBean.DataBean dataBean : dataBeans) {
                if (dataBean.name.equals(mGetOnAddressBean.cityName)) {
                    mGetOnAddressBean.cityId = dataBean.id;
                    break;
                }
            }

            for (CityBean.DataBean dataBean : dataBeans) {
                if (dataBean.name.equals(mGetOffAddressBean.cityName)) {
                    mGetOffAddressBean.cityId = dataBean.id;
                    break;
                }
            }
        }
    }

    /**
     * 选择出发时间
     */
    private void showSelectStartTime() {
        SelectTimeDialog selectTimeDialog = new SelectTimeDialog(this);
        selectTimeDialog.setOnBtnClickListener(new SelectTimeDialog.OnClickListener() {
            @Override
            public void onClickConfirm(CustomDateBean dayBean, String hour, String minute) {
                // For hour "08" and minute "05", the stored time is the formatted day followed by
                // " 08:05:00". The label instead shows the day's customFormat text followed by
                // "08:05".
                mStartTimeStr = mSimpleDateFormat.format(dayBean.millisFormat) + " " + hour + ":" + minute + ":00";
                mTvStartTime.setText(dayBean.customFormat + hour + ":" + minute);
                mTvStartTime.setTextColor(ResUtil.getColor(R.color.color_333));
                mDayBean = dayBean;
                setPublishStatus();
            }
        });
        // The dialog is initialised with the current route type after its listener is set.
        selectTimeDialog.initData(mRouteType);
    }

    /**
     * 设置发布按钮状态
     */
    private void setPublishStatus() {
        // Once both addresses are known and no day is chosen, the time dialog opens by itself.
        // Confirming it calls back here, and with mDayBean set this branch no longer fires.
        if (mDayBean == null && mGetOnAddressBean != null && mGetOffAddressBean != null) { // 弹起选择时间对话框
            showSelectStartTime();
        }
        // Enabled only with both addresses and a day. mStartTimeStr is set in the same confirm
        // handler as mDayBean, so an enabled button always has a departure time.
        if (mGetOnAddressBean == null || mGetOffAddressBean == null || mDayBean == null) {
            mTvPublish.setEnabled(false);
            mTvPublish.setFocusable(false);
        } else {
            mTvPublish.setEnabled(true);
            mTvPublish.setFocusable(true);
        }
    }

    /**
     * Selects exactly one of the three group buttons for codes 1 to 3; any other value leaves the
     * selection unchanged.
     */
    public void setGroupView() {
        if (mGroupType == 1) {
            mTvGroup1.setSelected(false);
            mTvGroupN.setSelected(false);
            mTvNoGroup.setSelected(true);
        }
        if (mGroupType == 2) {
            mTvGroup1.setSelected(true);
            mTvGroupN.setSelected(false);
            mTvNoGroup.setSelected(false);
        }
        if (mGroupType == 3) {
            mTvGroup1.setSelected(false);
            mTvGroupN.setSelected(true);
            mTvNoGroup.setSelected(false);
        }
    }

    /**
     * 根据经纬度逆地理编码获取地址
     */
    private void getAddressByLatlng(double lat, double lng) {
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // Searches within a 500 radius of the point using the AMap coordinate type; the result
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        if (mGeocodeSearch != null) {
            mGeocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * 地理编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * 重点！ 逆地理编码回调成功  细化名称
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The waiting dialog from requestPermis closes on every result, including failed ones.
        dismissWaitingDialog();
        if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress()
                .getFormatAddress() != null) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            String addressName = regeocodeAddress.getFormatAddress();
            Timber.e("onRegeocodeSearched: getFormatAddress()----" + addressName);
            Timber.e("onRegeocodeSearched: getBuilding()----" + result.getRegeocodeAddress().getBuilding());
            Timber.e("onRegeocodeSearched: getDistrict()----" + result.getRegeocodeAddress().getDistrict());
            Timber.e("onRegeocodeSearched: getNeighborhood()----" + result.getRegeocodeAddress().getNeighborhood());
            String pureAddressName = null;
            String crossTitle = null;

            // Prefixes are stripped from the formatted address. For province P, city C and rest R
            // in "PCR", the title is R and the cross-city title is C without its last character,
            // then "·", then R. If the city is empty or not a prefix, both titles are the text
            // after P. If P is not a prefix, both stay null.
            if (addressName.startsWith(regeocodeAddress.getProvince())) {
                pureAddressName = addressName.substring(regeocodeAddress.getProvince().length());
                if (!TextUtils.isEmpty(regeocodeAddress.getCity()) && pureAddressName.startsWith(regeocodeAddress.getCity())) {
                    pureAddressName = pureAddressName.substring(regeocodeAddress.getCity().length());
                    crossTitle = regeocodeAddress.getCity().substring(0, regeocodeAddress.getCity().length() - 1) +
                            "" + "·" + pureAddressName;
                } else {
                    crossTitle = pureAddressName;
                }
            }

            // The constructor takes longitude before latitude, with mCurrentCity as the city.
            // cityName is then set to the geocoded city, which setRouteType compares with the
            // drop-off's.
            mGetOnAddressBean = new AddressBean(mCurrentLng, mCurrentLat, mCurrentCity, pureAddressName, crossTitle, "");
            mGetOnAddressBean.cityName = regeocodeAddress.getCity();
            // setRouteType also resolves the city id. The button stays disabled here because the
            // drop-off is still unset.
            setRouteType();
        }
    }

    /**
     * 计算两点间的驾车距离和时间
     */
    private void calculateDistanceAndTime(LatLonPoint startLocation, LatLonPoint endLocation) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLocation, endLocation);
        // Default driving strategy, with no via points, avoided areas or avoided road. The
        // non-cancelable waiting dialog closes in onDriveRouteSearched.
        final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault,
                null, null, "");
        if (mRouteSearch == null) {
            mRouteSearch = new RouteSearch(ContextUtil.getContext());
            mRouteSearch.setRouteSearchListener(this);
        }
        showWaitingDialog("发布中...", false);
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Only driving searches are issued, so the bus, walk and ride callbacks do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    // 重要!  路径规划结果回调
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Any other code, a null result or null paths ends with the no-result toast and closes the
        // waiting dialog opened in calculateDistanceAndTime.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is used.
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        dismissWaitingDialog();
                        return;
                    }
                    // Distance and duration are truncated to ints; the duration in seconds becomes
                    // whole minutes below, for example 1790 gives 29.
                    int distance = (int) drivePath.getDistance();
                    int time = (int) drivePath.getDuration();
                    // Positions are sent as "longitude,latitude" strings.
                    String startPosition = mGetOnAddressBean.longitude + "," + mGetOnAddressBean.latitude;
                    String endPosition = mGetOffAddressBean.longitude + "," + mGetOffAddressBean.latitude;
                    int timeInt = time / 60;
                    // getFriendlyLength turns the path distance into display text, which is sent
                    // as the distance.
                    String distanceString = AMapUtil.getFriendlyLength(distance);
                    String routeType = mRouteType + "";
                    String groupType = mGroupType + "";
                    String startTime = mStartTimeStr;
                    // Uses the same title choice as the labels drawn in setRouteType.
                    String startDetailAddress = mRouteType == 1 ? mGetOnAddressBean.title : mGetOnAddressBean.crossDomainTitle;
                    String endDetailAddress = mRouteType == 1 ? mGetOffAddressBean.title : mGetOffAddressBean.crossDomainTitle;

                    // A zero city id means name matching never succeeded, so the page closes
                    // without publishing.
                    if (mGetOffAddressBean.cityId == 0 || mGetOnAddressBean.cityId == 0) {
                        showOneToast("城市获取异常，请重新发布行程！");
                        finish();
                        return;
                    }

                    CityCodeCheckUtil.sendSMS(drivePath, "110", DateUtil.getTime(System
                            .currentTimeMillis()), startDetailAddress, endDetailAddress);//短信
                    // Posts the trip. The drop-off city id and name come before the pickup's in
                    // the argument list.
                    ShareCarHttp.get().driverPublishRoute(startPosition, endPosition, timeInt + "", distanceString,
                            routeType, groupType, startTime, null, null, startDetailAddress, endDetailAddress,
                            mGetOffAddressBean.cityId + "", mGetOffAddressBean.cityName,
                            mGetOnAddressBean.cityId + "", mGetOnAddressBean.cityName, new Bean01Callback<DriverPublishRouteBean>() {
                                @Override
                                public void onSuccess(final DriverPublishRouteBean driverPublishRouteBean) {
                                    // On success the page is replaced by the detail screen of the
                                    // new trip, identified by the returned id.
                                    dismissWaitingDialog();
                                    showOneToast("发布成功");
                                    startActivity(PublishRouteDetailActivity.getIntent(ContextUtil.getContext(),
                                            driverPublishRouteBean.id));
                                    finish();
                                }

                                @Override
                                public void onFailure(String message, Throwable e) {
                                    showOneToast(message);
                                    dismissWaitingDialog();
                                }
                            });
                } else {
                    ToastUtil.showOne(this, R.string.no_result);
                    dismissWaitingDialog();
                }
            } else {
                ToastUtil.showOne(this, R.string.no_result);
                dismissWaitingDialog();
            }
        } else {
            ToastUtil.showOne(this, R.string.no_result);
            dismissWaitingDialog();
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    private void setStartRouteView() {
    }

    @Override
    public boolean checkOpenGpsStatus() {
        return true;
    }
}
