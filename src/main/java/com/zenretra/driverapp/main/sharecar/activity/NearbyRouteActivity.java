/*
 * Lists other passengers' trips that fit the driver's current trip and lets the driver accept one.
 * A pull-to-refresh fetch loads the trip's details and then picks a source by the trip's distance:
 * either the server's similarity scores, or scores computed on the device with a ten-minute cache
 * in preferences. Both paths keep only scores of 65 or more, sort them highest first and give the
 * list to the adapter. Accepting an order, or coming back from an order detail with RESULT_OK,
 * sets a refresh flag, and leaving returns the shown list and that flag to the caller.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.imchart.utils.GsonHelper;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.OrderDetailNearbyRoutesAdapter;
import com.zenretra.driverapp.main.sharecar.bean.DriverScoreBean;
import com.zenretra.driverapp.main.sharecar.bean.OrderIdBaseBean;
import com.zenretra.driverapp.main.sharecar.bean.RouteBean;
import com.zenretra.driverapp.main.sharecar.bean.SimilarityRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.TravelDetailBean;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;
import com.zenretra.driverapp.main.sharecar.widget.CalculateMatchUtil;
import com.zenretra.driverapp.main.sharecar.widget.TipDialog;
import com.zenretra.driverapp.main.sharecar.widget.UserInfoDialog;
import com.zenretra.driverapp.utils.GsonUtil;
import com.zenretra.utils.PreferencesUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   附近行程
 */
public class NearbyRouteActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    private OrderDetailNearbyRoutesAdapter mOrderDetailNearbyRoutesAdapter;
    private Activity mActivity;
    private int page;
    private List<UnderwayBean.DataBean> mPassengers;
    private String imgPath = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542202963199&di=16565c6984d60ed59ebb728969e36b25&imgtype=0&src=http%3A%2F%2Fpic34.nipic.com%2F20131104%2F9385368_173138353000_2.jpg";
    /**
     * Set once an order is accepted or the order detail screen reports success, and always
     * returned to the caller so it knows whether to reload.
     */
    private boolean isRefresh = false;
    private int mTravelId;
    private int REQUEST_CODE_ORDER = 1000;
    private double mCurrentLat;
    private double mCurrentLng;
    /**
     * The filtered, sorted list handed to the adapter; each fetch clears and refills it, and item
     * clicks pass it to the order detail as JSON.
     */
    private List<RouteBean> mNearbyRouteBeans = new ArrayList<>();
    /**
     * True only after a fetch has filled the list, so onBackPressed leaves out the json extra when
     * nothing was loaded.
     */
    private boolean getNewDataSuccess = false;
    /**
     * Counts handler passes: from 1, a pass that raises it to 2 or 3 reposts the message, and the
     * pass that raises it to 4 ends the chain, giving three passes per chain.
     */
    private int mMatchCount = 1;
    private CalculateMatchUtil.MatchParams driverParams;
    private CalculateMatchUtil.MatchParams passengerParams1;
    private PreferencesUtils mPreferencesUtils;
    private static final int WHAT_CALCULATE = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CALCULATE:
                    //关掉进度条
                    dismissWaitingDialog();
                    Collections.sort(mNearbyRouteBeans, new Comparator<RouteBean>() {
                        @Override
                        public int compare(RouteBean bean1, RouteBean bean2) {
                            // A score of 0 sorts as 50 here, so unscored routes fall between those
                            // above and below 50; only the sign matters, e.g. 80 vs 70 gives x2 =
                            // -10, returns -3 and puts 80 first.
                            Integer match1 = bean1.match == 0 ? 50 : bean1.match;
                            Integer match2 = bean2.match == 0 ? 50 : bean2.match;
                            int x2 = match2 - match1;
                            if (x2 != 0)
                                return x2 > 0 ? 1 : -3;
                            else
                                return 0;
                        }
                    });
                    mOrderDetailNearbyRoutesAdapter.setShowMatch(true);
                    mOrderDetailNearbyRoutesAdapter.setDriverCurrentPosition(App.mDriverCurrentLatLng);
                    mOrderDetailNearbyRoutesAdapter.setNewData(mNearbyRouteBeans);
                    mMatchCount++;
                    if (mMatchCount <= 3) {
                        // Each repost waits 3000 ms, so the list is re-sorted and redrawn with
                        // match values shown at three-second steps.
                        mHandler.sendEmptyMessageDelayed(WHAT_CALCULATE, 3000);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_nearby_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mPreferencesUtils = GlobalPreferences
                .getInstance(this.getApplicationContext()).getPreferencesUtils();
        // Missing extras fall back to 0 for the coordinates and -1 for the travel id, and that id
        // is sent as it is in every request below.
        mCurrentLat = getIntent().getDoubleExtra("lat", 0);
        mCurrentLng = getIntent().getDoubleExtra("lng", 0);
        mTravelId = getIntent().getIntExtra("travelId", -1);
        String json = getIntent().getStringExtra("list");
        // The passenger list is parsed only when the caller supplied one; otherwise mPassengers
        // stays null.
        if (json != null)
            mPassengers = GsonUtil.getGson().fromJson(json, new TypeToken<List<UnderwayBean.DataBean>>() {
            }.getType());
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        mTitlebar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is always set; the json extra is added only after a successful fetch, so the
        // caller can tell an empty result from no result.
        List<RouteBean> data = mOrderDetailNearbyRoutesAdapter.getData();
        String json = GsonUtil.getGson().toJson(data);
        Intent intent = new Intent();
        if (getNewDataSuccess) intent.putExtra("json", json);
        intent.putExtra("isRefresh", isRefresh);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mOrderDetailNearbyRoutesAdapter = new OrderDetailNearbyRoutesAdapter(this);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mOrderDetailNearbyRoutesAdapter.setOnBtnClickListener(new OrderDetailNearbyRoutesAdapter.OnClickListener() {
            @Override
            public void onClickAvatar(int position) {
                showUserInfoDialog(mOrderDetailNearbyRoutesAdapter.getItem(position).passengerId);
            }

            @Override
            public void onClickReceiveOrder(int position) {
                showTipDialog(mOrderDetailNearbyRoutesAdapter.getItem(position));
            }

            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                RouteBean bean = mOrderDetailNearbyRoutesAdapter.getItem(position);
                // Opens the order detail for the tapped route with this travel id, the route as a
                // waiting-order bean, a true flag and the whole filtered list as JSON; a RESULT_OK
                // reply makes onActivityResult reload.
                startActivityForResult(OrderDetailActivity.getNewIntent(mActivity, mTravelId, bean.toWaitAcceptOrderBean(), true, GsonUtil.getGson().toJson(mNearbyRouteBeans)), REQUEST_CODE_ORDER);
            }
        });
        mRecyclerView.setAdapter(mOrderDetailNearbyRoutesAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
    }

    private void showTipDialog(RouteBean bean) {
        TipDialog mTipDialog = new TipDialog(NearbyRouteActivity.this);
        // Scores above 65 get a plain confirmation; a score of exactly 65, which still passes the
        // >= 65 list filter, gets the low-match warning.
        if(bean.match>65){
            mTipDialog.setMessage("是否确认接单");
        }else {
            mTipDialog.setMessage("行程匹配度较低，是否继续拼单");

        }

        mTipDialog.setOnClickConfirmListener(new TipDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm() {
                // The accept request is sent only after the user confirms in the dialog.
                acceptOrder(bean);

            }
        });
        mTipDialog.show();
    }

    private void acceptOrder(RouteBean bean) {
        showWaitingDialog("接单中...", true);
        // Both ids go as strings; on success the refresh flag is set and onBackPressed hands it
        // back and closes the screen, on failure the server message is shown and the screen stays
        // open.
        ShareCarHttp.get().driverAcceptOrder(bean.passengerTravelId + "", mTravelId + "", new Bean01Callback<OrderIdBaseBean>() {
            @Override
            public void onSuccess(OrderIdBaseBean bean) {
                dismissWaitingDialog();
                showOneToast("接单成功！");
                isRefresh = true;
                mRefreshLayout.startRefresh();
                onBackPressed();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                dismissWaitingDialog();
                showOneToast(message);
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(headerView);
        // Pull-down only: over-scroll and load-more are switched off, so refreshing is driven by
        // the header.
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getStartAndEndPositionData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getStartAndEndPositionData();
            }
        });
        // Starting the refresh here fires onRefresh, and with it the first fetch, as soon as the
        // screen is built.
        mRefreshLayout.startRefresh();
    }

    /**
     * 获取行程信息
     */
    private void getStartAndEndPositionData() {
        // Two-step fetch: the trip detail comes first and its distance chooses where candidates
        // come from; each failure shows the message and stops the refresh indicator.
        ShareCarHttp.get().getTravelDetail(mTravelId + "", new Bean01Callback<TravelDetailBean>() {
            @Override
            public void onSuccess(TravelDetailBean travelDetailBean) {
                // Under 150 the server's similarTravelByBack list is used with its own match
                // values; otherwise similarTravelByFront returns candidates by carpool type and
                // sortFarDistance scores them on the device.
                if (travelDetailBean.data.distance < 150) {
                    ShareCarHttp.get().similarTravelByBack(mTravelId + "", new Bean01Callback<SimilarityRouteBean>() {
                        @Override
                        public void onSuccess(SimilarityRouteBean bean) {
                            List<RouteBean> data = bean.data;
                            // The list is cleared before the null check, but the adapter and
                            // getNewDataSuccess change only when data is present.
                            mNearbyRouteBeans.clear();
                            if (data != null) {
                                for (RouteBean item : data) {
                                    if (item.match >= 65)
                                        mNearbyRouteBeans.add(item);
                                }

                                Collections.sort(mNearbyRouteBeans, new Comparator<RouteBean>() {
                                    @Override
                                    public int compare(RouteBean bean1, RouteBean bean2) {
                                        // Here and in sortFarDistance a 0 score sorts as 20,
                                        // though the >= 65 filter has already removed such routes.
                                        Integer match1 = bean1.match == 0 ? 20 : bean1.match;
                                        Integer match2 = bean2.match == 0 ? 20 : bean2.match;
                                        int x2 = match2 - match1;
                                        if (x2 != 0)
                                            return x2 > 0 ? 1 : -3;
                                        else
                                            return 0;
                                    }
                                });
                                mOrderDetailNearbyRoutesAdapter.setDriverCurrentPosition(App.mDriverCurrentLatLng);
                                mOrderDetailNearbyRoutesAdapter.setNewData(mNearbyRouteBeans);
                                getNewDataSuccess = true;
                            }
                            // Both finish calls are made so that whichever indicator is running
                            // stops.
                            mRefreshLayout.finishRefreshing();
                            mRefreshLayout.finishLoadmore();
                        }

                        @Override
                        public void onFailure(String message, Throwable e) {
                            showOneToast(message);
                            mRefreshLayout.finishRefreshing();
                        }
                    });
                } else {
                    // 按行程的 amount 换算检索类型：1 -> 3，3 -> 2，其余 -> 1
                    int carpoolType = 1;
                    if (travelDetailBean.data.amount == 1) {
                        carpoolType = 3;
                    } else if (travelDetailBean.data.amount == 3) {
                        carpoolType = 2;
                    }

                    ShareCarHttp.get().similarTravelByFront(carpoolType + "", new Bean01Callback<SimilarityRouteBean>() {
                        @Override
                        public void onSuccess(SimilarityRouteBean bean) {
                            List<RouteBean> data = bean.data;
                            sortFarDistance(data, travelDetailBean);
                        }

                        @Override
                        public void onFailure(String message, Throwable e) {
                            showOneToast(message);
                            mRefreshLayout.finishRefreshing();
                        }
                    });

                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showOneToast(message);
                mRefreshLayout.finishRefreshing();
            }
        });
    }

    /**
     * 将距离较远的行程都筛选出来
     */
    private void sortFarDistance(List<RouteBean> passengerList, TravelDetailBean travelDetailBean) {
        // Scores each passenger route against this travel's start time and its start and end
        // points. It keeps routes scoring 65 or more, highest first. Scores are cached in
        // preferences under "DRIVER_NEARROUTE_ANDROID", keyed by member id, travel id and
        // passengerTravelId.
        mNearbyRouteBeans.clear();

        // Read from preferences on each call so scores last between visits; mapScore is never
        // null, so only its size chooses between the cache branch and direct scoring.
        Map<String, DriverScoreBean> mapScore = new HashMap<>();

        if (mPreferencesUtils.getString("DRIVER_NEARROUTE_ANDROID") != null) {
            Type type = new com.google.common.reflect.TypeToken<Map<String, DriverScoreBean>>() {
            }.getType();
            mapScore.putAll((Map<String, DriverScoreBean>) GsonHelper.JSONToObj(mPreferencesUtils.getString("DRIVER_NEARROUTE_ANDROID"), type));
        }

        if (passengerList != null) {
            CalculateMatchUtil.MatchParams driverParams = new CalculateMatchUtil.MatchParams();
            driverParams.startTime = travelDetailBean.data.startTime;
            driverParams.startPosition = travelDetailBean.data.startingPoint;
            driverParams.endPosition = travelDetailBean.data.endPoint;

            // runOnUiThread runs the block at once on the main thread and posts it otherwise, so
            // the finish calls at the end may run before the list is filled.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (RouteBean passenger : passengerList) {

                        if (mapScore != null && mapScore.size() > 0) {
                            // A cached score is reused only if its key exists and it is under ten
                            // minutes old; e.g. saved 9 minutes ago it is reused, saved 11 minutes
                            // ago it is recomputed and overwritten.
                            if (mapScore.containsKey(UserHelper.get().getMemberId() + "_" + mTravelId + "_" + passenger.passengerTravelId)
                                    && (System.currentTimeMillis() - mapScore.get(UserHelper.get().getMemberId() + "_" + mTravelId + "_" + passenger.passengerTravelId).getTime()) < (10 * 60 * 1000)) {
                                //存在,并且在十分钟内
                                passenger.match = mapScore.get(UserHelper.get().getMemberId() + "_" + mTravelId + "_" + passenger.passengerTravelId).getScore();
                            } else {
                                CalculateMatchUtil.MatchParams passengerParams1 = new CalculateMatchUtil.MatchParams();
                                passengerParams1.startTime = passenger.startTime;
                                passengerParams1.startPosition = passenger.startingPoint;
                                passengerParams1.endPosition = passenger.endPoint;
                                // The score compares the driver's start time, start point and end
                                // point with the passenger's.
                                int match = CalculateMatchUtil.getMatchOfNoGroup(driverParams, passengerParams1);
                                passenger.match = match;
                                DriverScoreBean scoreBean = new DriverScoreBean(System.currentTimeMillis(), match);
                                mapScore.put(UserHelper.get().getMemberId() + "_" + mTravelId + "_" + passenger.passengerTravelId, scoreBean);
                                // The whole map is written back after each new score, and entries
                                // for other trips stay in it alongside this one's.
                                mPreferencesUtils.putString("DRIVER_NEARROUTE_ANDROID", GsonHelper.toJson(mapScore));
                            }
                        } else {
                            // With an empty cache every route is scored directly, and these first
                            // scores begin filling it.
                            CalculateMatchUtil.MatchParams passengerParams1 = new CalculateMatchUtil.MatchParams();
                            passengerParams1.startTime = passenger.startTime;
                            passengerParams1.startPosition = passenger.startingPoint;
                            passengerParams1.endPosition = passenger.endPoint;
                            int match = CalculateMatchUtil.getMatchOfNoGroup(driverParams, passengerParams1);
                            passenger.match = match;
                            DriverScoreBean scoreBean = new DriverScoreBean(System.currentTimeMillis(), match);
                            mapScore.put(UserHelper.get().getMemberId() + "_" + mTravelId + "_" + passenger.passengerTravelId, scoreBean);
                            mPreferencesUtils.putString("DRIVER_NEARROUTE_ANDROID", GsonHelper.toJson(mapScore));
                        }


                        // Routes under 65 are scored and cached but not shown.
                        if (passenger.match >= 65)
                            mNearbyRouteBeans.add(passenger);
                    }

                    Collections.sort(mNearbyRouteBeans, new Comparator<RouteBean>() {
                        @Override
                        public int compare(RouteBean bean1, RouteBean bean2) {
                            Integer match1 = bean1.match == 0 ? 20 : bean1.match;
                            Integer match2 = bean2.match == 0 ? 20 : bean2.match;
                            int x2 = match2 - match1;
                            if (x2 != 0)
                                return x2 > 0 ? 1 : -3;
                            else
                                return 0;
                        }
                    });
                    mOrderDetailNearbyRoutesAdapter.setDriverCurrentPosition(App.mDriverCurrentLatLng);
                    mOrderDetailNearbyRoutesAdapter.setNewData(mNearbyRouteBeans);
                    getNewDataSuccess = true;
                }
            });
        }
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    private void showUserInfoDialog(int accountId) {
        // Shows the profile dialog for the passengerId of the tapped avatar.
        new UserInfoDialog(this).setData(accountId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the order detail marks the result for refresh and fetches
        // the list again.
        if (requestCode == REQUEST_CODE_ORDER && resultCode == RESULT_OK) {
            isRefresh = true;
            mRefreshLayout.startRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Dropping queued messages stops the handler's repost chain from touching the adapter
            // after the activity is gone.
            mHandler.removeMessages(WHAT_CALCULATE);
            mHandler = null;
        }
    }
}
