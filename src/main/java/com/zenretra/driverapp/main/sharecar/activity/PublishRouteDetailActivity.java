/*
 * Shows a driver's published ride-share route with a list of matching passenger trips, and lets
 * the driver accept, chat with or inspect those passengers, cancel the route, or switch automatic
 * order grabbing on and off. onCreate reads the travel id and builds the list, and its refresh
 * layout starts the first load. getStartAndEndPositionData then fetches the route detail into
 * mData, fills the header and, if the route has an auto course, queries its status. Next it loads
 * passenger trips, either from a short backend query cached for 30 seconds (sortNearDistance) or
 * from a wider query scored on the device with a 10-minute per-pair score cache (sortFarDistance).
 * Click handlers that need mData return early until it has loaded.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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

import com.amap.api.maps.model.LatLng;
import com.google.common.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.enty.ToChatEnty;
import com.quatetra.imchart.utils.GsonHelper;
import com.quatetra.imchart.utils.IMHttp;
import com.quatetra.imchart.utils.IntentFactory;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.NearbyRoutesAdapter;
import com.zenretra.driverapp.main.sharecar.bean.AutoStatusBean;
import com.zenretra.driverapp.main.sharecar.bean.DriverScoreBean;
import com.zenretra.driverapp.main.sharecar.bean.NotificationCountBean;
import com.zenretra.driverapp.main.sharecar.bean.OrderIdBaseBean;
import com.zenretra.driverapp.main.sharecar.bean.ReceiveNewMsgEventBus;
import com.zenretra.driverapp.main.sharecar.bean.RouteBean;
import com.zenretra.driverapp.main.sharecar.bean.SimilarityRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.TravelDetailBean;
import com.zenretra.driverapp.main.sharecar.widget.CalculateMatchUtil;
import com.zenretra.driverapp.main.sharecar.widget.TipDialog;
import com.zenretra.driverapp.main.sharecar.widget.UserInfoDialog;
import com.zenretra.driverapp.story.AddCityActivity;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.driverapp.utils.GsonUtil;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.widget.dialog.AbsBottomDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 顺风车详情
 */
public class PublishRouteDetailActivity extends BaseActivity {

    /**
     * Driver travel id from the launching intent, or -1 when the extra is absent. Every request
     * takes it as a string, and it is part of both preference cache keys.
     */
    private int mDriverTravelId;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_start_position)
    TextView mTvStartPosition;
    @BindView(R.id.tv_end_position)
    TextView mTvEndPosition;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shows whichever sorted list the last refresh produced; each refresh replaces its content
     * through setNewData.
     */
    private NearbyRoutesAdapter mSimilarityRoutesAdapter;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_cancel_route)
    TextView mTvCancelRoute;
    @BindView(R.id.cardview_auto)
    View mCardviewAuto;
    @BindView(R.id.tv_auto_take_order)
    TextView mTvAutoTakeOrder;

    /**
     * 列表拉取的行程
     */
    private List<RouteBean> mNearbyRouteBeans = new ArrayList<>();
    private Disposable notifyDispos;
    /**
     * Route detail from the last successful getTravelDetail call. It stays null until then, and
     * the sort methods, sharing and auto-grab clicks all read it.
     */
    private TravelDetailBean.DataBean mData;
    private ExecutorService mExecutorService;
    /**
     * Backing store for the cached nearby-trip list (keys DRIVER_NEARROUTE_SERVICE*) and the
     * cached match scores (key DRIVER_NEARROUTE_ANDROID).
     */
    private PreferencesUtils mPreferencesUtils;
    /**
     * Request code for AutoTakeOrderActivity; onActivityResult only reacts to this code.
     */
    private int REQUEST_CODE_AUTO = 1002;
    @BindView(R.id.iv_new_msg)
    ImageView mIvNewMsg;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_start_position)
    LinearLayout mLlStartPosition;
    @BindView(R.id.ll_end_position)
    LinearLayout mLlEndPosition;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_group_type)
    TextView mTvGroupType;
    @BindView(R.id.tv_route_title)
    TextView mTvRouteTitle;

    @BindView(R.id.tv_time_day)
    TextView mTvTimeDay;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_publish_route_detail;
    }

    @Override
    public boolean checkOpenGpsStatus() {
        return true;
    }

    /**
     * Launches this screen for one route. The id goes under the "driverTravelId" extra, which
     * resoveIntent reads back.
     */
    public static Intent getIntent(Context context, int driverTravelId) {
        Intent intent = new Intent(context, PublishRouteDetailActivity.class);
        intent.putExtra("driverTravelId", driverTravelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be ready and the id read before initRecyclerView runs, because its
        // initRefresh call starts the refresh that fires the first load.
        mExecutorService = Executors.newCachedThreadPool();
        mPreferencesUtils = GlobalPreferences.getInstance(getApplicationContext()).getPreferencesUtils();
        resoveIntent();
        initTitleBar();
        initRecyclerView();
        // The registration check means a second pass through onCreate does not register twice,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void resoveIntent() {
        // 订单id
        mDriverTravelId = getIntent().getIntExtra("driverTravelId", -1);
    }

    // 小距离排序
    private void sortNearDistance(List<RouteBean> data) {
        // Handles the short-route case. It copies the trips in server order into
        // mNearbyRouteBeans, which item clicks pass on to OrderDetailActivity. It then sorts the
        // list the adapter shows by match and gives the adapter the driver's end point and current
        // position.
        mNearbyRouteBeans.clear();
        if (data != null) {
            for (RouteBean datum : data) {
                mNearbyRouteBeans.add(datum);
            }
            // Orders trips by descending match, counting a match of 0 as 20. For example, matches
            // 0, 30 and 15 compare as 20, 30 and 15 and are shown as 30, 0, 15.
            Collections.sort(data, new Comparator<RouteBean>() {
                @Override
                public int compare(RouteBean o1, RouteBean o2) {
                    Integer match1 = o1.match != 0 ? o1.match : 20;
                    Integer match2 = o2.match != 0 ? o2.match : 20;
                    int i = match2 - match1;
                    if (i != 0) {
                        return i > 0 ? 1 : -3;
                    }
                    return 0;
                }
            });
            mSimilarityRoutesAdapter.setShowMatch(true);
            // endPoint is "longitude,latitude", so index 1 becomes the LatLng latitude and index 0
            // the longitude. This needs mData loaded and the string to contain a comma.
            String[] endPosition = mData.endPoint.split(",");
            mSimilarityRoutesAdapter.setDriverEndPosition(new LatLng(Double.valueOf(endPosition[1]), Double.valueOf(endPosition[0])));
            mSimilarityRoutesAdapter.setDriverCurrentPosition(App.mDriverCurrentLatLng);

            mSimilarityRoutesAdapter.setNewData(data);
        }
        // Runs whether or not data is null, so the refresh header always stops.
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    // 大的距离排序
    private void sortFarDistance(List<RouteBean> data) {
        mNearbyRouteBeans.clear();

        // Holds cached scores keyed "memberId_driverTravelId_passengerTravelId", each with the
        // time it was computed.
        Map<String, DriverScoreBean> mapScore = new HashMap<>();
        // Holds scores already computed, keyed by member id, driver travel id and passenger travel
        // id, so each pair is scored at most once in ten minutes.
        if (mPreferencesUtils.getString("DRIVER_NEARROUTE_ANDROID") != null) {
            Type type = new TypeToken<Map<String, DriverScoreBean>>() {
            }.getType();
            mapScore.putAll(GsonHelper.JSONToObj(mPreferencesUtils.getString("DRIVER_NEARROUTE_ANDROID"), type));
        }
        if (data != null) {
            CalculateMatchUtil.MatchParams orderMatchParams = new CalculateMatchUtil.MatchParams();
            orderMatchParams.startTime = mData.startTime;
            orderMatchParams.startPosition = mData.startingPoint;
            orderMatchParams.endPosition = mData.endPoint;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each trip reuses a cached score younger than 600*1000 ms (10 minutes);
                    // otherwise the score is recomputed and stored. For example, a score from 9
                    // minutes ago is reused, while one from 11 minutes ago is computed again and
                    // overwritten.
                    for (RouteBean datum : data) {
                        mNearbyRouteBeans.add(datum);
                        // 拿出用户id+行程id,用户id,
                        if (mapScore != null
                                && mapScore.size() > 0 && mapScore.containsKey(UserHelper.get().getMemberId() + "_" + mDriverTravelId + "_" + datum.passengerTravelId)
                                && ((System.currentTimeMillis() - mapScore.get(UserHelper.get().getMemberId() + "_" + mDriverTravelId + "_" + datum.passengerTravelId).getTime()) < (600 * 1000))) {
                            datum.match = mapScore.get(UserHelper.get().getMemberId() + "_" + mDriverTravelId + "_" + datum.passengerTravelId).getScore();
                        } else {
                            // 去计算,如果存在
                            CalculateMatchUtil.MatchParams matchParams = new CalculateMatchUtil.MatchParams();
                            matchParams.startTime = datum.startTime;
                            matchParams.startPosition = datum.startingPoint;
                            matchParams.endPosition = datum.endPoint;
                            // Scores the passenger's start time, start point and end point against
                            // the driver's, using the values set just above from mData.
                            int score = CalculateMatchUtil.getMatchOfNoGroup(orderMatchParams, matchParams);
                            datum.match = score;
                            // 存储在本地
                            DriverScoreBean bean = new DriverScoreBean(System.currentTimeMillis(), score);
                            mapScore.put(UserHelper.get().getMemberId() + "_" + mDriverTravelId + "_" + datum.passengerTravelId, bean);
                            // The whole map is written back to preferences after each new score,
                            // so scores from earlier routes and members stay in it too.
                            mPreferencesUtils.putString("DRIVER_NEARROUTE_ANDROID", GsonHelper.toJson(mapScore));
                        }
                    }
                    // Same descending order as the near list, again counting 0 as 20.
                    Collections.sort(data, new Comparator<RouteBean>() {
                        @Override
                        public int compare(RouteBean o1, RouteBean o2) {
                            Integer match1 = o1.match != 0 ? o1.match : 20;
                            Integer match2 = o2.match != 0 ? o2.match : 20;
                            int i = match2 - match1;
                            if (i != 0) {
                                return i > 0 ? 1 : -3;
                            }
                            return 0;
                        }
                    });

                    mSimilarityRoutesAdapter.setDriverCurrentPosition(App.mDriverCurrentLatLng);
                    mSimilarityRoutesAdapter.setNewData(data);
                }
            });
        }
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    /**
     * 获取订单详情的起点,终点
     */
    private void getStartAndEndPositionData() {
        // Reloads the whole screen. The pull-to-refresh listener calls it, including the first
        // refresh started in initRefresh.
        ShareCarHttp.get().getTravelDetail(mDriverTravelId + "", new Bean01Callback<TravelDetailBean>() {
            @Override
            public void onSuccess(TravelDetailBean data) {
                // mData must be set before either sort method runs, because both read the driver's
                // start and end points from it.
                mData = data.data;
                setStartAndEndPositionView(data.data);
                // Only routes with an auto course id that is neither empty nor "0" show the auto
                // card. An isOpend of "2" means grabbing is on, so the button then offers to
                // cancel it.
                if (!"0".equals(data.data.autoCourseId) && !TextUtils.isEmpty(data.data.autoCourseId)) {
                    ShareCarHttp.get().autoStatus(data.data.autoCourseId + "", new Bean01Callback<AutoStatusBean>() {
                        @Override
                        public void onSuccess(AutoStatusBean data) {
                            mCardviewAuto.setVisibility(View.VISIBLE);
                            if ("2".equals(data.data.isOpend)) {
                                mTvAutoTakeOrder.setText("取消抢单");
                                mTvAutoTakeOrder.setSelected(true);
                            } else {
                                mTvAutoTakeOrder.setText("自动抢单");
                                mTvAutoTakeOrder.setSelected(false);
                            }
                        }

                        @Override
                        public void onFailure(String message, Throwable error) {
                            showOneToast(message);
                        }
                    });
                }
                // 如果距离较小(拿到同时间的行程)
                if (mData.distance < 150) {
                    // The cached list is reused only if it was fetched less than 30 seconds ago,
                    // for this same travel id, and is present. For example, a refresh 20 seconds
                    // after loading route 5 reuses it, but opening route 6 queries again. The
                    // Long.MIN_VALUE default keeps a missing id from matching.
                    long lastateFetchDataTime = mPreferencesUtils.getLong("DRIVER_NEARROUTE_SERVICE_TIME", 0L);
                    if (((System.currentTimeMillis() - lastateFetchDataTime) < 30 * 1000) && mPreferencesUtils.getLong("DRIVER_NEARROUTE_SERVICE_ID", Long.MIN_VALUE) == mDriverTravelId && mPreferencesUtils.getString("DRIVER_NEARROUTE_SERVICE") != null) {// 距离上次拉取数据在30s以内
                        Type type = new TypeToken<List<RouteBean>>() {
                        }.getType();
                        List<RouteBean> routeBeans = GsonHelper.JSONToObj(mPreferencesUtils.getString("DRIVER_NEARROUTE_SERVICE"), type);
                        mPreferencesUtils.getObject("DRIVER_NEARROUTE_SERVICE");
                        sortNearDistance(routeBeans);
                    } else {
                        ShareCarHttp.get().similarTravelByBack(mDriverTravelId + "", new Bean01Callback<SimilarityRouteBean>() {
                            @Override
                            public void onSuccess(SimilarityRouteBean data) {
                                // A fresh result is stored with its fetch time and travel id
                                // before sorting, so a refresh within the next 30 seconds can
                                // reuse it.
                                List<RouteBean> route = data.data; // 刚拉取下来的数据
                                // 添加到本地,记录数据
                                mPreferencesUtils.putLong("DRIVER_NEARROUTE_SERVICE_TIME", System.currentTimeMillis());
                                mPreferencesUtils.putLong("DRIVER_NEARROUTE_SERVICE_ID", mDriverTravelId);
                                mPreferencesUtils.putString("DRIVER_NEARROUTE_SERVICE", GsonHelper.toJson(route));
                                sortNearDistance(route);
                            }

                            @Override
                            public void onFailure(String message, Throwable error) {
                                showOneToast(message);
                                // Without this the refresh header would keep spinning after a
                                // failed request.
                                mRefreshLayout.finishRefreshing();
                            }
                        });

                    }
                } else {
                    // Maps the seat type to the query parameter: amount 1 sends 3, amount 3 sends
                    // 2, and anything else (such as 2) sends 1. This query is not keyed by the
                    // travel id.
                    int mMatch = (mData.amount == 1) ? 3 : ((mData.amount == 3) ? 2 : 1);

                    // 比较大的范围
                    ShareCarHttp.get().similarTravelByFront(mMatch + "", new Bean01Callback<SimilarityRouteBean>() {
                        @Override
                        public void onSuccess(SimilarityRouteBean data) {
                            List<RouteBean> route = data.data;
                            sortFarDistance(route);
                        }

                        @Override
                        public void onFailure(String message, Throwable error) {
                            showOneToast(message);
                            mRefreshLayout.finishRefreshing();
                        }
                    });
                }
            }

            @Override
            public void onFailure(String message, Throwable error) {
                showOneToast(message);
                mRefreshLayout.finishRefreshing();
            }
        });
    }

    private void setStartAndEndPositionView(TravelDetailBean.DataBean data) {
        // The route title shows the auto course name only under the same auto-course test used in
        // getStartAndEndPositionData.
        if (!"0".equals(data.autoCourseId) && !TextUtils.isEmpty(data.autoCourseId)) {
            mTvRouteTitle.setVisibility(View.VISIBLE);
            mTvRouteTitle.setText(data.autoCourseName);
        } else
            mTvRouteTitle.setVisibility(View.GONE);


        if ("1".equals(data.type)) {

        }
        mTitleBar.setTitle("行程列表");
        mTvStartPosition.setText(data.startName);
        mTvEndPosition.setText(data.endName);
        mTvTime.setText(DateUtil.getHourAndMinute(data.startTime));
        // The getTime3 result must parse as a long, or Long.valueOf throws NumberFormatException.
        mTvTimeDay.setText(DateUtil.getCustomFormatTime2(Long.valueOf(DateUtil.getTime3(data.startTime)))+"出发");
        // amount 1 is labelled as no carpool, 2 as carpool 1+1, and any other value as carpool
        // 1+N.
        String groupType = (data.amount == 1) ? "不拼车" : (data.amount == 2 ? "拼车1+1" : "拼车1+N");
        mTvGroupType.setText(groupType);
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        mTitleBar.leftExit(PublishRouteDetailActivity.this);

        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the field after dispose means a later pause skips the dispose.
        if (notifyDispos != null) {
            notifyDispos.dispose();
            notifyDispos = null;
        }
    }

    private void showNewMsgTag() {
        // Wraps the callback-based unread-count request in an Observable that emits the count once
        // and completes, or ends with the failure's error. The request only starts once something
        // subscribes.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                ShareCarHttp.get().getNotificationCount(new Bean01Callback<NotificationCountBean>() {
                    @Override
                    public void onSuccess(NotificationCountBean data) {
                        emitter.onNext(data.data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(String message, Throwable error) {
                        emitter.onError(error);
                    }
                });
            }
        });
    }

    // 初始化列表
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSimilarityRoutesAdapter = new NearbyRoutesAdapter(PublishRouteDetailActivity.this);
        // Together with disabling nested scrolling, this keeps the list from taking focus or
        // scrolling separately from its parent.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mSimilarityRoutesAdapter.setOnBtnClickListener(new NearbyRoutesAdapter.OnClickListener() {
            @Override
            public void onClickAvatar(int position) {
                showUserInfoDialog(mSimilarityRoutesAdapter.getItem(position).passengerId);
            }

            @Override
            public void onClickReceiveOrder(int position) {
                // Trips matching above 65 go straight to the confirmation. Trips at 65 or below
                // first show the low-match warning, so they need two confirmations.
                if (mSimilarityRoutesAdapter.getItem(position).match > 65)
                    showAcceptOrderTipDialog(mSimilarityRoutesAdapter.getItem(position));
                else
                    showAcceptOrderDialog(mSimilarityRoutesAdapter.getItem(position));
            }

            @Override
            public void onChatClick(int position) {
                // Resolves the passenger's IM uid from the login name, then sets the chat avatar
                // and opens a temporary chat. The failure toast is posted to the UI thread.
                IMHttp.sendPostAndAuthNickName(mSimilarityRoutesAdapter.getItem(position).memberLoginName, new IMHttp.OnIMUidCallBack() {
                    @Override
                    public void onGetUidSuccess(String memberUid) {
                        IMClientConfig.instance().imgHeadClient(mSimilarityRoutesAdapter.getItem(position).memberAvatar);
                        ToChatEnty toChatEnty = new ToChatEnty(memberUid, mSimilarityRoutesAdapter.getItem(position).memberLoginName);
                        startActivity(IntentFactory.createTempChatIntent(PublishRouteDetailActivity.this, toChatEnty));
                    }

                    @Override
                    public void onGetUidFaild(final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showOneToast(msg);
                            }
                        });
                    }
                });
            }

            @Override
            public void onItemClick(ViewGroup viewGroup, BaseRecyclerAdapter.CommonHolder commonHolder, int position) {
                // Opens the trip's order detail with this travel id and the server-order copy of
                // the list as JSON, not the sorted adapter list.
                RouteBean routeBean = mSimilarityRoutesAdapter.getItem(position);
                startActivity(OrderDetailActivity.getNewIntent(PublishRouteDetailActivity.this, mDriverTravelId,
                        routeBean.toWaitAcceptOrderBean(), false, GsonUtil.getGson().toJson(mNearbyRouteBeans)));
            }
        });

        mRecyclerView.setAdapter(mSimilarityRoutesAdapter);
        initRefresh();
    }

    /**
     * 接受拼单dialog
     *
     * @param bean
     */
    private void showAcceptOrderDialog(RouteBean bean) {

        // Low-match warning; confirming it leads on to the normal accept confirmation.
        AbsBottomDialog dialog = new AbsBottomDialog(this) {
            @NotNull
            @Override
            public View getContentView() {
                View textView = getLayoutInflater().inflate(R.layout.group_title_subtitle, null);
                TextView title = textView.findViewById(R.id.title);
                TextView subTitle = textView.findViewById(R.id.subTitle);

                title.setText("行程匹配度较低");
                subTitle.setText("您与改行程匹配度较低，请确认是否继续拼单");
                return textView;
            }
        };

        dialog.setOnOK(() -> {
            showAcceptOrderTipDialog(bean);
            // The callback must return a value, so it returns null once the next dialog is shown.
            return null;
        });

        dialog.show();
    }

    /**
     * 接受拼单dialog
     *
     * @param item
     */
    private void showAcceptOrderTipDialog(RouteBean item) {

        AbsBottomDialog dialog = new AbsBottomDialog(this) {
            @NotNull
            @Override
            public View getContentView() {
                View textView = getLayoutInflater().inflate(R.layout.group_title_subtitle, null);
                TextView title = textView.findViewById(R.id.title);
                TextView subTitle = textView.findViewById(R.id.subTitle);
                // Falls back to the login name when the passenger has no name.
                String name = item.passengerName;
                if (item.passengerName == null) {
                    name = item.memberLoginName;
                }
                title.setText(MessageFormat.format("确认要带上乘客{0}吗？", name));
                // The placeholders are {0} name, {1} start time and {2} start place, so the
                // arguments are listed in a different order from where they appear in the text.
                subTitle.setText(MessageFormat.format("{0}将从{2}在{1}出发",name,DateUtil.getCustomFormatTime(Long.valueOf(DateUtil.getTime3(item.startTime))),item.startName));
                return textView;
            }
        };

        dialog.setOnOK(() -> {
            acceptOrder(item);
            return null;
        });

        dialog.show();
    }

    private void acceptOrder(RouteBean bean) {
        // On success it opens the new order detail for the returned driver travel id, passing no
        // list, and closes this screen. On failure the dialog closes and the server message is
        // shown.
        showWaitingDialog("接单中...", true);
        ShareCarHttp.get().driverAcceptOrder(bean.passengerTravelId + "", mDriverTravelId + "", new Bean01Callback<OrderIdBaseBean>() {
            @Override
            public void onSuccess(OrderIdBaseBean data) {
                dismissWaitingDialog();
                showOneToast("已接单");
                startActivity(OrderDetailActivity.getNewIntent(PublishRouteDetailActivity.this,
                        data.driverTravelId, null, false, null));
                finish();
            }

            @Override
            public void onFailure(String message, Throwable error) {
                dismissWaitingDialog();
                showOneToast(message);
            }
        });
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {

        //下拉刷新
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(headerView);
        // Pull-down refresh only: load-more is disabled and its callback does nothing.
        mRefreshLayout.setFloatRefresh(true);

        mRefreshLayout.setEnableOverScroll(false);
        //禁用上拉加载更多功能
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override//下拉刷新
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                getStartAndEndPositionData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {//上拉加载

            }
        });
        // Triggers onRefresh, which makes the first call to getStartAndEndPositionData.
        mRefreshLayout.startRefresh();
    }

    /**
     * 展示用户信息弹框
     */
    private void showUserInfoDialog(int passengerId) {
        UserInfoDialog dialog = new UserInfoDialog(this);
        // Passes only the passenger id; UserInfoDialog is responsible for showing that passenger's
        // details.
        dialog.setData(passengerId);
    }

    @OnClick({R.id.tv_auto_take_order, R.id.tv_cancel_route, R.id.share})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("InvalidR2Usage")
    public void onClickView(View view) {
        // The view id passes through RCaster before it is matched against the R ids below.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.share:
                if (mData != null) {
                    AddCityActivity.startWith(PublishRouteDetailActivity.this, mData);
                }
                break;
            case R.id.tv_auto_take_order:// 显示取消自动拉取
                if (mData == null)
                    return;
                // The button's mode is read from its label, which autoStatus, onActivityResult and
                // a successful autoClose all set. With the auto-grab label it opens the setup
                // screen; otherwise it asks to cancel.
                if ("自动抢单".equals(mTvAutoTakeOrder.getText().toString())) {
                    Intent autoTakeOrderIntent = new Intent(PublishRouteDetailActivity.this, AutoTakeOrderActivity.class);
                    // autoCourseId must be numeric, or Integer.valueOf throws
                    // NumberFormatException.
                    autoTakeOrderIntent.putExtra("courseId", Integer.valueOf(mData.autoCourseId));
                    startActivityForResult(autoTakeOrderIntent, REQUEST_CODE_AUTO);
                } else { // 取消
                    showTipDialog();
                }
                break;
            case R.id.tv_cancel_route:
                showCancelRouteTipDialog();
                break;
        }
    }

    private void showTipDialog() {
        TipDialog dialog = new TipDialog(this);
        dialog.setMessage("是否取消自动接单");
        dialog.setOnClickConfirmListener(new TipDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm() {// 调用后台接口
                showWaitingDialog("取消中...", true);
                // Turns off auto grabbing for this route's course. Only a successful call resets
                // the label, so a failure leaves the button in cancel mode.
                ShareCarHttp.get().autoClose(mData.autoCourseId + "", new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        dismissWaitingDialog();
                        showOneToast("取消成功！");
                        mTvAutoTakeOrder.setText("自动抢单");
                        mTvAutoTakeOrder.setSelected(false);
                    }

                    @Override
                    public void onFailure(String message, Throwable error) {
                        showOneToast(message);
                        dismissWaitingDialog();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 取消行程确认dialog
     */
    private void showCancelRouteTipDialog() {
        TipDialog dialog = new TipDialog(this);
        dialog.setMessage("是否取消行程");
        dialog.setOnClickConfirmListener(new TipDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm() {// 调用后台接口
                showWaitingDialog("取消中...", true);
                // Cancels this travel id and closes the screen on success. On failure the screen
                // stays open with the server message.
                ShareCarHttp.get().cancelRoute(mDriverTravelId + "", new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        showOneToast("取消成功");
                        dismissWaitingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(String message, Throwable error) {
                        dismissWaitingDialog();
                        showOneToast(message);
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from AutoTakeOrderActivity switches the button to cancel mode;
        // cancelling out of that screen leaves the label unchanged.
        if (requestCode == REQUEST_CODE_AUTO && resultCode == RESULT_OK) {
            mTvAutoTakeOrder.setText("取消抢单");
            mTvAutoTakeOrder.setSelected(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewMsg(ReceiveNewMsgEventBus bus) {
    }
}
