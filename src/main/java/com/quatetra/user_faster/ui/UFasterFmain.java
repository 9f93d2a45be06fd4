/*
 * Drives the ride-hailing home screen: a map whose centre sets the pickup address, a destination
 * and time picker, a fare estimate, order placement, payment, and banners for any order already
 * open. A booking runs through the presenter in steps: getCityIdData stores the destination and
 * asks for the city list, setCityId matches city ids by name and requests two price quotes,
 * setValuation2Data opens the order dialog, that dialog's call button runs getPlaceOrder, and
 * setPlaceOrderData opens either the pay dialog or the waiting screen. Payment goes through
 * setPayData to the WeChat or Alipay SDK, and the result comes back through onMessageEvent or the
 * Rx callback into paySuccess. The fields getOnAddressBean, getOffAddressBean, placeOrderEntity,
 * payType, price and mCouponsBean carry state between these steps, so each later step reads what
 * an earlier one stored. Order pushes arrive as MqttEntity events on the main thread; each one
 * plays a voice prompt and starts a fresh existing-order query.
 */
package com.quatetra.user_faster.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.navi.AMapNavi;
import com.example.mqtt.entity.MqttEntity;
import com.example.paylibrary.alipay.AliPayHelper;
import com.example.paylibrary.alipay.AliPayResult;
import com.example.paylibrary.wechat.WXPayResult;
import com.google.gson.Gson;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.login.LoginApp;
import com.quatetra.login.bean.EventBean;
import com.quatetra.login.login.activity.LoginActivity;
import com.quatetra.login.utils.LoginUtil;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.login.view.PublicWebview;
import com.quatetra.user_faster.BaseFragment1;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.UserFasterApp;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterFragmentMainBinding;
import com.quatetra.user_faster.present.UfasterFmainPresenter;
import com.quatetra.user_faster.ui.activity.ChargeDetailsActivity;
import com.quatetra.user_faster.ui.activity.KuaiCheAvailableCouponsActivity;
import com.quatetra.user_faster.ui.activity.SelectAddressActivity;
import com.quatetra.user_faster.ui.activity.StrokeProcessingActivity;
import com.quatetra.user_faster.ui.activity.WaitingOrderActivity;
import com.quatetra.user_faster.ui.activity.WaitingPickUpActivity;
import com.quatetra.user_faster.ui.entity.AddressEntity;
import com.quatetra.user_faster.ui.entity.CallPrice;
import com.quatetra.user_faster.ui.entity.CityEntity;
import com.quatetra.user_faster.ui.entity.CustomDateEntity;
import com.quatetra.user_faster.ui.entity.EnabledCouponsEntity;
import com.quatetra.user_faster.ui.entity.ExistOrderEntity;
import com.quatetra.user_faster.ui.entity.NoticeEntity;
import com.quatetra.user_faster.ui.entity.PayEntity;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.QuXiaoDingDanEntity;
import com.quatetra.user_faster.ui.entity.RichNoticeEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;
import com.quatetra.user_faster.ui.entity.WxEntity;
import com.quatetra.user_faster.ui.widget.OrderDialog;
import com.quatetra.user_faster.ui.widget.PayDialog;
import com.quatetra.user_faster.ui.widget.PublicMsgDialog;
import com.quatetra.user_faster.ui.widget.QuXiaoDingDanDialog;
import com.quatetra.user_faster.ui.widget.SelectTimeDialog;
import com.quatetra.user_faster.ui.widget.WaitingPaymentDialog;
import com.zenretra.userapp.main.MainActivity;
import com.zenretra.utils.ToastUtils;
import com.calrivan.mapandrongyunlib.geocoder.GeoCoderClient;
import com.calrivan.mapandrongyunlib.geocoder.GeoCoderListener;
import com.calrivan.mapandrongyunlib.geocoder.GeoCoderResult;
import com.calrivan.mapandrongyunlib.geocoder.ReGeoCoderResult;
import com.calrivan.mapandrongyunlib.location.Location;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.calrivan.mapandrongyunlib.location.LocationListener;
import com.calrivan.mapandrongyunlib.locationres.LocationSource;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * View side of the fragment's presenter contract. BaseFragment1 supplies mViewBinding, mMapView
 * and getP(), and the presenter answers every request through the matching set* method below.
 */
public  class UFasterFmain extends BaseFragment1<UfasterFmainPresenter, UfasterFragmentMainBinding> implements Contracts.UfasterFmainView {

    /**
     * Used as the log tag and as the prefix of the payment-result log line.
     */
    public static final String TAG = UFasterFmain.class.getSimpleName();
    /**
     * The last fare estimate that came back with code 200. The coupon picker and useCoupon read
     * it, so useCoupon dereferences it whenever a coupon is applied.
     */
    private ValuationEntity2 mValuationEntity2;

    /**
     * Built in initWXpay from onCreate. wxPay sends its payment request through it, so it must
     * exist before any WeChat payment starts.
     */
    private IWXAPI mIWXAPI;
    /**
     * Date-only pattern. The time picker appends hour and minute text to its output.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats every price with two decimals, so 12.5 shows as "12.50" and 30 as "30.00".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Built in initViewFlipperView and filled by setViewFlipper with the same notices that the
     * flipper shows.
     */
    private BaseRecyclerAdapter<NoticeEntity> mNoticeAdapter;
    /**
     * Taken lazily from mMapView the first time inintMap runs.
     */
    private AMap mAMap = null;
    /**
     * Latest successful location fix, replaced on every callback. It stays null until the first
     * fix, and the camera listener, the my-location button, selectAddress, the cancel request and
     * getEnabledCouponsData all read it.
     */
    private Location mlocation;
    private Location fristLocation;
    /**
     * Created lazily by playVoice and used only for text-to-speech prompts.
     */
    private AMapNavi mAMapNavi;
    private LocationClient mLocationClient;
    /**
     * Created on the first tap of the pay-first banner and reused after that. useCoupon updates it
     * whenever it is non-null.
     */
    private WaitingPaymentDialog mWaitingPaymentDialog;
    /**
     * Set from the time picker: 2 when the user chose to leave at any time, 1 otherwise.
     */
    private int mAnyTimeStatus;
    private MainActivity mActivity;
    /**
     * Pickup address. It is written by the first location fix, by reverse geocoding after each
     * camera move, by the existing-order handlers and by external callers. Pricing, ordering and
     * every trip screen read it.
     */
    private AddressEntity getOnAddressBean = null;
    /**
     * Drop-off address, set through getCityIdData or from an existing order. setCityId,
     * initOrderDialog and getPlaceOrder dereference it without a null check.
     */
    private AddressEntity getOffAddressBean = null;
    private String mStartTimeStr;//用户选择的用车时间
    /**
     * Trip mode: 0 means leave now and 1 means scheduled. It picks the start time in setCityId and
     * getPlaceOrder, and it is sent as the order type "0" or "1".
     */
    private int lable = 0;
    private OrderDialog orderDialog;
    /**
     * Counted price from the estimate, shown in the order dialog and reset by useCoupon.
     */
    private Double payPrice;
    /**
     * Payment channel: "4" for WeChat and "1" for Alipay. It is written when the pay button is
     * tapped and read later by setPayData to decide which SDK to call.
     */
    private String payModel = "0";
    /**
     * Display form of the picked time; the same text goes on the time button.
     */
    private String mStartTime;
    /**
     * Picked time as "yyyy-MM-dd HH:mm:00". It is used as the start time only while lable is 1.
     */
    private String mStartTime1;
    //预估计价接口需要的城市id
    private String mAdCode;
    /**
     * Factory that attaches the given arguments bundle before the fragment is added.
     */
    public static  UFasterFmain getUFasterFmainInstance(Bundle bundle){
        UFasterFmain uFasterFmain = new UFasterFmain();
        uFasterFmain.setArguments(bundle);
        return uFasterFmain;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so each register call is guarded
        // by isRegistered; the second guard inside initWXpay then does nothing.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))//加上判断
            EventBus.getDefault().register(this);
        initWXpay();
    }


    /**
     * Creates and registers the WeChat API client under the app id, then makes sure the fragment
     * is subscribed, because WeChat payment results come back as WXPayResult events.
     */
    private void initWXpay() {
        this.mIWXAPI = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        this.mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        if (!EventBus.getDefault().isRegistered(this))//加上判断
            EventBus.getDefault().register(this);
    }

    /**
     * Pager visibility callback. mMapView can still be null if this runs before the view is built,
     * hence the check; otherwise it resumes or pauses the map along with its visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mMapView!= null) {
            if (isVisibleToUser) {// 相当于Fragment的onResume
                mMapView.onResume();
                mMapView.setVisibility(View.VISIBLE);
            } else {// 相当于Fragment的onPause
                mMapView.onPause();
                mMapView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Show/hide callback for fragment transactions. It changes only the map's visibility and does
     * not pause or resume the map.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {//相当于上面的setUserVisibleHint
        super.onHiddenChanged(hidden);
        if (hidden){
           mMapView.setVisibility(View.GONE);
        }else {
            mMapView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unsubscribes from EventBus and releases the location client so that no event or location
     * callback reaches a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.releaseLocate();
        }
    }


    /**
     * 语音播报
     */
    private void playVoice(String message) {
        // Voice prompt with the default 3000 ms window before navigation and GPS are stopped.
        playVoice(message, 3000);
    }

    /**
     * Speaks a prompt through the navigation engine's built-in voice. Any prompt still playing is
     * stopped first so the new one is heard at once, and after playTime ms message 1 tells
     * userHandler to stop navigation and GPS.
     */
    private void playVoice(String message, long playTime) {
        if (mAMapNavi == null) {
            mAMapNavi = AMapNavi.getInstance(getActivity());
            mAMapNavi.setUseInnerVoice(true);//使用app的tts
        }
        if (AMapNavi.isTtsPlaying()) {//判断是否在播报tts
            mAMapNavi.stopSpeak();
        }
        mAMapNavi.startSpeak();
        mAMapNavi.playTTS(message, true);
        // With playTime 5000, message 1 arrives five seconds later; each call queues its own
        // message.
        userHandler.sendEmptyMessageDelayed(1, playTime);

    }

    /**
     * Built without a Looper argument, so it runs on the thread that created the fragment. Message
     * 1 shuts down the voice engine's navigation and GPS after a prompt.
     */
    Handler userHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (mAMapNavi != null) {
                        // While LoginApp.isNavi is true, navigation stays running so that a prompt
                        // does not cut it off.
                        if (LoginApp.isNavi) {
                            return;
                        }
                        mAMapNavi.stopNavi();
                        mAMapNavi.stopGPS();
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Order status pushes, delivered on the main thread. Only target "1" is handled. Each such
     * message triggers a new existing-order query, and types 61, 65, 63, 62, 66 and 71 each add
     * their own voice prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity msg) {
        if (msg != null) {
            if (msg.target.equals("1")) {
                getExistOrderData("1");
                if (msg.getType().equals("61")) {
                    // Type 61 (order accepted) also opens the pickup-waiting screen, passing
                    // whatever placeOrderEntity holds at this moment.
                    playVoice("您的订单已被接单，请行走到上车地点", 5000);
                    //跳转到等待上车
                    WaitingPickUpActivity.newInstance(getActivity(), getOnAddressBean, getOffAddressBean, placeOrderEntity);
                }
                if (msg.type.equals("65")) {
                    playVoice("司机已到达起点，请及时上车", 5000);
                }
                if (msg.type.equals("63")) {
                    playVoice("司机已取消行程");
                }
                if (msg.type.equals("62")) {
                    playVoice("行程即将开始，请系好安全带！", 5000);
                }
                if (msg.type.equals("66")) {
                    playVoice("已到达行程目的地，请检查带好您的随身物品！", 5000);
                }
                if (msg.type.equals("71")) {
                    playVoice("附近3公里没有司机，行程已被系统自动取消", 5000);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (getOnAddressBean != null) {
                mViewBinding.tvStartPosition.setText(getOnAddressBean.address);
                if (mMapView != null) {
                    mMapView.moveMapCamera(getOnAddressBean.latitude, getOnAddressBean.longitude);
                }
            }
            if (LoginUtil.checkLogin()) {
                getExistOrderData("1");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int setViewId() {
        // Layout id that the base class inflates into mViewBinding.
        return R.layout.ufaster_fragment_main;
    }

    @Override
    protected int setMapViewId() {
        // Id of the map view inside that layout, which the base class binds to mMapView.
        return R.id.mapView;
    }

    @Override
    protected void initView() {
        inintMap();
    }

    /**
     * Notices have two presentations: a flipper that rotates one line at a time, shown by default,
     * and a full vertical list, hidden by default. The ivMore button switches between them.
     */
    private void initViewFlipperView() {
        mViewBinding.flipperView.setVisibility(View.VISIBLE);
        mViewBinding.flipperRecyclerView.setVisibility(View.GONE);
        mViewBinding.flipperRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mNoticeAdapter = new BaseRecyclerAdapter<NoticeEntity>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.ufaster_item_view_notice;
            }

            @Override
            public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
                NoticeEntity item = getItem(position);
                holder.setText(R.id.tv_content, item.content);
            }
        };
        mNoticeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
            }
        });
        mViewBinding.flipperRecyclerView.setAdapter(mNoticeAdapter);
        mViewBinding.ivSafeCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts EventBean code 5 so that another subscriber can react to the safety-centre
                // tap.
                EventBus.getDefault().post(new EventBean(5, "安全点击"));
            }
        });

    }

    private void getNotificationData() {
        // The result arrives in setViewFlipper.
        getP().getNotificationData();
    }

    @Override
    public void setViewFlipper(RichNoticeEntity richNoticeEntity) {
        if (richNoticeEntity.getData() != null) {
            if (richNoticeEntity.getData().size() >= 0) {
                List<RichNoticeEntity.DataBean> notifications = richNoticeEntity.getData();
                List<NoticeEntity> noticeEntities = new ArrayList<>();
                for (int i = 0; i < notifications.size(); i++) {
                    NoticeEntity noticeEntity = new NoticeEntity(notifications.get(i).getNoticeId(), notifications.get(i).getContent(), notifications.get(i).getUrl());
                    noticeEntities.add(noticeEntity);
                }

                mNoticeAdapter.setNewData(noticeEntities);
                if (noticeEntities.size() > 0) {
                    mViewBinding.llNotice.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.llNotice.setVisibility(View.GONE);
                }
                if (noticeEntities.size() != 0) {
                    // Stops the flipper and removes its children before rebuilding, so that
                    // repeated results replace the old notices instead of adding to them.
                    mViewBinding.flipperView.stopFlipping();
                    mViewBinding.flipperView.removeAllViews();
                    for (NoticeEntity entity : noticeEntities) {
                        View notice = LayoutInflater.from(getContext()).inflate(R.layout.ufaster_item_view_notice, null);
                        TextView textView = notice.findViewById(R.id.tv_content);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        textView.setText(entity.content);
                        mViewBinding.flipperView.addView(notice);
                    }
                    // A single notice stays still. The empty case goes to the else branch, so
                    // rotation starts only for two or more notices.
                    if (notifications.size() != 1) {
                        //当设置值大于1的时候进行轮播
                        mViewBinding.flipperView.startFlipping();
                    }
                } else {
                    mViewBinding.flipperView.stopFlipping();
                    mViewBinding.flipperView.removeAllViews();
                }
            }
            mViewBinding.flipperView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }


    public void setGetOnAddressBean(AddressEntity getOnAddressBean) {
        // Replaces the pickup address that later pricing, ordering and trip screens read.
        this.getOnAddressBean = getOnAddressBean;
    }

    public void setGetOffAddressBean(AddressEntity getOffAddressBean) {
        // Replaces the drop-off address that later pricing, ordering and trip screens read.
        this.getOffAddressBean = getOffAddressBean;
    }

    /**
     * True until a fix has been applied to the map. The my-location button sets it back to true so
     * that the next fix re-centres the map and resets the pickup.
     */
    private boolean isFrist = true;
    /**
     * "0" means pay before dispatch and "1" means dispatch first. It is set by the order dialog's
     * price threshold or taken from an existing order's pay type, and setPlaceOrderData, the
     * banner click and paySuccess branch on it.
     */
    private String payType = null;

    /**
     * Starts location updates and ties the pickup address to the map: the first fix sets the
     * pickup and the camera, and each later camera move reverse-geocodes the new centre into the
     * pickup. The listener is set before startLocate so that no early fix is missed.
     */
    private void inintMap() {
        if (mAMap == null) {
            mAMap = mMapView.getDefAMap();
        }
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getActivity());
        }
        //默认设置，获取当前位置
        mLocationClient.setLocationListener(new LocationListener() {
            @Override
            public void onLocateSuccess(Location location) {
                mlocation = location;
                Log.d(TAG, location.toString());
                // Only the first fix after isFrist is set moves the camera and rewrites the
                // pickup. Later fixes just refresh mlocation.
                if (isFrist) {
                    fristLocation = location;
                    // addCar starts true and is cleared here, so the car marker is added at most
                    // once per fragment instance.
                    if (addCar) {
                        mMapView.addCarToMap(location);
                        addCar = false;
                    }
                    isFrist = false;
                    mMapView.moveMapCamera(mlocation.getLatitude(), mlocation.getLongitude());
                    mViewBinding.tvStartPosition.setText(location.getAddress());

                    AddressEntity addressEntity = new AddressEntity();
                    addressEntity.setLatitude(mlocation.getLatitude());
                    addressEntity.setLongitude(mlocation.getLongitude());
                    addressEntity.setTitle(mlocation.getPoiName());
                    addressEntity.setCityName(mlocation.getCity());
                    addressEntity.setAddress(mlocation.getAddress());
                    // Only this path fills cityAdCode; the camera-move path below leaves it unset.
                    addressEntity.setCityAdCode(mlocation.getAdCode());

                    setGetOnAddressBean(addressEntity);
                }
            }

            @Override
            public void onLocateFailure(Location location) {
            }
        });
        mLocationClient.startLocate(3000);
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The map centre after each camera move is reverse-geocoded into the pickup
                // address. mlocation is read here; moves before the first successful fix are
                // skipped.
                if (mlocation == null) return;
                // Both the camera target and the device position go to the map view, so it can
                // relate the two.
                mMapView.onCameraChangeFinsh(cameraPosition, mlocation.getLatitude(), mlocation.getLongitude());

                // A new geocoder client is created for every camera move, and only the
                // reverse-geocode success callback acts.
                GeoCoderClient geoCoderClient = new GeoCoderClient(getActivity());
                geoCoderClient.getAddress(cameraPosition.target.latitude, cameraPosition.target.longitude);
                geoCoderClient.setOnGeocodeSearchListener(new GeoCoderListener() {
                    @Override
                    public void onGeoCoderSuccess(GeoCoderResult geoCoderResult) {

                    }

                    @Override
                    public void onGeoCoderFailure(String address) {

                    }

                    @Override
                    public void onReGeoCoderSuccess(ReGeoCoderResult reGeoCoderResult) {
                        mViewBinding.tvStartPosition.setText(reGeoCoderResult.address);
                        AddressEntity addressEntity = new AddressEntity();
                        addressEntity.setLatitude(cameraPosition.target.latitude);
                        addressEntity.setLongitude(cameraPosition.target.longitude);
                        // Latitude and longitude come from the map centre, but the title is the
                        // device fix's POI name.
                        addressEntity.setTitle(mlocation.getPoiName());
                        addressEntity.setCityName(reGeoCoderResult.city);
                        addressEntity.setAddress(reGeoCoderResult.address);
                        setGetOnAddressBean(addressEntity);
                    }

                    @Override
                    public void onReGeoCoderFailure(String address) {

                    }
                });
            }
        });
    }

    /**
     * Start and end rows open the address picker with type 1 or 2, but only after checkLogin
     * passes.
     */
    private void setBtnTvPositionOnclick() {
        mViewBinding.llStartPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    selectAddress(1);
                }
            }
        });
        mViewBinding.llEndPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    selectAddress(2);
                }
            }
        });
        mViewBinding.ivMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mlocation != null) {
                    // Setting isFrist makes the next fix rewrite the pickup address as well as
                    // re-centre the map.
                    isFrist = true;
                    mMapView.moveMapCamera(mlocation.getLatitude(), mlocation.getLongitude());
                }
            }
        });

    }

    private void selectAddress(int type) {
        // Passes the current city, or null before the first fix, along with the current pickup.
        SelectAddressActivity.newInstance(getActivity(), type, mlocation == null ? null : mlocation.getCity(), getOnAddressBean);
    }


    /**
     * Set from the picker's any-time flag.
     */
    private boolean mMIsAnytimeGo = false;

    /**
     * Each tap builds a new time dialog. On confirm, the day is formatted as yyyy-MM-dd and joined
     * with the hour and minute, so hour "08" and minute "30" give mStartTime1 ending in "
     * 08:30:00".
     */
    private void setBtnTvTimeIOnclick() {

        mViewBinding.btnTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectTimeDialog selectTimeDialog = new SelectTimeDialog(getActivity());
                selectTimeDialog.setOnBtnClickListener(new SelectTimeDialog.OnClickListener() {
                    @Override
                    public void onClickConfirm(CustomDateEntity date, String hour, String minute, boolean isAnytime) {
                        mStartTimeStr = mSimpleDateFormat.format(date.millisFormat) + " " + hour + ":" + minute;
                        mMIsAnytimeGo = isAnytime;
                        mStartTime = date.customFormat + hour + ":" + minute;
                        mViewBinding.btnTvTime.setText(date.customFormat + hour + ":" + minute);
                        if (isAnytime) {//随时出发
                            mAnyTimeStatus = 2;
                        } else {//非随时出发
                            mAnyTimeStatus = 1;
                        }

                        mStartTime1 = mSimpleDateFormat.format(date.millisFormat) + " " + hour + ":" + minute + ":00";
                        // mStartTimeStr has just been filled, so this check finds it non-empty and
                        // does not rebind the button.
                        checkNull();

                    }
                });
                selectTimeDialog.initData(1);
            }
        });
    }


    /**
     * Returns true when no time has been picked yet, and in that case binds the time button's
     * click handler again.
     */
    private boolean checkNull() {
        if (TextUtils.isEmpty(mStartTimeStr)) {
            setBtnTvTimeIOnclick();
            return true;
        }
        return false;
    }

    /**
     * The Now and Scheduled buttons act as a pair: the selected one is disabled and blue, the
     * other is enabled and grey, and lable records the choice.
     */
    private void setBtnTvOnclick() {
        mViewBinding.btnTvXianzai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBinding.btnTvYuyue.setEnabled(true);
                mViewBinding.btnTvYuyue.setTextColor(Color.parseColor("#999999"));

                mViewBinding.btnTvXianzai.setEnabled(false);
                mViewBinding.btnTvXianzai.setTextColor(Color.parseColor("#4474FF"));

                // Now hides the scheduling hint row.
                mViewBinding.layYuyueTs.setVisibility(View.GONE);

                lable = 0;
            }
        });

        mViewBinding.btnTvYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the label to the placeholder text that initOrderDialog checks to refuse
                // an order with no time picked.
                mViewBinding.btnTvTime.setText("预约时间");

                mViewBinding.btnTvYuyue.setEnabled(false);
                mViewBinding.btnTvYuyue.setTextColor(Color.parseColor("#4474FF"));

                mViewBinding.btnTvXianzai.setEnabled(true);
                mViewBinding.btnTvXianzai.setTextColor(Color.parseColor("#999999"));

                mViewBinding.layYuyueTs.setVisibility(View.VISIBLE);
                lable = 1;
            }
        });

    }

    /**
     * The order currently shown or being paid. It is set from existing-order results and new
     * orders, and cleared when the server reports none.
     */
    private PlaceOrderEntity.DataBean placeOrderEntity;
    /**
     * Expected price minus discount; for example, 30.00 minus 5.00 gives 25.00, shown as "25.00元".
     */
    private double price;//最终等待支付的价格

    private void getExistOrderData(String type) {
        // The result arrives in setExistOrderData.
        getP().getExistOrderData(type);
    }

    @Override
    public void setExistOrderData(ExistOrderEntity existOrderEntity) {
        if (existOrderEntity.getCode() == 200) {
            switch (existOrderEntity.getData().getExistType()) {
                case 0:
                    // Only this branch posts its view changes through runOnUiThread; the other
                    // branches change views directly.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mViewBinding.layWaitRoute.setVisibility(View.GONE);
                            mViewBinding.layPayTs.setVisibility(View.GONE);
                        }
                    });

                    placeOrderEntity = null;
                    break;
                case 1:
                    // Subscribes to the member's own topic "member-" plus the member sequence, so
                    // that status pushes for this order reach getMqttMsg.
                    MQTTFactory.getInstance().subMqttTopic("member-" + UserHelper.get().getMemberSeq(), UserHelper.get().getToken());
                    mViewBinding.layWaitRoute.setVisibility(View.VISIBLE);
                    mViewBinding.layPayTs.setVisibility(View.GONE);
                    placeOrderEntity = existOrderEntity.getData().getOrder();

                    AddressEntity addressEntity1 = new AddressEntity();
                    // Points arrive as "lng,lat": index 0 is longitude and index 1 is latitude, so
                    // "116.40,39.90" gives longitude 116.40. A point without a comma throws
                    // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                    // NumberFormatException.
                    addressEntity1.setLongitude(Double.valueOf(existOrderEntity.getData().getOrder().getStartPoint().split(",")[0]));
                    addressEntity1.setLatitude(Double.valueOf(existOrderEntity.getData().getOrder().getStartPoint().split(",")[1]));
                    addressEntity1.setTitle(existOrderEntity.getData().getOrder().getStartCityName());
                    addressEntity1.setCityName(existOrderEntity.getData().getOrder().getStartCityName());
                    addressEntity1.setAddress(existOrderEntity.getData().getOrder().getStartPointName());
                    setGetOnAddressBean(addressEntity1);

                    AddressEntity addressEntity2 = new AddressEntity();
                    addressEntity2.setLongitude(Double.valueOf(existOrderEntity.getData().getOrder().getEndPoint().split(",")[0]));
                    addressEntity2.setLatitude(Double.valueOf(existOrderEntity.getData().getOrder().getEndPoint().split(",")[1]));
                    addressEntity2.setTitle(existOrderEntity.getData().getOrder().getEndCityName());
                    addressEntity2.setCityName(existOrderEntity.getData().getOrder().getEndCityName());
                    addressEntity2.setAddress(existOrderEntity.getData().getOrder().getEndPointName());
                    setGetOffAddressBean(addressEntity2);
                    // Tapping the banner picks the screen from the order captured by this call:
                    // with no driver yet, the waiting-for-driver screen; with order status 2, the
                    // pickup screen; otherwise, the trip-in-progress screen.
                    mViewBinding.layWaitRoute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (existOrderEntity.getData().getOrder().getDriverId() == null) {
                                mViewBinding.tvWait1Route.setText("您有一条进行中的行程");
                                WaitingOrderActivity.newInstance(getActivity(), getOnAddressBean, getOffAddressBean, placeOrderEntity);
                            } else if (existOrderEntity.getData().getOrder().getOrderStatus() == 2) {
                                WaitingPickUpActivity.newInstance(getActivity(), getOnAddressBean, getOffAddressBean, placeOrderEntity);
                            } else {
                                StrokeProcessingActivity.newInstance(getActivity(), getOnAddressBean, getOffAddressBean, placeOrderEntity);
                            }
                        }
                    });
                    break;
                case 2:
                    placeOrderEntity = existOrderEntity.getData().getOrder();
                    // Amount due for this order. initPayDialog and useCoupon show it.
                    price = placeOrderEntity.getExpectPrice() - placeOrderEntity.getDiscountFee();

                    mViewBinding.layPayTs.setVisibility(View.VISIBLE);
                    mViewBinding.layWaitRoute.setVisibility(View.GONE);
                    // The order's pay type, turned into text, chooses the banner text here and the
                    // dialog on tap.
                    payType = String.valueOf(placeOrderEntity.getPayType());
                    if (payType.equals("0")) {
                        mViewBinding.tvPayTs.setText("您有一条未下单成功的订单");
                    } else if (payType.equals("1")) {
                        mViewBinding.tvPayTs.setText("有一条未成功支付的订单");
                    }
                    mViewBinding.layPayTs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (payType.equals("0")) {
                                if (mWaitingPaymentDialog == null) {
                                    mWaitingPaymentDialog = new WaitingPaymentDialog(getActivity());
                                }
                                if (placeOrderEntity != null) {
                                    mWaitingPaymentDialog.setTvStartPosition(placeOrderEntity.getStartPointName());
                                    mWaitingPaymentDialog.setTvEndPosition(placeOrderEntity.getEndPointName());
                                }

                                // A non-zero couponsId shows the server's needPay amount;
                                // otherwise the expected price is shown.
                                if (placeOrderEntity.getCouponsId() != 0) {
                                    mWaitingPaymentDialog.setTvJG(mDecimalFormat.format(placeOrderEntity.getNeedPay()));
                                } else {
                                    mWaitingPaymentDialog.setTvJG(mDecimalFormat.format(placeOrderEntity.getExpectPrice()));
                                }
                                mWaitingPaymentDialog.setTvFeiYongMingXiOnclick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The fee-detail screen gets an estimate built from the
                                        // order's expected distance and price.
                                        ValuationEntity.DataBean valuationEntity = new ValuationEntity.DataBean();
                                        valuationEntity.setDistance(placeOrderEntity.getExpectDistance());
                                        valuationEntity.setCountPrice(placeOrderEntity.getExpectPrice());
                                        ChargeDetailsActivity.newInstance(getActivity(), valuationEntity, mCouponsBean, placeOrderEntity);
                                    }
                                });
                                mWaitingPaymentDialog.setBtnZhiFuOnclick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mWaitingPaymentDialog.dismiss();
                                        // Paying from here reuses the pay dialog with the current
                                        // price.
                                        initPayDialog();
                                    }
                                });
                                mWaitingPaymentDialog.setBtnQuXiaoOnclick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mWaitingPaymentDialog.dismiss();
                                        // Cancelling sends this order's id together with the
                                        // device position.
                                        getQuXiaoDingDanData();
                                    }
                                });
                                mWaitingPaymentDialog.show();
                            } else if (payType.equals("1")) {
                                // Message dialog for dispatch-first orders. Its cancel button is
                                // hidden through setSure1VisibilityGONE, and its view button
                                // rebuilds both addresses from the order and opens the trip
                                // screen.
                                PublicMsgDialog publicMsgDialog = new PublicMsgDialog(getActivity()) {
                                    @Override
                                    protected String setTitle() {
                                        return "提示";
                                    }

                                    @Override
                                    protected String setMessage() {
                                        return "你的订单未支付！";
                                    }


                                    @Override
                                    protected String setSure1Title() {
                                        return "取消订单";
                                    }

                                    @Override
                                    protected String setSureTitle() {
                                        return "查看订单";
                                    }

                                    @Override
                                    protected void setSure1() {
                                        // The cancel action only shows a toast saying the order
                                        // can't be cancelled.
                                        ToastUtils.showShort(getActivity(), "该订单不能取消");
                                    }

                                    @Override
                                    protected void setSure() {
                                        AddressEntity addressEntity1 = new AddressEntity();
                                        addressEntity1.setLongitude(Double.valueOf(existOrderEntity.getData().getOrder().getStartPoint().split(",")[0]));
                                        addressEntity1.setLatitude(Double.valueOf(existOrderEntity.getData().getOrder().getStartPoint().split(",")[1]));
                                        addressEntity1.setTitle(existOrderEntity.getData().getOrder().getStartCityName());
                                        addressEntity1.setCityName(existOrderEntity.getData().getOrder().getStartCityName());
                                        addressEntity1.setAddress(existOrderEntity.getData().getOrder().getStartPointName());
                                        setGetOnAddressBean(addressEntity1);

                                        AddressEntity addressEntity2 = new AddressEntity();
                                        addressEntity2.setLongitude(Double.valueOf(existOrderEntity.getData().getOrder().getEndPoint().split(",")[0]));
                                        addressEntity2.setLatitude(Double.valueOf(existOrderEntity.getData().getOrder().getEndPoint().split(",")[1]));
                                        addressEntity2.setTitle(existOrderEntity.getData().getOrder().getEndCityName());
                                        addressEntity2.setCityName(existOrderEntity.getData().getOrder().getEndCityName());
                                        addressEntity2.setAddress(existOrderEntity.getData().getOrder().getEndPointName());
                                        setGetOffAddressBean(addressEntity2);
                                        StrokeProcessingActivity.newInstance(getActivity(), getOnAddressBean, getOffAddressBean, placeOrderEntity);
                                    }

                                    @Override
                                    protected int setSure1VisibilityGONE() {
                                        return View.GONE;
                                    }
                                };
                                publicMsgDialog.setPublicMsgDialogCanceledOnTouchOutside(true);
                                publicMsgDialog.show();
                            }

                        }
                    });


                    break;
                case 3:
                    placeOrderEntity = existOrderEntity.getData().getOrder();
                    // A finished trip that is still unpaid shows the payment banner, whose tap
                    // opens the trip screen.
                    mViewBinding.layPayTs.setVisibility(View.VISIBLE);
                    mViewBinding.layWaitRoute.setVisibility(View.GONE);
                    mViewBinding.tvPayTs.setText("有一条未支付的完成行程");
                    mViewBinding.layPayTs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The trip screen marks the order's own start and end points.
                            setGetOnAddressBean(new AddressEntity(Double.valueOf(placeOrderEntity.getStartPoint().split(",")[0]), Double.valueOf(placeOrderEntity.getStartPoint().split(",")[1]), placeOrderEntity.getStartCityName(), null, placeOrderEntity.getStartPointName(), null));
                            setGetOffAddressBean(new AddressEntity(Double.valueOf(placeOrderEntity.getEndPoint().split(",")[0]), Double.valueOf(placeOrderEntity.getEndPoint().split(",")[1]), placeOrderEntity.getEndCityName(), null, placeOrderEntity.getEndPointName(), null));
                            StrokeProcessingActivity.newInstance(getActivity(), getOnAddressBean, getOffAddressBean, placeOrderEntity);
                        }
                    });

                    break;
                default:
                    mViewBinding.layWaitRoute.setVisibility(View.GONE);
                    mViewBinding.layPayTs.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layWaitRoute.setVisibility(View.GONE);
            mViewBinding.layPayTs.setVisibility(View.GONE);
            placeOrderEntity = null;
            ToastUtils.showLong(getActivity(), existOrderEntity.getAlertMsg().toString());

        }
    }

    private void initQuxiaoDingDanDialog() {
        // Cancellation prompt: its cancel action sends the cancel request, and its rules action
        // opens the cancellation rules in a web view.
        QuXiaoDingDanDialog quXiaoDingDanDialog = new QuXiaoDingDanDialog(getActivity()) {
            @Override
            public String setTsContext() {
                return "系统正为您卖力寻找司机，请耐心等候…";
            }

            @Override
            public void QuXiaoDingDan() {

                getQuXiaoDingDanData();
            }

            @Override
            public void Quxiaoguize() {
                startActivity(PublicWebview.newInstance(getActivity(), "取消规则", null, "https://app.example/sfc/longlyPage/#/rule/qx"));
            }
        };
        quXiaoDingDanDialog.show();
    }

    private void getQuXiaoDingDanData() {
        // A cancel request sends the order id and the device's current coordinates, or the shared
        // last known position if no fix has arrived yet.
        double lat = mlocation != null ? mlocation.getLatitude() : LocationSource.getIns().getLate();
        double lng = mlocation != null ? mlocation.getLongitude() : LocationSource.getIns().getLongte();
        // Needs a held order, because placeOrderEntity's id is read directly; the first argument
        // "1" is passed through as given.
        getP().getQuXiaoDingDanData("1", String.valueOf(placeOrderEntity.getId()), String.valueOf(lat), String.valueOf(lng));
    }

    @Override
    public void setQuXiaoDingDanData(QuXiaoDingDanEntity quXiaoDingDanEntity) {
        if (quXiaoDingDanEntity.getCode() == 200) {
            ToastUtils.showLong(getActivity(), "取消订单成功");
            getExistOrderData("1");
        } else {
            ToastUtils.showLong(getActivity(), quXiaoDingDanEntity.getAlertMsg());
        }
    }


    //计价器
    private List<CityEntity.DataBean> CityEntitys;
    /**
     * City ids for pickup and drop-off, found by city name in setCityId.
     */
    private Integer mOnId;
    private Integer mOffId;

    /**
     * First step of pricing: stores the chosen destination, then requests the city list, which
     * arrives in setCityId.
     */
    public void getCityIdData(AddressEntity addressEntity) {//addressEntity为选择的终点Bean
        setGetOffAddressBean(addressEntity);
        getP().getCityIdData();
    }


    @Override
    public void setCityId(CityEntity cityEntity) {
        CityEntitys = cityEntity.getData();
        // The loop has no break, so the last entry whose name matches wins. mOnId, mOffId and
        // mAdCode are reset first, so a city with no match leaves them null.
        mOnId = null;
        mOffId = null;
        mAdCode = null;
        for (CityEntity.DataBean dataBean : cityEntity.getData()) {
            if (dataBean.name.equals(getOnAddressBean.cityName)) {
                mOnId = dataBean.getId();
                mAdCode = dataBean.getCode();
            }
            if (dataBean.name.equals(getOffAddressBean.cityName)) {
                mOffId = dataBean.getId();
            }
        }
        // Locations are sent as "lng,lat", the same order the server uses for order points.
        String startLocation = getOnAddressBean.longitude + "," + getOnAddressBean.latitude;
        String endLocation = getOffAddressBean.longitude + "," + getOffAddressBean.latitude;
        // Leave-now trips use the current time as "yyyy-MM-dd HH:mm:ss", and scheduled trips use
        // the picked time. If no start time is available, a toast is shown and neither price
        // request is sent.
        String startTime = null;
        if (lable == 0) {
            startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        } else if (lable == 1) {
            startTime = mStartTime1;
        }

        if (startTime == null || startTime.equals("")) {
            ToastUtils.showShort(getActivity(), "请先选择预约时间");
            return;
        }
        // String.valueOf on a null Integer gives the text "null", so an unmatched pickup city is
        // sent as "null".
        getValuationData(String.valueOf(mOnId), startLocation, endLocation, startTime, mAdCode);
        // 同城为1，跨城为2
        boolean sameCity = mOnId == null ? mOffId == null : mOnId.equals(mOffId);
        // Two null ids count as the same city. For example, ids 3 and 3 send 1, and ids 3 and 7
        // send 2.
        getP().getCallPrice(String.valueOf(mOnId), String.valueOf(mOffId), startLocation, endLocation, sameCity ? 1 : 2);

    }

    private void getValuationData(String mOnId, String startLocation, String endLocation, String mStartTime1, String mAdCode) {
        // The result arrives in setValuation2Data.
        getP().getValuation2Data(mOnId, startLocation, endLocation, mStartTime1, mAdCode);
    }

    @Override
    public void setValuation2Data(ValuationEntity2 valuation2Entity) {
        if (valuation2Entity.getCode() == 200) {
            mValuationEntity2 = valuation2Entity;
            initOrderDialog(valuation2Entity);
        } else {
            ToastUtils.showLong(getActivity(), valuation2Entity.getAlertMsg());
        }
    }

    /**
     * True until the first fix draws the car marker.
     */
    private boolean addCar = true;

    /**
     * Second quoted price; 0 means no quote has arrived yet.
     */
    private double sfcarPrice = 0;

    @Override
    public void setSFCarValuationData(CallPrice callprice) {
        sfcarPrice = callprice.data.price;
        if (orderDialog != null) {
            orderDialog.setSFfee(String.valueOf(callprice.data.price));
        }
    }

    @Override
    public void setValuationData(ValuationEntity valuationEntity) {
        if (valuationEntity.getCode() != 200) {
            ToastUtils.showLong(getActivity(), valuationEntity.getMessage().toString());
        }
    }

    /**
     * Set from the order dialog's call-type choice and sent with getPlaceOrder.
     */
    private boolean onBoth = false;

    /**
     * The dialog and its call-type listener are created once and reused; the labels, price,
     * addresses and click handlers are refreshed on every estimate. A scheduled trip whose time
     * button still shows the placeholder or is empty stops with a toast and no dialog.
     */
    public void initOrderDialog(ValuationEntity2 valuationEntity) {
        if (orderDialog == null) {
            orderDialog = new OrderDialog(getContext(), "快车");
            orderDialog.setOnCallTypeChoice(new OrderDialog.OnCallTypeChoice() {
                @Override
                public void onBothCallChoice(boolean both) {
                    onBoth = both;

                }
            });
        }
        if (lable == 0) {
            orderDialog.setTvLabel("现在");
            orderDialog.setTvTime("");
        } else if (lable == 1) {
            orderDialog.setTvLabel("预约");
            if (mViewBinding.btnTvTime.getText().toString().trim().equals("预约时间") || mViewBinding.btnTvTime.getText().toString().trim().equals("")) {
                ToastUtils.showShort(getActivity(), "请先选择预约时间");
                return;
            }
            orderDialog.setTvTime(mViewBinding.btnTvTime.getText().toString().trim());
        }

        payPrice = valuationEntity.getData().getPriceInfo().getCountPrice();
        orderDialog.setTvJG(String.valueOf(mDecimalFormat.format(payPrice)));
        if (sfcarPrice != 0) {
            orderDialog.setSFfee(String.valueOf(sfcarPrice));
        }
        orderDialog.setTvStartPosition(getOnAddressBean.address);
        // The destination line joins city name and title, while the start line uses the full
        // address.
        orderDialog.setTvEndPosition(getOffAddressBean.cityName + getOffAddressBean.title);
        if (valuationEntity.getData().getCoupons() != null && valuationEntity.getData().getCoupons().size() > 0) {
            // Coupon count from the estimate, for example "您有2张可使用打车券" for two coupons; tapping
            // opens the coupon picker with the stored estimate.
            orderDialog.setTvYouHuiJuanText("您有" + valuationEntity.getData().getCoupons().size() + "张可使用打车券");
            orderDialog.setLLYouHuiJuanOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mValuationEntity2 != null) {
                        KuaiCheAvailableCouponsActivity.newInstance(getActivity(), mValuationEntity2);
                    }
                }
            });
        } else {
            orderDialog.setTvYouHuiJuanText("暂无打车劵");
        }

        orderDialog.setBtnHJKCOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counted price chooses the flow: 100 or more sets payType "0" (pay first),
                // and less sets "1" (dispatch first). For example, 120 gives "0" and 35.5 gives
                // "1". setPlaceOrderData later branches on this value.
                if (valuationEntity.getData().getPriceInfo().getCountPrice() >= 100) {
                    payType = "0";
                    getPlaceOrder();
                } else {
                    payType = "1";
                    getPlaceOrder();
                }
                orderDialog.dismiss();
            }
        });
        orderDialog.setTvFeiYongMingXiOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChargeDetailsActivity.newInstance(getActivity(), valuationEntity.getData().getPriceInfo(), mCouponsBean, placeOrderEntity);
            }
        });

        orderDialog.show();
    }

    /**
     * Builds the order request. It needs CityEntitys from setCityId, so it can only run after a
     * city list has arrived. Here the first name match wins because of the break. A missing start
     * or end city id stops with a toast before any request.
     */
    private void getPlaceOrder() {
        String startCityId = null;
        for (CityEntity.DataBean dataBean : CityEntitys) {
            if (dataBean.name.equals(getOnAddressBean.cityName)) {
                startCityId = String.valueOf(dataBean.getId());
                break;
            }
        }
        String startLocation = getOnAddressBean.longitude + "," + getOnAddressBean.latitude;
        String startAddrName = getOnAddressBean.address;

        String endCityId = null;
        for (CityEntity.DataBean dataBean : CityEntitys) {
            if (dataBean.name.equals(getOffAddressBean.cityName)) {
                endCityId = String.valueOf(dataBean.getId());
                break;
            }
        }
        String endLocation = getOffAddressBean.longitude + "," + getOffAddressBean.latitude;
        // The end name is the drop-off title, while the start name is the full pickup address.
        String endAddrName = getOffAddressBean.title;

        String startTime = null;
        if (lable == 0) {
            startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        } else if (lable == 1) {
            startTime = mStartTime1;
        }
        if (startCityId == null) {
            ToastUtils.showLong(getActivity(), "起点城市id为null");
            return;
        }
        if (endCityId == null) {
            ToastUtils.showLong(getActivity(), "终点城市id为null");
            return;
        }
        // Coupon id and code are null when no coupon is chosen; the trip mode goes as "0" or "1".
        getP().getPlaceOrder(startCityId, startLocation, startAddrName, endCityId, endLocation, endAddrName, startTime, payType, String.valueOf(lable), mCouponsBean == null ? null : String.valueOf(mCouponsBean.getId()), mCouponsBean == null ? null : String.valueOf(mCouponsBean.getCode()), onBoth);
    }

    /**
     * Coupon picked from the estimate. It is cleared by useCoupon(null) and after an order is
     * placed.
     */
    private ValuationEntity2.DataBean.CouponsBean mCouponsBean = null;

    /**
     * Applies or clears a coupon in whichever dialogs exist. Applying reads mValuationEntity2's
     * counted price. Clearing resets the order dialog to the estimate's price and the payment
     * dialog to price.
     */
    public void useCoupon(ValuationEntity2.DataBean.CouponsBean couponsBean) {
        if (orderDialog != null) {
            if (couponsBean != null) {
                mCouponsBean = couponsBean;
                orderDialog.setTvYouHuiJuanText("您使用了一张打车劵：" + couponsBean.getCouponPlant().getName());
                payPrice = mValuationEntity2.getData().getPriceInfo().getCountPrice();
                orderDialog.setTvJG(String.valueOf(mDecimalFormat.format(payPrice)));
            } else {
                mCouponsBean = null;
                if (mValuationEntity2 != null && mValuationEntity2.getData().getCoupons() != null && mValuationEntity2.getData().getCoupons().size() > 0) {
                    orderDialog.setTvYouHuiJuanText("您有" + mValuationEntity2.getData().getCoupons().size() + "张可使用打车券");
                } else {
                    orderDialog.setTvYouHuiJuanText("暂无打车劵");
                }
                orderDialog.setTvJG(String.valueOf(mDecimalFormat.format(mValuationEntity2.getData().getPriceInfo().getCountPrice())));

            }
        }
        if (mWaitingPaymentDialog != null) {
            if (couponsBean != null) {
                mCouponsBean = couponsBean;
                mWaitingPaymentDialog.setTvYouHuiJuanText("您使用了一张打车劵：" + couponsBean.getCouponPlant().getName());
                payPrice = mValuationEntity2.getData().getPriceInfo().getCountPrice();
                mWaitingPaymentDialog.setTvJG(String.valueOf(mDecimalFormat.format(payPrice)));
            } else {
                mCouponsBean = null;
                if (mValuationEntity2 != null && mValuationEntity2.getData().getCoupons() != null && mValuationEntity2.getData().getCoupons().size() > 0) {
                    mWaitingPaymentDialog.setTvYouHuiJuanText("您有" + mValuationEntity2.getData().getCoupons().size() + "张可使用打车券");
                } else {
                    mWaitingPaymentDialog.setTvYouHuiJuanText("暂无打车劵");
                }
                mWaitingPaymentDialog.setTvJG(String.valueOf(mDecimalFormat.format(price)));

            }
        }
    }


    private void getEnabledCouponsData(String orderType) {
        // Needs a location fix, because mlocation is read directly; the location is sent as
        // "lng,lat".
        String location = mlocation.getLongitude() + "," + mlocation.getLatitude();
        getP().getEnabledCouponsData(location, orderType);
    }

    @Override
    public void setEnabledCouponsData(EnabledCouponsEntity enabledCouponsEntity) {

    }

    @Override
    public void setPlaceOrderData(PlaceOrderEntity placeOrderEntity) {
        if (placeOrderEntity.getCode() == 200) {

            mCouponsBean = null;
            this.placeOrderEntity = null;
            getExistOrderData("1");
            this.placeOrderEntity = placeOrderEntity.getData();

            // For example, an expected price of 40 with a discount of 8 gives 32, shown as
            // "32.00元".
            price = this.placeOrderEntity.getExpectPrice() - this.placeOrderEntity.getDiscountFee();
            if (payType.equals("0")) {
                initPayDialog();
            } else if (payType.equals("1")) {
                WaitingOrderActivity.newInstance(getActivity(), getOnAddressBean, getOffAddressBean, this.placeOrderEntity);
            }
        } else {
            ToastUtils.showLong(getActivity(), placeOrderEntity.getAlertMsg().toString());
        }
    }

    private PayDialog payDialog = null;

    /**
     * A new pay dialog is built on each call and stored in payDialog, which later callbacks
     * dismiss or re-enable. The confirm button is disabled on tap, so repeated taps send nothing
     * until a failure re-enables it.
     */
    private void initPayDialog() {
        payDialog = new PayDialog(getActivity());
        payDialog.setBtnQRZFText(mDecimalFormat.format(price) + "元");
        payDialog.setBtnQRZFOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.setBtnQRZFEnabled(false);
                // Dialog type 1 sends payModel "4" and type 2 sends "1". Any other type sends no
                // request and leaves the button disabled.
                if (payDialog.getType() == 1) {
                    Log.d(TAG, "微信支付");
                    String orderId = String.valueOf(placeOrderEntity.getId());
                    payModel = "4";
                    // String.valueOf makes the coupon id and code text, so a missing coupon code
                    // is sent as "null".
                    String couponsId = String.valueOf((placeOrderEntity == null) ? "" : placeOrderEntity.getCouponsId());
                    String couponsCode = String.valueOf(placeOrderEntity == null ? "" : placeOrderEntity.getCouponsCode());
                    getPayData(orderId, payModel, couponsId, couponsCode);

                } else if (payDialog.getType() == 2) {
                    Log.d(TAG, "支付宝支付");
                    String orderId = String.valueOf(placeOrderEntity.getId());
                    payModel = "1";
                    String couponsId = String.valueOf(placeOrderEntity == null ? "" : placeOrderEntity.getCouponsId());
                    String couponsCode = String.valueOf(placeOrderEntity == null ? "" : placeOrderEntity.getCouponsCode());
                    getPayData(orderId, payModel, couponsId, couponsCode);
                }
            }
        });
        payDialog.setBtnIcOffOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });
        payDialog.show();
    }

    private void getPayData(String orderId, String payModel, String couponId, String couponCode) {
        // The result arrives in setPayData, which reads payModel to choose the SDK.
        getP().getPayData(orderId, payModel, couponId, couponCode);
    }

    @Override
    public void setPayData(PayEntity payEntity) {
        if (payEntity != null && payEntity.getCode() == 200) {
            if (payModel.equals("4")) {
                wxPay(payEntity);
            } else if (payModel.equals("1")) {
                zhfPay(payEntity);
            }
            payDialog.dismiss();

        } else {
            ToastUtils.showLong(getActivity(), "支付失败");
            payDialog.setBtnQRZFEnabled(true);
        }
    }

    /**
     * Runs the Alipay call on an IO thread and handles its result on the main thread. A result
     * status of "9000" counts as paid; anything else, including a null result, re-enables the pay
     * button.
     */
    @SuppressLint("CheckResult")
    private void zhfPay(PayEntity payEntity) {
        AliPayHelper.pay(getActivity(), payEntity.getData().getResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                    @Override
                    public void accept(AliPayResult aliPayResult, Throwable throwable) throws Exception {
                        if (aliPayResult != null && "9000".equals(aliPayResult.getResultStatus())) {
                            paySuccess();
                        } else {
                            ToastUtils.showLong(getActivity(), "支付宝支付失败");
                            payDialog.setBtnQRZFEnabled(true);
                        }
                    }
                });
    }

    /**
     * Stops with a toast if WeChat is missing or too old. Otherwise it parses the server's result
     * JSON into WxEntity, copies its fields into a PayReq and sends it. The outcome comes back as
     * a WXPayResult event.
     */
    private void wxPay(PayEntity payEntity) {
        if (!isWxAppInstalledAndSupported()) {
            ToastUtils.showLong(getActivity(), "您尚未安装微信,请先安装后再返回支付");
            return;
        }
        WxEntity wxEntity = new Gson().fromJson(payEntity.getData().getResult(), WxEntity.class);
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
     * True only if WeChat is installed and its API level is at least PAY_SUPPORTED_SDK_INT.
     */
    private boolean isWxAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean flag = msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (flag) {
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult wxPayResult) {
        Timber.e(TAG + "支付结果码=" + wxPayResult.getErrCode() + "，错误提示=" + wxPayResult.getErrStr());
        payDialog.dismiss();
        if (wxPayResult.getErrCode() == 0) {
            paySuccess();
        } else {
            payDialog.setBtnQRZFEnabled(true);
            ToastUtils.showLong(getActivity(), "微信支付失败");
        }
    }

    /**
     * Waits 500 ms on the calling thread. Then, for pay-first orders only, it opens the
     * waiting-for-driver screen and clears payType, so a second success callback does not open it
     * again.
     */
    private void paySuccess() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (payType != null && payType.equals("0")) {
            WaitingOrderActivity.newInstance(getActivity(), getOnAddressBean, getOffAddressBean, placeOrderEntity);
            payType = null;
        }
    }

    private boolean checkLogin() {
        // Login needs both a non-empty token and a non-empty member sequence; otherwise the login
        // screen opens and false is returned.
        if (TextUtils.isEmpty(UserFasterApp.getToken()) || TextUtils.isEmpty(UserHelper.get().getMemberSeq())) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected UfasterFmainPresenter createPresent() {
        // Presenter used by getP() for all server requests.
        return new UfasterFmainPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.btnTvXianzai.setEnabled(false);
        mViewBinding.btnTvYuyue.setEnabled(true);
        setBtnTvOnclick();
        setBtnTvTimeIOnclick();
        setBtnTvPositionOnclick();
        initViewFlipperView();
        getNotificationData();
        mViewBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling ivMore swaps between the rotating notice line and the full notice list.
                mViewBinding.ivMore.setSelected(!mViewBinding.ivMore.isSelected());
                if (mViewBinding.ivMore.isSelected()) {
                    mViewBinding.flipperView.setVisibility(View.GONE);
                    mViewBinding.flipperRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.flipperView.setVisibility(View.VISIBLE);
                    mViewBinding.flipperRecyclerView.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

}
