/*
 * Shows a driver's active order on a map and moves it through three phases: driving to the pickup
 * point, waiting there, and carrying the passenger to the destination. The order id from the
 * intent is fetched through the presenter, and onOrderInfoSuccess parses the start and end points,
 * places markers and picks a route through mHandler. A location client refreshes realPoint every
 * 5000 ms, and its first fix triggers the route search again. AMap distance and route searches
 * return asynchronously to the listener methods; the distance result fills the header and, once
 * the passenger is aboard, hands off to the navigation screen. Slider unlocks, presenter callbacks
 * and MQTT messages delivered through EventBus all change the shared isArrave and isReceived
 * flags, and resetLockView turns those flags into the slider's label and color.
 */
package com.quatetra.driver_faster.ui.passenger;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.cocosw.bottomsheet.BottomSheet;
import com.example.mqtt.entity.MqttEntity;
import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.commonbase.dialog.FilletDialog;
import com.quatetra.commonbase.utils.CommonStringUtil;
import com.quatetra.commonbase.utils.GsonHelper;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.driver_faster.AppDriverFaster;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.databinding.DfasterFragmentToclientBinding;
import com.quatetra.driver_faster.present.TravelInfoPresent;
import com.quatetra.driver_faster.ui.main.DFasterFmain;
import com.quatetra.driver_faster.ui.main.activity.DFReceiptActivity;
import com.quatetra.driver_faster.ui.main.entity.AccountEnty;
import com.quatetra.driver_faster.ui.main.entity.PassageInfoEnty;
import com.quatetra.driver_faster.ui.main.entity.TravelFinishEnty;
import com.quatetra.driver_faster.utils.DateUtils;
import com.quatetra.driver_faster.utils.OpenLocalMapUtil;
import com.quatetra.driver_faster.utils.PhoneStateUtil;
import com.quatetra.driver_faster.view.CustomSlideToUnlockView;
import com.quatetra.imchart.IMChatManager;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.enty.MessageEvent;
import com.quatetra.imchart.enty.ToChatEnty;
import com.quatetra.login.bean.EventBean;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.CityCodeCheckUtil;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.utils.ToastUtils;
import com.calrivan.mapandrongyunlib.LocationFactoryNaiActivity;
import com.calrivan.mapandrongyunlib.location.Location;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.calrivan.mapandrongyunlib.location.LocationListener;
import com.calrivan.mapandrongyunlib.locationres.LocationSource;
import com.calrivan.mapandrongyunlib.mapview.DefMapView;
import com.calrivan.mapandrongyunlib.utils.PermissionsUtils;
import com.calrivan.mapandrongyunlib.weight.DrivingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the presenter's view, the location listener and the listener for both AMap searches, so
 * every network and search result comes back through one of the callbacks below.
 */
public class DFasterATravelInfo extends BaseActivity<TravelInfoPresent, DfasterFragmentToclientBinding>
        implements Contracts.PickUpView, LocationListener, RouteSearch.OnRouteSearchListener, DistanceSearch.OnDistanceSearchListener {

    private DefMapView mMapView;//地图控制器
    private AMap mAmap;//地图对象
    private LatLonPoint fromPoint;//起点经纬度
    private LatLonPoint toPoint;//终点经纬度
    /**
     * Holds a passenger position taken from an MQTT message until handler message 6 draws it one
     * second later.
     */
    private LatLonPoint tempPoint;//临时的点
    private ImageView ivNavi;//导航
    private CustomSlideToUnlockView mLockView;//解锁滑动
    private ImageView ivCallNumber;//电话乘客
    private TextView tvEndNumber;//电话号码
    private TextView tvStartLocation;//开始地点
    private TextView tvEndLocation;//目的地地点
    /**
     * Latest device fix, replaced on every location callback; it stays null until the first fix,
     * which is why the cancel, navigation and receipt paths check it first.
     */
    private LatLonPoint realPoint;//实时的经纬度
    private TextView tvFromLocation;//目的终点地
    private TextView tvHeadTip; //头部提醒
    private TextView tvDistance; //距离显示
    private TextView tvTimes; //时间
    /**
     * True once the passenger is aboard: order status "4", a successful pickup, or MQTT type "67".
     * Together with isArrave it selects the phase in resetLockView, in the slider handler and in
     * updateHeadBlock.
     */
    private boolean isReceived = false;//订单状态
    /**
     * True once the driver has reached the pickup point: a non-empty driverArriveTime, a
     * successful arrival call, or MQTT type "67". It goes back to false when the arrival call
     * fails.
     */
    private boolean isArrave = false;
    private RouteSearch routeSearch;//路线规划
    /**
     * Cleared on the first fix, so map centering and the route search that follows a location
     * update each happen only once.
     */
    private boolean isFristLocation = true;//是否第一次进行地址定位
    private LocationClient mLocation;
    private DistanceSearch distanceSearch;//距离搜索
    private ToChatEnty chatEnty;//聊天对象
    /**
     * The single passenger marker; reMarkerMap removes it before adding a replacement, so only one
     * is ever on the map.
     */
    private Marker marker;//标记
    private TextView df_tv_ts;//乘客提示
    private ImageView ivMessage;//信息
    private IMChatManager chatManager; // IM聊天管理器

    /**
     * Used here only for speech. playVoice fetches the instance again on every call, and
     * goToNaviPoint sets this field to null before leaving the screen.
     */
    private AMapNavi mAMapNavi;
    private PreferencesUtils mUtils;
    private String oId;
    /**
     * Null until onOrderInfoSuccess runs, and several click handlers and the route callback read
     * it.
     */
    private PassageInfoEnty.DataBean orderInfo;

    /**
     * Static, so it keeps no reference to an activity. It only posts a MessageEvent, and whichever
     * subscriber is registered at that moment updates its icon on the main thread.
     */
    private static final IMClientConfig.OnMessageComming MESSAGE_LISTEN = new IMClientConfig.OnMessageComming() {
        @Override
        public void onMessageComming(int state) {
            EventBus.getDefault().post(new MessageEvent());
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Switches the message button to its unread image; MAIN thread mode makes this view change
        // legal even though the event is posted from the IM callback.
        ivMessage.setImageResource(R.mipmap.ic_df_message2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void traveInfoEvent(EventBean eventBean) {
        // Event code 7 reloads the order, and onOrderInfoSuccess then redraws the markers,
        // re-derives the flags and searches the route again.
        if (eventBean.getEventCode() == 7) {
            getP().getOrderInfo(oId);
        }
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        // The guard avoids registering twice, which EventBus rejects with an exception, for
        // example when initData runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears the notification with id 5 when the screen opens.
        manager.cancel(5);
        mUtils = GlobalPreferences.getInstance(this).getPreferencesUtils();
        IMClientConfig.instance().setOnMessageListen(MESSAGE_LISTEN);
        // The manager is handed mHandler. Handler case 8 repeats the open-chat call from the
        // message button, matching the 8 passed to loginIM when IM is not yet logged in.
        chatManager = new IMChatManager(mHandler, DFasterATravelInfo.this);
        oId = getIntent().getStringExtra("ORDERID");
        // Asynchronous; the outcome arrives in onOrderInfoSuccess or onOrderInfoFailed.
        getP().getOrderInfo(oId);
        //导航初始化
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.setUseInnerVoice(true);
        // Both searches report to this activity. Each phase change starts a new pair of searches,
        // and their results may arrive in either order.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(this);
        // The listeners dereference views found in initView, so initView must already have run.
        initListen();
    }

    /**
     * 根据起点终点和方式来搜索规划路线
     */
    private void searchDriveRoute(LatLonPoint fromPoint, LatLonPoint toPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);
        // Drive mode 0 with no waypoints or avoid areas; the result is drawn in
        // onDriveRouteSearched. When routeSearch is still null the request is skipped without any
        // notice.
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo,
                0, null, null, "");// 第一个参数表示路径规划的设置
        if (routeSearch != null) {
            routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
        }
    }

    /**
     * 计算两个点之间的距离
     */
    private void calculatDistance(LatLonPoint point1, LatLonPoint point2) {
        // Only one origin is sent, so onDistanceSearched reads just the first DistanceItem.
        List<LatLonPoint> points = new ArrayList<>();
        points.add(point1);
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.setOrigins(points);
        query.setDestination(point2);
        // Driving distance, so both the distance and the duration follow roads rather than a
        // straight line.
        query.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }

    /**
     * 权限请求
     */
    private void callPremissions() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        PermissionsUtils rxPermissions = PermissionsUtils.getInstance();
        // Neither callback acts on the result; initView starts location right after this call
        // whatever the outcome.
        rxPermissions.chekPermissions(this, permissions, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
            }

            @Override
            public void forbitPermissons() {
            }
        });
    }

    private void showOtherInfo() {
        // 信息显示
        mViewBinding.dfLlPointinfo.setVisibility(View.VISIBLE);
        mViewBinding.dfLlUserinfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderInfoSuccess(PassageInfoEnty.DataBean dataBean) {
        // With no data, fromPoint and toPoint stay null, so the slider refuses to act and
        // navigation does nothing.
        if (dataBean == null) {
            ToastUtil.show(this, "订单信息获取失败");
            return;
        }
        // Subscribes to this member's MQTT topic; its messages reach getMqttMsg through EventBus.
        MQTTFactory.getInstance().subMqttTopic("member-" + UserHelper.get().getMemberSeq(), UserHelper.get().getToken());
        // Saves the passenger's sequence number in a static field of DFasterFmain, where other
        // screens can read it.
        DFasterFmain.passagerSqe = dataBean.getPassenger().getUserSeq();
        showOtherInfo();
        orderInfo = dataBean;// 初始化订单信息
        // Both flags are derived before resetLockView, so the slider label already matches the
        // loaded order state.
        if (!TextUtils.isEmpty(orderInfo.getDriverArriveTime())) {
            isArrave = true;
        }
        if (!TextUtils.isEmpty(orderInfo.getOrderStatus())) {
            if (orderInfo.getOrderStatus().equals("4")) {
                isReceived = true;
            }
        }
        resetLockView();//初始化底部按钮状态
        tvEndNumber.setText(CommonStringUtil.rightNum(dataBean.getPassenger().getRealMemberPhone(), 4));
        tvStartLocation.setText(dataBean.getStartPointName());
        tvEndLocation.setText(dataBean.getEndCityName() + dataBean.getEndPointName());
        // Points are "lng,lat" strings: the text before the comma is longitude and the text after
        // it is latitude. For example "116.40,39.90" gives lat 39.90 and lng 116.40. A malformed
        // value makes Double.valueOf throw NumberFormatException.
        Double startLat = Double.valueOf(CommonStringUtil.subStringAfter(dataBean.getStartPoint(), ","));
        Double startLng = Double.valueOf(CommonStringUtil.subStringBefore(dataBean.getStartPoint(), ","));
        Double endLat = Double.valueOf(CommonStringUtil.subStringAfter(dataBean.getEndPoint(), ","));
        Double endLng = Double.valueOf(CommonStringUtil.subStringBefore(dataBean.getEndPoint(), ","));
        fromPoint = new LatLonPoint(startLat, startLng);
        toPoint = new LatLonPoint(endLat, endLng);
        mMapView.addResourceIdMark(fromPoint, R.mipmap.df_mark_startpoint);
        mMapView.addResourceIdMark(toPoint, R.mipmap.df_mark_endpoint);
        // 根据是否已到达上车点开始搜索路线
        if (!isArrave) {
            mHandler.sendEmptyMessage(0);
        } else {
            mHandler.sendEmptyMessage(1);
        }
        chatManager.loginIM(-1, 7, mUtils.getString("chat_uid"));
    }

    @Override
    public void onOrderInfoFailed(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onFinishSuccess(AccountEnty.DataBean dataBean) {
        // Only reached through goToReceiptActivity, which has already checked realPoint. The
        // receipt screen gets the driver position, the order id and the real price, and this
        // screen closes.
        Intent intent = new Intent(this, DFReceiptActivity.class);
        intent.putExtra("LATE", realPoint.getLatitude());
        intent.putExtra("LNG", realPoint.getLongitude());
        intent.putExtra("ORDERID", String.valueOf(orderInfo.getId()));
        intent.putExtra("TOTAL", String.valueOf(dataBean.getRealPrice()));
        startActivity(intent);
        finish();
    }

    @Override
    public void onFinishFailed(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onPickUpSuccess(TravelFinishEnty.DataBean dataBean) {
        isReceived = true;
        mViewBinding.dfasterTbGoclient.titleText.setText("送乘客");
        mViewBinding.dfLlOrdertoast.setVisibility(View.GONE);
        // Searches pickup to destination; in the carrying state the resulting distance callback
        // opens navigation and closes this screen.
        calculatDistance(fromPoint, toPoint);
        searchDriveRoute(fromPoint, toPoint);
        resetLockView();
    }

    @Override
    public void onPickUpFailed(String message) {
        // Puts the slider back to its waiting-at-pickup state so the driver can try again.
        isReceived = false;
        resetLockView();
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onCancelSuccess(TravelFinishEnty.DataBean dataBean) {
        // Speech runs on a background thread. Two seconds later message 3 posts EventBean code 1
        // and closes the screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                playVoice("订单已取消");
                mHandler.sendEmptyMessageDelayed(3, 2000L);
            }
        }).start();
    }

    @Override
    public void onCancelFailed(String message) {
        ToastUtils.showShort(this, message);
        // If the server reports the order as already cancelled, the screen closes anyway.
        if (message.contains("已取消")) {
            finish();
        }
    }

    /**
     * Created with no looper argument during construction on the main thread, so messages sent
     * from the background threads in this class are handled on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Needs a fix; before the first fix this does nothing.
                case 0://在起始点进行定位
                    if (realPoint != null) {
                        calculatDistance(realPoint, fromPoint);
                        searchDriveRoute(realPoint, fromPoint);
                    }
                    break;
                case 1://计算起点和重点的距离和路线规划
                    calculatDistance(fromPoint, toPoint);
                    searchDriveRoute(fromPoint, toPoint);
                    break;
                // Sent two seconds after an MQTT cancellation so the announcement can play first.
                case 2:
                    hideLoading();
                    finish();
                    break;
                case 3:
                    EventBus.getDefault().post(new EventBean(1, "司机取消订单"));
                    finish();
                    break;
                // Sent 8000 ms after the arrival announcement. An unpaid order (payment status 0)
                // shows the reminder dialog before the finish call; any other status goes straight
                // to it.
                case 4:// 跳转收款
                    hideLoading();
                    if (orderInfo != null && orderInfo.getPaymentStatus() == 0)
                        receiptDialog();
                    else
                        goToReceiptActivity();
                    break;
                // Assumes orderInfo is loaded.
                case 8:// 去聊天
                    chatManager.toChatTemp(5, 7, orderInfo.getPassenger().getMemberPhone(), orderInfo.getPassenger().getMemberAvatar());
                    break;
                case 5:// 聊天消息
                    ivMessage.setImageResource(R.mipmap.dfaster_message);
                    break;
                // Sent one second after MQTT type "101" or "73" stores tempPoint.
                case 6: // 重新标记乘客位置
                    reMarkerMap(tempPoint);
                    break;
                case 7:
                    ToastUtils.showShort(DFasterATravelInfo.this, "聊天窗口打开失败，请重新进入");
                    break;
            }
        }
    };

    private void reMarkerMap(LatLonPoint latLonPoint) {
        if (latLonPoint == null) {
            return;
        }
        if (null != marker) {
            mMapView.removeMarker(marker);
        }
        marker = mMapView.getMarker(latLonPoint, R.mipmap.ic_df_userpoint);
    }

    @Override
    public void onArraiveSuccess(TravelFinishEnty.DataBean dataBean) {
        // Sets the flag before resetLockView, so the slider moves to its pickup step.
        ivNavi.setImageDrawable(getResources().getDrawable(R.mipmap.dfaster_navi1));
        isArrave = true;
        mViewBinding.dfasterTbGoclient.titleText.setText("等乘客");
        playVoice("已到达乘客起点" + orderInfo.getStartPointName());
        resetLockView();
    }

    @Override
    public void onArraiveFailed(String message) {
        isArrave = false;
        // Speaks the server message, or a fixed fallback when the message is empty.
        playVoice(TextUtils.isEmpty(message) ? "起点状态切换失败" : message);
        resetLockView();
    }

    @Override
    public void onCallSuccess(TravelFinishEnty enty) {
        // The number dialled comes from the server's alertMsg, not from the phone number shown on
        // screen.
        PhoneStateUtil.callNumber(this, enty.getAlertMsg());
    }

    @Override
    public void onCallFailed(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * 初始化layoutId
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dfaster_fragment_toclient;
    }

    @Override
    protected TravelInfoPresent createPresent() {
        return new TravelInfoPresent();
    }

    /**
     * 初始化事件
     */
    private void initListen() {
        ivCallNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dereferences orderInfo, so it assumes the order has loaded. An empty phone stops
                // the request; otherwise the server call ends in onCallSuccess.
                if (TextUtils.isEmpty(orderInfo.getPassenger().getRealMemberPhone())) return;
                getP().callPassager(String.valueOf(orderInfo.getId()));
            }
        });
        //顶部左右按钮
        mViewBinding.dfasterTbGoclient.leftExit(this);
        mViewBinding.dfasterTbGoclient.rightText.setOnClickListener(new View.OnClickListener() {
            //取消订单
            @Override
            public void onClick(View view) {
                // Cancelling needs the order id and a location fix; with no fix the click does
                // nothing.
                if (TextUtils.isEmpty(oId)) {
                    ToastUtils.showShort(DFasterATravelInfo.this, "订单获取失败");
                    return;
                }
                if (realPoint != null && realPoint != null) {
                    // Confirming cancels with the current position; the negative button only
                    // closes the dialog.
                    final FilletDialog mFilletDialog = new FilletDialog(DFasterATravelInfo.this, "三秒钟后自动取消订单", new FilletDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean isPositive) {
                            if (isPositive) {
                                getP().cancelOrder(oId, String.valueOf(realPoint.getLatitude()), String.valueOf(realPoint.getLongitude()));
                            }
                        }
                    });
                    mFilletDialog.setPositiveButton("确认取消");
                    mFilletDialog.setNegativeButton("再考虑下");
                    mFilletDialog.setTitle("星途");
                    mFilletDialog.show();

                    //设置3秒自动取消订单
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Only while the driver has not answered the dialog.
                            if (!mFilletDialog.isShowing()) return;
                            mFilletDialog.dismiss();
                            getP().cancelOrder(oId, String.valueOf(realPoint.getLatitude()), String.valueOf(realPoint.getLongitude()));
                        }
                    }, 3000L);
                }
            }
        });
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo == null) {
                    ToastUtils.showShort(DFasterATravelInfo.this, "订单信息获取失败");
                    return;
                }
                // When IM is not logged in, it logs in with code 8, the same code mHandler uses to
                // open the chat.
                if (AppDriverFaster.isLoginIM) {
                    chatManager.toChatTemp(5, 7, orderInfo.getPassenger().getMemberPhone(), orderInfo.getPassenger().getMemberAvatar());
                } else {
                    chatManager.loginIM(8, 7, mUtils.getString("chat_uid"));
                }
            }
        });
        ivNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are required. Before arrival this navigates from the current
                // position to the pickup point, afterwards to the destination, and this screen
                // closes in either case.
                if (realPoint == null || fromPoint == null || toPoint == null || orderInfo == null)
                    return;
                if (!isArrave) { //到达起点
                    ivNavi.setImageDrawable(getResources().getDrawable(R.mipmap.dfaster_navi));
                    goToNaviPoint(new NaviLatLng(realPoint.getLatitude(), realPoint.getLongitude()),
                            new NaviLatLng(fromPoint.getLatitude(), fromPoint.getLongitude()));
                } else {
                    ivNavi.setImageDrawable(getResources().getDrawable(R.mipmap.dfaster_navi1));
                    goToNaviPoint(new NaviLatLng(realPoint.getLatitude(), realPoint.getLongitude()),
                            new NaviLatLng(toPoint.getLatitude(), toPoint.getLongitude()));
                }
            }
        });
        mLockView.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onSlide(int percent) {
            }

            @Override
            public void onUnlocked() {
                // fromPoint and toPoint are set only after orderInfo is assigned, so this guard
                // also ensures orderInfo is non-null for the calls below.
                if (fromPoint == null || toPoint == null) {
                    ToastUtils.showShort(DFasterATravelInfo.this, "订单信息获取失败");
                    resetLockView();
                    return;
                }
                if (!isArrave) {//未到达上车点
                    // First phase: report arrival. Second phase: report pickup. Both calls send
                    // 0.0 coordinates, and their callbacks reset the slider.
                    getP().arrivalStartPosition(String.valueOf(orderInfo.getId()), 0.0, 0.0);
                } else if (isArrave && !isReceived) {//已到达上车点
                    getP().pickUpPassager(String.valueOf(orderInfo.getId()), 0.0, 0.0);
                } else {//开始收款
                    // Final phase: the slider is reset at once and a loading dialog shown. The
                    // drop-off announcement plays on a thread, and message 4 follows 8000 ms
                    // later.
                    resetLockView();
                    showLoading("正在结算...");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            playVoice("已到达目的地附近，请提醒乘客带好随身物品，开门小心后方来车");
                            mHandler.sendEmptyMessageDelayed(4, 8000L);
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * 跳转导航界面
     *
     * @param naviLatLng1 开始点坐标
     * @param naviLatLng2 结束点坐标
     */
    private void goToNaviPoint(NaviLatLng naviLatLng1, NaviLatLng naviLatLng2) {
        // Speech is stopped before leaving. The phase flags and the order, as JSON, go to the
        // navigation screen so it can resume the same state.
        mAMapNavi.stopSpeak();
        mAMapNavi = null;
        LocationFactoryNaiActivity.getIns()
                .setNaviType(1)
                .setStartNavi(naviLatLng1)
                .setEndNavi(naviLatLng2)
                .isReceived(isReceived)
                .isArrave(isArrave)
                .data(GsonHelper.toJson(orderInfo))
                .goNaviStart(this, DFasterANavi.class);
        finish();
    }

    @Override
    public void onLocateSuccess(Location location) {
        // Runs at the 5000 ms interval set in initView.
        realPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // First fix only: center the map and search the route for the current phase. In the
        // carrying phase no message is sent. If the order has not loaded yet, onOrderInfoSuccess
        // starts the search later using realPoint.
        if (isFristLocation && location != null) {
            isFristLocation = false;
            mMapView.onLocationSuccess(location);

            if (fromPoint != null && toPoint != null) {
                if (!isArrave) {//未到达上车点
                    mHandler.sendEmptyMessage(0);
                } else if (isArrave && !isReceived) {//已到达上车点
                    mHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    @Override
    public void onLocateFailure(Location location) {
        // Passes the error info to the map view to display.
        mMapView.onLocationFailed(location.getErrorInfo());
    }


    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        // Any non-success code is ignored and the header keeps its previous text.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            //success
            List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
            if (distanceItems.size() > 0) {
                DistanceItem distanceItem = distanceItems.get(0);
                //设置头部的位置信息
                updateHeadBlock(distanceItem);
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // The first path is used. Its fields are not read before the call below, so orderInfo must
        // already be loaded; searches start only after it is.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    CityCodeCheckUtil.sendSMS(drivePath, "110", DateUtils.getTime(orderInfo.getStartTime()), orderInfo.getStartCityName(), orderInfo.getEndCityName());

                    // Builds a new overlay for each result, with node icons hidden and the line
                    // colored by traffic.
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, mAmap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                } else {
                    // An empty path list, a null result and an error code all show the same
                    // no-route toast.
                    ToastUtil.show(this, "未查询到可行路线");
                }
            } else {
                ToastUtil.show(this, "未查询到可行路线");
            }
        } else {
            ToastUtil.show(this, "未查询到可行路线");
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    /**
     * 设置头部信息提示
     */
    private void updateHeadBlock(DistanceItem distanceItem) {
        // Converts meters to kilometres and seconds to minutes. For example, 2500 m and 450 s give
        // "2.5" km and 7.5 minutes. The header truncates this to 7, while the spoken text and the
        // first-branch tip print the float 7.5.
        float distance = distanceItem.getDistance() / 1000.0F;
        float duration = distanceItem.getDuration() / 60.0F;
        tvTimes.setText("大概需要" + (int) duration + "分钟");
        // Before arrival, show and speak the pickup details. Otherwise show the destination
        // details with no speech.
        if (!isReceived && !isArrave) {
            tvHeadTip.setText("乘客在");
            tvDistance.setText("去接乘客\t" + "约" + String.format("%.1f", distance) + "公里");
            tvFromLocation.setText(orderInfo.getStartPointName());
            playVoice("乘客在" + orderInfo.getStartPointName() + "距离" + String.format("%.1f", distance) + "公里，大概需要" + duration + "分钟，请尽快去接乘客");

            //乘客提示
            df_tv_ts.setText("你距离乘客的上车点约" + String.format("%.1f", distance) + "公里，大概还需" + duration + "分钟");
        } else {
            tvHeadTip.setText("乘客要去");
            tvDistance.setText("前往终点\t" + "约" + String.format("%.1f", distance) + "公里");
            tvFromLocation.setText(orderInfo.getEndPointName());
            //乘客提示
            int duration2 = (int) duration;
            df_tv_ts.setText("送乘客前往终点约" + String.format("%.1f", distance) + "公里大概还需" + duration2 + "分钟");
            // In the carrying state each distance result hands off to the navigation screen, which
            // finishes this one. So onPickUpSuccess, MQTT type "67" and an order loaded with
            // status "4" all end up leaving this activity once the distance comes back.
            // Before the first fix, the shared last known position stands in for realPoint.
            if (isReceived) {
                LatLonPoint start = realPoint != null ? realPoint
                        : new LatLonPoint(LocationSource.getIns().getLate(), LocationSource.getIns().getLongte());
                goToNaviPoint(new NaviLatLng(start.getLatitude(), start.getLongitude()),
                        new NaviLatLng(toPoint.getLatitude(), toPoint.getLongitude()));
            }
        }
    }

    /**
     * 解锁滑动的根据乘客状态设置背景颜色
     */
    private void resetLockView() {

        // The branches cover every flag combination: isArrave false wins first even when
        // isReceived is true, and the last branch catches any remaining state with isReceived set.
        if (!isArrave) {//未到达上车点
            mLockView.resetView();
            mLockView.setHintText("到达上车点");
            mLockView.setViewBackgroundResId(R.drawable.dfaster_shapelock_gray);
        } else if (isArrave && !isReceived) {//已到达上车点
            mLockView.resetView();
            mLockView.setHintText("接到乘客");
            mLockView.setViewBackgroundResId(R.drawable.dfaster_shapelock_blue);
        } else if (isReceived) {
            mLockView.resetView();
            mLockView.setHintText("到达目的地");
            mLockView.setViewBackgroundResId(R.drawable.dfaster_shapelock_green);
        }
    }


    private void receiptDialog() {
        // Only the positive button is shown, and confirming continues to the finish request.
        new FilletDialog(this, "订单未支付，请提醒乘客付款", new FilletDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean isPositive) {
                if (isPositive) {
                    goToReceiptActivity();
                }
            }
        }).setNegativeVisiable(false)
                .setPositiveButton("我已知晓")
                .setTitle("星途").show();
    }

    private void goToReceiptActivity() {
        // The finish request needs a position; travelFinish then ends in onFinishSuccess or
        // onFinishFailed.
        if (realPoint == null) {
            ToastUtils.showShort(this, "定位中，请稍后再试");
            return;
        }
        getP().travelFinish(String.valueOf(orderInfo.getId()), realPoint.getLatitude(), realPoint.getLongitude());
    }

    /**
     * 收到消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity mqttEntity) {
        // A null type is ignored. Types "64", "101" and "73" act only when target is "0"; "67" has
        // no target check.
        if (mqttEntity.getType() == null) return;
        Timber.e("收到消息：" + mqttEntity.toString());
        switch (mqttEntity.getType()) {
            // After the announcement, message 2 hides loading and closes the screen two seconds
            // later. Unlike a driver cancellation, it posts no EventBean.
            case "64":// 取消订单
                if (mqttEntity.getTarget().equals("0")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            playVoice("订单已取消");
                            mHandler.sendEmptyMessageDelayed(2, 2000L);
                        }
                    }).start();
                }
                break;
            case "101":// 乘客的上车点重新设置
                if (mqttEntity.getTarget().equals("0")) {
                    // Latitude and longitude arrive as strings on the message itself; parsing
                    // throws if they are not numbers.
                    tempPoint = new LatLonPoint(Double.valueOf(mqttEntity.getLat()), Double.valueOf(mqttEntity.getLng()));
                    mHandler.sendEmptyMessageDelayed(6, 1000L);
                }
                break;
            case "67":
                // Jumps straight to the carrying state and searches pickup to destination with
                // message 1.
                isArrave = true;
                isReceived = true;
                resetLockView();
                mHandler.sendEmptyMessage(1);
                break;
            case "73":// 位置在消息体内
                if (mqttEntity.getTarget().equals("0")) {
                    // Here the position is nested: msg is itself JSON, parsed as another
                    // MqttEntity to get its lat and lng.
                    MqttEntity entity = GsonHelper.JSONToObj(mqttEntity.getMsg(), MqttEntity.class);
                    tempPoint = new LatLonPoint(Double.valueOf(entity.getLat()), Double.valueOf(entity.getLng()));
                    mHandler.sendEmptyMessageDelayed(6, 1000L);
                }
                break;
        }
    }

    /**
     * 调起地图
     */
    private void chooseOpenMap() {
        // Adds one sheet entry for each installed-app check that passes; the click listener takes
        // no action.
        BottomSheet.Builder builder = new BottomSheet.Builder(this, R.style.BottomSheet_StyleDialog);
        if (OpenLocalMapUtil.isBaiduMapInstalled()) {
            builder.sheet(0, "高德地图");
        }
        if (OpenLocalMapUtil.isGdMapInstalled()) {
            builder.sheet(1, "腾讯地图");
        }
        if (OpenLocalMapUtil.isTencentInstalled()) {
            builder.sheet(2, "直接导航");
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();
    }

    /**
     * 语音播报
     *
     * @param content 播放的内容
     */
    private void playVoice(String content) {
        // Fetched again each time because goToNaviPoint sets the field to null. Any speech already
        // playing is stopped so the new text replaces it.
        mAMapNavi = AMapNavi.getInstance(this);
        mAMapNavi.setUseInnerVoice(true);
        if (AMapNavi.isTtsPlaying()) {
            mAMapNavi.stopSpeak();
        }
        mAMapNavi.startSpeak();
        mAMapNavi.playTTS(content, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also releases the map view's resources, and onResume calls into it again.
        mMapView.onPauseAndRelease();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, destroys the map, drops the chat manager and stops the
        // location client started in initView.
        EventBus.getDefault().unregister(this);
        mMapView.onDestroyDefMap();
        chatManager = null;
        mLocation.releaseLocate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mMapView = findViewById(R.id.dfaster_dmv_goclient);
        // The map view must receive the saved state before getDefAMap is called.
        mMapView.onCreate(savedInstanceState);
        ivNavi = findViewById(R.id.dfaster_iv_navi);
        mLockView = findViewById(R.id.dfaster_cstl_lock);
        ivCallNumber = findViewById(R.id.dfaster_iv_call);
        ivMessage = findViewById(R.id.dfaster_iv_message);
        tvEndNumber = findViewById(R.id.dfaster_tv_endnumber);
        tvStartLocation = findViewById(R.id.df_tv_startlocation);
        tvEndLocation = findViewById(R.id.df_tv_endlocation);
        tvFromLocation = findViewById(R.id.dfaster_tv_endpoint);
        tvDistance = findViewById(R.id.df_tv_distance);
        tvTimes = findViewById(R.id.df_tv_times);
        df_tv_ts = findViewById(R.id.df_tv_ts);
        // An alpha of 100 out of 255 makes the tip background about 39% opaque.
        df_tv_ts.getBackground().setAlpha(100);
        tvHeadTip = findViewById(R.id.df_tv_headtip);
        mAmap = mMapView.getDefAMap();
        callPremissions();
        mLocation = new LocationClient(this);
        mLocation.setLocationListener(this);
        // Fixes arrive every 5000 ms through onLocateSuccess or onLocateFailure.
        mLocation.startLocate(5000);
    }
}
