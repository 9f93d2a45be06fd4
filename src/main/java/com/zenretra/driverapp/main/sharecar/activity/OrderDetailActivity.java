/*
 * Drives the driver's order screen for a shared ride, from a single waiting request through pickup
 * and the trip to the rating screen, on top of a 3D and navigation map base activity. The first
 * location fix starts everything: it initialises the map and calls initData. initData either
 * renders a waiting request (state 1) or fetches the driver's underway trip and splits its
 * passengers into a full list and an active list; the head of the active list is the current
 * passenger and the rest feed a horizontal list. mStateType (1 waiting, 2 accepted, 3 at pickup, 4
 * passenger on board) drives setUIViewByStatus, and handerProcess later reads back the title and
 * button texts it wrote to decide what the main button does. MQTT messages delivered through
 * EventBus, location updates and results from child screens all change the same passenger objects
 * and then re-render the current one.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.mqtt.entity.MqttEntity;
import com.example.personal_center.avatar.HeaderUtils;
import com.google.gson.reflect.TypeToken;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.enty.MessageEvent;
import com.quatetra.imchart.enty.ToChatEnty;
import com.quatetra.imchart.utils.IMHttp;
import com.quatetra.imchart.utils.IntentFactory;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.R2;
import com.zenretra.driverapp.activity.PersonInfoActivity;
import com.zenretra.driverapp.base.Base3DAndNaviMapActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.main.MainActivity;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.DriverWayAdapter;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.main.sharecar.bean.MainRefreshEventBus;
import com.zenretra.driverapp.main.sharecar.bean.NearbyRouteBean;
import com.zenretra.driverapp.main.sharecar.bean.OrderIdBaseBean;
import com.zenretra.driverapp.main.sharecar.bean.PassenagerTravel;
import com.zenretra.driverapp.main.sharecar.bean.ReceiveNewMsgEventBus;
import com.zenretra.driverapp.main.sharecar.bean.ReduceBean;
import com.zenretra.driverapp.main.sharecar.bean.RouteBean;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;
import com.zenretra.driverapp.main.sharecar.bean.VertualPhoneBean;
import com.zenretra.driverapp.main.sharecar.bean.WaitAcceptOrderBean;
import com.zenretra.driverapp.main.sharecar.service.DriverLocationService;
import com.zenretra.driverapp.main.sharecar.widget.ChangePriceDialog;
import com.zenretra.driverapp.main.sharecar.widget.LocationManager;
import com.zenretra.driverapp.main.sharecar.widget.OtherUserDialog;
import com.zenretra.driverapp.main.sharecar.widget.PassengerInformationDetailsDialog;
import com.zenretra.driverapp.main.sharecar.widget.TipDialog;
import com.zenretra.driverapp.main.sharecar.widget.UserInfoDialog;
import com.zenretra.driverapp.multiple.TravelListBean;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.driverapp.utils.GsonUtil;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.driverapp.utils.ThirdMapsUtil;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.ToastUtils;
import com.zenretra.widget.dialog.SelectMapDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Relies on the base map activity for route search callbacks, marker drawing, camera moves and the
 * pickup and drop-off address fields mGetOnAddress and mGetOffAddress, which are used here but
 * declared there.
 */
public class OrderDetailActivity extends Base3DAndNaviMapActivity {
    /**
     * Screen state: 1 waiting for acceptance, 2 accepted and heading to pickup, 3 at the pickup
     * point, 4 passenger on board. initData, setCurrentPassengerView and the arrival handlers
     * write it. setUIViewByStatus, setMsgAndPhoneStatus and setTravelingTakeOrderBtnStatus read
     * it.
     */
    private int mStateType = 1;
    /**
     * Non-null only while the screen shows a request that is not yet accepted. acceptOrder clears
     * it, so the next initData takes the underway trip path instead.
     */
    private WaitAcceptOrderBean mWaitAcceptOrderBean;
    /**
     * Intent extra keys written by both getNewIntent overloads and read back in resoveIntent.
     */
    private static String BEAN = "bean";
    private static String TRAVEL_ID = "travel_id";
    private static String FROM_ROB = "from_rob";
    private static String LIST_BEAN = "list_bean";
    private static String ORDERSBEAN = "ordersbean";

    /**
     * Copied from the waiting request or from each new current passenger. MQTT pay and boarding
     * messages set 2 on the passenger objects, and that value reaches this field on the next
     * re-render.
     */
    private int mPayStatus = 1;//1未支付，2已支付
    @BindView(R2.id.driver_ll_group_detail_msg)
    LinearLayout mLlGroupDetailMsg;
    @BindView(R2.id.driver_tv_group_type)
    TextView mTvGroupType;
    @BindView(R2.id.driver_tv_group_fee)
    TextView mTvGroupFee;
    @BindView(R2.id.driver_ll_address)
    LinearLayout mLlAddress;
    @BindView(R2.id.driver_ll_navigation_location)
    LinearLayout mLlNavigationLocation;
    @BindView(R2.id.driver_ll_navi_map)
    LinearLayout mLlNaviMap;
    @BindView(R2.id.driver_btn_take_order)
    Button mBtnTakeOrder;
    @BindView(R2.id.driver_tv_tip)
    TextView mTvTip;
    @BindView(R2.id.driver_titlebar)
    TitleBar mTitlebar;
    @BindView(R2.id.driver_ll_3dmap)
    LinearLayout mLl3dmap;
    /**
     * Driver trip id. A value of -1 comes from resoveIntent when no id was passed, and initData
     * then does nothing unless a waiting request is present. It is replaced by the server's value
     * after a fetch or an accept.
     */
    private int mDriverTravelId;

    /**
     * Raw passenger list from the last underway fetch. The cancel and completion handlers write
     * statuses into it, and onActivityResult rebuilds the view from it.
     */
    private List<UnderwayBean.DataBean> mData;
    private boolean mFromRob;

    /**
     * First parsed from the JSON list extra, then replaced by each addNearbyTripUserMarkers
     * response.
     */
    private List<RouteBean> mNearbyRouteBeans;
    private LocationManager mLocationManager;
    @BindView(R2.id.driver_iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.driver_tv_name)
    TextView mTvName;
    @BindView(R2.id.driver_tv_level)
    TextView mTvLevel;
    @BindView(R2.id.driver_ll_avatar)
    LinearLayout mLlAvatar;
    @BindView(R2.id.driver_tv_start_position)
    TextView mTvStartPosition;
    @BindView(R2.id.driver_tv_end_position)
    TextView mTvEndPosition;
    @BindView(R2.id.driver_tv_time)
    TextView mTvTime;
    @BindView(R2.id.driver_ll_name)
    LinearLayout mLlName;
    @BindView(R2.id.driver_rv_second_name)
    RecyclerView mRecyclerView;
    @BindView(R2.id.driver_tv_price)
    TextView mTvPrice;
    @BindView(R2.id.driver_tv_price_in_group)
    TextView mTvPriceInGroup;
    @BindView(R2.id.driver_rl_price_group)
    View priceGroup;
    /**
     * Last location fix. A latitude of 0 is the sentinel for no fix yet and is checked before map
     * setup, distance rules, arrival reports and recentring.
     */
    private double mCurrentLat;
    private double mCurrentLng;
    private DriverWayAdapter mAdapter;
    /**
     * The passenger in the main card. It is normally one of the objects held in the lists built by
     * setTravelView, so setting a field on it also changes that list entry.
     */
    private UnderwayBean.DataBean mCurrentPassengerData;
    /**
     * Passengers still active, meaning order status other than 4 and 5. Index 0 is the current
     * passenger; the rest are copied into the adapter. The list is published to
     * DriverLocationService.needSendData after each change.
     */
    private List<UnderwayBean.DataBean> mAllWillPassengersData = new ArrayList<>();
    /**
     * Every passenger of the trip, finished and cancelled ones included. It is serialised for the
     * rating screen once no active passenger remains.
     */
    private List<UnderwayBean.DataBean> mAllPassengersData = new ArrayList<>();
    @BindView(R2.id.driver_tv_msg_count)
    TextView mTvMsgCount;
    @BindView(R2.id.driver_iv_qihuan_ts)
    ImageView iv_qiehuan_ts;
    /**
     * Request codes matched in onActivityResult, one for the nearby-route screen and one for the
     * cancel screen.
     */
    private int REQUEST_CODE_SIMILAR = 1001;
    private int REQUEST_CODE_CANCEL = 1002;
    @BindView(R2.id.driver_tv_Pay_Status)
    TextView mTvPayStatus;
    @BindView(R2.id.driver_tv_robOrder)
    ImageView mTvRobOrder;
    private RouteSearch mRouteSearch;
    /**
     * Set to 1 after a successful arrival report, so that setUIViewByStatus keeps the notified
     * text and the disabled button whenever state 3 is re-rendered. Reset to 0 when the driver
     * reports the destination.
     */
    private int driverArrive = 0;//标记位
    @BindView(R2.id.driver_mapview)
    MapView mMapView;
    @BindView(R2.id.driver_tv_travel_count)
    TextView mTravelCount;
    @BindView(R2.id.driver_iv_sendMsg)
    ImageView mIvSendMsg;
    @BindView(R2.id.driver_iv_location)
    ImageView mIvLocation;
    @BindView(R2.id.driver_iv_navigation)
    ImageView mIvNavigation;
    @BindView(R2.id.driver_iv_navigation1)
    ImageView mIvNavigation1;
    @BindView(R2.id.change_price)
    TextView changePrice;

    private long lastPressConfirmTime;
    private String mRCloudId = null;
    private String mPhone = null;
    private boolean mIsFromChat = false;
    /**
     * Optional order summary from the second getNewIntent overload. When its isLine is 1, the 100
     * m pickup rule and the 1000 m drop-off rule are skipped.
     */
    private TravelListBean.DataBean.TravelDataBean.OrdersBean ordersBean = null;

    /**
     * Builds the launch intent. list is a JSON array of RouteBean that resoveIntent parses back. A
     * non-null bean puts the screen in waiting mode.
     */
    public static Intent getNewIntent(Context context, int travelId, WaitAcceptOrderBean bean, boolean fromRob, String list) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(TRAVEL_ID, travelId);
        intent.putExtra(BEAN, bean);
        intent.putExtra(FROM_ROB, fromRob);
        intent.putExtra(LIST_BEAN, list);
        return intent;
    }

    /**
     * Same as the other overload, plus the order summary that resoveIntent reads into ordersBean.
     */
    public static Intent getNewIntent(Context context, int travelId, WaitAcceptOrderBean bean, boolean fromRob, String list, TravelListBean.DataBean.TravelDataBean.OrdersBean ordersBean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(TRAVEL_ID, travelId);
        intent.putExtra(BEAN, bean);
        intent.putExtra(FROM_ROB, fromRob);
        intent.putExtra(LIST_BEAN, list);
        intent.putExtra(ORDERSBEAN, ordersBean);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.driver_activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so the base onCreate must already have
        // set the layout from getLayoutID and bound the fields.
        super.onCreate(savedInstanceState);
        mIvSendMsg.setEnabled(true);
        mIvSendMsg.setClickable(true);
        // Extras must be read before requestPermis, because the first location fix calls initData,
        // which depends on them.
        resoveIntent();
        initTitleBar();
        initRecycler();

        // Shows a waiting dialog and starts location. The screen content is built only when the
        // first fix arrives.
        requestPermis();
        setTipsView();

        // EventBus throws if the same subscriber registers twice, hence the guard. onDestroy
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Subscribes to this member's MQTT topic with the login token. For example, member seq 42
        // gives the topic "member-42".
        MQTTFactory.getInstance().subMqttTopic("member-" + UserHelper.get().getMemberSeq(), UserHelper.get().getToken());
    }

    /**
     * Requests the same switch resource that the call button reads, on an IO thread, with the
     * result handled on the main thread. Failures leave the screen unchanged.
     */
    private void setTipsView() {
        DriverHttpManager.getInstance(this)
                .get("https://www.rideshare.example/static/ganxiefei/sjkg")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String s = value.string();
                            BaseBean baseBean = GsonUtil.getGson().fromJson(s, BaseBean.class);
                            int code = baseBean.code;

                        } catch (IOException e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initTitleBar() {
        // The back arrow closes the screen through the base finishActivity helper.
        mTitlebar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // The right title text opens the cancel screen for the current passenger, and the result
        // returns under REQUEST_CODE_CANCEL. In waiting mode there is no current passenger, so the
        // click does nothing; setUIViewByStatus shows this text only in states 2 and 3.
        mTitlebar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentPassengerData != null) {
                    startActivityForResult(new Intent(OrderDetailActivity.this, CancelActivity.class)
                            .putExtra("orderId", mCurrentPassengerData.orderId), REQUEST_CODE_CANCEL);
                }
            }
        });
    }

    private void initRecycler() {
        // Horizontal list of the other active passengers, that is, mAllWillPassengersData without
        // its head.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new DriverWayAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // A click makes the tapped passenger the current one. changePassengerPosition swaps it
        // with the passenger in the main card.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                UnderwayBean.DataBean item = mAdapter.getItem(position);
                mAdapter.setI(position);
                showOtherUserRouteInfor(item);

            }
        });
    }

    private void resoveIntent() {
        Intent intent = getIntent();
        mDriverTravelId = intent.getIntExtra(TRAVEL_ID, -1);
        mWaitAcceptOrderBean = (WaitAcceptOrderBean) intent.getSerializableExtra(BEAN);
        mFromRob = intent.getBooleanExtra(FROM_ROB, false);
        String stringExtra = intent.getStringExtra(LIST_BEAN);
        ordersBean = (TravelListBean.DataBean.TravelDataBean.OrdersBean) intent.getSerializableExtra(ORDERSBEAN);
        // The list extra is optional. When it is absent, mNearbyRouteBeans stays null until the
        // first nearby-route response.
        if (!TextUtils.isEmpty(stringExtra)) {
            mNearbyRouteBeans = GsonUtil.getGson().fromJson(stringExtra, new TypeToken<List<RouteBean>>() {
            }.getType());
        }

        // Every state-dependent part starts hidden. setUIViewByStatus shows the right parts once
        // data arrives.
        mLlGroupDetailMsg.setVisibility(View.GONE);
        mTvRobOrder.setVisibility(View.GONE);
        mTitlebar.rightText.setVisibility(View.GONE);
        mBtnTakeOrder.setVisibility(View.GONE);
    }

    private void initData() {
        // If both a waiting request and a travel id are passed, the waiting request wins.
        if (mWaitAcceptOrderBean != null) {
            mStateType = 1;
            mPayStatus = mWaitAcceptOrderBean.payStatus;
            setViewWait(mWaitAcceptOrderBean);
            setRCloudId(mWaitAcceptOrderBean.passengerId + "");
            // A travelCount of -1 hides the count. null or 0 shows the travelCount2 text. Any
            // other value is inserted into travelCount1; for example, 3 shows that string with
            // "3".
            if (mWaitAcceptOrderBean.travelCount != null && mWaitAcceptOrderBean.travelCount == -1) {
                //不显示
                mTravelCount.setVisibility(View.GONE);
            } else {
                mTravelCount.setVisibility(View.VISIBLE);
                if (mWaitAcceptOrderBean.travelCount == null || mWaitAcceptOrderBean.travelCount == 0) {
                    ResUtil.setHtml(mTravelCount, R.string.travelCount2);
                } else {
                    ResUtil.setHtml(mTravelCount, R.string.travelCount1, mWaitAcceptOrderBean.travelCount + "");
                }
            }
            setUIViewByStatus();
            // Points are stored as "longitude,latitude", for example "113.3,23.1". LatLonPoint
            // takes latitude first, so s[1] is passed before s[0].
            String[] s = mWaitAcceptOrderBean.startingPoint.split(",");
            LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(s[1]), Double.valueOf(s[0]));
            // The route query starts at the request's starting point. The passenger's reported
            // location is the second point when known, otherwise null.
            if (mWaitAcceptOrderBean.passengerLocation != null) {
                String[] s1 = mWaitAcceptOrderBean.passengerLocation.split(",");
                LatLonPoint latLonPointStart = new LatLonPoint(Double.valueOf(s1[1]), Double.valueOf(s1[0]));
                queryDirveRoute(latLonPoint, latLonPointStart);
            } else {
                queryDirveRoute(latLonPoint, null);
            }
        } else if (mDriverTravelId != -1) {
            // Clears the waiting bean and both addresses, so nothing from a previous request stays
            // while the fetch runs.
            mWaitAcceptOrderBean = null;
            mGetOnAddress = null;
            mGetOffAddress = null;
            ShareCarHttp.get().travelUnderway(mDriverTravelId + "", new Bean01Callback<UnderwayBean>() {
                @Override
                public void onSuccess(UnderwayBean obj) {
                    dismissWaitingDialog();
                    mData = obj.data;
                    // The server's travel id replaces the local one, so later accept calls and the
                    // nearby-route screen use it.
                    mDriverTravelId = Integer.valueOf(obj.driverTravelId);
                    // An empty passenger list leaves the screen as it was. A non-empty list goes
                    // to setTravelView, which closes the screen if none of them is active.
                    if (obj.data.size() != 0) {
                        setTravelView(obj.data);
                    }
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    dismissWaitingDialog();
                    showOneToast(msg);
                }
            });
        }
    }

    /**
     * Rebuilds both lists from data. They hold the same passenger objects as data, so a later
     * status change made through either list lands on the same passenger.
     */
    private void setTravelView(List<UnderwayBean.DataBean> data) {
        mAllWillPassengersData.clear();

        mAllPassengersData.clear();
        mAllPassengersData.addAll(data);
        for (UnderwayBean.DataBean dataBean : data) {
            // Status 4 is what completion writes and 5 is what cancellation writes in this code's
            // handlers. Passengers with either status stay only in the full list.
            if ("4".equals(dataBean.orderStatus) || "5".equals(dataBean.orderStatus)) {

            } else {
                mAllWillPassengersData.add(dataBean);
            }
        }
        if (mAllWillPassengersData.size() != 0) {
            // Hands the list object itself to the location service, so later removals from it here
            // are visible through needSendData as well.
            DriverLocationService.needSendData = mAllWillPassengersData;
            // The head becomes current. The switch hint icon shows only when there are other
            // passengers to switch to.
            setCurrentPassengerView(mAllWillPassengersData.get(0));
            iv_qiehuan_ts.setVisibility(View.GONE);
            if (mAllWillPassengersData.size() > 1) {
                iv_qiehuan_ts.setVisibility(View.VISIBLE);
                // A copy of subList(1, size), so later changes to mAllWillPassengersData do not
                // reach the adapter's list.
                mAdapter.setNewData(new ArrayList<>(mAllWillPassengersData.subList(1, mAllWillPassengersData.size())));
            } else {
                iv_qiehuan_ts.setVisibility(View.GONE);
                mAdapter.setNewData(null);
            }
        } else {
            // No active passenger remains, so the screen closes.
            finish();
        }
    }

    /**
     * Renders one passenger in the main card and derives mStateType from it. For example, status
     * "1" with driverArrive 1 gives 2, status "1" with driverArrive 2 gives 3, and status "2"
     * gives 4. It also resets pay status, chat id, route, addresses, distance rules and prices,
     * which is why every handler that changes the current passenger's fields calls it again.
     */
    private void setCurrentPassengerView(UnderwayBean.DataBean dataBean) {
        mCurrentPassengerData = dataBean;

        PassenagerTravel passengerTravel = dataBean.getPassengerTravel();

        // Same travel-count rule as in initData, but read from the passenger's travel record,
        // which may be null.
        if (passengerTravel != null && passengerTravel.getTravelCount() != null && passengerTravel.getTravelCount() == -1) {
            //不显示
            mTravelCount.setVisibility(View.GONE);

        } else {
            mTravelCount.setVisibility(View.VISIBLE);
            if (passengerTravel == null || passengerTravel.getTravelCount() == null || passengerTravel.getTravelCount() == 0) {
                ResUtil.setHtml(mTravelCount, R.string.travelCount2);
            } else {
                ResUtil.setHtml(mTravelCount, R.string.travelCount1, passengerTravel.getTravelCount() + "");
            }
        }


        // driverArrive above 1 means arrival at the pickup has already been recorded, so the card
        // opens directly in state 3.
        if ("1".equals(dataBean.orderStatus)) {
            mStateType = 2;
            if (dataBean.driverArrive > 1) {
                mStateType = 3;//接到乘客
            }
        } else {
            mStateType = 4;
        }
        mPayStatus = dataBean.payStatus;
        setRCloudId(dataBean.passengerId + "");
        setUIViewByStatus();
        String[] s = dataBean.startingPoint.split(",");//出发地
        // After boarding, the pickup point gets the driver's current coordinates while keeping the
        // start name as its title.
        if (mStateType != 4) {
            mGetOnAddress = new AddressBean(Double.valueOf(s[0]), Double.valueOf(s[1]), dataBean.startName, dataBean.startName, "");
        } else {
            mGetOnAddress = new AddressBean(mCurrentLng, mCurrentLat, dataBean.startName, dataBean.startName, "");
        }

        String[] ss = dataBean.endPoint.split(",");//目的地
        mGetOffAddress = new AddressBean(Double.valueOf(ss[0]), Double.valueOf(ss[1]), dataBean.endName, dataBean.endName, "");

        // Unlike the drop-off, both route points here come from the order: its starting point and
        // the passenger's reported location.
        if (dataBean.passengerLocation != null) {
            String[] s1 = dataBean.passengerLocation.split(",");
            LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(s[1]), Double.valueOf(s[0]));
            LatLonPoint latLonPointStart = new LatLonPoint(Double.valueOf(s1[1]), Double.valueOf(s1[0]));
            queryDirveRoute(latLonPoint, latLonPointStart);
        } else {
            queryDirveRoute(new LatLonPoint(Double.valueOf(s[1]), Double.valueOf(s[0])), null);
        }

        // The avatar is cached on disk, cropped to a circle and shows the default image until it
        // loads.
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img)
                        .transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(dataBean.passengerAvatar))
                .into(mIvAvatar);
        mTvName.setText(MatchUtils.place(dataBean.passengerName));
        mTvLevel.setText(dataBean.passengerStarLevelRemark);
        mTvStartPosition.setText(mGetOnAddress.title);
        mTvEndPosition.setText(mGetOffAddress.title);
        // startTime goes through DateUtil.getTime3, the result is parsed as a long, and that value
        // is formatted for display.
        mTvTime.setText(DateUtil.getCustomFormatTime(Long.valueOf(DateUtil.getTime3(dataBean.startTime))));

        // Applies the pickup and drop-off distance rules at once with the last fix instead of
        // waiting for the next location update.
        calculateDistance();
        // The price without sharing is notShareTotal times the price factor plus the thank fee;
        // for example, 40 * 0.9 + 5 = 41 shows "41.00". The ".00" pattern has no minimum integer
        // digits, so 0.5 would show as ".50".
        if (dataBean.getPassengerTravel() != null) {
            int thankFee = dataBean.getPassengerTravel().getThankFee();
            priceGroup.setVisibility(View.VISIBLE);
            Double priceConff = Double.valueOf(App.getPriceConff());
            DecimalFormat df = new DecimalFormat(".00");

            mTvPrice.setText(df.format
                    (dataBean.getPassengerTravel().getNotShareTotal() *
                            (priceConff) + (Double.valueOf(thankFee))
                    ));

            // The shared-ride price uses total in the same formula, so total 30 with factor 0.9
            // and fee 5 shows 32.00 after the label.
            mTvPriceInGroup.setText(MessageFormat.format("拼车成功：￥{0}", df.format(dataBean.getPassengerTravel().getTotal() * (priceConff) + (Double.valueOf(thankFee)))));
        } else {
            priceGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the card for a waiting request from its member name, avatar and level. Both addresses
     * are built from its "longitude,latitude" points, with longitude as the first AddressBean
     * argument.
     */
    private void setViewWait(WaitAcceptOrderBean data) {
        String[] s = data.startingPoint.split(",");//出发地
        mGetOnAddress = new AddressBean(Double.valueOf(s[0]), Double.valueOf(s[1]), data.startName, data.startName, "");
        String[] ss = data.endPoint.split(",");//目的地
        mGetOffAddress = new AddressBean(Double.valueOf(ss[0]), Double.valueOf(ss[1]), data.endName, data.endName, "");
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img)
                        .transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(data.memberAvatar))
                .into(mIvAvatar);
        mTvName.setText(MatchUtils.place(data.memberLoginName));
        mTvLevel.setText(data.levelRemark);
        mTvStartPosition.setText(mGetOnAddress.title);
        mTvEndPosition.setText(mGetOffAddress.title);
        // Reads the time from the field rather than the parameter. initData passes the field
        // itself, so both are the same request.
        mTvTime.setText(DateUtil.getCustomFormatTime(Long.valueOf(DateUtil.getTime3(mWaitAcceptOrderBean.startTime))));


    }

    /**
     * Builds the chat id as the passenger id followed by a literal suffix; for example, passenger
     * 42 gives "42memberId".
     */
    private void setRCloudId(String passengerId) {
        mRCloudId = passengerId + "memberId";
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        super.onDriveRouteSearched(driveRouteResult, i);
        addNearbyTripUserMarkers();
        // Markers are refreshed whatever the result.
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            showOneToast("路线规划异常，请重新进入！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. The location callback is cleared before
        // location stops.
        EventBus.getDefault().unregister(this);
        if (mLocationManager != null) {
            mLocationManager.setLocationCallBack(null);
            mLocationManager.stopLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity msg) {

        // Delivered on the main thread because of ThreadMode.MAIN, so the handlers below touch
        // views directly.
        if (msg != null) {
            Timber.e("司机接单状态：" + msg.toString());
            handleMqttPayMsg(msg);
        }
    }

    /**
     * Dispatches by message type: 3 paid, 4 passenger boarded, 5 passenger trip finished, 7 order
     * cancelled. Any other type is ignored.
     */
    private void handleMqttPayMsg(MqttEntity msg) {
        if ("3".equals(msg.type)) {//支付完成
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentTitle("如一出行")
                    .setContentText("乘客已支付订单，请查看")
                    .setSmallIcon(R.mipmap.ic_launcher);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // From Android 8 a notification shows only on a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists leaves that channel in place, so
                // running this on every payment message does not multiply channels.
                notificationManager.createNotificationChannel(new NotificationChannel("order", "订单通知", NotificationManager.IMPORTANCE_DEFAULT));
                builder.setChannelId("order");
            }
            // Tapping the notification opens the main screen. Notification id 0 means each payment
            // notice replaces the previous one.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE));
            Notification notification = builder.build();

            notificationManager.notify(0, notification);

            handlePay(msg);

        } else if ("4".equals(msg.type)) {
            handleConfirmGetOn(msg);
        } else if ("5".equals(msg.type)) {
            handleDatas(msg);
        } else if ("7".equals(msg.type)) {//取消订单
            handleCancelOrder(msg);
        }
    }

    /**
     * Marks the order paid (payStatus 2) in every list where it appears. msg.oId is matched
     * against orderId turned into text, so oId "1057" matches orderId 1057. If the order is the
     * current passenger's, the card is re-rendered, which lifts the payment gates on the main
     * button and destination navigation. Otherwise only the adapter's copy of the entry changes.
     */
    private void handlePay(MqttEntity msg) {
        if (mAllPassengersData != null && mAllPassengersData.size() != 0) {
            for (UnderwayBean.DataBean dataBean : mAllPassengersData) {
                if (msg.oId.equals(dataBean.orderId + "")) {
                    dataBean.payStatus = 2;
                    break;
                }
            }
        }
        if (mAllWillPassengersData != null && mAllWillPassengersData.size() != 0) {
            for (UnderwayBean.DataBean dataBean : mAllWillPassengersData) {
                if (msg.oId.equals(dataBean.orderId + "")) {
                    dataBean.payStatus = 2;
                    break;
                }
            }
        }
        // Republishes the active list so the location service sees the new pay status.
        DriverLocationService.needSendData = mAllWillPassengersData;
        // Only the current passenger's card is re-rendered. Entries in the horizontal list are
        // changed in place.
        if (mCurrentPassengerData != null && msg.oId.equals(mCurrentPassengerData.orderId + "")) {
            mCurrentPassengerData.payStatus = 2;
            setCurrentPassengerView(mCurrentPassengerData);
        } else {
            List<UnderwayBean.DataBean> data = mAdapter.getData();
            if (data == null || data.size() == 0) {
                return;
            } else {
                for (UnderwayBean.DataBean dataBean : data) {
                    if (msg.oId.equals(dataBean.orderId + "")) {
                        dataBean.payStatus = 2;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Handles a cancellation message. The order is marked 5 in the full and raw lists and removed
     * from the active list. If it was the current passenger, the new head of the active list takes
     * over, or the screen closes when none is left. Otherwise it is removed from the adapter's own
     * list, and the switch hint shows only while more than one other passenger remains there.
     */
    private void handleCancelOrder(MqttEntity msg) {
        if (mAllPassengersData != null && mAllPassengersData.size() != 0) {
            for (UnderwayBean.DataBean dataBean : mAllPassengersData) {
                if (msg.oId.equals(dataBean.orderId + "")) {
                    dataBean.orderStatus = "5";
                    break;
                }
            }
        }
        if (mAllWillPassengersData != null && mAllWillPassengersData.size() != 0) {
            for (UnderwayBean.DataBean dataBean : mAllWillPassengersData) {
                if (msg.oId.equals(dataBean.orderId + "")) {
                    // The break right after remove keeps the for-each from touching its iterator
                    // again, which would otherwise throw ConcurrentModificationException.
                    mAllWillPassengersData.remove(dataBean);
                    break;
                }
            }
        }
        if (mData != null) {
            for (UnderwayBean.DataBean dataBean : mData) {
                if (msg.oId.equals(dataBean.orderId + "")) {
                    dataBean.orderStatus = "5";
                    break;
                }
            }
        }
        // Published after the removal, so the location service no longer sees the cancelled order.
        DriverLocationService.needSendData = mAllWillPassengersData;
        // The promotion below repeats setTravelView's split of the active list into head and
        // adapter copy.
        if (mCurrentPassengerData != null && msg.oId.equals(mCurrentPassengerData.orderId + "")) {
            if (mAllWillPassengersData.size() != 0) {
                setCurrentPassengerView(mAllWillPassengersData.get(0));
                iv_qiehuan_ts.setVisibility(View.GONE);
                if (mAllWillPassengersData.size() > 1) {
                    iv_qiehuan_ts.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(new ArrayList<>(mAllWillPassengersData.subList(1, mAllWillPassengersData.size())));
                } else {
                    iv_qiehuan_ts.setVisibility(View.GONE);
                    mAdapter.setNewData(null);
                }
            } else {
                finish();
            }

        } else {
            // This is the adapter's own list, a copy made when the data was set, so removing from
            // it does not touch mAllWillPassengersData.
            List<UnderwayBean.DataBean> data = mAdapter.getData();
            if (data == null || data.size() == 0) {
                return;
            } else {
                for (UnderwayBean.DataBean dataBean : data) {
                    if (msg.oId.equals(dataBean.orderId + "")) {
                        data.remove(dataBean);
                        break;
                    }
                }
            }
            // The hint uses the adapter's remaining count. For example, after removing one of
            // three other passengers, 2 are left and the hint stays visible.
            if (data.size() > 1) {
                iv_qiehuan_ts.setVisibility(View.VISIBLE);
            } else {
                iv_qiehuan_ts.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Treats the order as boarded and paid: status "2" and payStatus 2 on every copy. If it is the
     * current passenger, the card is re-rendered, which moves the screen to state 4. Arrival and
     * trip start are then reported for that order.
     */
    private void handleConfirmGetOn(MqttEntity msg) {
        if (mAllPassengersData != null && mAllPassengersData.size() != 0) {
            for (UnderwayBean.DataBean dataBean : mAllPassengersData) {
                if (msg.oId.equals(dataBean.orderId + "")) {
                    dataBean.orderStatus = "2";
                    dataBean.payStatus = 2;
                    break;
                }
            }
        }
        if (mAllWillPassengersData != null && mAllWillPassengersData.size() != 0) {
            for (UnderwayBean.DataBean dataBean : mAllWillPassengersData) {
                if (msg.oId.equals(dataBean.orderId + "")) {
                    dataBean.orderStatus = "2";
                    dataBean.payStatus = 2;
                    break;
                }
            }
        }
        DriverLocationService.needSendData = mAllWillPassengersData;
        // The current card is redrawn. An entry in the horizontal list only gets its fields
        // changed.
        if (mCurrentPassengerData != null && msg.oId.equals(mCurrentPassengerData.orderId + "")) {
            mCurrentPassengerData.orderStatus = "2";
            mCurrentPassengerData.payStatus = 2;
            setCurrentPassengerView(mCurrentPassengerData);
        } else {
            List<UnderwayBean.DataBean> data = mAdapter.getData();
            if (data != null && data.size() != 0) {
                for (UnderwayBean.DataBean dataBean : data) {
                    if (msg.oId.equals(dataBean.orderId + "")) {
                        dataBean.orderStatus = "2";
                        dataBean.payStatus = 2;
                        break;
                    }
                }
            }
        }
        //发送司机到达
        if (mCurrentPassengerData != null && mCurrentLat != 0) {
            // Reports the driver at the start with position "longitude,latitude" for the order
            // named in the message, which need not be the one in the main card. Responses are not
            // acted on.
            ShareCarHttp.get().arriveStart(msg.oId,
                    mCurrentLng + "," + mCurrentLat, new Bean01Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean obj) {

                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {

                        }
                    });
        }

        //发送开始行程
        if (mCurrentPassengerData != null && mCurrentLat != 0) {
            // Reports the trip as started for the same order. Both calls are sent independently,
            // so this code does not fix the order in which the server receives them.
            ShareCarHttp.get().startRoute(msg.oId, new Bean01Callback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean obj) {

                }

                @Override
                public void onFailure(String msg, Throwable e) {

                }
            });
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A new chat message switches the message icon to its alert image. Opening a chat switches
        // it back to ic_main_sysmsg1.
        mIvSendMsg.setImageResource(R.mipmap.ic_main_sysmsg2);

    }

    /**
     * The view id goes through RCaster.cast before it is matched against the case constants below.
     */
    @OnClick({R2.id.ll_avatar, R2.id.iv_send_msg, R2.id.iv_call_phone, R2.id.iv_navigation, R2.id.iv_location, R2.id.btn_take_order, R2.id.tv_rob_order, R2.id.iv_navigation1})
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        switch (new RCaster(R.class, R2.class).cast(view.getId())) {
            case R2.id.ll_avatar:
                showUserInfoDialog();
                break;
            case R2.id.iv_send_msg:

                // The chat partner is the current passenger when one exists, otherwise the waiting
                // request's member. The IM user id is looked up by nickname, and the chat opens
                // only once that lookup succeeds.
                if (mCurrentPassengerData != null) {
                    IMHttp.sendPostAndAuthNickName(mCurrentPassengerData.passengerName, new IMHttp.OnIMUidCallBack() {
                        @Override
                        public void onGetUidSuccess(String userId) {
                            mIvSendMsg.setImageResource(R.mipmap.ic_main_sysmsg1);
                            IMClientConfig.instance().imgHeadClient(mCurrentPassengerData.passengerAvatar);
                            ToChatEnty chatEnty = new ToChatEnty(userId, mCurrentPassengerData.passengerName);
                            startActivity(IntentFactory.createTempChatIntent(OrderDetailActivity.this, chatEnty));
                        }

                        @Override
                        public void onGetUidFaild(final String msg) {
                            // The toast is posted to the UI thread because this callback is not
                            // assumed to run there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showOneToast(msg);
                                }
                            });
                        }
                    });
                } else {
                    IMHttp.sendPostAndAuthNickName(mWaitAcceptOrderBean.memberLoginName, new IMHttp.OnIMUidCallBack() {
                        @Override
                        public void onGetUidSuccess(String userId) {
                            mIvSendMsg.setImageResource(R.mipmap.ic_main_sysmsg1);
                            IMClientConfig.instance().imgHeadClient(mWaitAcceptOrderBean.memberAvatar);
                            ToChatEnty chatEnty = new ToChatEnty(userId, mWaitAcceptOrderBean.memberLoginName);
                            startActivity(IntentFactory.createTempChatIntent(OrderDetailActivity.this, chatEnty));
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
                break;

            case R2.id.iv_call_phone:
                // Calling is only offered after an order is accepted. The switch resource decides
                // which number is used: code 1 asks the server for a virtual number, while any
                // other code, a read error or a request error dials the passenger's own telephone.
                if (mCurrentPassengerData != null) {
                    showWaitingDialog("请稍等...", true);
                    DriverHttpManager.getInstance(this)
                            .get("https://www.rideshare.example/static/ganxiefei/sjkg")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody value) {
                                    try {
                                        String s = value.string();
                                        BaseBean baseBean = GsonUtil.getGson().fromJson(s, BaseBean.class);
                                        int code = baseBean.code;
                                        makeCall(code == 1);
                                    } catch (IOException e) {
                                        makeCall(false);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    makeCall(false);

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    ToastUtils.showShort(this, "您未接单，暂不支持电话联系乘客");
                }

                break;
            case R2.id.iv_navigation:
                if (mCurrentPassengerData != null) {
                    // Pickup navigation applies only before boarding (status 1). The map picker
                    // opens at the starting point, and the chosen map goes to saveDefaultMap.
                    if ("1".equals(mCurrentPassengerData.orderStatus)) {
                        String[] s = mCurrentPassengerData.startingPoint.split(",");//出发地

                        double latitude = Double.valueOf(s[1]);
                        double longitude = Double.valueOf(s[0]);

                        SelectMapDialog dialog = new SelectMapDialog(this);
                        dialog.show(latitude, longitude);
                        dialog.setOnChoice(new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String s) {
                                saveDefaultMap(s);
                                return null;
                            }
                        });

                    } else {
                        ToastUtils.showShort(this, "您已接到乘客");
                    }
                }


                break;
            case R2.id.iv_navigation1:
                if (mCurrentPassengerData != null) {
                    // Destination navigation first requires payment, then branches on status. 5
                    // and 4 close the screen, 1 asks the driver to remind the passenger to confirm
                    // boarding, and any other status (such as 2) opens the map picker at the
                    // destination.
                    if (mCurrentPassengerData.payStatus == 2) {
                        if (mCurrentPassengerData.orderStatus.equals("5")) {
                            ToastUtils.showShort(this, "订单已取消");
                            finish();
                        } else if (mCurrentPassengerData.orderStatus.equals("4")) {
                            ToastUtils.showShort(this, "订单已完成");
                            finish();
                        } else if (mCurrentPassengerData.orderStatus.equals("1")) {
                            ToastUtils.showShort(this, "请提醒乘客确认上车");
                        } else {
                            String[] s = mCurrentPassengerData.endPoint.split(",");//目的地
                            double latitude = Double.valueOf(s[1]);
                            double longitude = Double.valueOf(s[0]);

                            SelectMapDialog dialog = new SelectMapDialog(this);
                            dialog.show(latitude, longitude);
                            dialog.setOnChoice(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String s) {
                                    saveDefaultMap(s);
                                    return null;
                                }
                            });
                        }
                    } else {
                        ToastUtils.showShort(this, "订单未支付，请提醒乘客支付订单");
                    }
                }
                break;
            case R2.id.iv_location:
                // Recentres only after a fix, since a latitude of 0 means none has arrived yet.
                if (mCurrentLat != 0) {
                    moveCamera(new LatLng(mCurrentLat, mCurrentLng));
                }
                break;
            case R2.id.btn_take_order:
                handerProcess();
                break;
            case R2.id.tv_rob_order:
                // Opens the nearby-route screen with the driver's position, trip id and the active
                // passengers as JSON. A RESULT_OK carrying isRefresh true reloads this screen.
                startActivityForResult(
                        new Intent(this, NearbyRouteActivity.class)
                                .putExtra("lat", mCurrentLat)
                                .putExtra("lng", mCurrentLng)
                                .putExtra("travelId", mDriverTravelId)
                                .putExtra("list", GsonUtil.getGson().toJson(mAllWillPassengersData))
                        , REQUEST_CODE_SIMILAR);
                break;
            default:
                break;
        }
    }

    /**
     * b is true only when the switch resource returned code 1. Every path dismisses the waiting
     * dialog shown by the call click. An empty virtual number dials nothing.
     */
    private void makeCall(boolean b) {
        if (b) {
            ShareCarHttp.get().getVertualPhone(mCurrentPassengerData.orderId + "", new Bean01Callback<VertualPhoneBean>() {
                @Override
                public void onSuccess(VertualPhoneBean obj) {
                    dismissWaitingDialog();
                    if (!TextUtils.isEmpty(obj.data)) {
                        makePhone(obj.data, getActivity());
                    }
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    dismissWaitingDialog();
                    showOneToast(msg);
                }
            });
        } else {
            dismissWaitingDialog();
            makePhone(mCurrentPassengerData.passengerTelephone, getActivity());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a refresh flag from the nearby-route screen triggers a reload, which refetches the
        // trip through initData and redraws the markers.
        if (requestCode == REQUEST_CODE_SIMILAR && resultCode == Activity.RESULT_OK) {

            boolean refresh = data.getBooleanExtra("isRefresh", false);
            if (refresh) {
                initData();
                addNearbyTripUserMarkers();
            }
        }

        // The cancel screen returns the order id. It is marked 5 in the raw list, and
        // setTravelView rebuilds both lists, which drops it from the active list or closes the
        // screen when nothing remains. An orderId of -1 matches nothing, so only the rebuild
        // happens.
        if (requestCode == REQUEST_CODE_CANCEL && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int orderId = data.getIntExtra("orderId", -1);
                if (mData != null) {
                    for (UnderwayBean.DataBean dataBean : mData) {
                        if (dataBean.orderId == orderId) {
                            dataBean.orderStatus = "5";
                            break;
                        }
                    }
                    // The rebuild promotes the first remaining active passenger, even if the
                    // cancelled order was not the one in the main card.
                    setTravelView(mData);
                }
            }
            addNearbyTripUserMarkers();

        }
    }

    /**
     * Uses the waiting request's passenger id first, then the current passenger's. With neither,
     * the dialog receives no data.
     */
    private void showUserInfoDialog() {
        UserInfoDialog infoDialog = new UserInfoDialog(this);
        if (mWaitAcceptOrderBean != null) {
            infoDialog.setData(mWaitAcceptOrderBean.passengerId);
        } else {
            if (mCurrentPassengerData != null) {
                infoDialog.setData(mCurrentPassengerData.passengerId);
            }

        }

    }

    //查看其他乘客信息
    private void showOtherUserRouteInfor(UnderwayBean.DataBean item) {
        // The clicked passenger is swapped into the main card first, so mGetOffAddress used by the
        // dialog's navigation already holds the clicked passenger's destination. The dialog is
        // built only for passengers past status 1.
        changePassengerPosition(item);
        if (!"1".equals(item.orderStatus)) {
            OtherUserDialog dialog = new OtherUserDialog(this);
            dialog.setOnClickItemViewListener(new OtherUserDialog.OnClickItemViewListener() {
                @Override
                public void onClickNavigation() {
                    Timber.e("目的地: " + item.endName);
                    ThirdMapsUtil.toGaoDeMap(OrderDetailActivity.this, mGetOffAddress.latitude, mGetOffAddress.longitude);


                }
            });
            dialog.setData(item);
        }
    }

    /**
     * Puts the current passenger back at the head of the adapter list, shows the clicked one, then
     * removes the clicked entry by orderId. For example, with current A and list [B, C], clicking
     * C gives [A, B, C], then [A, B], with C in the main card.
     */
    private void changePassengerPosition(UnderwayBean.DataBean item) {
        List<UnderwayBean.DataBean> data = mAdapter.getData();
        data.add(0, mCurrentPassengerData);
        setCurrentPassengerView(item);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).orderId == item.orderId) {
                data.remove(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Decides what the main button does by comparing the title and button texts that
     * setUIViewByStatus wrote, so those strings must stay identical there. Waiting: check driver
     * info, then accept. Accepted and paid: navigate to pickup. At pickup with driverArrive 2:
     * report arrival with the current position. On trip and paid: report the destination and move
     * on to the next passenger.
     */
    private void handerProcess() {
        if (mTitlebar.titleText.getText().toString().equals("等待接单") && mBtnTakeOrder.getText().toString().equals("确认接单")) {
            checkUserInfo();
        } else if (mTitlebar.titleText.getText().toString().equals("已接单") && mPayStatus == 2 && mBtnTakeOrder.getText().toString().equals("导航到上车地点")) {
            if (mGetOnAddress != null) {
                ThirdMapsUtil.toGaoDeMap(this, mGetOnAddress.latitude, mGetOnAddress.longitude);
            }
        } else if (mTitlebar.titleText.getText().toString().equals("接乘客") && mBtnTakeOrder.getText().toString().equals("确认到达起点")) {
            if (mCurrentPassengerData != null && mCurrentLat != 0) {
                // Only driverArrive 2 sends the report. Any other value falls through without a
                // request.
                if (mCurrentPassengerData.driverArrive == 2) {
                    //已确认到达，向后台发送经纬度
                    showWaitingDialog("确认中...", true);
                    ShareCarHttp.get().arriveStart(mCurrentPassengerData.orderId + "", mCurrentLng + "," + mCurrentLat, new Bean01Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean obj) {
                            dismissWaitingDialog();
                            mStateType = 3;//接到乘客
                            mCurrentPassengerData.driverArrive = 2;
                            setUIViewByStatus();
                            driverArrive = 1;//已提醒标记位

                            mBtnTakeOrder.setText("已通知乘客到达起点");
                            mBtnTakeOrder.setEnabled(false);
                            mBtnTakeOrder.setClickable(false);
                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {
                            dismissWaitingDialog();
                            showOneToast(msg);
                        }
                    });


                }
            }
        } else if (mTitlebar.titleText.getText().toString().equals("行程中") && mPayStatus == 2 && mBtnTakeOrder.getText().toString().equals("到达目的地")) {
            // Clears the notified flag and the app-wide price reduction before this passenger is
            // finished, so the next passenger's states 3 and 4 start without them.
            driverArrive = 0;
            App.setPrice(0);
            if (mCurrentPassengerData != null) {
                showWaitingDialog("请稍等...", true);
                ShareCarHttp.get().arriveEnd(mCurrentPassengerData.orderId + "", new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean obj) {
                        dismissWaitingDialog();
                        handleDatas();


                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        dismissWaitingDialog();
                        showOneToast(msg);
                    }
                });

            }

        }
    }

    /**
     * Retires the current passenger after the destination report: it is removed from the active
     * list and marked 4 in the full list. With passengers left, the head becomes current. The
     * status check below then reads that new passenger, so navigation to its destination opens
     * only if it is already on board (status 2 or 3). With none left, the rating screen opens.
     */
    private void handleDatas() {
        //关于界面跳转的逻辑
        if (mAllWillPassengersData.size() == 0 || mCurrentPassengerData == null) {
            return;
        }
        for (UnderwayBean.DataBean dataBean : mAllWillPassengersData) {
            if (dataBean.orderId == mCurrentPassengerData.orderId) {
                mAllWillPassengersData.remove(dataBean);
                break;
            }
        }
        DriverLocationService.needSendData = mAllWillPassengersData;
        for (UnderwayBean.DataBean dataBean : mAllPassengersData) {
            if (dataBean.orderId == mCurrentPassengerData.orderId) {
                dataBean.orderStatus = "4";
                break;
            }
        }
        if (mAllWillPassengersData.size() > 1) {
            // Posts a refresh event. The MQTT completion path in the other handleDatas does not
            // post it.
            EventBus.getDefault().post(new MainRefreshEventBus());
            setCurrentPassengerView(mAllWillPassengersData.get(0));
            mAdapter.setNewData(new ArrayList<>(mAllWillPassengersData.subList(1, mAllWillPassengersData.size())));

            if (("2".equals(mCurrentPassengerData.orderStatus) || "3".equals(mCurrentPassengerData.orderStatus))) {
                //导航到目的地
                ThirdMapsUtil.toGaoDeMap(this, mGetOffAddress.latitude, mGetOffAddress.longitude);
            }
        } else if (mAllWillPassengersData.size() == 1) {
            EventBus.getDefault().post(new MainRefreshEventBus());
            setCurrentPassengerView(mAllWillPassengersData.get(0));
            mAdapter.setNewData(null);

            if (("2".equals(mCurrentPassengerData.orderStatus) || "3".equals(mCurrentPassengerData.orderStatus))) {
                //导航到目的地
                ThirdMapsUtil.toGaoDeMap(this, mGetOffAddress.latitude, mGetOffAddress.longitude);
            }

        } else {
            //跳转到评价界面
            Intent intent = new Intent(this, EvaluateUserActivity.class);
            // All passengers, finished and cancelled ones included, go to the rating screen as one
            // JSON array.
            intent.putExtra("list", GsonUtil.getGson().toJson(mAllPassengersData));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Same steps as the local completion path, but for the order named in the message, which need
     * not be the current one. The head of the remaining active list becomes current either way.
     * This path also marks the raw list and posts no refresh event.
     */
    private void handleDatas(MqttEntity msg) {
        //关于界面跳转的逻辑
        if (mAllWillPassengersData.size() == 0 || mCurrentPassengerData == null) {
            return;
        }
        for (UnderwayBean.DataBean dataBean : mAllWillPassengersData) {
            if (msg.oId.equals(dataBean.orderId + "")) {
                mAllWillPassengersData.remove(dataBean);
                break;
            }
        }
        DriverLocationService.needSendData = mAllWillPassengersData;
        for (UnderwayBean.DataBean dataBean : mAllPassengersData) {
            if (msg.oId.equals(dataBean.orderId + "")) {
                dataBean.orderStatus = "4";
                break;
            }
        }
        if (mData != null) {//乘客行程完成
            for (UnderwayBean.DataBean dataBean : mData) {
                if (msg.oId.equals(dataBean.orderId + "")) {
                    dataBean.orderStatus = "4";
                    break;
                }
            }
        }
        if (mAllWillPassengersData.size() > 1) {
            setCurrentPassengerView(mAllWillPassengersData.get(0));
            mAdapter.setNewData(new ArrayList<>(mAllWillPassengersData.subList(1, mAllWillPassengersData.size())));

            if (("2".equals(mCurrentPassengerData.orderStatus) || "3".equals(mCurrentPassengerData.orderStatus))) {
                //导航到目的地
                ThirdMapsUtil.toGaoDeMap(this, mGetOffAddress.latitude, mGetOffAddress.longitude);
            }
        } else if (mAllWillPassengersData.size() == 1) {
            setCurrentPassengerView(mAllWillPassengersData.get(0));
            mAdapter.setNewData(null);

            if (("2".equals(mCurrentPassengerData.orderStatus) || "3".equals(mCurrentPassengerData.orderStatus))) {
                //导航到目的地
                ThirdMapsUtil.toGaoDeMap(this, mGetOffAddress.latitude, mGetOffAddress.longitude);
            }

        } else {
            //跳转到评价界面
            Intent intent = new Intent(this, EvaluateUserActivity.class);
            intent.putExtra("list", GsonUtil.getGson().toJson(mAllPassengersData));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Accepting requires all four driver checks (attestation, fill out, car and papers) to equal
     * 1. The cached login_info is tried first. Otherwise fresh info is fetched with retries,
     * cached, announced with PersonEvent and checked again in toGoRegisterActivity.
     */
    private void checkUserInfo() {
        BaseInfo baseInfo = (BaseInfo) GlobalPreferences.getInstance(this).getPreferencesUtils().getObject("login_info");
        if (baseInfo.getAttestation() == 1 && baseInfo.getFillOut() == 1 && baseInfo.getCarAuth() == 1 && baseInfo.getPapersAuth() == 1) {
            acceptOrder();
            return;
        }


        WaitDialog waitDialog = new WaitDialog(this, "请稍等...");
        DriverHttpManager.getInstance(this)
                .getBaseInfo(App.getEnvInfo().getEnvSeq(), App.getBaseInfo().getMemberSeq())
                .retryWhen(RxHttpUtils.retryWhen())
                .subscribe(new BaseObserver<BaseInfo>(this) {
                    @Override
                    protected void onStart() {
                        // The wait dialog is opened when the request starts and closed in
                        // onComplete.
                        waitDialog.show();
                    }

                    @Override
                    protected void next(BaseInfo baseInfo) throws Exception {
                        // The fresh info overwrites the cache, so a later check can pass without a
                        // request.
                        GlobalPreferences.getInstance(getApplicationContext()).getPreferencesUtils().putObject("login_info", baseInfo);
                        EventBus.getDefault().post(new PersonEvent());
                        toGoRegisterActivity(baseInfo);
                    }

                    @Override
                    protected void onError(BaseException e) {
                        ToastUtils.showShort(getApplicationContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        waitDialog.dismiss();
                    }
                });


    }

    /**
     * 接单操作
     */
    private void acceptOrder() {
        // Accepts the waiting request into the driver's trip. When the screen was opened from the
        // grab list (mFromRob), it returns RESULT_OK and closes. Otherwise it adopts the returned
        // trip id, drops the waiting bean and reloads, so initData takes the underway path and the
        // accepted passenger appears in state 2 or later.
        showWaitingDialog("接单中...", true);
        ShareCarHttp.get().driverAcceptOrder(mWaitAcceptOrderBean.passengerTravelId + "", mDriverTravelId + "", new Bean01Callback<OrderIdBaseBean>() {
            @Override
            public void onSuccess(OrderIdBaseBean obj) {
                dismissWaitingDialog();
                if (mFromRob) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    mDriverTravelId = obj.driverTravelId;
                    mWaitAcceptOrderBean = null;
                    initData();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Runs after the fresh info is cached. If all four flags are 1 the order is accepted;
     * otherwise the person info screen opens.
     */
    private void toGoRegisterActivity(BaseInfo baseInfo) {
        int carAuth = baseInfo.getCarAuth();
        int attestation = baseInfo.getAttestation();
        int fillOut = baseInfo.getFillOut();
        int papersAuth = baseInfo.getPapersAuth();
        if (carAuth == 1 && attestation == 1 && fillOut == 1 && papersAuth == 1) {
            acceptOrder();
            return;
        }

        startActivity(PersonInfoActivity.class);
    }

    /**
     * Returns true to the base activity without checking anything.
     */
    @Override
    public boolean checkOpenGpsStatus() {
        return true;
    }

    /**
     * Creates the location manager, with 10 * 1000 = 10000 as its third argument, and a callback.
     * The first fix, detected by mCurrentLat still being 0, initialises the map and loads the
     * data; later fixes only update the position. Every fix reruns the distance rules. A failed
     * fix only logs and closes the dialog, so without any fix the screen is never filled.
     */
    private void requestPermis() {
        showWaitingDialog("请稍后...", true);

        mLocationManager = new LocationManager(getActivity(), false, 10 * 1000);
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String time, String city, double latitude, double longitude, AMapLocation aMapLocation) {
                dismissWaitingDialog();
                if (mCurrentLat == 0) {
                    mCurrentLat = latitude;
                    mCurrentLng = longitude;
                    // Map setup and initData run only once, because mCurrentLat is non-zero from
                    // here on.
                    init3DMap(R.id.mapView, latitude, longitude);
                    initData();
                } else {
                    mCurrentLat = latitude;
                    mCurrentLng = longitude;
                }

                calculateDistance();
            }

            @Override
            public void locationFailed(String error) {
                Timber.e("定位失败，请检查是否打开了定位权限？");
                dismissWaitingDialog();
            }
        });

    }

    /**
     * A marker tap shows that passenger's route details. Accepting goes through a confirm dialog,
     * adds the marker's passenger travel to the current driver trip (mDriverTravelId), then
     * reloads the trip and markers.
     */
    @Override
    public void setOnMarkerClincklistener(RouteBean mRouteBean) {
        PassengerInformationDetailsDialog informationDetailsDialog = new PassengerInformationDetailsDialog(this);
        informationDetailsDialog.setDataShowDiaglog(mRouteBean);


        informationDetailsDialog.setOrdersOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog tipDialog = new TipDialog(OrderDetailActivity.this);
                tipDialog.setMessage("是否确认接单");
                tipDialog.setOnClickConfirmListener(new TipDialog.OnClickConfirmListener() {
                    @Override
                    public void onClickConfirm() {

                        showWaitingDialog("接单中...", true);
                        ShareCarHttp.get().driverAcceptOrder(mRouteBean.passengerTravelId + "", mDriverTravelId + "", new Bean01Callback<OrderIdBaseBean>() {
                            @Override
                            public void onSuccess(OrderIdBaseBean obj) {
                                // The details dialog is closed only on success. On failure it
                                // stays open with a toast.
                                informationDetailsDialog.dismiss();
                                dismissWaitingDialog();
                                showOneToast("接单成功！");
                                initData();
                                addNearbyTripUserMarkers();
                            }

                            @Override
                            public void onFailure(String msg, Throwable e) {
                                dismissWaitingDialog();
                                showOneToast(msg);


                            }
                        });

                    }
                });
                tipDialog.show();

            }
        });
    }

    private void addNearbyTripUserMarkers() {
        // Queries by the app-wide driver position, longitude first, rather than by this screen's
        // mCurrentLat and mCurrentLng.
        ShareCarHttp.get().getNearbyRoutes(App.mDriverCurrentLatLng.longitude + "", App.mDriverCurrentLatLng.latitude + "", null, new Bean01Callback<NearbyRouteBean>() {
            @Override
            public void onSuccess(NearbyRouteBean obj) {
                // Each response replaces the stored list and redraws the markers.
                mNearbyRouteBeans = obj.data;
                addUserMarkers(mNearbyRouteBeans);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast("获取附近行程失败");
            }
        });
    }

    /**
     * Applies one layout per state. The title and button texts set here are the exact strings
     * handerProcess compares. Each case ends in setMsgAndPhoneStatus, which may enable or disable
     * the main button again.
     */
    public void setUIViewByStatus() {
        switch (mStateType) {
            case 1:
                mTitlebar.setTitle("等待接单");
                mLlAddress.setVisibility(View.VISIBLE);
                mLlGroupDetailMsg.setVisibility(View.GONE);
                mTvRobOrder.setVisibility(View.GONE);
                mTitlebar.rightText.setVisibility(View.GONE);
                mBtnTakeOrder.setText("确认接单");
                mBtnTakeOrder.setVisibility(View.VISIBLE);
                mTvTip.setVisibility(View.GONE);
                mLlNavigationLocation.setVisibility(View.GONE);
                setMsgAndPhoneStatus();
                changePrice.setVisibility(View.GONE);
                break;
            case 2:
                mTitlebar.setTitle("已接单");
                mLlAddress.setVisibility(View.VISIBLE);
                mLlGroupDetailMsg.setVisibility(View.GONE);
                // Cancel and nearby-route entries appear from state 2 onward. Cancel is hidden
                // again in state 4.
                mTvRobOrder.setVisibility(View.VISIBLE);
                mTitlebar.rightText.setVisibility(View.VISIBLE);
                mBtnTakeOrder.setText("导航到上车地点");
                mBtnTakeOrder.setVisibility(View.VISIBLE);
                mTvTip.setVisibility(View.GONE);
                mLlNavigationLocation.setVisibility(View.VISIBLE);
                setMsgAndPhoneStatus();
                changePrice.setVisibility(View.GONE);
                break;
            case 3:
                changePrice.setVisibility(View.GONE);
                mTitlebar.setTitle("接乘客");
                mLlAddress.setVisibility(View.VISIBLE);
                mLlGroupDetailMsg.setVisibility(View.GONE);
                mTvRobOrder.setVisibility(View.VISIBLE);
                mTitlebar.rightText.setVisibility(View.VISIBLE);
                mBtnTakeOrder.setText("确认到达起点");
                mBtnTakeOrder.setVisibility(View.VISIBLE);
                mTvTip.setVisibility(View.VISIBLE);
                mTvTip.setText("务必提醒乘客点击确认上车");
                setMsgAndPhoneStatus();
                // Keeps the notified text and the disabled button after a successful arrival
                // report, even when state 3 is drawn again.
                if (driverArrive == 1) {
                    mBtnTakeOrder.setText("已通知乘客到达起点");
                    mBtnTakeOrder.setEnabled(false);
                    mBtnTakeOrder.setClickable(false);
                }
                break;
            case 4:
                // The price text stays enabled only while it still reads "点击修改价格". After a
                // reduction, App.getPrice() is above 0, so the text shows the amount (5 gives
                // "已减免5元") and the control is disabled.
                changePrice.setVisibility(View.VISIBLE);
                if (App.getPrice() > 0) {
                    changePrice.setText("已减免" + App.getPrice() + "元");
                }

                if (changePrice.getText().equals("点击修改价格")) {
                    changePrice.setEnabled(true);
                } else {
                    changePrice.setEnabled(false);
                }

                mTitlebar.setTitle("行程中");
                mLlAddress.setVisibility(View.VISIBLE);
                mLlGroupDetailMsg.setVisibility(View.GONE);
                mTvRobOrder.setVisibility(View.VISIBLE);
                mTitlebar.rightText.setVisibility(View.GONE);
                mBtnTakeOrder.setText("到达目的地");
                mBtnTakeOrder.setVisibility(View.VISIBLE);
                // Enabled here, but setMsgAndPhoneStatus right after may disable it again because
                // of payment or distance.
                mBtnTakeOrder.setEnabled(true);
                mTvTip.setVisibility(View.VISIBLE);
                mTvTip.setText("达到目的地后，务必提醒乘客点击确认达到");
                setMsgAndPhoneStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the pay status and settles the main button's enabled state. Unpaid disables the button
     * in underway mode, but the block after it can enable it again. In underway mode, state 2
     * always ends enabled, state 3 only with driverArrive above 1, and state 4 by distance to the
     * drop-off when a fix exists.
     */
    private void setMsgAndPhoneStatus() {
        if (mPayStatus == 1) {
            if (mStateType == 1) {
                mIvSendMsg.setEnabled(true);
                mIvSendMsg.setClickable(true);
            } else {
                mIvSendMsg.setEnabled(true);
                mIvSendMsg.setClickable(true);
            }
            mTvPayStatus.setText("乘客未支付");
            mTvPayStatus.setTextColor(ResUtil.getColor(R.color.color_FF5353));

            // In waiting mode the accept button stays usable even when the request is unpaid.
            if (mWaitAcceptOrderBean == null) {
                mBtnTakeOrder.setEnabled(false);
                mBtnTakeOrder.setClickable(false);
            }

        } else {
            mTvPayStatus.setText("乘客已支付");
            mTvPayStatus.setTextColor(ResUtil.getColor(R.color.color_4474FF));
        }

        if (mWaitAcceptOrderBean == null) {
            mIvSendMsg.setEnabled(true);
            mIvSendMsg.setClickable(true);

            if (mStateType == 4) {
                // Without a fix or a drop-off address, the state 4 button keeps whatever state it
                // already had.
                if (mCurrentLat != 0 && mGetOffAddress != null) {
                    LatLng latLngNow = new LatLng(mCurrentLat, mCurrentLng);
                    LatLng latLngEnd = new LatLng(mGetOffAddress.latitude, mGetOffAddress.longitude);
                    float v = AMapUtils.calculateLineDistance(latLngNow, latLngEnd);
                    setTravelingTakeOrderBtnStatus(v);
                }
            } else if (mStateType == 3) {
                // State 3 in underway mode is only set alongside a current passenger, so this
                // field is present here.
                if (mCurrentPassengerData.driverArrive > 1) {
                    mBtnTakeOrder.setEnabled(true);
                    mBtnTakeOrder.setClickable(true);

                } else {
                    mBtnTakeOrder.setEnabled(false);
                    mBtnTakeOrder.setClickable(false);
                }
            } else {
                mBtnTakeOrder.setEnabled(true);
                mBtnTakeOrder.setClickable(true);
            }


        } else {
            mIvSendMsg.setEnabled(true);
            mIvSendMsg.setClickable(true);
        }

        setNewMsgCount(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsFromChat) {
            mIsFromChat = false;
            setNewMsgCount(false);
        }
    }

    /**
     * Applies the distance rules to the current passenger after each fix and each re-render.
     * Before boarding (status 1) it measures straight-line distance to the pickup. A line order
     * (isLine 1) with driverArrive 1 moves to state 3 with no distance check and no server report.
     * Other orders do so only within 100 m and also report arrival; beyond 100 m the button is
     * disabled. After boarding, the drop-off distance goes to setTravelingTakeOrderBtnStatus.
     */
    private void calculateDistance() {
        if (mCurrentLat != 0) {
            if (mCurrentPassengerData != null) {
                if ("1".equals(mCurrentPassengerData.orderStatus)) {
                    LatLng latLngNow = new LatLng(mCurrentLat, mCurrentLng);//注意先纬度，后经度
                    LatLng latLngStart = new LatLng(mGetOnAddress.latitude, mGetOnAddress.longitude);//注意先纬度，后经度
                    // The distance is in metres, so for example 80 passes the 100 m check below
                    // and 150 does not.
                    float v = AMapUtils.calculateLineDistance(latLngNow, latLngStart);

                    if (ordersBean != null) {
                        //判断是否顺路单
                        if (ordersBean.getIsLine() == 1) {
                            if (mCurrentPassengerData.driverArrive == 1) {
                                mStateType = 3;
                                // Setting driverArrive to 2 makes this a one-time step, since
                                // later fixes no longer find driverArrive 1.
                                mCurrentPassengerData.driverArrive = 2;
                                setUIViewByStatus();
                            }
                        } else {
                            //如果为普通单，在100米内自动发送接到乘客
                            if (v <= 100) {
                                if (mCurrentPassengerData.driverArrive == 1) {
                                    mStateType = 3;
                                    mCurrentPassengerData.driverArrive = 2;
                                    setUIViewByStatus();

                                    // The report follows the local state change. On failure the
                                    // screen stays in state 3 and only a log line is written.
                                    ShareCarHttp.get().arriveStart(mCurrentPassengerData.orderId + "", mCurrentLng + "," + mCurrentLat, new Bean01Callback<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean obj) {
                                            driverArrive = 1;//已提醒标记位

                                            mBtnTakeOrder.setText("已通知乘客到达起点");
                                            mBtnTakeOrder.setEnabled(false);
                                            mBtnTakeOrder.setClickable(false);

                                        }

                                        @Override
                                        public void onFailure(String msg, Throwable e) {

                                            Timber.e("司机确认达到起点失败: " + msg);

                                        }
                                    });

                                }
                            } else {
                                mBtnTakeOrder.setEnabled(false);
                                mBtnTakeOrder.setClickable(false);
                            }


                        }
                    } else {
                        //如果为普通单，在100米内自动发送接到乘客
                        if (v <= 100) {
                            if (mCurrentPassengerData.driverArrive == 1) {
                                mStateType = 3;
                                mCurrentPassengerData.driverArrive = 2;
                                setUIViewByStatus();

                                ShareCarHttp.get().arriveStart(mCurrentPassengerData.orderId + "", mCurrentLng + "," + mCurrentLat, new Bean01Callback<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean obj) {
                                        driverArrive = 1;//已提醒标记位

                                        mBtnTakeOrder.setText("已通知乘客到达起点");
                                        mBtnTakeOrder.setEnabled(false);
                                        mBtnTakeOrder.setClickable(false);

                                    }

                                    @Override
                                    public void onFailure(String msg, Throwable e) {

                                        Timber.e("司机确认达到起点失败: " + msg);

                                    }
                                });

                            }
                        } else {
                            mBtnTakeOrder.setEnabled(false);
                            mBtnTakeOrder.setClickable(false);
                        }

                    }


                }

            }
        }

        // Runs after the pickup block on the same fix. It uses the drop-off that
        // setCurrentPassengerView built for the current passenger.
        if (mCurrentLat != 0) {
            if (mCurrentPassengerData != null) {
                if (!"1".equals(mCurrentPassengerData.orderStatus)) {
                    LatLng latLngNow = new LatLng(mCurrentLat, mCurrentLng);//注意先纬度，后经度
                    LatLng latLngEnd = new LatLng(mGetOffAddress.latitude, mGetOffAddress.longitude);//注意先纬度，后经度
                    float v = AMapUtils.calculateLineDistance(latLngNow, latLngEnd);
                    setTravelingTakeOrderBtnStatus(v);
                }
            }
        }
    }

    /**
     * 设置行程中状态
     */
    private void setTravelingTakeOrderBtnStatus(float v) {
        // Acts only in state 4. A line order can finish anywhere. Other orders must be within 1000
        // m of the drop-off; for example, 1200 m disables the button and 900 m enables it.
        if (mStateType == 4) {
            //行程中
            //判断是否顺路单
            if (ordersBean != null) {
                if (ordersBean.getIsLine() == 1) {
                    mBtnTakeOrder.setClickable(true);
                    mBtnTakeOrder.setEnabled(true);
                } else {
                    //如果为普通单， 到达目的地后才可以点击
                    if (v <= 1000) {
                        mBtnTakeOrder.setClickable(true);
                        mBtnTakeOrder.setEnabled(true);
                    } else {
                        mBtnTakeOrder.setClickable(false);
                        mBtnTakeOrder.setEnabled(false);
                    }
                }

            } else {
                if (v <= 1000) {
                    mBtnTakeOrder.setClickable(true);
                    mBtnTakeOrder.setEnabled(true);
                } else {
                    mBtnTakeOrder.setClickable(false);
                    mBtnTakeOrder.setEnabled(false);
                }
            }

        }
    }

    private void setNewMsgCount(boolean isBack) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotificationEvent(ReceiveNewMsgEventBus bus) {
    }

    /**
     * Fetches the reduction log first and opens the price dialog only on success. The dialog
     * starts at needPay times the price factor, truncated by the int cast; for example, 35.5 * 0.9
     * = 31.95 starts at 31.
     */
    public void openChangePrice(View view) {

        ShareCarHttp.get().reductionTranLog(mCurrentPassengerData.orderId + "", new Bean01Callback<ReduceBean>() {
            @Override
            public void onSuccess(ReduceBean obj) {
                ChangePriceDialog changePriceDialog = new ChangePriceDialog(OrderDetailActivity.this);
                changePriceDialog.setOnListener(new ChangePriceDialog.OnListener() {
                    @Override
                    public void onCall(int price) {
                        // The amount picked in the dialog goes to actualChangePrice together with
                        // the current passenger's order id.
                        actualChangePrice(mCurrentPassengerData.orderId, price);
                    }
                });
                changePriceDialog.show((int) (mCurrentPassengerData.needPay * Double.valueOf(App.getPriceConff())));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });

    }

    /**
     * Sends the reduction labelled with type "setting" when paid and "unset" otherwise. On success
     * the amount is stored with App.setPrice, so re-rendering state 4 keeps showing it and leaves
     * the button disabled. The destination branch of handerProcess resets it to 0.
     */
    private void actualChangePrice(int orderId, int price) {
        showWaitingDialog(R.string.loading, true);
        String type = mPayStatus == 2 ? "setting" : "unset";
        ShareCarHttp.get().reducePrice(price + "", "司机减免", orderId + "", type, new Bean01Callback<ReduceBean>() {
            @Override
            public void onSuccess(ReduceBean obj) {
                dismissWaitingDialog();
                showToast("成功修改");
                changePrice.setEnabled(false);
                changePrice.setText("已减免" + price + "元");
                App.setPrice(price);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showToast(msg);

            }
        });

    }

    private void saveDefaultMap(String s) {
    }
}
