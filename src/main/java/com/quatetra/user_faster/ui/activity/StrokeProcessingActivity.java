/*
 * Drives the passenger's screen for a ride in progress, from pickup through payment. The launch
 * extras supply the pickup, the drop-off and the placed order. initView reads them, draws both
 * points and a driving route on the map, then asks the presenter for fresh order details, whose
 * callback rewrites the status button. The button's text doubles as the page state: click handlers
 * and coin callbacks compare it to decide whether to confirm boarding, open the fare dialog for a
 * full fare or a price difference, and then a payment dialog. Payment goes out through WeChat or
 * Alipay, results come back by EventBus or an Rx callback, and success reloads the order so a paid
 * trip moves on to the end screen, while EventBus also delivers MQTT trip events that update the
 * button and speak prompts.
 */
package com.quatetra.user_faster.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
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
import com.example.paylibrary.alipay.AliPayHelper;
import com.example.paylibrary.wechat.WXPayResult;
import com.example.personal_center.avatar.HeaderUtils;
import com.google.gson.Gson;
import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.login.LoginApp;
import com.quatetra.login.bean.EventBean;
import com.quatetra.login.http.HttpManager;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutStrokeProcessingBinding;
import com.quatetra.user_faster.present.StrokeProcessingPresenter;
import com.quatetra.user_faster.ui.entity.AddressEntity;
import com.quatetra.user_faster.ui.entity.CoinsEntity;
import com.quatetra.user_faster.ui.entity.CouponsListEnty;
import com.quatetra.user_faster.ui.entity.InfoOrderEntity;
import com.quatetra.user_faster.ui.entity.OrderMemberInfoEntity;
import com.quatetra.user_faster.ui.entity.PassengerArriveEntity;
import com.quatetra.user_faster.ui.entity.PayEntity;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.PrivateNumberEntity;
import com.quatetra.user_faster.ui.entity.WxEntity;
import com.quatetra.user_faster.ui.widget.PayDialog;
import com.quatetra.user_faster.ui.widget.PublicMsgDialog;
import com.quatetra.user_faster.ui.widget.StrokeProcessingInfoWindow;
import com.quatetra.user_faster.ui.widget.TotalFareDialog;
import com.zenretra.utils.CipherUtils;
import com.zenretra.utils.ToastUtils;
import com.calrivan.mapandrongyunlib.location.Location;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.calrivan.mapandrongyunlib.location.LocationListener;
import com.calrivan.mapandrongyunlib.utils.AMapUtil;
import com.calrivan.mapandrongyunlib.utils.DisplayUtil;
import com.calrivan.mapandrongyunlib.weight.DrivingRouteOverlay;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * describe 行程进行中
 */

public class StrokeProcessingActivity extends BaseActivity<StrokeProcessingPresenter, UfasterActLayoutStrokeProcessingBinding> implements Contracts.StrokeProcessingView, RouteSearch.OnRouteSearchListener {

    private static final String TAG = "StrokeProcessingActivity";
    /**
     * Formats every amount shown with exactly two decimals, e.g. 16 becomes "16.00" and 3.456
     * becomes "3.46".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Driver details, first taken from the launch order and then replaced on every successful
     * order reload, so the phone, avatar and car fields follow the server.
     */
    private OrderMemberInfoEntity.DataBean.MemberDataBean driverData;
    /**
     * Latest location fix; it stays null until the first success, and until then the my-location
     * button does nothing.
     */
    private Location mlocation;
    private RouteSearch routeSearch;
    /**
     * Pickup and drop-off points from the launch intent; both must be present because
     * initIntentData and initMap dereference them.
     */
    private AddressEntity onAddress, offAddress;
    private AMap mAMap = null;
    private LocationClient mLocationClient;
    /**
     * Payment channel of the request in flight: "4" for WeChat, "1" for Alipay. It is set just
     * before each request so setPayData and setExpressPayData know which SDK gets the server's
     * answer.
     */
    private String payModel = "0";

    private IWXAPI mIWXAPI;
    /**
     * Order shown on this page: the launch extra at first, then the data of each successful info
     * reload. Its id keys every presenter call.
     */
    private PlaceOrderEntity.DataBean placeOrderEntity;
    /**
     * Dialog for a full-fare payment, kept in a field so response and SDK callbacks can re-enable
     * its confirm button or dismiss it.
     */
    private PayDialog payDialog = null;
    /**
     * Dialog for paying a price difference, re-enabled and dismissed by the same callbacks as
     * payDialog.
     */
    private PayDialog ExpressPayDialog = null;

    private CouponsListEnty mValuationEntity2;//订单可使用的优惠券
    /**
     * Zero means no coupon; onActivityResult sets it to 0 when the user declines a coupon.
     */
    private int couponsId;// 优惠券ID
    private String couponsCode;// 优惠券code
    /**
     * Kept after showing so a coupon choice coming back can relabel it and the pay dialogs can
     * read its coin checkbox.
     */
    private TotalFareDialog totalFareDialog;//总费用Dialog
    /**
     * Order details saved only while the order status is 5; the fare dialog reads its prices from
     * this entity.
     */
    private InfoOrderEntity mInfoOrderEntity;
    private AMapNavi mAMapNavi;


    /**
     * Main-thread handler for delayed work; message 1 is queued by playVoice to shut speech down
     * after the requested delay.
     */
    Handler strokeHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //延时关闭导航
                    if (null != mAMapNavi && !LoginApp.isNavi) {
                        // Skipped while LoginApp.isNavi is true; otherwise both navigation and GPS
                        // are stopped once the delay has passed.
                        mAMapNavi.stopNavi();
                        mAMapNavi.stopGPS();
                    }
                    break;
            }
        }
    };


    /***
     * 页面跳转
     *
     * @param context
     * @param onAddress
     * @param offAddress
     */

    public static void newInstance(Context context, AddressEntity onAddress, AddressEntity offAddress, PlaceOrderEntity.DataBean placeOrderEntity) {
        // The extra keys here must match the ones read back in initIntentData, and the values are
        // read back as Serializable objects.
        Intent intent = new Intent(context, StrokeProcessingActivity.class);
        intent.putExtra("onAddress", onAddress);
        intent.putExtra("offAddress", offAddress);
        intent.putExtra("PlaceOrderEntity", placeOrderEntity);
        context.startActivity(intent);
    }

    private void initIntentData() {
        // All three extras are required: the log line dereferences onAddress and offAddress and
        // the getters below dereference placeOrderEntity, so a missing one throws.
        onAddress = (AddressEntity) getIntent().getSerializableExtra("onAddress");
        offAddress = (AddressEntity) getIntent().getSerializableExtra("offAddress");
        Log.d(TAG, "onAddress" + onAddress.toString() + "\n" + "offAddress" + offAddress.toString());
        placeOrderEntity = (PlaceOrderEntity.DataBean) getIntent().getSerializableExtra("PlaceOrderEntity");
        // Coupon id and code start as those the order was placed with; setCoupons may overwrite
        // them once the coupon list arrives.
        driverData = placeOrderEntity.getDriver();
        couponsId = placeOrderEntity.getCouponsId();
        couponsCode = placeOrderEntity.getCouponsCode();
        // Requested as soon as the order id is known; until setCoupons runs, mValuationEntity2
        // stays null and the fare dialog reports no usable coupons.
        getCoupons();
    }


    /**
     * 初始化微信支付
     */
    private void initWXpay() {
        // The API instance is kept for wxPay, which sends the payment request through it.
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        /**
         * 微信支付结果回调
         */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration serves both subscriber methods, getMqttMsg and onMessageEvent; thanks to
        // the isRegistered check, the repeat in initWXpay registers nothing twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initWXpay();
    }

    private void playVoice(String voiceText) {
        // By default navigation and GPS are shut down 2000 ms after the speech is requested.
        playVoice(voiceText, 2000);
    }

    /**
     * describe 播放语音
     */
    private void playVoice(String voiceText, long sleepTime) {
        // The navigation instance is created lazily on the first prompt and reused for later ones.
        if (null == mAMapNavi) {
            mAMapNavi = AMapNavi.getInstance(this);
            mAMapNavi.setUseInnerVoice(true);
        }
        // A prompt still playing is stopped before the new one starts.
        if (AMapNavi.isTtsPlaying()) {
            mAMapNavi.stopSpeak();
        }
        mAMapNavi.startSpeak();
        mAMapNavi.playTTS(voiceText, true);
        // Queues message 1 on strokeHandler; the delay counts from the moment playback is
        // requested, not from the end of the speech.
        strokeHandler.sendEmptyMessageDelayed(1, sleepTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity mqttEntity) {
        // Only messages whose target is "1" are handled; other types under that target are
        // ignored.
        if (mqttEntity.target.equals("1")) {
            //62：行程开始，66：行程结束，63：司机取消行程
            if (mqttEntity.type.equals("62")) {
                mViewBinding.btnTvStatus.setText("行程进行中...");
                playVoice("行程即将开始，请系好安全带！", 5000);
            }

            if (mqttEntity.type.equals("66")) {
                mViewBinding.btnTvStatus.setText("行程结束");
                playVoice("已到达行程目的地，请支付订单！", 5000);
                // Reloads the order so initStatusView can switch the button to a payment label.
                getInfoOrderData();
            }
            if (mqttEntity.type.equals("63")) {
                playVoice("司机已取消行程");
                // Returns the user to the waiting screen with the same addresses and order, then
                // closes this screen.
                WaitingOrderActivity.newInstance(StrokeProcessingActivity.this, onAddress, offAddress, placeOrderEntity);
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Map view lifecycle follows the activity: resume, pause, saved state and destroy are each
        // forwarded to it.
        mViewBinding.mapView.onPauseAndRelease();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mViewBinding.mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewBinding.mapView.onDestroyDefMap();
        // Unregisters from EventBus, matching the registration in onCreate; location is released
        // only if initMap created the client.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.releaseLocate();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_stroke_processing;
    }

    @Override
    protected StrokeProcessingPresenter createPresent() {
        return new StrokeProcessingPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewBinding.mapView.onResume();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        mViewBinding.titleBar.setTitle("行程进行中");
        // Order matters here: initIntentData fills in the addresses and order that initMap and
        // getInfoOrderData dereference.
        initIntentData();

        initMap(savedInstanceState);
        getInfoOrderData();

        //确认上车
        mViewBinding.btnTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before boarding the button reads 确认上车 and a tap reports arrival. In every other
                // state a tap fetches the member's coins, and getCoinsSuccess or getCoinsFailed
                // then opens the fare dialog only if the text is a payment label.
                if (mViewBinding.btnTvStatus.getText().toString().trim().equals("确认上车")) {
                    getPassengerArriveData();
                } else {
                    getP().getMemberSaBi(UserHelper.get().getMemberSeq());
                }
            }
        });

        //点击安全中心
        mViewBinding.ivSafeCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an event with code 5 for other subscribers; this class has no subscriber
                // for EventBean.
                EventBus.getDefault().post(new EventBean(5, "安全点击"));
            }
        });

        //点击打电话给司机
        mViewBinding.imgCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the driver has a real phone number; a remote switch then chooses
                // between a relay number and that real number.
                if (!TextUtils.isEmpty(driverData.getRealMemberPhone())) {
                    HttpManager.getInstance(StrokeProcessingActivity.this).get("https://api.example/static/ganxiefei/sjkg")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody s) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s.string());
                                        // A response whose code is 1 asks for the relay number.
                                        // Any other code, an unparsable body or a network error
                                        // falls back to dialing the driver's real number.
                                        getPrivateNumber(1 == jsonObject.getInt("code"));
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
        //点击自己的定位
        mViewBinding.ivMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlocation != null) {
                    mViewBinding.mapView.moveMapCamera(mlocation.getLatitude(), mlocation.getLongitude());
                }
            }
        });
    }

    /**
     * @param flag 是否向接口请求获取 引流手机号
     */
    private void getPrivateNumber(boolean flag) {
        if (flag) {
            // The relay request answers in setPrivateNumberData.
            getP().getPrivateNumber(String.valueOf(placeOrderEntity.getId()));
        } else {
            makePhone(driverData.getRealMemberPhone());
        }
    }

    @Override
    public void setPrivateNumberData(PrivateNumberEntity entity) {
        // Non-200 responses show nothing; the number to dial comes back in alertMsg.
        if (entity.getCode() == 200) {
            makePhone(entity.getAlertMsg());
        }
    }

    public void makePhone(final String phoneNumber) {
        // Confirm dialog showing the number, with 拨打 and 取消 buttons; only 拨打 carries an action.
        new PublicMsgDialog(StrokeProcessingActivity.this) {
            @Override
            protected int setSure1VisibilityGONE() {
                return View.VISIBLE;
            }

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
            protected void setSure() {
                // ACTION_DIAL opens the dialer with the number filled in, and the user still
                // places the call, so no call permission is involved.
                Uri data = Uri.parse("tel:" + phoneNumber);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            protected void setSure1() {

            }
        }.show();
    }

    /***
     * 乘客到达接口
     */
    private void getPassengerArriveData() {
        // Reports boarding for the current order; the answer arrives in setPassengerArriveData.
        getP().getPassengerArriveData(String.valueOf(placeOrderEntity.getId()));
    }

    @Override
    public void setPassengerArriveData(PassengerArriveEntity passengerArriveEntity) {
        if (passengerArriveEntity.getCode() == 200) {
            // Changing the text moves the button out of the boarding state, so the next tap takes
            // the coin and payment path.
            mViewBinding.btnTvStatus.setText("行程进行中...");


        } else {
            // Shows the server's message when boarding is not accepted, leaving the button on 确认上车
            // so it can be retried.
            ToastUtils.showLong(StrokeProcessingActivity.this, passengerArriveEntity.getAlertMsg());
        }
    }

    private void initStatusView(InfoOrderEntity entity) {

        // The avatar falls back to a default image when loading fails.
        Picasso.with(StrokeProcessingActivity.this).
                load(HeaderUtils.getHeaderImageSources(driverData.getMemberAvatar())).
                error(R.mipmap.ic_default_img).
                into(mViewBinding.ivDriverAvatar);

        //订单状态 3：等待接驾，4：前往目的地，5：行程结束
        if (placeOrderEntity.getOrderStatus() == 3) {
            mViewBinding.titleBar.setTitle("等待接驾");
            mViewBinding.btnTvStatus.setTextColor(Color.parseColor("#333333"));
            mViewBinding.btnTvStatus.setText("确认上车");
            mViewBinding.btnTvStatus.setBackgroundResource(R.color.white);

        } else if (placeOrderEntity.getOrderStatus() == 4) {
            mViewBinding.titleBar.setTitle("前往目的地");
            mViewBinding.btnTvStatus.setTextColor(Color.parseColor("#333333"));
            mViewBinding.btnTvStatus.setText("行程进行中...");
            mViewBinding.btnTvStatus.setBackgroundResource(R.color.white);
        } else if (placeOrderEntity.getOrderStatus() == 5) {
            //支付状态 0：待支付，1：已支付，3：需支付差价

            if (entity.getData().getPaymentStatus() == 3) {
                // Each payment branch saves the entity for the fare dialog; a status-5 order with
                // any other payment status leaves the button as it was.
                mInfoOrderEntity = entity;
                mViewBinding.titleBar.setTitle("行程结束");
                mViewBinding.btnTvStatus.setTextColor(Color.parseColor("#ffffff"));
                mViewBinding.btnTvStatus.setText("支付差价");
                mViewBinding.btnTvStatus.setBackgroundResource(R.color.color_0084FF);

            } else if (entity.getData().getPaymentStatus() == 0) {
                mInfoOrderEntity = entity;
                mViewBinding.titleBar.setTitle("行程结束");
                mViewBinding.btnTvStatus.setTextColor(Color.parseColor("#ffffff"));
                mViewBinding.btnTvStatus.setText("支付订单");
                mViewBinding.btnTvStatus.setBackgroundResource(R.color.color_0084FF);

            } else if (entity.getData().getPaymentStatus() == 1) {
                mInfoOrderEntity = entity;
                mViewBinding.titleBar.setTitle("行程结束");
                mViewBinding.btnTvStatus.setTextColor(Color.parseColor("#333333"));
                mViewBinding.btnTvStatus.setText("行程结束");
                mViewBinding.btnTvStatus.setBackgroundResource(R.color.white);
                // A paid trip moves on to the end screen; the driver fields below are still
                // written before finish takes effect.
                StrokeEndActivity.newInstance(StrokeProcessingActivity.this, placeOrderEntity);
                finish();
            }
        }
        // Driver and order fields are filled for every status, including ones the branches above
        // do not handle.
        mViewBinding.carName.setText(driverData.getCardNumber());

        mViewBinding.carColor.setText(driverData.getCardTypeCorlor());

        mViewBinding.driverName.setText(driverData.getMemberLoginName());

        mViewBinding.driverScore.setText(String.valueOf(driverData.getStarLevel()));

        mViewBinding.tvOrderNum.setText(String.valueOf(entity.getData().getId()));
    }

    //获取订单信息
    private void getInfoOrderData() {
        // This class always passes "1" as the second argument; the result lands in
        // setInfoOrderData.
        getP().getInfoOrderData(String.valueOf(placeOrderEntity.getId()), "1");
    }

    @Override
    public void setInfoOrderData(final InfoOrderEntity entity) {
        if (entity.getCode() == 200) {
            // Refreshes the order and the driver so later calls use the server's current values.
            placeOrderEntity = entity.getData();
            driverData = entity.getData().getDriver();
            // initStatusView touches views, so it is posted to the UI thread in case the presenter
            // answers from a background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initStatusView(entity);
                }
            });


        } else {
            // A non-200 answer only shows its message; the order and button keep their previous
            // state.
            ToastUtils.showLong(StrokeProcessingActivity.this, entity.getAlertMsg().toString());
        }
    }


    private void initMap(Bundle biddingStatusMap) {
        // The map view must get onCreate with the saved state before its AMap is fetched.
        mViewBinding.mapView.onCreate(biddingStatusMap);
        if (mAMap == null) {
            mAMap = mViewBinding.mapView.getDefAMap();
        }
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(this);
        }
        mLocationClient.setLocationListener(new LocationListener() {
            @Override
            public void onLocateSuccess(Location location) {
                // Each success overwrites the stored fix; failures keep the last one.
                mlocation = location;
            }

            @Override
            public void onLocateFailure(Location location) {

            }
        });
        mLocationClient.startLocate();

        // Created before searchDriveRoute runs, because that method drops the query while
        // routeSearch is null.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        //标记起点和终点并规划路线
        mViewBinding.mapView.addResourceIdMark(new LatLonPoint(onAddress.latitude, onAddress.longitude), R.mipmap.ic_start);
        // The camera starts on the pickup; onDriveRouteSearched later zooms out to fit the whole
        // route.
        mViewBinding.mapView.moveMapCamera(onAddress.latitude, onAddress.longitude);
        mViewBinding.mapView.addResourceIdMark(new LatLonPoint(offAddress.latitude, offAddress.longitude), R.mipmap.ic_end);
        searchDriveRoute(new LatLonPoint(onAddress.latitude, onAddress.longitude), new LatLonPoint(offAddress.latitude, offAddress.longitude));

        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });
    }

    /**
     * describe 在地图上展示距离乘车目的地的信息
     */
    private void setInfoWind() {
        // Places a car marker at the pickup, anchored at its bottom center. It is then moved to
        // the screen pixel of the camera target, so it sits at the map's center whatever the
        // pickup is.
        Marker marker = mAMap.addMarker(new MarkerOptions()
                .position(AMapUtil
                        .convertToLatLng(new LatLonPoint(onAddress.latitude, onAddress.longitude)))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.car_pre)));
        marker.setAnchor(0.5f, 1.0f);

        CameraPosition cameraPosition = mAMap.getCameraPosition();
        LatLng target = cameraPosition.target;
        Projection projection = mAMap.getProjection();
        Point startPoint = projection.toScreenLocation(target);
        marker.setPositionByPixels(startPoint.x, startPoint.y);
        marker.setClickable(false);

        // The info window texts are fixed strings, not computed from the route.
        mAMap.setInfoWindowAdapter(new StrokeProcessingInfoWindow(StrokeProcessingActivity.this) {
            @Override
            public void setTsView(TextView tsView) {
                tsView.setText("剩余2.3km/5分钟,");
            }

            @Override
            public void setMoneyView(TextView moneyView) {
                moneyView.setText("16元");
            }
        });

        // Shows the info window, then bounces the marker.
        marker.showInfoWindow();
        screenMarkerJump(mAMap, marker);
    }

    /**
     * Marker 单点跳起
     *
     * @param marker
     */
    public void screenMarkerJump(AMap aMap, Marker marker) {
        if (marker != null) {
            // The jump target is worked out in screen space: the marker's pixel position is moved
            // 20 dp up and converted back to a map coordinate, so the bounce height stays the same
            // at any zoom.
            final LatLng target = marker.getPosition();
            final Projection proj = aMap.getProjection();
            Point endPoint = proj.toScreenLocation(target);
            //需要跳到的高度
            endPoint.y -= DisplayUtil.dip2px(StrokeProcessingActivity.this, 20);
            LatLng endLatLng = proj.fromScreenLocation(endPoint);
            Animation anim = new TranslateAnimation(endLatLng);
            anim.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 开口向下的二阶抛物线函数 f(x) = 0.5-2*(x-0.5)^2 ，0<x<1
                    if (input <= 0.5) {
                        // Rising half: 0 at the start, 0.375 at 0.25 and a peak of 0.5 at the
                        // midpoint, i.e. half of the 20 dp.
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        // Falling half returns to 0 at the end (0.75 gives about 0.067), so the
                        // marker finishes where it began after rising at most halfway toward the
                        // target.
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            anim.setDuration(600);
            // The 600 ms animation starts at once; a null marker skips the whole bounce.
            marker.setAnimation(anim);
            marker.startAnimation();
        }

    }




    /**
     * 距离目的地线路偏移提示框
     */

    private void initinitPublicMsgDialog() {
        // Two-button alert whose setSure and setSure1 add no action of their own.
        new PublicMsgDialog(this) {
            @Override
            protected int setSure1VisibilityGONE() {
                return View.VISIBLE;
            }

            @Override
            protected String setSureTitle() {
                return "报警";
            }

            @Override
            protected String setSure1Title() {
                return "忽略";
            }

            @Override
            protected String setTitle() {
                return "路线偏离";
            }

            @Override
            protected String setMessage() {
                return "司机是否正常行驶？如果不是请立即报警！ （已授权不再弹出）";
            }

            @Override
            protected void setSure() {

            }

            @Override
            protected void setSure1() {

            }
        }.show();

    }

    /**
     * 获取可使用优惠券
     */
    private void getCoupons() {
        // The first argument is sent empty; the result arrives in setCoupons, or in
        // setCouponsFailed, which ignores it.
        getP().getCoupons("", String.valueOf(placeOrderEntity.getId()));

    }

    /**
     * 差价 支付弹窗
     *
     * @param mInfoOrderEntity
     * @param type             0:是支付行程 3：是支付差价
     * @param coinsResult      加密的金币数
     */
    private void initFareDialog(InfoOrderEntity mInfoOrderEntity, String type, String coinsResult) {
        // The coin count arrives AES-encrypted and is decrypted with the service key. If
        // decryption or parsing throws, it stays 0 and the coin row remains hidden.
        float coinsf = 0;
        try {
            coinsf = Float.valueOf(CipherUtils.AesDecrypt(coinsResult, UserHelper.get().getServiceAesKey()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new fare dialog replaces the field on each call.
        totalFareDialog = new TotalFareDialog(this);
        if (0f != coinsf) {
            totalFareDialog.setRlCoinsVisible(true);
            // The value is in hundredths of a yuan: a decrypted 250 shows 金币可抵扣2.5元.
            totalFareDialog.setCoinsInfo("金币可抵扣" + coinsf / 100 + "元");
        }

        // Type "0" shows the full real price and a coupon row; type "3" shows only the difference
        // price.
        if (type.equals("0")) {
            // 设置合计

            totalFareDialog.setHeJiMoney(mDecimalFormat.format(mInfoOrderEntity.getData().getRealPrice()));

            if (null == mValuationEntity2) {
                totalFareDialog.setQuanMoney("暂无可用优惠券");
            } else {
                // Once a coupon list has loaded, the row shows the chosen coupon's name, or a
                // prompt to choose one when none is set.
                totalFareDialog.setQuanMoney(TextUtils.isEmpty(mCouponsName) ? "选择优惠券" : mCouponsName);
            }

        } else if (type.equals("3")) {
            totalFareDialog.setHeJiMoney(mDecimalFormat.format(mInfoOrderEntity.getData().getDifferencePrice()));
        }

        //跳转行程详情
        totalFareDialog.setHuiYongMingXiOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the charge breakdown with the order id, a fixed "0", the expected price
                // and the amount still due.
                StrokeEndChargeDetailsActivity.newInstance(StrokeProcessingActivity.this, String.valueOf(placeOrderEntity.getId())
                        , "0", String.valueOf(placeOrderEntity.getExpectPrice()), String.valueOf(placeOrderEntity.getNeedPay()));
            }
        });

        //支付订单
        float finalCoinsf = coinsf;//待金币回调数值
        // Hands the order and coin count to the matching pay dialog, then closes the fare dialog.
        // The int cast truncates, so 250.7 coins become 250.
        totalFareDialog.setZhiFuDingDanOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("0")) {
                    initPayDialog(mInfoOrderEntity, (int) finalCoinsf);

                } else if (type.equals("3")) {
                    initExpressPayDialog(mInfoOrderEntity, (int) finalCoinsf);
                }
                totalFareDialog.dismiss();
            }
        });

        // 选择优惠券
        totalFareDialog.setQuanOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser opens only once a coupon list has loaded; otherwise a toast explains
                // that none is available yet.
                if (mValuationEntity2 != null) {
                    CouponsChoiceActivity.newInstance(StrokeProcessingActivity.this, mValuationEntity2
                            , placeOrderEntity.getExpectPrice());
                } else {
                    ToastUtils.showShort(StrokeProcessingActivity.this, "暂未获取到当前可使用的优惠券");
                }
            }
        });

        totalFareDialog.show();
    }

    // 优惠券名称
    String mCouponsName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择了优惠券返回
        if (requestCode == 13 && resultCode == 13) {
            // Only a result carrying both codes equal to 13 counts as a coupon choice; a null
            // intent changes nothing.
            if (null != data) {
                boolean useCoupon = data.getBooleanExtra("useCoupon", false);
                if (useCoupon) { // 使用优惠券
                    // The chosen coupon replaces the id, code and name, which initPayDialog later
                    // sends with the payment.
                    CouponsListEnty.DataBean bean = (CouponsListEnty.DataBean) data.getSerializableExtra("bean");
                    couponsCode = bean.getCode();
                    couponsId = bean.getId();
                    mCouponsName = bean.getCouponPlant().getName();
                    if (null != totalFareDialog) {
                        totalFareDialog.setQuanVisible(true);
                        totalFareDialog.setQuanMoney(mCouponsName);
                    }

                } else { // 不使用优惠券
                    // Declining clears the coupon, so id 0 and an empty code go out with the next
                    // payment.
                    couponsId = 0;
                    couponsCode = "";
                    mCouponsName = "";
                    if (null != totalFareDialog) {
                        totalFareDialog.setQuanVisible(true);
                        totalFareDialog.setQuanMoney("请选择优惠券");
                    }
                }
            }
        }


    }

    /**
     * describe 支付dialog
     *
     * @param orderEntity
     */
    private void initPayDialog(final InfoOrderEntity orderEntity, int coins) {
        // A new dialog is built on each call and replaces the field, so callbacks always act on
        // the latest one.
        payDialog = new PayDialog(this);
        payDialog.setBtnQRZFText(mDecimalFormat.format(orderEntity.getData().getRealPrice()) + "元");
        payDialog.setBtnQRZFOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button is disabled at once to block repeat taps; setPayData, zhfPay
                // and onMessageEvent turn it back on after a failure.
                payDialog.setBtnQRZFEnabled(false);
                // Coins apply only if the fare dialog exists and its coin option is checked; the
                // coin count itself is sent either way.
                boolean coinsChoice = (null != totalFareDialog) && totalFareDialog.getCoinsChoice();
                // Type 1 pays with WeChat and sets payModel to "4"; type 2 uses Alipay and sets
                // "1".
                if (payDialog.getType() == 1) {
                    Log.d(TAG, "微信支付");
                    String orderId = String.valueOf(placeOrderEntity.getId());
                    payModel = "4";
                    String couponsId = String.valueOf(StrokeProcessingActivity.this.couponsId);
                    // A missing coupon code is sent as an empty string; the coupon id goes out as
                    // text, "0" when none is chosen.
                    String couponsCode = TextUtils.isEmpty(StrokeProcessingActivity.this.couponsCode) ? "" : StrokeProcessingActivity.this.couponsCode;
                    getPayData(orderId, payModel, couponsId, couponsCode, coinsChoice, coins);
                } else if (payDialog.getType() == 2) {
                    Log.d(TAG, "支付宝支付");
                    String orderId = String.valueOf(placeOrderEntity.getId());
                    payModel = "1";
                    String couponsId = String.valueOf(StrokeProcessingActivity.this.couponsId);
                    String couponsCode = TextUtils.isEmpty(StrokeProcessingActivity.this.couponsCode) ? "" : StrokeProcessingActivity.this.couponsCode;
                    getPayData(orderId, payModel, couponsId, couponsCode, coinsChoice, coins);
                }
            }
        });

        payDialog.setBtnIcOffOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });

        payDialog.show();
    }


    /**
     * 订单支付
     *
     * @param orderId    订单ID
     * @param payModel   1：支付宝支付，4：微信支付
     * @param couponsId  优惠券ID
     * @param couponCode 优惠券code
     * @param coinsFlag  是否使用金币抵扣
     * @param coins      金币数
     */
    private void getPayData(String orderId, String payModel, String couponsId, String couponCode, boolean coinsFlag, int coins) {
        getP().getPayData(orderId, payModel, couponsId, couponCode, coinsFlag, coins);
    }

    @Override
    public void setPayData(PayEntity payEntity) {
        // A null response or any code other than 200 is a failure and re-enables the confirm
        // button. Code 699 additionally runs the success path after the failure toast.
        if (null == payEntity || payEntity.getCode() != 200) {
            ToastUtils.showLong(this, "支付失败");
            payDialog.setBtnQRZFEnabled(true);
            if (null != payEntity && payEntity.getCode() == 699) {
                paySuccess();
            }
        } else {
            // On success, pay type 5 finishes without any payment SDK; otherwise payModel, set
            // when the request was made, picks WeChat or Alipay.
            if (payEntity.getData().getPayType() == 5) {
                paySuccess();
            } else if (payModel.equals("4")) { //微信
                wxPay(payEntity);
            } else if (payModel.equals("1")) {//支付宝
                zhfPay(payEntity);
            }
            // The pay dialog closes once the request is handed off; later failures re-enable its
            // button from the SDK callbacks.
            payDialog.dismiss();
        }
    }

    /***
     * 获取可使用优惠券
     * @param valuationEntity
     */

    @Override
    public void setCoupons(CouponsListEnty valuationEntity) {
        // Stored even when null, which makes the fare dialog report no usable coupons.
        mValuationEntity2 = valuationEntity;
        if (null != placeOrderEntity) {
            if (null != mValuationEntity2) {
                // Finds the coupon the order was placed with and takes its name, id and code. If
                // several share that id, the last one wins; with no match, the values from the
                // intent remain.
                for (CouponsListEnty.DataBean dataBean : mValuationEntity2.getData()) {
                    if (dataBean.getId() == placeOrderEntity.getCouponsId()) {
                        mCouponsName = dataBean.getCouponPlant().getName();
                        couponsId = dataBean.getId();
                        couponsCode = dataBean.getCode();
                    }
                }

            }
        }
    }

    @Override
    public void setCouponsFailed(String errorMessage) {

    }

    @Override
    public void getCoinsSuccess(CoinsEntity mCoinsEntity) {
        // Opens the fare dialog only in a payment state, read from the button text: 支付差价 gives
        // type "3" and 支付订单 gives type "0".
        if (mViewBinding.btnTvStatus.getText().toString().trim().equals("支付差价")) {
            initFareDialog(mInfoOrderEntity, "3", mCoinsEntity.getResult());
        } else if (mViewBinding.btnTvStatus.getText().toString().trim().equals("支付订单")) {
            initFareDialog(mInfoOrderEntity, "0", mCoinsEntity.getResult());
        }
    }

    @Override
    public void getCoinsFailed(String s) {
        if (mViewBinding.btnTvStatus.getText().toString().trim().equals("支付差价")) {
            // On failure the dialog still opens, with "0" passed in place of the encrypted coin
            // value.
            initFareDialog(mInfoOrderEntity, "3", "0");  // 继续弹窗
        } else if (mViewBinding.btnTvStatus.getText().toString().trim().equals("支付订单")) {
            initFareDialog(mInfoOrderEntity, "0", "0");  // 继续弹窗
        }
    }

    @Override
    public void payByYueSuccess(PayEntity entity) {
        finish();
    }

    @Override
    public void payByYueFailed(String s) {
        ToastUtil.show(this, TextUtils.isEmpty(s) ? "支付失败" : s);
    }

    /**
     * 差价 支付弹窗
     *
     * @param orderEntity
     */
    private void initExpressPayDialog(final InfoOrderEntity orderEntity, int coins) {
        ExpressPayDialog = new PayDialog(this);
        // Shows the difference price rather than the real price on the confirm button.
        ExpressPayDialog.setBtnQRZFText(mDecimalFormat.format(orderEntity.getData().getDifferencePrice()) + "元");
        ExpressPayDialog.setBtnQRZFOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpressPayDialog.setBtnQRZFEnabled(false);
                boolean coinsChoice = null != totalFareDialog && totalFareDialog.getCoinsChoice();
                if (ExpressPayDialog.getType() == 1) {//微信
                    Log.d(TAG, "微信支付");
                    // Uses the id of the entity passed in and sends coupon "0" with no code, so
                    // difference payments carry no coupon.
                    String orderId = String.valueOf(orderEntity.getData().getId());
                    payModel = "4";
                    getExpressPayData(orderId, payModel, "0", null, coinsChoice, coins);
                } else if (ExpressPayDialog.getType() == 2) {//支付宝
                    Log.d(TAG, "支付宝支付");
                    String orderId = String.valueOf(orderEntity.getData().getId());
                    payModel = "1";
                    getExpressPayData(orderId, payModel, "0", null, coinsChoice, coins);
                }
            }
        });

        ExpressPayDialog.setBtnIcOffOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpressPayDialog.dismiss();
            }
        });

        ExpressPayDialog.show();
    }


    //差价支付
    private void getExpressPayData(String orderId, String payModel, String couponsId, String couponCode, boolean coinsFlag, int coins) {
        getP().getExpressPayData(orderId, payModel, couponsId, couponCode, coinsFlag, coins);
    }

    @Override
    public void setExpressPayData(PayEntity payEntity) {
        // Handled like setPayData, but without the 699 and pay-type-5 cases.
        if (null == payEntity || payEntity.getCode() != 200) {
            ToastUtils.showLong(this, "支付失败");
            ExpressPayDialog.setBtnQRZFEnabled(true);
        } else {
            if (payModel.equals("4")) { //微信
                wxPay(payEntity);
            } else if (payModel.equals("1")) {//支付宝
                zhfPay(payEntity);
            }
            ExpressPayDialog.dismiss();
        }
    }

    /***
     * 支付宝支付
     *
     * @param entity
     */
    @SuppressLint("CheckResult")
    private void zhfPay(PayEntity entity) {
        // The server's order string goes to the Alipay helper on an io thread, and its result is
        // handled on the main thread.
        AliPayHelper.pay(this, entity.getData().getResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aliPayResult, aliPayThrowable) -> {
                    // Only status "9000" runs paySuccess; any other status, a null result or an
                    // error re-enables whichever pay dialogs exist.
                    if (null != aliPayResult && "9000".equals(aliPayResult.getResultStatus())) {
                        paySuccess();
                    } else {
                        ToastUtils.showLong(StrokeProcessingActivity.this, "支付宝支付失败");
                        if (null != ExpressPayDialog) {
                            ExpressPayDialog.setBtnQRZFEnabled(true);
                        }
                        if (null != payDialog) {
                            payDialog.setBtnQRZFEnabled(true);
                        }
                    }
                });

    }


    /***
     * 微信支付
     *
     * @param entity
     */
    private void wxPay(PayEntity entity) {
        /***
         * 检测是否安装微信
         */
        if (!isWxAppInstalledAndSupported()) {
            // Without a WeChat install that supports payment, no request is sent and a toast asks
            // the user to install the app.
            ToastUtils.showLong(StrokeProcessingActivity.this, "您尚未安装微信,请先安装后再返回支付");
            return;

        }

        // The server's result is a JSON string whose fields map one-to-one onto the PayReq; the
        // outcome returns later as a WXPayResult event handled in onMessageEvent.
        WxEntity wxEntity = new Gson().fromJson(entity.getData().getResult(), WxEntity.class);
        PayReq req = new PayReq();
        req.appId = wxEntity.appid;
        req.partnerId = wxEntity.partnerid;
        req.prepayId = wxEntity.prepayid;
        req.nonceStr = wxEntity.noncestr;
        req.timeStamp = wxEntity.timestamp;
        req.packageValue = wxEntity.packageX;
        req.sign = wxEntity.sign;
        req.extData = "app data"; // optional
        mIWXAPI.sendReq(req);
    }


    /**
     * 判断微信是否安装
     */
    private boolean isWxAppInstalledAndSupported() {
        // The check uses a fresh API instance and needs both an installed app and an API level of
        // at least PAY_SUPPORTED_SDK_INT.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        return sIsWXAppInstalledAndSupported;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult msg) {

        Timber.e(TAG + "支付结果码=" + msg.getErrCode() + "，错误提示=" + msg.getErrStr());
        // The difference dialog is dismissed before the result is checked; on failure its button
        // is still re-enabled for the next time it is shown.
        if (null != ExpressPayDialog) {
            ExpressPayDialog.dismiss();
        }

        // Error code 0 counts as success; any other code re-enables both dialogs' confirm buttons.
        if (msg.getErrCode() == 0) {
            paySuccess();
        } else {
            if (null != ExpressPayDialog) {
                ExpressPayDialog.setBtnQRZFEnabled(true);
            }
            if (null != payDialog) {
                payDialog.setBtnQRZFEnabled(true);
            }
            ToastUtils.showLong(StrokeProcessingActivity.this, "微信支付失败");
        }
    }

    /***
     * 支付成功
     */
    private void paySuccess() {
        ToastUtils.showShort(StrokeProcessingActivity.this, "支付成功");
        showLoading();
        // The button is set to 行程结束 right away, so a tap no longer matches a payment label and the
        // coin callbacks open no dialog.
        mViewBinding.titleBar.setTitle("行程结束");
        mViewBinding.btnTvStatus.setTextColor(Color.parseColor("#333333"));
        mViewBinding.btnTvStatus.setText("行程结束");
        mViewBinding.btnTvStatus.setBackgroundResource(R.color.white);
        // After 1000 ms the order is reloaded; once the server reports it paid, initStatusView
        // opens the end screen and closes this one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                getInfoOrderData();
            }
        }, 1000);
    }


    /**
     * 开始搜索路径规划方案
     */
    public void searchDriveRoute(LatLonPoint startPoint,
                                 LatLonPoint endPoint) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, ""); // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Queries made before initMap creates routeSearch are dropped; the answer arrives in
        // onDriveRouteSearched.
        if (routeSearch != null) {
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }


    // 驾车路径规划结果回调
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only the first returned path is drawn, and the map zooms to fit it.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final DrivePath drivePath = result.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    // The overlay draws the path between the result's own start and target, with
                    // node icons hidden, and the camera then zooms to fit it.
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, mAMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                } else {
                    // A failed search, a null result and an empty path list all show the same
                    // toast.
                    ToastUtil.show(this, "未查询到可行路线");
                }
            } else {
                ToastUtil.show(this, "未查询到可行路线");
            }
        } else {
            ToastUtil.show(this, "未查询到可行路线");
        }
    }

    /**
     * Only driving routes are requested here, so the bus, ride and walk callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }
}
