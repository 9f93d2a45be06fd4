/*
 * Shows the driver a list of nearby passenger routes and is the entry point for starting a trip or
 * accepting an order. A pull refresh first fetches the driver's route status, which sets the
 * bottom label and fills the pending-order lists on DriverLocationService, then fetches nearby
 * routes around the latest location fix. When the driver has pending orders, every nearby route
 * gets a match score against the first of them, and a Handler re-sorts the list three times, 3
 * seconds apart, as scores arrive. Location fixes, onResume and EventBus events all lead back to
 * the same refresh. Starting a trip or accepting an order first passes a four-flag profile check.
 */
package com.zenretra.driverapp.main.sharecar.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.example.mqtt.entity.MqttEntity;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.activity.PersonInfoActivity;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.activity.OrderDetailActivity;
import com.zenretra.driverapp.main.sharecar.activity.PublishRouteDetailActivity;
import com.zenretra.driverapp.main.sharecar.activity.StartRouteActivity;
import com.zenretra.driverapp.main.sharecar.adapter.NearbyRoutesAdapter;
import com.zenretra.driverapp.main.sharecar.bean.DriverRouteStatusBean;
import com.zenretra.driverapp.main.sharecar.bean.MainRefreshEventBus;
import com.zenretra.driverapp.main.sharecar.bean.NearbyRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.OrderFilterBean;
import com.zenretra.driverapp.main.sharecar.bean.OrderIdBaseBean;
import com.zenretra.driverapp.main.sharecar.bean.RouteBean;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;
import com.zenretra.driverapp.main.sharecar.minio.NeedUploadRecordBean;
import com.zenretra.driverapp.main.sharecar.service.DriverLocationService;
import com.zenretra.driverapp.main.sharecar.widget.CalculateMatchUtil;
import com.zenretra.driverapp.main.sharecar.widget.LocationManager;
import com.zenretra.driverapp.main.sharecar.widget.OrderFilterDialog;
import com.zenretra.driverapp.main.sharecar.widget.TipDialog;
import com.zenretra.driverapp.main.sharecar.widget.UserInfoDialog;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.bean.SelectSettingBean;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.driverapp.utils.SoundPlayUtil;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareCar22Fragment extends BaseFragment {

    /**
     * Handler message that restarts the pull refresh, which reloads both route status and nearby
     * routes.
     */
    private static final int WHAT_REFRESH = 1;
    /**
     * Handler message that re-sorts the nearby list by match score; getData sends it first and the
     * handler sends it again itself.
     */
    private static final int WHAT_MATCH = 2;

    @BindView(R.id.tv_route_status)
    TextView mTvRouteStatus;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    Unbinder unbinder;
    /**
     * Both coordinates stay 0 until the first location fix; initDialog and the location callback
     * treat a latitude of 0 as "no fix yet".
     */
    private double mLongitude;
    private double mLatitude;
    private NearbyRoutesAdapter mNearbyRoutesAdapter;
    private int page = 1;
    private LocationManager mLocationManager;

    private OrderFilterDialog mDialog;
    /**
     * The nearby-route list last returned by the server; it is given to the adapter, sorted in
     * place by the Handler, and serialized to JSON for OrderDetailActivity.
     */
    private List<RouteBean> mNearbyRouteBeans;
    /**
     * Route status from the server, or a partial bean built by handleMqttMsg; it is null while a
     * status request is in flight or after one fails, which makes a tap on the bottom label fetch
     * it again.
     */
    private DriverRouteStatusBean mDriverRouteStatusBean;

    /**
     * Filter text from OrderFilterDialog, passed unchanged to the nearby-routes request; null
     * means no filter.
     */
    private String mFilterContent;
    /**
     * Pending orders of the active trip (status 2), rebuilt on every status fetch. The same list
     * object is handed to DriverLocationService, so clearing it also empties what the service
     * sees.
     */
    private List<UnderwayBean.DataBean> mAllWillPassengersData = new ArrayList<>();//根据接口判断

    /**
     * Orders whose status is neither 1, 4 nor 5, rebuilt with mAllWillPassengersData and shared
     * with DriverLocationService in the same way.
     */
    private List<NeedUploadRecordBean> mNeedUploadRecordBeans = new ArrayList<>();

    private PreferencesUtils mPreferencesUtils;
    private Gson mGson = new Gson();

    /**
     * Counts the sort passes of the current match round; getData resets it to 1, and the Handler
     * posts another pass while it is still 3 or less.
     */
    private int getMatchCount = 1;

    /**
     * Creates the fragment with the given bundle as its arguments.
     */
    public static ShareCar22Fragment getInstance(Bundle bundle) {
        ShareCar22Fragment baseFragment = new ShareCar22Fragment();
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_car22;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preferences must be loaded before any callback below writes price_conff,
        // driver_travel_id or setting_info.
        mPreferencesUtils = GlobalPreferences.getInstance(getContext()).getPreferencesUtils();

        initRecyclerView();
        initDialog();
        // Location starts last because its first fix calls startRefresh, which needs the refresh
        // layout that initRecyclerView set up.
        initLocationManager();

        // The check prevents a second registration when the view is created again for the same
        // fragment instance; it stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initLocationManager() {
        // The wait dialog stays open until the first fix triggers a refresh that dismisses it, or
        // until locationFailed dismisses it.
        showWaitingDialog("请稍等...", false);
        mLocationManager = new LocationManager(getActivity(), false, 10000);
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String city, String areaCode, double longitude, double latitude, AMapLocation mAMapLocation) {
                // Once a fix has arrived, onResume may schedule refreshes.
                isFirst = false;
                App.mDriverCurrentLatLng = new LatLng(longitude, latitude);
                //首次进来走getData
                if (mLatitude == 0) {
                    mLatitude = longitude;
                    mLongitude = latitude;
                    mRefreshLayout.startRefresh();
                } else {
                    mLatitude = longitude;
                    mLongitude = latitude;
                }

                // Starts the background location service only if it is not already running, so
                // each fix does not send a new start intent.
                if (!isServiceRunning(DriverLocationService.class)) {
                    startLocationService();
                }
            }

            @Override
            public void locationFailed(String errorMsg) {
                dismissWaitingDialog();

            }
        });
    }

    private void startLocationService() {
        getActivity().startService(new Intent(getContext(), DriverLocationService.class));
    }

    /**
     * Scans every running service known to ActivityManager and compares its class name with the
     * given class; it returns false if none matches.
     */
    private boolean isServiceRunning(Class<?> service) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the route status and then always chains into getData with the same showDialog flag,
     * so a single call refreshes both the label and the list. showDialog is true only for a tap on
     * the label, and it makes getData open the screen that matches the status.
     */
    private void getDriverRouteStatus(boolean showDialog) {
        if (showDialog) {
            showWaitingDialog("请稍等...", true);
        }
        // Clearing the bean first means that a failed request leaves it null, so the next tap on
        // the label retries instead of acting on stale data.
        mDriverRouteStatusBean = null;
        ShareCarHttp.get().getDriverRouteStatus(new Bean01Callback<DriverRouteStatusBean>() {
            @Override
            public void onSuccess(DriverRouteStatusBean result) {
                dismissWaitingDialog();
                mPreferencesUtils.putString("price_conff", result.priceConff);
                mDriverRouteStatusBean = result;
                // The trip id is saved for other screens before the view and service lists are
                // updated from this result.
                mPreferencesUtils.putInt("driver_travel_id", mDriverRouteStatusBean.driverTraveId);
                setViewStatus(result.status);
                // Must run before getData, because getData decides whether to compute match scores
                // from the pending-order list rebuilt here.
                handleTravelingData();
                getData(showDialog);
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                dismissWaitingDialog();
                showOneToast(error);
                // On failure getData is skipped, so the refresh spinner has to be stopped here.
                mRefreshLayout.finishRefreshing();
            }
        });
    }

    /**
     * True until a location fix, onPause or an MQTT message clears it; while it is true, onResume
     * does not schedule a refresh, because the first location fix already starts one.
     */
    private boolean isFirst = true;

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    //有未完成订单则开启接口
    private void handleTravelingData() {

        mAllWillPassengersData.clear();
        mNeedUploadRecordBeans.clear();
        if (mDriverRouteStatusBean != null && mDriverRouteStatusBean.status == 2) {
            if (mDriverRouteStatusBean.orders != null && mDriverRouteStatusBean.orders.size() != 0) {
                for (DriverRouteStatusBean.OrdersBean orders : mDriverRouteStatusBean.orders) {
                    if (!"4".equals(orders.orderStatus) && !"5".equals(orders.orderStatus)) {
                        UnderwayBean.DataBean dataBean = orders.toUnderwayBeanDataBean();
                        mAllWillPassengersData.add(dataBean);
                        if (!"1".equals(orders.orderStatus)) {
                            mNeedUploadRecordBeans.add(new NeedUploadRecordBean(orders.driverName, orders.orderNo));
                        }
                    }
                }
            }
        }
        // Assigning the lists to static fields on the service is how this fragment passes pending
        // orders to DriverLocationService; the lists are then shared, not copied.
        DriverLocationService.needSendData = mAllWillPassengersData;
        DriverLocationService.sNeedUploadRecordBeans = mNeedUploadRecordBeans;
    }

    private void initDialog() {
        mDialog = new OrderFilterDialog(getContext());
        mDialog.setOnClickFinishListener(new OrderFilterDialog.OnClickFinishListener() {
            @Override
            public void onClickFinish(OrderFilterBean orderFilterBean) {
                // Filter changes are ignored until a location fix exists, because the
                // nearby-routes query needs coordinates. A null filter result clears the filter.
                if (mLatitude != 0) {
                    mFilterContent = orderFilterBean == null ? null : orderFilterBean.content;
                    mRefreshLayout.startRefresh();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first fix or after onPause schedules a refresh 500 ms later
        // through the Handler; mHandler is null after onDestroy.
        if (mHandler != null && !isFirst) {
            isFirst = false;
            mHandler.sendEmptyMessageDelayed(WHAT_REFRESH, 500);
        }
    }

    //改变底部状态
    private void setViewStatus(int status) {
        if (status == 0) {
            mTvRouteStatus.setText("发起行程");
            mTvRouteStatus.setTextColor(ResUtil.getColor(R.color.white));
        } else if (status == 1 || status == 2) {
            mTvRouteStatus.setText("你有行程进行中");
            mTvRouteStatus.setTextColor(ResUtil.getColor(R.color.color_FFE033));
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mNearbyRoutesAdapter = new NearbyRoutesAdapter(getContext());
        // Focus and nested scrolling are turned off on the list.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mNearbyRoutesAdapter.setOnBtnClickListener(new NearbyRoutesAdapter.OnClickListener() {
            @Override
            public void onClickAvatar(int position) {
                showUserInfoDialog(mNearbyRoutesAdapter.getItem(position).passengerId);
            }

            @Override
            public void onClickReceiveOrder(int position) {
                RouteBean routeBean = mNearbyRoutesAdapter.getItem(position);
                showAcceptOrderTipDialog(routeBean);
            }

            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                RouteBean routeBean = mNearbyRoutesAdapter.getItem(position);
                // -1 tells OrderDetailActivity that there is no current trip; a trip id of 0
                // counts as missing as well.
                int driverTraveId = mDriverRouteStatusBean != null && mDriverRouteStatusBean.driverTraveId != 0
                        ? mDriverRouteStatusBean.driverTraveId : -1;
                // The whole nearby list goes along as JSON, together with the tapped route.
                startActivity(OrderDetailActivity.getNewIntent(mActivity, driverTraveId,
                        routeBean.toWaitAcceptOrderBean(), false, mGson.toJson(mNearbyRouteBeans)));
            }

            @Override
            public void onChatClick(int position) {
            }
        });
        mRecyclerView.setAdapter(mNearbyRoutesAdapter);
        // Shows the empty view while the adapter has no items.
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        // Refresh is set up last, once the adapter is attached, because each refresh ends by
        // handing data to the adapter.
        initRefresh();
    }

    /**
     * Asks for confirmation, then sends the route through the profile check with action 2, which
     * ends in acceptOrder.
     */
    private void showAcceptOrderTipDialog(RouteBean routeBean) {
        TipDialog tipDialog = new TipDialog(mActivity);
        tipDialog.setMessage("是否确认接单");
        tipDialog.setOnClickConfirmListener(new TipDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm() {
                checkUserInfo(2, routeBean);
            }
        });
        tipDialog.show();
    }

    /**
     * Accepts the passenger's trip; the driver trip id is sent as null when no trip exists yet,
     * which covers accepting an order before a trip has been published.
     */
    private void acceptOrder(RouteBean routeBean) {
        showWaitingDialog("接单中...", true);
        String driverTraveId = null;
        if (mDriverRouteStatusBean != null && mDriverRouteStatusBean.driverTraveId != 0) {
            driverTraveId = mDriverRouteStatusBean.driverTraveId + "";
        }
        ShareCarHttp.get().driverAcceptOrder(routeBean.passengerTravelId + "", driverTraveId, new Bean01Callback<OrderIdBaseBean>() {
            @Override
            public void onSuccess(OrderIdBaseBean result) {
                dismissWaitingDialog();
                //列表中的状态改成已接单状态
                routeBean.status = 2;
                mNearbyRoutesAdapter.notifyDataSetChanged();
                mRefreshLayout.startRefresh();
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                dismissWaitingDialog();
                showOneToast(error);
            }
        });
    }

    /**
     * Builds the dialog and passes it the passenger id.
     */
    private void showUserInfoDialog(int passengerId) {
        UserInfoDialog userInfoDialog = new UserInfoDialog(getContext());
        userInfoDialog.setData(passengerId);
    }

    /**
     * Sets a floating progress header; overscroll and load-more are turned off, so only pull-down
     * refresh is available.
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
                // page is reset here, and each pull runs the full chain: status, then nearby
                // routes.
                page = 1;
                getDriverRouteStatus(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Loads nearby routes for the stored coordinates and filter. With showDialog it also opens the
     * screen that matches the label, then shows the list either as returned or, when pending
     * orders exist, with match scores that are filled in asynchronously.
     */
    private void getData(boolean showDialog) {
        ShareCarHttp.get().getNearbyRoutes(mLongitude + "", mLatitude + "", mFilterContent, new Bean01Callback<NearbyRouteBean>() {
            @Override
            public void onSuccess(NearbyRouteBean result) {
                mNearbyRouteBeans = result.data;
                if (showDialog) {
                    // This branch repeats the label routing of onClickView; it runs here because
                    // the tap that led here found no status bean and had to fetch it first.
                    if ("发起行程".equals(mTvRouteStatus.getText().toString())) {
                        checkUserInfo(1, null);
                    } else if ("你有行程进行中".equals(mTvRouteStatus.getText().toString()) && mDriverRouteStatusBean.status == 1) {
                        startActivity(PublishRouteDetailActivity.getIntent(getContext(), mDriverRouteStatusBean.driverTraveId));
                    } else if ("你有行程进行中".equals(mTvRouteStatus.getText().toString()) && mDriverRouteStatusBean.status == 2) {
                        //去订单页面
                        startActivity(OrderDetailActivity.getNewIntent(mActivity, mDriverRouteStatusBean.driverTraveId, null, false, mGson.toJson(mNearbyRouteBeans)));
                    } else if ("有新的乘客".equals(mTvRouteStatus.getText().toString())) {
                        startActivity(OrderDetailActivity.getNewIntent(mActivity, mDriverRouteStatusBean.driverTraveId, null, false, mGson.toJson(mNearbyRouteBeans)));
                    }
                }
                dismissWaitingDialog();
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                // The adapter gets the driver position stored by the latest location fix.
                mNearbyRoutesAdapter.setDriverCurrentPosition(App.mDriverCurrentLatLng);


                // Starts a new round of three sort passes; see the WHAT_MATCH handling in
                // mHandler.
                getMatchCount = 1;
                // Without pending orders or nearby routes there is nothing to match against, so
                // the list is shown unsorted and without match badges.
                if (mAllWillPassengersData.size() <= 0 || mNearbyRouteBeans.size() <= 0) {
                    mNearbyRoutesAdapter.setShowMatch(false);
                    mNearbyRoutesAdapter.setNewData(mNearbyRouteBeans);
                    return;
                }

                // Matching uses only the first pending order, in the order handleTravelingData
                // added them.
                UnderwayBean.DataBean dataBean = mAllWillPassengersData.get(0);

                mNearbyRoutesAdapter.setShowMatch(true);
                //有进行中的订单

                CalculateMatchUtil.MatchParams sourceParams = new CalculateMatchUtil.MatchParams();
                // The driver's position is sent as a "first,second" coordinate string, built from
                // the stored fields in that order.
                sourceParams.startPosition = mLongitude + "," + mLatitude;

                CalculateMatchUtil.MatchParams passengerParams = new CalculateMatchUtil.MatchParams();
                passengerParams.startTime = dataBean.startTime;
                passengerParams.startPosition = dataBean.startingPoint;
                passengerParams.endPosition = dataBean.endPoint;

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWaitingDialog("匹配中...", true);
                        for (RouteBean routeBean : mNearbyRouteBeans) {
                            CalculateMatchUtil.MatchParams targetParams = new CalculateMatchUtil.MatchParams();
                            targetParams.startTime = routeBean.startTime;
                            targetParams.startPosition = routeBean.startingPoint;
                            targetParams.endPosition = routeBean.endPoint;

                            // Picks the calculation by the first order's status: status 1 uses the
                            // NotUp variant, and any other status uses the GetOn variant.
                            if ("1".equals(dataBean.orderStatus)) {
                                CalculateMatchUtil.getMatchOfGroup1ForNotUp(getContext(), sourceParams, passengerParams, targetParams, new CalculateMatchUtil.QueryRouteResult() {
                                    @Override
                                    public void onResulte(int resulte) {
                                        // The result is written straight into the list item;
                                        // nothing re-renders here, and the scores become visible
                                        // only when the Handler sorts and resets the data.
                                        routeBean.match = resulte;
                                    }
                                });
                            } else {
                                CalculateMatchUtil.getMatchOfGroup1ForGetOn(getContext(), sourceParams, passengerParams, targetParams, new CalculateMatchUtil.QueryRouteResult() {
                                    @Override
                                    public void onResulte(int resulte) {
                                        routeBean.match = resulte;
                                    }
                                });
                            }

                        }
                        // Sorting waits 3 seconds so that the asynchronous match callbacks have
                        // time to fill in scores.
                        mHandler.sendEmptyMessageDelayed(WHAT_MATCH, 3000);

                    }
                });
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                showOneToast(error);
                dismissWaitingDialog();
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * The view id is mapped through RCaster before the switch compares it with R.id values.
     */
    @OnClick({R.id.tv_route_status, R.id.tv_filter})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("InvalidR2Usage")
    public void onClickView(View view) {
        switch (RCaster.get().cast(view.getId())) {
            case R.id.tv_filter://筛选
                showOrderFilterDialog();
                break;
            case R.id.tv_route_status://底部文字
                // Without a status bean there is no reliable label state, so the status is fetched
                // with showDialog set and getData finishes the routing.
                if (mDriverRouteStatusBean == null) {
                    getDriverRouteStatus(true);
                } else if ("发起行程".equals(mTvRouteStatus.getText().toString())) {
                    checkUserInfo(1, null);
                } else if ("你有行程进行中".equals(mTvRouteStatus.getText().toString()) && mDriverRouteStatusBean.status == 1) {
                    startActivity(PublishRouteDetailActivity.getIntent(getContext(), mDriverRouteStatusBean.driverTraveId));
                } else if ("你有行程进行中".equals(mTvRouteStatus.getText().toString()) && mDriverRouteStatusBean.status == 2) {
                    startActivity(OrderDetailActivity.getNewIntent(mActivity, mDriverRouteStatusBean.driverTraveId, null, false, mGson.toJson(mNearbyRouteBeans)));
                } else if ("有新的乘客".equals(mTvRouteStatus.getText().toString())) {
                    startActivity(OrderDetailActivity.getNewIntent(mActivity, mDriverRouteStatusBean.driverTraveId, null, false, mGson.toJson(mNearbyRouteBeans)));
                }
                break;
        }
    }

    /**
     * Gate before starting a trip (status 1) or accepting routeBean (any other value). Cached
     * login info is checked first; if any of the four flags is not 1, the info is fetched again,
     * because the cache may be out of date, and the check is repeated on the fresh data.
     */
    private void checkUserInfo(final int status, RouteBean routeBean) {

        //从缓存中获取信息
        BaseInfo userInfo = ((BaseInfo) GlobalPreferences.getInstance(getContext()).getPreferencesUtils().getObject("login_info"));
        if (userInfo.getAttestation() == 1 && userInfo.getFillOut() == 1 && userInfo.getCarAuth() == 1 && userInfo.getPapersAuth() == 1) {
            if (status == 1) {
                startActivity(StartRouteActivity.class);
            } else {
                acceptOrder(routeBean);
            }
            return;
        }

        final WaitDialog waitDialog = new WaitDialog(getContext(), "请稍等...");
        // Retries according to RxHttpUtils.retryWhen(); the wait dialog opens on subscribe and
        // closes in onComplete.
        DriverHttpManager.getInstance(getContext()).getBaseInfo(App.getEnvInfo().getEnvSeq(), App.getBaseInfo().getMemberSeq())
                .retryWhen(RxHttpUtils.retryWhen()).subscribe(new BaseObserver<BaseInfo>(getContext()) {
            @Override
            protected void onStart() {
                waitDialog.show();
            }

            @Override
            protected void next(BaseInfo baseInfo) throws Exception {
                // Saves the fresh info in the cache that the first check reads, and posts
                // PersonEvent so other screens can refresh their profile display.
                GlobalPreferences.getInstance(getContext()).getPreferencesUtils().putObject("login_info", baseInfo);
                EventBus.getDefault().post(new PersonEvent());
                toGoRegisterActivity(baseInfo, status, routeBean);
            }

            @Override
            protected void onError(BaseException e) {
                ToastUtils.showShort(getContext(), e.getMessage());
            }

            @Override
            public void onComplete() {
                waitDialog.dismiss();
            }
        });
    }

    /**
     * Second check, on the freshly fetched info: with all four flags at 1 the action runs,
     * otherwise the driver is sent to PersonInfoActivity to complete the profile.
     */
    private void toGoRegisterActivity(BaseInfo baseInfo, int status, RouteBean routeBean) {
        int carAuth = baseInfo.getCarAuth();
        int attestation = baseInfo.getAttestation();
        int attestationState = baseInfo.getFillOut();
        int papersAuth = baseInfo.getPapersAuth();
        //所有资料都有到操作的地方去
        //任意资料缺失则去完善个人资料
        if (carAuth == 1 && attestation == 1 && attestationState == 1 && papersAuth == 1) {
            if (status == 1) {
                startActivity(StartRouteActivity.class);
            } else {
                acceptOrder(routeBean);
            }
            return;
        }
        startActivity(PersonInfoActivity.class);
    }

    /**
     * setData is called on the filter dialog that was set up in initDialog; its selection comes
     * back through onClickFinish.
     */
    private void showOrderFilterDialog() {
        mDialog.setData();
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity mqttEntity) {
        // Any MQTT message also clears isFirst, so the next resume schedules a refresh.
        if (mqttEntity != null) {
            isFirst = false;
            handleMqttMsg(mqttEntity);
        }
    }

    /**
     * Another component can ask for a list reload by posting MainRefreshEventBus; the reload runs
     * 500 ms later through the Handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainRefreshEventBus eventBus) {
        if (eventBus != null) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(WHAT_REFRESH, 500);
            }

        }
    }

    /**
     * Dispatches on the MQTT type string. Types 1 and 2 mark a trip as in progress without a
     * server call and play the new-order sound. Types 7, 4 and 5 schedule a refresh, and type 4
     * also plays the day or night trip-start sound. Type 3 and unknown types do nothing.
     */
    private void handleMqttMsg(MqttEntity mqttEntity) {
        if ("1".equals(mqttEntity.type) || "2".equals(mqttEntity.type)) {
            //底部文字和提示音
            if (mDriverRouteStatusBean == null) {
                // A bean created here has only status and trip id set; orders stays unset until
                // the next status fetch.
                mDriverRouteStatusBean = new DriverRouteStatusBean();
            }
            mDriverRouteStatusBean.status = 2;
            // Integer.valueOf throws NumberFormatException if tId is not a decimal integer.
            mDriverRouteStatusBean.driverTraveId = Integer.valueOf(mqttEntity.tId);
            // The view may already be unbound, because this subscriber stays registered until
            // onDestroy.
            if (mTvRouteStatus != null) {
                // Setting this label makes the next tap open OrderDetailActivity for the trip id
                // just stored.
                mTvRouteStatus.setText("有新的乘客");
                mTvRouteStatus.setTextColor(ResUtil.getColor(R.color.color_FFE033));
            }
            SoundPlayUtil.getInstance(getContext()).play(getContext(), R.raw.accept_new_order);
        } else if ("7".equals(mqttEntity.type)) {
            if (mDriverRouteStatusBean != null) {
                if (mDriverRouteStatusBean.orders != null && mDriverRouteStatusBean.orders.size() != 0) {
                    for (DriverRouteStatusBean.OrdersBean bean : mDriverRouteStatusBean.orders) {
                        if (mqttEntity.oId.equals(bean.orderId + "")) {
                            break;
                        }
                    }
                }
            }
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(WHAT_REFRESH, 500);
            }
        } else if ("3".equals(mqttEntity.type)) {
            //不处理
        } else if ("4".equals(mqttEntity.type)) {
            // DateUtil.isNight chooses which of the two trip-start sounds plays.
            if (DateUtil.isNight()) {
                SoundPlayUtil.getInstance(getContext()).play(getContext(), R.raw.route_begin_night);
            } else {
                SoundPlayUtil.getInstance(getContext()).play(getContext(), R.raw.route_begin_day);
            }
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(WHAT_REFRESH, 500);
            }
        } else if ("5".equals(mqttEntity.type)) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(WHAT_REFRESH, 500);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by BaseFragment; onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cleanup order: location updates stop, EventBus is unregistered, then pending messages
        // are removed and the Handler is set to null, so the null-guarded posts elsewhere do
        // nothing from then on.
        super.onDestroy();
        if (mLocationManager != null) {
            mLocationManager.stopLocation();
        }
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeMessages(WHAT_REFRESH);
            mHandler.removeMessages(WHAT_MATCH);
            mHandler = null;
        }
    }

    /**
     * Runs on the thread that created the fragment. REFRESH restarts the pull refresh if the view
     * is still bound. MATCH sorts the nearby list by match score and reposts itself: with the
     * count reset to 1, passes run at 3, 6 and 9 seconds, and the third raises the count to 4,
     * which stops the chain.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_REFRESH) {
                if(mRefreshLayout!=null){
                    mRefreshLayout.startRefresh();
                }
            }
            if (msg.what == WHAT_MATCH) {//用来读取完匹配度后排序列表
                dismissWaitingDialog();
                Collections.sort(mNearbyRouteBeans, new Comparator<RouteBean>() {
                    @Override
                    public int compare(RouteBean o1, RouteBean o2) {
                        // A score of 0, meaning not computed yet, sorts as 50, and higher scores
                        // come first. For example, scores 80, 0 and 30 become keys 80, 50 and 30
                        // and keep that order, so unscored routes sit between good and poor
                        // matches.
                        Integer min1 = o1.match == 0 ? 50 : o1.match;
                        Integer min2 = o2.match == 0 ? 50 : o2.match;
                        int result = min2 - min1;
                        if (result == 0) {
                            return 0;
                        }
                        // Only the sign of the returned value matters to Collections.sort.
                        return result > 0 ? 1 : -3;
                    }
                });
                mNearbyRoutesAdapter.setNewData(mNearbyRouteBeans);
                getMatchCount++;
                if (getMatchCount <= 3) {
                    mHandler.sendEmptyMessageDelayed(WHAT_MATCH, 3 * 1000);
                }

            }
        }
    };

    /**
     * May return null, or a partial bean built from an MQTT message.
     */
    public DriverRouteStatusBean getDriverRouteStatusBean() {
        return mDriverRouteStatusBean;

    }

    /**
     * Fetches settings from the server only when setting_info is not already cached, then caches
     * the returned data; a failure is ignored.
     */
    private void getSettingInfo() {
        SelectSettingBean.DataBean dataBean = (SelectSettingBean.DataBean) mPreferencesUtils.getObject("setting_info");
        if (dataBean != null) {
            return;
        }
        MineHttp.get().selectSetting(new Bean01Callback<SelectSettingBean>() {
            @Override
            public void onSuccess(SelectSettingBean result) {
                mPreferencesUtils.putObject("setting_info", result.getData());
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
            }
        });
    }
}
