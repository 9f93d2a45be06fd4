/*
 * Runs the in-app navigation screen for one ride order, which has three stages: heading to the
 * pickup point, waiting to pick up the passenger, and driving to the destination. init wires the
 * views, reads the order and both endpoints from the launching Intent, and plans a route from the
 * device's current location. A successful plan starts guidance; a replan after leaving the route
 * lists alternatives instead. The flags isArrave and isReceive hold the stage, and the slide bar
 * and MQTT pushes move it forward through presenter calls, whose callbacks update the flags and
 * can relaunch this activity toward the next point. mHandler brings delayed work, MQTT actions and
 * chat results onto the main thread.
 */
package com.quatetra.driver_faster.ui.passenger;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.services.core.LatLonPoint;
import com.cocosw.bottomsheet.BottomSheet;
import com.example.mqtt.entity.MqttEntity;
import com.quatetra.commonbase.dialog.FilletDialog;
import com.quatetra.commonbase.utils.CommonStringUtil;
import com.quatetra.commonbase.utils.GsonHelper;
import com.quatetra.driver_faster.AppDriverFaster;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.present.TravelControllerPresent;
import com.quatetra.driver_faster.ui.main.activity.DFReceiptActivity;
import com.quatetra.driver_faster.ui.main.entity.AccountEnty;
import com.quatetra.driver_faster.ui.main.entity.PassageInfoEnty;
import com.quatetra.driver_faster.ui.main.entity.TravelFinishEnty;
import com.quatetra.driver_faster.utils.BigTurnUtil;
import com.quatetra.driver_faster.utils.OpenLocalMapUtil;
import com.quatetra.driver_faster.utils.PhoneStateUtil;
import com.quatetra.driver_faster.utils.StatusBarUtil;
import com.quatetra.driver_faster.view.CustomSlideToUnlockView;
import com.quatetra.driver_faster.view.LoadingView;
import com.quatetra.imchart.IMChatManager;
import com.quatetra.imchart.enty.MessageEvent;
import com.quatetra.imchart.enty.ToChatEnty;
import com.quatetra.login.LoginApp;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.http.WaitDialog;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.utils.ToastUtils;
import com.calrivan.mapandrongyunlib.LocationFactoryNaiActivity;
import com.calrivan.mapandrongyunlib.NaviActivity.BaseNaviActivity;
import com.calrivan.mapandrongyunlib.locationres.LocationSource;
import com.calrivan.mapandrongyunlib.navi.adapter.RecyclerAdapter;
import com.calrivan.mapandrongyunlib.navi.widget.MultipleRouteView;
import com.calrivan.mapandrongyunlib.navi.widget.SimpleRouteView;
import com.calrivan.mapandrongyunlib.utils.AMapUtil;
import com.calrivan.mapandrongyunlib.utils.GaoDeErrorUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Navigation activity that also acts as the TravelControllerView, so the presenter's arrival,
 * pickup, finish and call results come back through the on*Success and on*Failed methods below.
 */
public class DFasterANavi extends BaseNaviActivity implements Contracts.TravelControllerView {


    /**
     * Created lazily by getP and attached to this view there; onDestroy detaches it only if it was
     * ever created.
     */
    private TravelControllerPresent mPresent;

    /**
     * Preferences from GlobalPreferences, assigned in initData; the message button reads the
     * stored "chat_uid" from it before logging in to chat.
     */
    private PreferencesUtils mUtils;
    /**
     * Set true only by onReCalculateRouteForYaw and reset by naviPathPlanUi and by a successful
     * replan. It decides whether onCalculateRouteSuccess starts guidance at once or draws
     * alternative routes, and which failure text is shown.
     */
    private boolean isReCalculateRoute = false;

    private ImageView ivMessage;
    private ImageView btnReNavi;
    private ImageView df_iv_waibudaohang;// 外部导航
    private ImageView df_iv_fanhui;//返回
    private CustomSlideToUnlockView mLockView;
    private TextView tvEndLocation;
    private ImageView ivCallNumber;
    private TextView tvEndNumber;
    private LoadingView loadingView;
    private TextView tvStartLocation;
    private TextView testinfo;//测试用
    private TextView tvSpeed;//当前速度
    private Marker marker;
    private RecyclerAdapter<SimpleRouteView> adapter;
    //tempPoint:存储乘客位置,收到乘客位置变化消息后赋值。
    private LatLonPoint tempPoint;
    /**
     * Start point taken from the Intent; it is passed on when the activity relaunches itself and
     * is used as the origin for the external map option.
     */
    public NaviLatLng sNavi;//开始导航的坐标点
    public NaviLatLng eNavi;//结束导航的坐标点
    /**
     * Navigation type from the "NAVITYPE" extra, 1 when absent, returned to the base class through
     * getNaviType.
     */
    public int type;
    /**
     * Each list holds exactly one point after initData and is handed to the base class by
     * getStartPoints and getEndPoints.
     */
    public final List<NaviLatLng> startList = new ArrayList<>();
    public final List<NaviLatLng> endList = new ArrayList<>();
    /**
     * Progress dialog built in init; showLoading and hideLoading check it for null, so calls made
     * before init do nothing.
     */
    private WaitDialog dialog;
    private NextTurnTipView nvBigTurnView;//转向View
    private TextView tvBigArriveTime;
    private TextView tvBigRemainTime;
    private TextView tvBigRemainDistance;
    private DriveWayView dwvDriverInfo;//道路View
    private LinearLayout llLittleTitleContent;//小提示
    private TextView tvLittleDistance;
    private TextView tvLittleRoadName;
    private NextTurnTipView nvLittleTurnView;
    private RelativeLayout rlBigTitleontent;
    private TextView tvBigDistance;
    private TextView tvBigRoadName;
    private ZoomInIntersectionView zmLittleInIntersectionView;
    private AMap mAMap;
    private OverviewButtonView buttonView;
    private IMChatManager chatManager;
    /**
     * Order being served; initData sets it either from the "TRANCEDATA" JSON or as an empty
     * DataBean when that extra is blank, so later code finds it non-null.
     */
    private PassageInfoEnty.DataBean orderInfo;
    private String orderJson;
    /**
     * Stage flags: isArrave means the driver reached the pickup point, isReceive means the
     * passenger is on board. resetLockView and the unlock handler both branch on them in this
     * order.
     */
    private boolean isReceive = false;
    private boolean isArrave = false;
    private ToChatEnty toChatEnty;


    /**
     * Shows the dialog with the given text only when it is not already showing, so repeated calls
     * keep the first message on screen.
     */
    public void showLoading(String s) {
        if (dialog != null && !dialog.isShow()) {
            dialog.setMessage(s);
            dialog.show();
        }
    }


    /**
     * Handler created with the no-argument constructor during activity construction, so it is tied
     * to the main thread's looper. Background threads and the chat manager post codes here, and UI
     * work runs on the main thread. onDestroy removes every pending message, so delayed codes 2, 4
     * and 6 never reach a finished activity.
     */
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://Start点
                    if (mAMapNavi != null) {
                        mAMapNavi.destroy();
                    }
                    // The text after the comma becomes the latitude and the text before it the
                    // longitude, so the order's end point is read as "longitude,latitude". For
                    // "116.40,39.90" this gives latitude 39.90 and longitude 116.40.
                    String lonendString = CommonStringUtil.subStringAfter(orderInfo.getEndPoint(), ",");
                    String lanendString = CommonStringUtil.subStringBefore(orderInfo.getEndPoint(), ",");
                    NaviLatLng eNavi = new NaviLatLng(Double.valueOf(lonendString), Double.valueOf(lanendString));
                    goToNaviPoint(sNavi, eNavi);
                    break;
                case 1://Start点
                    goToEndPoint();
                    break;
                case 2:
                    finish();
                    break;
                // Code 4 runs 3000 ms after the arrival voice in the unlock handler, or at once
                // when the driver confirms a passenger's payment request.
                case 4:
                    hideLoading();
                    //进入导航到达终点界面
                    LatLng end = new LatLng(LocationSource.getIns().getLate(), LocationSource.getIns().getLongte());
                    String lonendstring = CommonStringUtil.subStringAfter(orderInfo.getEndPoint(), ",");
                    String lanendstring = CommonStringUtil.subStringBefore(orderInfo.getEndPoint(), ",");
                    LatLng datas = new LatLng(Double.valueOf(lonendstring), Double.valueOf(lanendstring));
                    if (AMapUtils.calculateLineDistance(end, datas) < 1) {
                        goToReceiptActivity(datas.latitude, datas.longitude);
                    } else {
                        receiptDialog(datas.latitude, datas.longitude);
                    }
                    break;
                case 5:
                    //清除消息图标
                    ivMessage.setImageResource(R.mipmap.dfaster_message);
                    break;
                case 6:
                    // tempPoint is written by the MQTT "101" branch one second before this code
                    // arrives, so the marker shows the newest position received.
                    reMarkerMap(tempPoint);
                    break;
                case 7:
                    ToastUtils.showShort(DFasterANavi.this, "聊天窗口打开失败，请重新进入");
                    break;
                case 8:
                    // The same chat call as the message button; it runs after loginIM, which is
                    // called with code 8, when chat was not yet logged in.
                    chatManager.toChatTemp(5, 7, orderInfo.getPassenger().getMemberPhone(), orderInfo.getPassenger().getMemberAvatar());
                    break;
            }
        }
    };

    /**
     * Moves to the next leg by starting this activity again with the new endpoints, the current
     * pickup flag, the arrival flag forced to true and the order as JSON. It then removes this
     * instance's navigation listener, stops and destroys navigation, and finishes. The relaunched
     * copy plans its own route in initData.
     */
    private void goToNaviPoint(NaviLatLng sNavi, NaviLatLng eNavi) {
        hideLoading();
        LocationFactoryNaiActivity.getIns()
                .setNaviType(1)
                .setStartNavi(sNavi)
                .setEndNavi(eNavi)
                .isReceived(isReceive)
                .isArrave(true)
                .data(GsonHelper.toJson(orderInfo))
                .goNaviStart(this, DFasterANavi.class);
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(DFasterANavi.this);
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        finish();
    }

    /**
     * 停滞司机到达终点弹窗
     */
    private void receiptDialog(final double latitude, final double longitude) {
        new FilletDialog(this, "检测到位置异常，请确认是否中途下车", new FilletDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    goToReceiptActivity(latitude, longitude);
                } else {
                    goToReceiptActivity(LocationSource.getIns().getLate(),
                            LocationSource.getIns().getLongte());
                }
            }
        })
                .setPositiveButton("已到终点")
                .setNegativeButton("中途下车")
                .setTitle("示例打车").show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        ivMessage.setImageResource(R.mipmap.ic_df_message2);
    }

    @Override
    public int getLayoutId() {
        StatusBarUtil.immersive(this, 0xff000000, 0.1f);
        return R.layout.dfaster_activity_navi;
    }

    @Override
    public int getNaviMapId() {
        return R.id.local_navi_view;
    }

    @Override
    public int getNaviType() {
        return type;
    }

    @Override
    public List<NaviLatLng> getStartPoints() {
        return startList;
    }

    @Override
    public List<NaviLatLng> getEndPoints() {
        return endList;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mAMap = mAMapNaviView.getMap();
        LoginApp.isNavi = true;
        initWight();

        dialog = new WaitDialog(this, "结算中...");
        mAMapNaviView.setLazyDriveWayView(dwvDriverInfo);
        initData();
        initListen();
    }

    /**
     * 选择地图
     */
    private void chooseOpenMap() {
        BottomSheet.Builder builder = new BottomSheet.Builder(this, R.style.BottomSheet_StyleDialog);
        if (OpenLocalMapUtil.isGdMapInstalled()) {
            builder.sheet(0, "高德地图");
        }
        if (OpenLocalMapUtil.isTencentInstalled()) {
            builder.sheet(1, "腾讯地图");
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mAMapNavi != null) {
                    mAMapNavi.stopNavi();
                }
                if (which == 0) {
                    OpenLocalMapUtil.toGaoDeMap(DFasterANavi.this, eNavi.getLatitude(), eNavi.getLongitude());
                } else if (which == 1) {
                    OpenLocalMapUtil.toTencentMap(DFasterANavi.this,
                            sNavi.getLatitude(), sNavi.getLongitude(), "当前位置",
                            eNavi.getLatitude(), eNavi.getLongitude(), "目的地");
                }

            }
        }).build().show();

    }

    /**
     * Reads everything the screen needs from the Intent, fills the order labels only when order
     * JSON is present, and shows the tail of the passenger's phone number. A non-empty driver
     * arrival time in the order marks the pickup point as reached, so a relaunched screen skips
     * that stage. The slide bar is set for the stage before route planning begins.
     */
    private void initData() {
        mUtils = GlobalPreferences.getInstance(this).getPreferencesUtils();
        chatManager = new IMChatManager(mHandler, this);
        type = getIntent().getIntExtra("NAVITYPE", 1);
        sNavi = (NaviLatLng) getIntent().getParcelableExtra("SNAVIFLAG");
        eNavi = (NaviLatLng) getIntent().getParcelableExtra("ENAVIFLAG");
        startList.add(sNavi);
        endList.add(eNavi);
        isReceive = getIntent().getBooleanExtra("RECEIVED", false);
        isArrave = getIntent().getBooleanExtra("ARRAVE", false);
        orderJson = getIntent().getStringExtra("TRANCEDATA");
        if (TextUtils.isEmpty(orderJson)) {
            orderInfo = new PassageInfoEnty.DataBean();
        } else {
            orderInfo = GsonHelper.JSONToObj(orderJson, PassageInfoEnty.DataBean.class);
            tvEndNumber.setText(CommonStringUtil.rightNum(orderInfo.getPassenger().getRealMemberPhone(), 4));
            tvStartLocation.setText(orderInfo.getStartPointName());
            tvEndLocation.setText(orderInfo.getEndCityName() + orderInfo.getEndPointName());
            if (!TextUtils.isEmpty(orderInfo.getDriverArriveTime())) {
                isArrave = true;
            }
            boolean isarrave = isReceive;
        }
        resetLockView();
        //开始路径规划
        naviPathPlanUi(sNavi, eNavi, getStrategy());
    }

    /**
     * Stops any running guidance before starting type 1, so selecting a new route does not overlap
     * the previous session.
     */
    public void startNavi() {
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.startNavi(1);
        }
    }

    /**
     * Plans from the current location reported by LocationSource to eNavi. It clears the yaw flag
     * first so the success callback starts guidance, and shows an error in the loading view when
     * the SDK refuses to start the calculation.
     */
    private void naviPathPlanUi(final NaviLatLng sNavi, @NonNull NaviLatLng eNavi, int strategy) {
        showmapLoading("导航规划路径中");
        isReCalculateRoute = false;
        if (!calculateDriveRoute(new NaviLatLng(LocationSource.getIns().getLate(), LocationSource.getIns().getLongte()),
                eNavi, strategy)) {
            showError("calculateDriveRoute方法未执行");
        }
    }


    /**
     * 计算路径
     */
    private boolean calculateDriveRoute(@NonNull NaviLatLng sNavi, @NonNull NaviLatLng eNavi,
                                        int strategy) {
        List<NaviLatLng> sList = new ArrayList<>();
        List<NaviLatLng> eList = new ArrayList<>();
        mAMapNavi.stopNavi();
        sList.add(sNavi);
        eList.add(eNavi);
        //根据策略位置查算路
        return mAMapNavi.calculateDriveRoute(eList, null, strategy);
    }

    public void showmapLoading(String s) {
        loadingView.showLoading(s);
    }

    public void showSuccess() {
        loadingView.showSuccess();
    }

    public void showError(String s) {
        loadingView.showErrorInfo(s);
    }

    /**
     * Looks up every custom view used during guidance and installs the custom turn icons. It also
     * handles taps on the alternative routes: deselect all, highlight the tapped index, switch the
     * SDK to that route id and restart guidance.
     */
    private void initWight() {
        loadingView = (LoadingView) findViewById(R.id.loadingView);

        loadingView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(DFasterANavi.this, "loadingView.OnErrorClickListener");
            }
        });
        testinfo = (TextView) findViewById(R.id.navi_test_backinfo);
        mLockView = (CustomSlideToUnlockView) findViewById(R.id.dfaster_cstl_lock);
        ivCallNumber = (ImageView) findViewById(R.id.dfaster_iv_call);
        tvEndNumber = (TextView) findViewById(R.id.dfaster_tv_endnumber);
        tvStartLocation = (TextView) findViewById(R.id.df_tv_startlocation);
        tvEndLocation = (TextView) findViewById(R.id.df_tv_endlocation);
        ivMessage = (ImageView) findViewById(R.id.dfaster_iv_message);
        df_iv_waibudaohang = (ImageView) findViewById(R.id.df_iv_waibudaohang);
        df_iv_fanhui = (ImageView) findViewById(R.id.df_iv_fanhui);
        tvSpeed = (TextView) findViewById(R.id.tv_navi_speed);
        btnReNavi = (ImageView) findViewById(R.id.btn_navi_renavi);
        rlBigTitleontent = (RelativeLayout) findViewById(R.id.rl_bigtilte);
        tvBigDistance = (TextView) findViewById(R.id.tvbig_distance);
        tvBigRoadName = (TextView) findViewById(R.id.tv_big_rode_name);
        nvBigTurnView = (NextTurnTipView) findViewById(R.id.nv_bigtrunview);
        tvBigRemainDistance = (TextView) findViewById(R.id.tv_big_remain_distance);
        tvBigRemainTime = (TextView) findViewById(R.id.tv_big_remain_time);
        tvBigArriveTime = (TextView) findViewById(R.id.tv_big_arrive_time);
        llLittleTitleContent = (LinearLayout) findViewById(R.id.ll_little_content);
        tvLittleDistance = (TextView) findViewById(R.id.tv_little_distance);
        tvLittleRoadName = (TextView) findViewById(R.id.tv_little_roadname);
        nvLittleTurnView = (NextTurnTipView) findViewById(R.id.nv_little_turnview);
        dwvDriverInfo = (DriveWayView) findViewById(R.id.df_dwv_driverway);
        zmLittleInIntersectionView = (ZoomInIntersectionView) findViewById(R.id.zv_zoomview);
        //设置initTurnView的图片
        initTurnView(nvBigTurnView, nvLittleTurnView);
        multipleRouteView.setOnItemClickListener(new MultipleRouteView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int routeId) {
                for (SimpleRouteView simpleRouteView : multipleRouteView.getSimpleRouteViewList()) {
                    simpleRouteView.selectRouteOverLay(false);
                }
                multipleRouteView.selectRouteOverLayByIndex(position);
                mAMapNavi.stopNavi();
                //选择一条路径
                mAMapNavi.selectRouteId(routeId);
                //开始导航
                startNavi();
            }
        });


    }

    @Override
    public void initOptions() {
        AMapNaviViewOptions viewParams = mAMapNaviView.getViewOptions();
        viewParams.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_mark_location1));
        viewParams.setCameraInfoUpdateEnabled(true);
        viewParams.setEndPointBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.df_mark_endpoint));
        viewParams.setScreenAlwaysBright(true);
        viewParams.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.df_mark_startpoint));
        viewParams.setTrafficLayerEnabled(true);
        viewParams.setTilt(0);
        viewParams.setTrafficInfoUpdateEnabled(true);
        viewParams.setModeCrossDisplayShow(true);
        viewParams.setRealCrossDisplayShow(true);
        //设置小车偏移量
        viewParams.setPointToCenter(0.5, 0.7);
        viewParams.setAutoLockCar(true);
        viewParams.setAutoNaviViewNightMode(false);
        viewParams.setAfterRouteAutoGray(true);
        //设置导航缩放级别
        viewParams.setZoom(19);
        viewParams.setNaviArrowVisible(true);
        viewParams.setLaneInfoShow(true);
        viewParams.setAutoDrawRoute(true);
        viewParams.setLayoutVisible(false);
        viewParams.setCompassEnabled(false);
        RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
        //设置箭头颜色
        routeOverlayOptions.setArrowColor(0xffeeee00);
        //设置尺寸
        routeOverlayOptions.setLineWidth(getResources().getDisplayMetrics().density * 40f);
        viewParams.setRouteOverlayOptions(routeOverlayOptions);
        mAMapNaviView.setViewOptions(viewParams);
        //视觉效果>缩放按钮,可见性
        mAMapNaviView.setLazyZoomButtonView(null);
        buttonView = (OverviewButtonView) findViewById(R.id.ov_overview);
        mAMapNaviView.setLazyOverviewButtonView(buttonView);
    }

    /**
     * 高德地图导航中监听
     */
    private void initListen() {
        ivCallNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls are skipped when the passenger's real phone is empty. Otherwise the
                // presenter is asked for the number, which onCallSuccess dials.
                if (TextUtils.isEmpty(orderInfo.getPassenger().getRealMemberPhone()))
                    return;
                getP().callPassager(String.valueOf(orderInfo.getId()));
            }
        });

        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderInfo == null) {
                    ToastUtils.showShort(DFasterANavi.this, "订单信息获取失败");
                    return;
                }
                if (AppDriverFaster.isLoginIM) {
                    chatManager.toChatTemp(5, 7, orderInfo.getPassenger().getMemberPhone(), orderInfo.getPassenger().getMemberAvatar());
                } else {
                    chatManager.loginIM(8, 7, mUtils.getString("chat_uid"));
                }
            }
        });
        //重新规划路径
        btnReNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the SDK to replan with the same fixed strategy used by the first plan.
                mAMapNavi.reCalculateRoute(getStrategy());
            }
        });


        mLockView.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onSlide(int i) {


            }

            @Override
            public void onUnlocked() {
                if (orderInfo == null) {
                    ToastUtils.showShort(DFasterANavi.this, "订单信息获取失败");
                    resetLockView();
                    return;
                }
                if (!isArrave) {//到达起点
                    getP().arrivalStartPosition(String.valueOf(orderInfo.getId()), 0, 0);
                } else if (isArrave && !isReceive) {//接到乘客
                    getP().pickUpPassager(String.valueOf(orderInfo.getId()), 0, 0);
                } else if (isReceive) {//到达终点
                    showLoading("正在结算...");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            playVoice("到达目的地，请提醒乘客付款");
                            mHandler.sendEmptyMessageDelayed(4, 3000);
                        }
                    }).start();
                }
            }
        });

        //外部导航
        df_iv_waibudaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OpenLocalMapUtil.isGdMapInstalled() || OpenLocalMapUtil.isTencentInstalled()) {
                    chooseOpenMap();
                } else {
                    ToastUtils.showShort(DFasterANavi.this, "只支持腾讯地图与高德地图");
                }
            }
        });
        //返回按钮的监听
        df_iv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanRouteViewOnNaviView();
                cleanMultipleRouteViewOnMapView();
                if (mAMapNavi != null) {
                    mAMapNavi.removeAMapNaviListener(DFasterANavi.this);
                    mAMapNavi.stopNavi();
                    mAMapNavi.destroy();
                }
                if (mAMapNaviView != null) {
                    mAMapNaviView.onDestroy();
                }
                finish();
            }
        });
    }

    /**
     * 跳转至结算界面
     */
    private void goToReceiptActivity(double lat, double lng) {
        getP().travelFinish(String.valueOf(orderInfo.getId()), lat, lng);
    }

    @Override
    public void onFinishSuccess(AccountEnty.DataBean bean) {
        Intent intent = new Intent(DFasterANavi.this, DFReceiptActivity.class);
        intent.putExtra("LATE", LocationSource.getIns().getLate());
        intent.putExtra("LNG", LocationSource.getIns().getLongte());
        intent.putExtra("ORDERID", String.valueOf(orderInfo.getId()));
        intent.putExtra("TOTAL", String.valueOf(bean.getRealPrice()));//实际金额
        startActivity(intent);
        finish();
    }

    @Override
    public void onFinishFailed(String erro) {
        ToastUtils.showShort(this, erro);
    }

    @Override
    public void onArrivalSuccess(TravelFinishEnty.DataBean bean) {
        isArrave = true;
        resetLockView();
        playVoice("已到达乘客起点" + orderInfo.getStartPointName() + "，目的地" + orderInfo.getEndPointName());
        goToEndPoint();
    }

    /**
     * Parses the end point as "longitude,latitude", as handler code 0 does, and moves to the
     * destination leg with the current start point.
     */
    private void goToEndPoint() {
        String lonendString = CommonStringUtil.subStringAfter(orderInfo.getEndPoint(), ",");
        String lanendString = CommonStringUtil.subStringBefore(orderInfo.getEndPoint(), ",");
        NaviLatLng eNavi = new NaviLatLng(Double.valueOf(lonendString), Double.valueOf(lanendString));
        goToNaviPoint(sNavi, eNavi);
    }

    @Override
    public void onArrivalFailed(String erro) {
        isArrave = false;
        playVoice(TextUtils.isEmpty(erro) ? "起点状态切换失败" : erro);
        resetLockView();
    }

    @Override
    public void onPickUpSuccess(TravelFinishEnty.DataBean bean) {
        isReceive = true;
        resetLockView();
        playVoice("已接到尾号" + CommonStringUtil.rightNum(orderInfo.getPassenger().getRealMemberPhone(), 4) + "的乘客，正在规划前往" + orderInfo.getEndPointName() + "的路线");
    }

    @Override
    public void onPickUpFailed(String erro) {
        isReceive = false;
        resetLockView();
        ToastUtils.showShort(this, erro);
    }

    @Override
    public void onCallSuccess(TravelFinishEnty enty) {
        //调用系统拨打电话
        PhoneStateUtil.callNumber(this, enty.getAlertMsg());
    }

    @Override
    public void onCallFailed(String error) {
        ToastUtils.showShort(this, error);
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Lazily creates the presenter and attaches this view once, so each presenter call below
     * reaches the same instance.
     */
    protected TravelControllerPresent getP() {
        if (this.mPresent == null) {
            this.mPresent = new TravelControllerPresent();
            if (this.mPresent != null) {
                this.mPresent.attachView(this);
            }
        }
        return this.mPresent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (this.mPresent != null) {
            mPresent.detachView();
        }
        LoginApp.isNavi = false;
        cleanRouteViewOnNaviView();
        cleanMultipleRouteViewOnMapView();
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(DFasterANavi.this);
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重置滑动View的状态
     */
    private void resetLockView() {
        if (!isArrave) {//未到达起点
            mLockView.resetView();
            mLockView.setHintText("到达上车点");
            mLockView.setViewBackgroundResId(R.drawable.dfaster_shapelock_gray);
        } else if (isArrave && !isReceive) {//到达起点未接到乘客
            mLockView.resetView();
            mLockView.setHintText("接到乘客");
            mLockView.setViewBackgroundResId(R.drawable.dfaster_shapelock_blue);
        } else if (isReceive) {//已接到乘客
            mLockView.resetView();
            mLockView.setHintText("到达目的地");
            mLockView.setViewBackgroundResId(R.drawable.dfaster_shapelock_green);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity entity) {
        if (entity.getType() != null) {
            Timber.e("收到消息：" + entity.toString());
            switch (entity.getType()) {
                case "64"://订单取消
                    if (entity.getTarget().equals("0")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                playVoice("订单已取消");
                                mHandler.sendEmptyMessageDelayed(2, 2000);
                            }
                        }).start();
                    }
                    break;
                case "67"://已接到乘客，前往终点
                    isArrave = true;
                    isReceive = true;
                    resetLockView();
                    goToEndPoint();
                    break;
                case "75"://用户请求支付
                    userApplyPay();
                    break;
                case "101"://用户位置变化
                    if (entity.getTarget().equals("0")) {
                        // Only the newest point is kept; each push schedules a marker redraw one
                        // second later.
                        tempPoint = new LatLonPoint(Double.valueOf(entity.getLat()), Double.valueOf(entity.getLng()));
                        mHandler.sendEmptyMessageDelayed(6, 1000);
                    }
                    break;
            }
        }
    }

    /**
     * 重置地图上的乘客位置标记
     */
    private void reMarkerMap(LatLonPoint point) {
        if (point == null) return;
        if (marker != null) {
            marker.remove();
        }
        marker = getMarker(point, R.mipmap.ic_df_userpoint);
    }

    /**
     * 获取Marker图标
     */
    private Marker getMarker(LatLonPoint mpoint, int ico) {
        // Adds a marker at the point, converted to map coordinates, with the given drawable as its
        // icon, and returns it so the caller can remove it later.
        return mAMapNaviView.getMap().addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mpoint)).icon(BitmapDescriptorFactory.fromResource(ico)));
    }

    /**
     * 播放语音服务
     */
    private void playVoice(String string) {

        mAMapNavi = AMapNavi.getInstance(this);
        mAMapNavi.setUseInnerVoice(true);//使用内置TTS状态设定
        if (AMapNavi.isTtsPlaying()) {//判断当前是否播放
            mAMapNavi.stopSpeak();//停止tts播放
        }
        mAMapNavi.startSpeak();//开启tts播放
        mAMapNavi.playTTS(string, true);
    }

    /**
     * 用户申请支付
     */
    private void userApplyPay() {
        new FilletDialog(this, "乘客已发起支付申请，请尽快处理!", new FilletDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    mHandler.sendEmptyMessage(4);
                }
            }
        })
                .setNegativeVisiable(true)
                .setNegativeButton("支付取消")
                .setPositiveButton("支付确认")
                .setTitle("乘客扫码支付")
                .show();
    }

    @Override
    public void onNaviUpdate(NaviInfo naviInfo) {
        if (naviInfo != null) {
            String distance = BigTurnUtil.getDistance(naviInfo.getCurStepRetainDistance());
            String roadName = naviInfo.getNextRoadName();
            String remainDistance = "剩余约" + BigTurnUtil.getDistance(naviInfo.getPathRetainDistance());
            String remainTime = "预计" + BigTurnUtil.secToTime(naviInfo.getPathRetainTime());
            String arriveTime = "预计" + BigTurnUtil.millis2String(System.currentTimeMillis() + naviInfo.getPathRetainTime() * 1000) + "到达";
            tvBigDistance.setText(distance);
            tvBigRoadName.setText(roadName);
            nvBigTurnView.setIconType(naviInfo.getIconType()); //需要用该方法显示在导航页面左上角
            tvBigRemainDistance.setText(remainDistance);
            tvBigRemainTime.setText(remainTime);
            tvBigArriveTime.setText(arriveTime);

            tvLittleDistance.setText(distance);
            tvLittleRoadName.setText(roadName);
            nvLittleTurnView.setIconType(naviInfo.getIconType()); //需要用该方法显示在导航页面左上角
        }
    }

    /**
     * 显示路口放大图，并切换为小提示栏
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        super.showCross(aMapNaviCross);
        showModeLittleNaviInfo(true);
        zmLittleInIntersectionView.setImageBitmap(aMapNaviCross.getBitmap());
    }

    /**
     * 显示模型路口放大图，并切换为小提示栏
     */
    @Override
    public void showModeCross(AMapModelCross aMapModeCross) {
        super.showModeCross(aMapModeCross);
        showModeLittleNaviInfo(true);
    }

    /**
     * 隐藏路口放大图
     */
    @Override
    public void hideCross() {
        super.hideCross();
        showModeLittleNaviInfo(false);
    }

    /**
     * 隐藏模型路口放大图
     */
    @Override
    public void hideModeCross() {
        super.hideModeCross();
        showModeLittleNaviInfo(false);
    }

    /**
     * 切换大/小提示栏
     */
    private void showModeLittleNaviInfo(boolean enable) {
        rlBigTitleontent.setVisibility(enable ? View.GONE : View.VISIBLE);
        llLittleTitleContent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 以下部分为图片资源处理
     */
    protected void initTurnView(@NonNull NextTurnTipView bigTrunView, @NonNull NextTurnTipView littleTurnView) {// 初始化转向View
        bigTrunView.setCustomIconTypes(getResources(), BigTurnUtil.getCustomIconTypes());
        littleTurnView.setCustomIconTypes(getResources(), BigTurnUtil.getCustomIconTypes());
    }

    @Override
    public void onArriveDestination() {
        super.onArriveDestination();
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        super.onLocationChange(aMapNaviLocation);
        tvSpeed.setText(String.valueOf((int) aMapNaviLocation.getSpeed()));
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        super.onCalculateRouteSuccess(ints);
        showSuccess();
        if (isReCalculateRoute) {
            cleanRouteViewOnNaviView();
            cleanMultipleRouteViewOnMapView();
            isReCalculateRoute = false;
            drawMultipleRouteViewOnMapView(ints);
        } else {
            if (ints.length > 0) {
                startNavi();
            }
        }
    }


    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        String errorInfo = GaoDeErrorUtils.getErrorInfo(errorCode);
        if (isReCalculateRoute) {
            ToastUtils.showShort(this, "偏航或主辅路或拥堵路径规划失败:" + errorInfo);
        } else {
            ToastUtils.showShort(this, "路径规划失败:" + errorInfo);
            showError("路径规划失败:" + errorInfo);
        }
    }


    /**
     * 偏航后标记为重新规划路径
     */
    @Override
    public void onReCalculateRouteForYaw() {
        isReCalculateRoute = true;
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

        showmapLoading("拥堵导航重新路径规划中");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cleanRouteViewOnNaviView();
        cleanMultipleRouteViewOnMapView();
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(DFasterANavi.this);
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        finish();
    }

    /**
     * The fixed strategy for both the first plan and manual replans.
     */
    private int getStrategy() {
        return 12;

    }
}
