/*
 * Shows the passenger's waiting screen between order acceptance and pickup, with a map, a driver
 * card, and buttons to cancel, call or message the driver. newInstance puts both addresses and the
 * order into the Intent, and initView reads them back. initView then marks the pickup and drop-off
 * points, plans a drive route to the pickup, and asks the presenter for the driver. When the
 * driver data arrives, a 6-second location loop starts and publishes the passenger's position over
 * MQTT to the driver's topic. It also stores the fix in mlocation, which the driver-position
 * handler and the cancel request both read. MQTT messages from the driver arrive through EventBus:
 * arrival, driver cancel and driver position, which moves the driver marker and updates the
 * distance text.
 */
package com.quatetra.user_faster.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.mqtt.entity.MqttEntity;
import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.commonbase.utils.GsonHelper;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.IMLoginBuilder;
import com.quatetra.imchart.enty.FromChatEnty;
import com.quatetra.imchart.enty.MessageEvent;
import com.quatetra.imchart.enty.ToChatEnty;
import com.quatetra.imchart.utils.IMHttp;
import com.quatetra.imchart.utils.IntentFactory;
import com.quatetra.login.LoginApp;
import com.quatetra.login.bean.EventBean;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.http.HttpManager;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.login.view.PublicWebview;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.UserFasterApp;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutWaitingPickUpBinding;
import com.quatetra.user_faster.present.WaitingPickUpPresenter;
import com.quatetra.user_faster.ui.entity.AddressEntity;
import com.quatetra.user_faster.ui.entity.OrderMemberInfoEntity;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.PrivateNumberEntity;
import com.quatetra.user_faster.ui.entity.QuXiaoDingDanEntity;
import com.quatetra.user_faster.ui.widget.PublicMsgDialog;
import com.quatetra.user_faster.ui.widget.QuXiaoDingDanDialog;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.utils.ToastUtils;
import com.calrivan.mapandrongyunlib.location.Location;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.calrivan.mapandrongyunlib.location.LocationListener;
import com.calrivan.mapandrongyunlib.locationres.LocationSource;
import com.calrivan.mapandrongyunlib.weight.DrivingRouteOverlay;
import com.squareup.picasso.Picasso;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Observable;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as the presenter's view, so the presenter's replies come back through the set…Data methods.
 * It also receives AMap route search results, of which only the driving callback does any work.
 */
public class WaitingPickUpActivity extends BaseActivity<WaitingPickUpPresenter, UfasterActLayoutWaitingPickUpBinding> implements RouteSearch.OnRouteSearchListener, Contracts.WaitingPickUpActivityView {
    /**
     * The single driver marker on the map; reMarkerMap removes it and replaces it on every driver
     * position push.
     */
    private Marker marker;
    /**
     * Created lazily in playVoice and used here only for text-to-speech tips.
     */
    private AMapNavi mAMapNavi;
    /**
     * Latest passenger fix from the location loop; it stays null until the first successful fix,
     * which only happens after driver data loads.
     */
    private Location mlocation;
    private AMap mAMap = null;
    private RouteSearch routeSearch;
    /**
     * Last driver position pushed over MQTT; it is written before the passenger-fix check, so it
     * updates even when the distance cannot be computed yet.
     */
    private LatLonPoint tempPoint;
    private final String TAG = WaitingPickUpActivity.class.getSimpleName();
    private LocationClient mLocationClient;
    /**
     * Two-decimal formatter for distances, e.g. 850 m gives "850.00" and 2345.6 m divided by 1000
     * gives "2.35".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    private PlaceOrderEntity.DataBean placeOrderEntity;//返回前面界面的需要传递的数据
    private OrderMemberInfoEntity.DataBean.MemberDataBean driverData;//司机数据
    private AddressEntity onAddress;
    private AddressEntity offAddress;
    /**
     * Preferences holder assigned in onCreate and read by reLoginIM for the saved "chat_uid".
     */
    private PreferencesUtils mUtils;

    /**
     * 跳转到 WaitingPickUpActivity
     */
    public static void newInstance(Context mContext, AddressEntity onAddress, AddressEntity offAddress, PlaceOrderEntity.DataBean placeOrderEntity) {
        // The three extras are read back with getSerializableExtra under exactly these keys in
        // initIntentData, so the keys on both sides must stay in sync.
        Intent intent = new Intent(mContext, WaitingPickUpActivity.class);
        intent.putExtra("onAddress", onAddress);
        intent.putExtra("offAddress", offAddress);
        intent.putExtra("PlaceOrderEntity", placeOrderEntity);
        mContext.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any IM MessageEvent switches the message icon to the unread image; mHandler switches it
        // back when the chat is opened.
        mViewBinding.ufIvMessage.setImageResource(R.mipmap.uf_ic_message2);
    }

    /**
     * 获取数据
     */
    private void initIntentData() {
        // initMap and the network calls read these values without checks, so every caller must
        // supply both addresses and the order.
        onAddress = (AddressEntity) getIntent().getSerializableExtra("onAddress");
        offAddress = (AddressEntity) getIntent().getSerializableExtra("offAddress");
        placeOrderEntity = (PlaceOrderEntity.DataBean) getIntent().getSerializableExtra("PlaceOrderEntity");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard avoids registering twice, because EventBus throws if the same
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUtils = GlobalPreferences.getInstance(this).getPreferencesUtils();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the map, stops EventBus delivery, and releases the location client so the
        // 6-second publishing loop ends with the screen.
        mViewBinding.mapView.onDestroyDefMap();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.releaseLocate();
        }
    }

    /**
     * 播报语音
     */
    private void playVoice(String tips) {
        // Default variant: TTS and navigation are shut down 3 seconds after the tip starts.
        playVoice(tips, 3 * 1000);
    }

    private void playVoice(String tips, long delayTime) {
        // The navigation singleton is fetched once and set to its built-in voice, so playTTS can
        // speak without a separate engine.
        if (mAMapNavi == null) {
            mAMapNavi = AMapNavi.getInstance(this);
            mAMapNavi.setUseInnerVoice(true);
        }
        // Any tip still speaking is stopped first, so the new tip is not delayed behind it.
        if (AMapNavi.isTtsPlaying()) {
            mAMapNavi.stopSpeak();
        }
        mAMapNavi.startSpeak();
        mAMapNavi.playTTS(tips, true);
        // Schedules message 1 on waitHandler, which shuts navigation and GPS down after delayTime
        // milliseconds.
        waitHandler.sendEmptyMessageDelayed(1, delayTime);
    }

    Handler waitHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On message 1, navigation and GPS are stopped only while the shared LoginApp.isNavi
            // flag is false.
            if (msg.what == 1) {
                if (mAMapNavi != null && !LoginApp.isNavi) {
                    mAMapNavi.stopNavi();
                    mAMapNavi.stopGPS();
                }
            }
        }
    };

    /**
     * 接收司机推送的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity event) {
        // Only target "1" is handled; the passenger's own location messages are published with
        // target "0".
        if (event.target.equals("1")) {
            //到达地点
            if (event.type.equals("65")) {
                // Arrival gets a 5-second voice window, followed by a dialog whose confirm button
                // opens StrokeProcessingActivity.
                playVoice("司机已到达起点，请及时上车！", 5 * 1000);
                initPublicMsgDialog();
            }
            //司机取消
            if (event.type.equals("63")) {
                playVoice("司机已取消行程");
                // The driver cancelled, so the passenger goes back to WaitingOrderActivity with
                // the same addresses and order, and this screen closes.
                WaitingOrderActivity.newInstance(this, onAddress, offAddress, placeOrderEntity);
                finish();
            }
            //司机位置推送
            if (event.type.equals("101")) {
                // The latitude and longitude strings are parsed with Double.valueOf, which throws
                // NumberFormatException if either string is not numeric.
                tempPoint = new LatLonPoint(Double.valueOf(event.getLat()), Double.valueOf(event.getLng()));
                final LatLng driverLatLng = new LatLng(Double.valueOf(event.getLat()), Double.valueOf(event.getLng()));
                // Without a passenger fix the distance is unknown, so both the marker move and the
                // text update are skipped.
                if (mlocation == null) return;
                final LatLng woPointLatLng = new LatLng(mlocation.getLatitude(), mlocation.getLongitude());
                // Straight-line distance in meters between the driver and the passenger's latest
                // fix.
                final double distance = AMapUtils.calculateLineDistance(driverLatLng, woPointLatLng);
                // The subscriber already runs on the main thread, so runOnUiThread executes this
                // block immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //动态更换合适的标记 距离
                        reMarkerMap(tempPoint, "当前距您", (distance > 1000 ? mDecimalFormat.format(distance / 1000) + "km" : mDecimalFormat.format(distance) + "m"));
                        // 距离判断
                        if (distance < 1000) {
                            // Under 1000 m the tip includes the distance in meters and asks the
                            // passenger to look for the plate, e.g. "…还有850.00米…".
                            String tips = "司机正努力赶来，距离您还有" + mDecimalFormat.format(distance) + "米，请步行查看车辆号牌";
                            mViewBinding.addScheduFee.setText(tips);
                        } else {
                            mViewBinding.addScheduFee.setText("司机正努力赶来，请您耐心等待，如果您的行程有变可在10分钟内免责取消。");
                        }
                    }
                });
            }
        }
    }

    /**
     * 改变司机位置
     */
    private void reMarkerMap(LatLonPoint driverPoint, String name, String p1) {
        // A null point leaves the current marker unchanged.
        if (driverPoint == null) return;
        if (marker != null) {
            // Removing the old marker first keeps exactly one driver marker on the map.
            mViewBinding.mapView.removeMarker(marker);
        }
        // The info window uses name as the title and the tab-prefixed distance as the snippet;
        // showInfoWindow makes the window visible without a tap.
        marker = mViewBinding.mapView.getMarker(driverPoint, R.mipmap.ic_uf_driverpoint, name, "\t" + p1);
        marker.showInfoWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_waiting_pick_up;
    }

    @Override
    protected WaitingPickUpPresenter createPresent() {
        return new WaitingPickUpPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs its host's lifecycle calls forwarded to it, here and in onPause and
        // onSaveInstanceState.
        mViewBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewBinding.mapView.onPauseAndRelease();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mViewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // initIntentData must run before initMap and getOrderMemberInfoData, because both read the
        // addresses and the order.
        mViewBinding.titleBar.leftExit(this);
        //获取Intent传递的对象参数
        initIntentData();
        //初始化地图参数
        initMap(savedInstanceState);
        //获取司机数据
        getOrderMemberInfoData();
        //取消订单的点击事件
        mViewBinding.tvBtnQuxiaodingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initQuxiaoDingDanDialog();
            }
        });
        //修改路线点击事件
        mViewBinding.tvBtnXiugailuxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mViewBinding.ivSafeCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an EventBean for whichever subscriber handles the safety-center action;
                // this screen does not handle it itself.
                EventBus.getDefault().post(new EventBean(5, "安全点击"));
            }
        });
        mViewBinding.ufIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Messaging needs the driver data. If IM is already logged in the chat opens
                // directly; otherwise reLoginIM(1) logs in first and then opens the chat.
                if (driverData == null)
                    ToastUtils.showShort(WaitingPickUpActivity.this, "信息获取失败");
                else if (UserFasterApp.isLoginIM) {
                    toChart();
                } else {
                    reLoginIM(1);
                }
            }
        });
        mViewBinding.btnImgCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only works once the driver's real phone is known. A remote switch decides the
                // number: code 1 requests a private number, while any other code, a parse failure
                // or a network error dials the real phone.
                if (driverData != null && !TextUtils.isEmpty(driverData.getRealMemberPhone())) {
                    HttpManager.getInstance(WaitingPickUpActivity.this)
                            .get("https://www.ride-service.example/static/ganxiefei/sjkg")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(ResponseBody value) {
                                    try {
                                        // The response body is parsed as JSON and only its integer
                                        // "code" field is used.
                                        JSONObject jsonObject = new JSONObject(value.string());
                                        int code = jsonObject.getInt("code");
                                        getPrivateNumber(code == 1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        getPrivateNumber(false);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    getPrivateNumber(false);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        });
        mViewBinding.ivMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-centers on the last passenger fix, and does nothing before the first fix.
                if (mlocation != null) {
                    mViewBinding.mapView.moveMapCamera(mlocation.getLatitude(), mlocation.getLongitude());
                }
            }
        });
    }

    private void toChart() {
        // Looks up the driver's IM uid from the member phone; the callback may arrive off the main
        // thread, so UI work goes through mHandler or runOnUiThread.
        IMHttp.sendPostAndAuthNickName(driverData.getMemberPhone(), new IMHttp.OnIMUidCallBack() {
            @Override
            public void onGetUidSuccess(String uid) {
                // Posts message 0 so mHandler resets the message icon on the main thread.
                mHandler.sendEmptyMessage(0);
                // Sets the driver's avatar as the chat peer's header before the chat screen opens.
                IMClientConfig.instance().imgHeadClient(driverData.getMemberAvatar());
                ToChatEnty enty = new ToChatEnty(uid, uid);
                startActivity(IntentFactory.createTempChatIntent(WaitingPickUpActivity.this,
                        enty));
            }

            @Override
            public void onGetUidFaild(String error) {
                runOnUiThread(() -> ToastUtils.showShort(WaitingPickUpActivity.this, error));
            }
        });
    }

    private void reLoginIM(final int type) {
        // Resolves this passenger's IM uid from the saved "chat_uid" preference, then logs in to
        // the IM service with it.
        IMHttp.sendPostAndAuthNickName(mUtils.getString("chat_uid"), new IMHttp.OnIMUidCallBack() {
            @Override
            public void onGetUidSuccess(String uid) {
                FromChatEnty fromChatEnty = new FromChatEnty(uid, uid, "N/A");
                new IMLoginBuilder.Builder(fromChatEnty)
                        .setObserverIM(new java.util.Observer() {
                            @Override
                            public void update(Observable o, Object arg) {
                                // An update value of 0 marks a successful login. The flag is set
                                // so later taps skip the login, and type 1 continues straight to
                                // the chat. Other values are ignored without any message.
                                if ((int) arg == 0) {
                                    UserFasterApp.isLoginIM = true;
                                    if (type == 1) {
                                        toChart();
                                    }
                                }
                            }
                        }).loginBuild()
                        .connectIMService(WaitingPickUpActivity.this);
            }

            @Override
            public void onGetUidFaild(String error) {
                runOnUiThread(() -> ToastUtils.showShort(WaitingPickUpActivity.this, error));
            }
        });
    }

    /**
     * Created while the activity is constructed, so it is bound to the main looper; message 0
     * restores the normal message icon.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mViewBinding.ufIvMessage.setImageResource(R.mipmap.uf_ic_message);
            }
        }
    };

    /**
     * 是否需要获取专属电话
     */
    private void getPrivateNumber(boolean isOK) {
        // true asks the presenter for a private number for this order, and the reply comes back in
        // setPrivateNumberData; false dials the driver's real phone.
        if (isOK) {
            getP().getPrivateNumber(String.valueOf(placeOrderEntity.getId()));
        } else {
            makePhone(driverData.getRealMemberPhone());
        }
    }

    @Override
    public void setPrivateNumberData(PrivateNumberEntity data) {
        // The number is carried in alertMsg; any code other than 200 is dropped, so no dial dialog
        // appears.
        if (data.getCode() == 200) {
            makePhone(data.getAlertMsg());
        }
    }

    /**
     * 拨打电话选择弹框
     */
    public void makePhone(final String phoneNumber) {
        // Confirm opens the dialer with the number prefilled through ACTION_DIAL, which does not
        // place the call; the second button just closes the dialog.
        new PublicMsgDialog(this) {
            @Override
            protected String setTitle() {
                return "提示";
            }

            @Override
            protected String setMessage() {
                return phoneNumber;
            }

            @Override
            protected String setSureTitle() {
                return "拨打";
            }

            @Override
            protected String setSure1Title() {
                return "取消";
            }

            @Override
            protected int setSure1VisibilityGONE() {
                return View.VISIBLE;
            }

            @Override
            protected void setSure() {
                Uri uri = Uri.parse("tel:" + phoneNumber);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            protected void setSure1() {

            }
        }.show();
    }

    /**
     * 更换界面元素
     */
    private void initStatusView() {
        // Does nothing until driver data is loaded; Picasso shows the default image if the avatar
        // fails to load.
        if (driverData == null) return;
        Picasso.with(this).load(HeaderUtils.getHeaderImageSources(driverData.getMemberAvatar()))
                .error(R.mipmap.ic_default_img)
                .into(mViewBinding.ivDriverAvatar);
        mViewBinding.carName.setText(driverData.getCardNumber());
        mViewBinding.carColor.setText(driverData.getCardTypeCorlor());
        mViewBinding.driverName.setText(driverData.getMemberLoginName());
        mViewBinding.driverScore.setText(String.valueOf(driverData.getStarLevel()));
    }

    private void getOrderMemberInfoData() {
        // Requests the driver's details for this order; the reply arrives in
        // setOrderMemberInfoData.
        getP().getOrderMemberInfoData(String.valueOf(placeOrderEntity.getId()), "1");
    }

    @Override
    public void setOrderMemberInfoData(OrderMemberInfoEntity data) {
        if (data.getCode() == 200) {
            driverData = data.getData().getMemberData();
            initStatusView();
            pushUserLocation(data.getData().getMemberData().getUserSeq());
        } else {
            ToastUtils.showLong(this, data.getAlertMsg());
        }
    }

    /**
     * 推送用户位置
     */
    private void pushUserLocation(String otherId) {
        // The client is reused across calls, but each call installs a new listener.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(this);
        }
        mLocationClient.setLocationListener(new LocationListener() {
            @Override
            public void onLocateSuccess(Location location) {
                // Stores the fix first, so the driver-distance handler and the cancel request can
                // read it.
                mlocation = location;
                MqttEntity mqttEntity = new MqttEntity();
                mqttEntity.setLat(String.valueOf(location.getLatitude()));
                mqttEntity.setLng(String.valueOf(location.getLongitude()));
                // Target "0" marks this message as coming from the passenger; type "101" is the
                // same type the driver uses for its position pushes.
                mqttEntity.setTarget(String.valueOf(0));
                mqttEntity.setoId("" + placeOrderEntity.getId());
                mqttEntity.setMsg("当前乘客位置");
                mqttEntity.settId(UserHelper.get().getMemberId());
                mqttEntity.setType("101");
                String msg = GsonHelper.toJson(mqttEntity);
                // Published to the driver's own topic, "member-" followed by the driver's userSeq.
                MQTTFactory.getInstance().pushMsg("member-" + otherId, msg);
                Timber.e(TAG + "等待接驾，6秒发一次自己位置给司机：" + location.getLongitude() + "," + location.getLatitude());
            }

            @Override
            public void onLocateFailure(Location location) {
            }
        });
        // Requests a fix every 6000 ms, and each successful fix is published once.
        mLocationClient.startLocate(6 * 1000);
    }

    /**
     * 取消订单
     */
    private void initQuxiaoDingDanDialog() {
        // Confirm sends the cancel request; the rules link opens the cancellation rules in
        // PublicWebview.
        new QuXiaoDingDanDialog(this) {
            @Override
            public String setTsContext() {
                return "司机离你很近，建议您再等等";
            }

            @Override
            public void QuXiaoDingDan() {
                getQuXiaoDingDanData();
            }

            @Override
            public void Quxiaoguize() {
                startActivity(PublicWebview.newInstance(WaitingPickUpActivity.this, "取消规则", null, "https://h5.ride-service.example/sfc/longlyPage/#/rule/qx"));
            }
        }.show();
    }

    /**
     * 从网络获取到取消订单数据
     */
    private void getQuXiaoDingDanData() {
        // The cancel request sends the passenger's latest fix, or the shared last known position
        // if no fix has arrived yet, along with the order id.
        double lat = mlocation != null ? mlocation.getLatitude() : LocationSource.getIns().getLate();
        double lng = mlocation != null ? mlocation.getLongitude() : LocationSource.getIns().getLongte();
        // The result comes back through setQuXiaoDingDanData.
        getP().getQuXiaoDingDanData("1", String.valueOf(placeOrderEntity.getId()), String.valueOf(lat)
                , String.valueOf(lng));
    }

    @Override
    public void setQuXiaoDingDanData(QuXiaoDingDanEntity data) {
        // On success the cancelled order goes to QuXiaoStrokeActivity with mode 2 and this screen
        // closes; any other code only shows the server's message.
        if (data.getCode() == 200) {
            ToastUtils.showLong(this, "取消订单成功");
            QuXiaoStrokeActivity.newInstance(this, 2, placeOrderEntity);
            finish();
        } else {
            ToastUtils.showLong(this, data.getAlertMsg());
        }
    }

    /**
     * 初始化地图参数
     */
    private void initMap(Bundle savedInstanceState) {
        // The map view has to be created from the saved state before getDefAMap can return its
        // map.
        mViewBinding.mapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mViewBinding.mapView.getDefAMap();
        }
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // Adds the pickup marker and then the drop-off marker.
        mViewBinding.mapView.addResourceIdMark(new LatLonPoint(onAddress.latitude, onAddress.longitude), R.mipmap.ic_start);
        mViewBinding.mapView.addResourceIdMark(new LatLonPoint(offAddress.latitude, offAddress.longitude), R.mipmap.ic_end);
        // The route runs from the shared last-known location to the pickup point, and the result
        // arrives in onDriveRouteSearched.
        searchDriveRoute(new LatLonPoint(LocationSource.getIns().getLate(), LocationSource.getIns().getLongte()), new LatLonPoint(onAddress.latitude, onAddress.longitude));
        // Centers the map on the pickup point for now; zoomToSpan moves the camera again once a
        // route is drawn.
        mViewBinding.mapView.moveMapCamera(onAddress.latitude, onAddress.longitude);
    }

    /**
     * 显示弹框
     */
    private void initPublicMsgDialog() {
        // Arrival dialog with a single button; its confirm opens StrokeProcessingActivity with the
        // same trip data and closes this screen.
        new PublicMsgDialog(this) {
            @Override
            protected String setTitle() {
                return "司机到达起点";
            }

            @Override
            protected String setMessage() {
                return "司机大哥已经抵达起点了，如果不能找到接驾车请您联系司机";
            }

            @Override
            protected String setSureTitle() {
                return "我知道了";
            }

            @Override
            protected String setSure1Title() {
                return null;
            }

            @Override
            protected int setSure1VisibilityGONE() {
                return View.GONE;
            }

            @Override
            protected void setSure() {
                StrokeProcessingActivity.newInstance(WaitingPickUpActivity.this, onAddress, offAddress, placeOrderEntity);
                finish();
            }

            @Override
            protected void setSure1() {

            }
        }.show();
    }

    /**
     * 规划驾车路线
     */
    public void searchDriveRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        // Uses the default single-route driving mode with no waypoints, no avoid areas and no
        // avoid road.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // routeSearch exists only after initMap, so calling this earlier does nothing.
        if (routeSearch != null) {
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only CODE_AMAP_SUCCESS is treated as a successful search. Every other code shows the
        // no-route toast.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first path is drawn, and a null first path returns silently.
                    final DrivePath drivePath = result.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this,
                            mAMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    // Draws the route with traffic-colored lines and no node icons, then fits the
                    // camera to the route's span.
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else {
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
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }
}
