/*
 * Drives the carpool home screen: a map with pick-up and drop-off selectors, a notice ticker, a
 * swipe-up discovery panel, recent-destination shortcuts and a banner for trips in progress.
 * Location fixes from LocationManager fill the current city, App's shared coordinates and
 * mLatitude, and reverse-geocode results turn the camera target into the start address bean.
 * Choosing a destination from search results or history chips runs a distance check and then
 * startOrderTravelActivity, which resolves city ids from the server city list, requests two prices
 * and shows OrderDialog. The order-status request writes static fields on LocationService, and the
 * fragment registers with EventBus in onViewCreated and unregisters in onDestroy.
 */
package com.zenretra.userapp.main.sharecar.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.RouteSearch;
import com.example.mqtt.entity.MqttEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.Gson;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.http.HttpManager;
import com.quatetra.login.login.activity.LoginActivity;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;
import com.quatetra.user_faster.ui.widget.OrderDialog;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.activity.FillPersonActivity;
import com.zenretra.userapp.main.MainActivity;
import com.zenretra.userapp.main.appactivitys.AppActivityAct;
import com.zenretra.userapp.main.appactivitys.LookForSomeoneAct;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.activity.OrderStateActivity;
import com.zenretra.userapp.main.sharecar.activity.OrderTravelActivity;
import com.zenretra.userapp.main.sharecar.activity.PendingTripAct;
import com.zenretra.userapp.main.sharecar.adapter.AddressListAdapter;
import com.zenretra.userapp.main.sharecar.adapter.FindAdapter;
import com.zenretra.userapp.main.sharecar.adapter.NotificationListAdapter;
import com.zenretra.userapp.main.sharecar.adapter.RMCityAdapter;
import com.zenretra.userapp.main.sharecar.adapter.SelectCityAdapter;
import com.zenretra.userapp.main.sharecar.bean.AddressBean;
import com.zenretra.userapp.main.sharecar.bean.CityBean;
import com.zenretra.userapp.main.sharecar.bean.FindBean;
import com.zenretra.userapp.main.sharecar.bean.NoticeBean;
import com.zenretra.userapp.main.sharecar.bean.OrderStatusBean;
import com.zenretra.userapp.main.sharecar.bean.OrderStatusBean2;
import com.zenretra.userapp.main.sharecar.bean.PassengerOrderInfoBean;
import com.zenretra.userapp.main.sharecar.bean.PriceBean;
import com.zenretra.userapp.main.sharecar.bean.RichNoticeBean;
import com.zenretra.userapp.main.sharecar.bean.SafeCenterEventBusBean;
import com.zenretra.userapp.main.sharecar.bean.TabEntity;
import com.zenretra.userapp.main.sharecar.service.LocationService;
import com.zenretra.userapp.main.sharecar.widget.CharacterParser;
import com.zenretra.userapp.main.sharecar.widget.HistoryResultHelper;
import com.zenretra.userapp.main.sharecar.widget.LocationManager;
import com.zenretra.userapp.main.sharecar.widget.PoiSearchTask;
import com.zenretra.userapp.main.sharecar.widget.SafeCenterDialog;
import com.zenretra.userapp.main.sharecar.widget.SortPinYinToLetter;
import com.zenretra.userapp.publicview.PublicWebview;
import com.zenretra.userapp.utils.AMapUtil;
import com.zenretra.userapp.view.ViewpagerDialog;
import com.zenretra.utils.DialogUtils;
import com.zenretra.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Receives AMap geocoding and route callbacks; onRegeocodeSearched is where a map-centre address
 * becomes the start point and the text of the start selector.
 */
public class UserShareCarFragment extends BaseMapFragment
        implements GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_flipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_notice)
    ImageView mIvNotice;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.iv_my_location)
    ImageView mIvMyLocation;
    @BindView(R.id.iv_safe_center)
    ImageView mIvSafeCenter;
    @BindView(R.id.ll_start_position)
    LinearLayout mLlStartPosition;
    @BindView(R.id.tv_start_position)
    TextView mTvStartPosition;
    @BindView(R.id.ll_end_position)
    LinearLayout mLlEndPosition;
    @BindView(R.id.tv_end_position)
    TextView mTvEndPosition;
    @BindView(R.id.ll_select_address)
    LinearLayout mLlSelectAddress;
    @BindView(R.id.view_select_city)
    CardView mViewSelectCity;
    @BindView(R.id.view_select_POI)
    CardView mViewSelectPOI;
    @BindView(R.id.tv_current_city)
    TextView mTvCurrentCity;
    @BindView(R.id.emptyView)
    TextView mEmptyView;
    @BindView(R.id.clearSearchResult)
    TextView mClearSearchResult;
    @BindView(R.id.cardView_order_ing)
    FrameLayout mCardViewOrderIng;  //正在进行中的订单
    /**
     * Row inside the in-progress card that counts entries of noBeanList, the status entries that
     * carry no order entity.
     */
    @BindView(R.id.lay_wait1_route)
    LinearLayout lay_wait1_route;
    @BindView(R.id.tv_wait1_route)
    TextView mTvWait1Route;
    /**
     * Row inside the in-progress card that counts entries of okBeanList, the status entries that
     * do carry an order entity.
     */
    @BindView(R.id.lay_route1_status)
    LinearLayout lay_route1_status;
    @BindView(R.id.tv_route1_status)
    TextView mTvRoute1Status;
    /**
     * Banner shown by onStart while App base info reports attestation 0; tapping it opens
     * FillPersonActivity with type_key 0.
     */
    @BindView(R.id.lay_MemberCertificatesIsauth)
    LinearLayout lay_MemberCertificatesIsauth;
    /**
     * Bottom sheet whose vertical swipes, handled in initLayOutBottomOnTouchListener, expand or
     * collapse the discovery panel.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Notice list shared by the ticker, the expanded notice list and every visibility check on
     * mLlNotice; getNotificationData only appends to it.
     */
    private List<NoticeBean> mNoticeData = new ArrayList<>();

    /**
     * Holds whichever LocationManager was created last: requestPermis sets it during
     * onViewCreated, initLocationManager may replace it from onStart, and onDestroy stops the
     * current one.
     */
    private LocationManager mLocationManager;
    private AMapLocation mMapLocation;//高德定位返回的位置
    private MainActivity mMainActivity;
    private SafeCenterDialog mSafeCenterDialog;
    private String mCityAddress;//手机当前城市的区
    private String mNoCityAddress;//手机当前城市的·格式
    /**
     * Tab entries for the two route modes; initTabLayout clears and refills it so repeated setup
     * does not duplicate tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.commonTabLayout)
    CommonTabLayout mCommonTabLayout;
    private NotificationListAdapter mNotificationListAdapter;
    @BindView(R.id.poiRecyclerView)
    RecyclerView mPoiRecyclerView;
    private AddressListAdapter mAddressListAdapter;
    private Marker screenMarker;
    /**
     * City of the latest location fix; switchView(true) shows it in the picker header and it is
     * never changed by picking a city.
     */
    private String mCurrentCity;
    /**
     * City used for POI keyword search and shown in the title; it starts as the fix city and is
     * replaced when the user picks a hot or listed city.
     */
    private String mCity;
    /**
     * True while the address panel is choosing the start point, false while it chooses the
     * destination; set by checkAuthenticate and read by the POI list click.
     */
    private boolean mIsGetOn;
    /**
     * Start and end of the trip being priced. The start comes from reverse geocoding or a POI
     * pick; the end is cleared on every visible onResume so a stale destination is never reused.
     */
    private AddressBean getOnAddressBean = null;
    private AddressBean getOffAddressBean = null;
    private RMCityAdapter mRMCityAdapter;
    private SelectCityAdapter mSelectCityAdapter;
    private Context mContext;
    /**
     * Status entries from the last order-status request, split by whether an order entity is
     * attached; they are handed to PendingTripAct by the two card rows.
     */
    private ArrayList<OrderStatusBean2.DataBean> noBeanList;
    private ArrayList<OrderStatusBean2.DataBean> okBeanList;
    /**
     * One OrderDialog per fragment instance. onBoth mirrors the call-type choice made inside it
     * and decides whether the order button places an order directly or opens OrderTravelActivity.
     */
    private OrderDialog orderDialog;
    private boolean onBoth = false;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_share_car;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity info) {

    }

    /**
     * Factory that stores the given bundle as the fragment arguments, so they survive re-creation
     * by the framework.
     */
    public static UserShareCarFragment getInstance(Bundle args) {
        UserShareCarFragment homeFragment = new UserShareCarFragment();
        homeFragment.setArguments(args);
        return homeFragment;
    }

    /**
     * Keeps the map lifecycle in step with tab visibility: the map resumes and shows when this
     * page becomes visible and pauses and hides otherwise. The null check covers calls made before
     * onViewCreated has found the map view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mMapView != null) {
            if (isVisibleToUser) {
                mMapView.onResume();
                mMapView.setVisibility(View.VISIBLE);
            } else {
                mMapView.onPause();
                mMapView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only toggles map visibility; unlike setUserVisibleHint it does not pause or resume the map.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //hidden为true表示隐藏界面
        if (hidden) {
            mMapView.setVisibility(View.GONE);
        } else {
            mMapView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closing the address panel here means the title bar and notice row are restored whenever the
     * user leaves this screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        isShowOtherView(false);
    }

    /**
     * Setup order matters: the map view, activity and context must be cached before the helpers
     * below use them, and adapters must exist before the history and city loads write into them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;

        // Each fresh view starts with the static driving flag off and trip recording off;
        // getOrderStatus may turn driving on again once an accepted and paid order is found.
        LocationService.isDriving = false;
        UserHelper.get().saveRecordStatus(false);
        mMapView = view.findViewById(R.id.mapView);
        mMainActivity = (MainActivity) getActivity();
        mContext = getContext();
        //没有注册过就注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Installs the location callback that later fills mLatitude, the city names and the map
        // through initMapView.
        requestPermis();
        //适配器初始化
        initRecyclerView();
        // initRecyclerView, just above, has to come before the history load because
        // getLocaLSearchData writes into mAddressListAdapter, which it creates.
        initTabLayout();
        // Also creates mFindAdapter, which setFindBeans relies on when the discovery panel is
        // opened.
        initFindView();
        //获取公告信息
        getNotificationData();
        //获取地址本数据
        getLocaLSearchData();
        //获取城市列表
        getCityData();
        //设置Layout的手指第一次触摸事件,用来打开底层界面
        initLayOutBottomOnTouchListener();

        // The order dialog is created last and only once; startOrderTravelActivity reuses it for
        // every priced trip.
        initTempDialog();
    }

    /**
     * Builds the dialog lazily and records the both-call choice in onBoth each time the user
     * toggles it inside the dialog.
     */
    private void initTempDialog() {
        if (orderDialog == null) {
            orderDialog = new OrderDialog(getContext(), "顺风车");
            orderDialog.setOnCallTypeChoice(new OrderDialog.OnCallTypeChoice() {
                @Override
                public void onBothCallChoice(boolean isBoth) {
                    onBoth = isBoth;
                }
            });
        }
    }

    /**
     * On every start the discovery panel is collapsed back to its closed layout, then discovery
     * data is loaded at most once per fragment instance.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mfind_open_layout.getVisibility() == View.VISIBLE) {
            mfind_open_layout.setVisibility(View.GONE);
            mfind_off_layout.setVisibility(View.VISIBLE);
        }
        // The actone flag makes this a one-shot: with a known location the data is fetched
        // directly, otherwise a separate LocationManager is created whose first fix fetches it. A
        // null base info skips both and leaves actone true for the next start.
        try {
            if (App.getBaseInfo() != null) {
                if (mMapLocation != null) {
                    if (actone) {
                        getFindData(mMapLocation);
                        actone = false;
                    }
                } else {
                    if (actone) {
                        initLocationManager();
                        actone = false;
                    }
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        try {
            // Shows the verification banner while attestation is 0; the NullPointerException catch
            // covers the case where no base info has been loaded.
            if (App.getBaseInfo().getAttestation() == 0) {
                lay_MemberCertificatesIsauth.setVisibility(View.VISIBLE);
            } else {
                lay_MemberCertificatesIsauth.setVisibility(View.GONE);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Reloads search history and rebinds two rows of destination chips from it: the collapsed row
     * holds up to three, the expanded row up to five. Each chip writes its title into the end
     * field and then hands its index to selectOffAddress, which may replace that text or return
     * early and leave it.
     */
    private void getHistoryList() {
        getLocaLSearchData();
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Collapsed row. Chips beyond the number of results are INVISIBLE, so the row
                // keeps its spacing; for example two results show two chips and a blank third
                // slot.
                if (mLocalResults != null && mLocalResults.size() > 0) {
                    tv_off_layout.setVisibility(View.VISIBLE);
                    switch (mLocalResults.size()) {
                        case 1:
                            tv_off1.setVisibility(View.VISIBLE);
                            tv_off2.setVisibility(View.INVISIBLE);
                            tv_off3.setVisibility(View.INVISIBLE);
                            tv_off1.setText(mLocalResults.get(0).title);
                            tv_off1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_off1.getText());
                                    selectOffAddress(0);
                                }
                            });
                            break;
                        case 2:
                            tv_off1.setVisibility(View.VISIBLE);
                            tv_off2.setVisibility(View.VISIBLE);
                            tv_off3.setVisibility(View.INVISIBLE);
                            tv_off1.setText(mLocalResults.get(0).title);
                            tv_off1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_off1.getText());
                                    selectOffAddress(0);
                                }
                            });
                            tv_off2.setText(mLocalResults.get(1).title);
                            tv_off2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_off2.getText());
                                    selectOffAddress(1);
                                }
                            });
                            break;
                        // Three or more results fill all three collapsed chips; extra results are
                        // ignored in this row.
                        default:
                            tv_off1.setVisibility(View.VISIBLE);
                            tv_off2.setVisibility(View.VISIBLE);
                            tv_off3.setVisibility(View.VISIBLE);
                            tv_off1.setText(mLocalResults.get(0).title);
                            tv_off1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_off1.getText());
                                    selectOffAddress(0);
                                }
                            });
                            tv_off2.setText(mLocalResults.get(1).title);
                            tv_off2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_off2.getText());
                                    selectOffAddress(1);
                                }
                            });
                            tv_off3.setText(mLocalResults.get(2).title);
                            tv_off3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_off3.getText());
                                    selectOffAddress(2);
                                }
                            });
                            break;
                    }
                } else {
                    tv_off_layout.setVisibility(View.GONE);
                }

                // Expanded row. Slots two and three become INVISIBLE when unused, while slots four
                // and five become GONE, so a short list keeps a three-slot layout; four results
                // show four chips with the fifth removed.
                if (mLocalResults != null && mLocalResults.size() > 0) {
                    open_history_layout.setVisibility(View.VISIBLE);
                    switch (mLocalResults.size()) {
                        case 1:
                            tv_open1.setVisibility(View.VISIBLE);
                            tv_open2.setVisibility(View.INVISIBLE);
                            tv_open3.setVisibility(View.INVISIBLE);
                            tv_open4.setVisibility(View.GONE);
                            tv_open5.setVisibility(View.GONE);
                            tv_open1.setText(mLocalResults.get(0).title);
                            tv_open1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open1.getText());
                                    selectOffAddress(0);
                                }
                            });
                            break;
                        case 2:
                            tv_open1.setVisibility(View.VISIBLE);
                            tv_open2.setVisibility(View.VISIBLE);
                            tv_open3.setVisibility(View.INVISIBLE);
                            tv_open4.setVisibility(View.GONE);
                            tv_open5.setVisibility(View.GONE);
                            tv_open1.setText(mLocalResults.get(0).title);
                            tv_open1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open1.getText());
                                    selectOffAddress(0);
                                }
                            });
                            tv_open2.setText(mLocalResults.get(1).title);
                            tv_open2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open2.getText());
                                    selectOffAddress(1);
                                }
                            });
                            break;
                        case 3:
                            tv_open1.setVisibility(View.VISIBLE);
                            tv_open2.setVisibility(View.VISIBLE);
                            tv_open3.setVisibility(View.VISIBLE);
                            tv_open4.setVisibility(View.GONE);
                            tv_open5.setVisibility(View.GONE);
                            tv_open1.setText(mLocalResults.get(0).title);
                            tv_open1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open1.getText());
                                    selectOffAddress(0);
                                }
                            });
                            tv_open2.setText(mLocalResults.get(1).title);
                            tv_open2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open2.getText());
                                    selectOffAddress(1);
                                }
                            });
                            tv_open3.setText(mLocalResults.get(2).title);
                            tv_open3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open3.getText());
                                    selectOffAddress(2);
                                }
                            });
                            break;
                        case 4:
                            tv_open1.setVisibility(View.VISIBLE);
                            tv_open2.setVisibility(View.VISIBLE);
                            tv_open3.setVisibility(View.VISIBLE);
                            tv_open4.setVisibility(View.VISIBLE);
                            tv_open5.setVisibility(View.GONE);
                            tv_open1.setText(mLocalResults.get(0).title);
                            tv_open1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open1.getText());
                                    selectOffAddress(0);
                                }
                            });
                            tv_open2.setText(mLocalResults.get(1).title);
                            tv_open2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open2.getText());
                                    selectOffAddress(1);
                                }
                            });
                            tv_open3.setText(mLocalResults.get(2).title);
                            tv_open3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open3.getText());
                                    selectOffAddress(2);
                                }
                            });
                            tv_open4.setText(mLocalResults.get(3).title);
                            tv_open4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open4.getText());
                                    selectOffAddress(3);
                                }
                            });
                            break;
                        // Five or more results fill all five expanded chips and ignore the rest.
                        default:
                            tv_open1.setVisibility(View.VISIBLE);
                            tv_open2.setVisibility(View.VISIBLE);
                            tv_open3.setVisibility(View.VISIBLE);
                            tv_open4.setVisibility(View.VISIBLE);
                            tv_open5.setVisibility(View.VISIBLE);
                            tv_open1.setText(mLocalResults.get(0).title);
                            tv_open1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open1.getText());
                                    selectOffAddress(0);
                                }
                            });
                            tv_open2.setText(mLocalResults.get(1).title);
                            tv_open2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open2.getText());
                                    selectOffAddress(1);
                                }
                            });
                            tv_open3.setText(mLocalResults.get(2).title);
                            tv_open3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open3.getText());
                                    selectOffAddress(2);
                                }
                            });
                            tv_open4.setText(mLocalResults.get(3).title);
                            tv_open4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open4.getText());
                                    selectOffAddress(3);
                                }
                            });
                            tv_open5.setText(mLocalResults.get(4).title);
                            tv_open5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTvEndPosition.setText(tv_open5.getText());
                                    selectOffAddress(4);
                                }
                            });
                            break;
                    }
                } else {
                    open_history_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Turns the history entry at index i into the destination and, when a start point exists and
     * the two are far enough apart, opens the pricing dialog.
     */
    private void selectOffAddress(int i) {
        // checkIsLogin returns true when the user is not logged in, after it has already opened
        // the login screen.
        if (checkIsLogin()) {
            return;
        }

        // The index refers to mLocalResults, which getHistoryList reloads through
        // getLocaLSearchData before binding these chips.
        getOffAddressBean = mLocalResults.get(i);
        // A null entry in the history list leaves the destination null and stops here.
        if (getOffAddressBean == null) {
            return;
        }
        // Without a start point nothing further happens; the chip title already written into the
        // end field stays visible.
        if (getOnAddressBean != null) {
            double distance = AMapUtil.getDistance(new LatLng(getOnAddressBean.latitude, getOnAddressBean.longitude), new LatLng(getOffAddressBean.latitude, getOffAddressBean.longitude));
            // Same rule as the POI list path: a result below 1000 from AMapUtil.getDistance shows
            // a toast and blocks pricing.
            if (distance < 1000) {
                showToast("起终点距离太近了！");
                return;
            }
            // City mode shows the plain title, cross-city mode the crossDomainTitle form of the
            // same address.
            if (isCity) {
                mTvEndPosition.setText(getOffAddressBean.title);
            } else {
                mTvEndPosition.setText(getOffAddressBean.crossDomainTitle);
            }
            startOrderTravelActivity();
        } else {
            return;
        }
    }

    /**
     * Discovery items split by type: findBeans feed the list in the expanded panel and windowBeans
     * feed the pop-up pager shown after loading.
     */
    private ArrayList<FindBean.DataBean> findBeans;
    private ArrayList<FindBean.DataBean> windowBeans;
    /**
     * One-shot flag used by onStart so discovery data is requested once per fragment instance.
     */
    private boolean actone = true;

    /**
     * Requests discovery items for the current area and, on success, rebuilds findBeans and
     * windowBeans from the response, then shows the pop-up pager. Failures are ignored, which
     * leaves both lists as they were.
     */
    @SuppressLint("TimberArgCount")
    private void getFindData(final AMapLocation mAMapLocation) {
        Timber.d("Timber", mAMapLocation.getAdCode() + "===" + mAMapLocation.getCityCode());
        ShareCarHttp.get()
                .findData(mMapLocation.getAdCode(), new MyCallback<FindBean>() {
                    @Override
                    protected FindBean convert(String json) throws Throwable {
                        return new Gson().fromJson(json, FindBean.class);
                    }

                    @Override
                    public void onSuccess(FindBean bean) {
                        // The cast assumes the parsed data is an ArrayList; any other List
                        // implementation would throw here.
                        ArrayList<FindBean.DataBean> data = (ArrayList<FindBean.DataBean>) bean.getData();

                        // An existing non-empty list is cleared in place rather than replaced, so
                        // the list instance already bound to mFindAdapter is reused.
                        if (findBeans == null || findBeans.size() == 0) {
                            findBeans = new ArrayList<>();
                        } else {
                            findBeans.clear();
                        }

                        if (windowBeans == null || windowBeans.size() == 0) {
                            windowBeans = new ArrayList<>();
                        } else {
                            windowBeans.clear();
                        }

                        // Items whose city name equals the location's ad code are skipped. Type 0
                        // goes to the discovery list, type 1 to the pop-up pager, and any other
                        // type is dropped.
                        for (FindBean.DataBean item : data) {
                            if (mAMapLocation.getAdCode().equals(item.getCityName())) {
                                continue;
                            } else {
                                switch (item.getType()) {
                                    case 0:
                                        findBeans.add(item);
                                        break;
                                    case 1:
                                        windowBeans.add(item);
                                        break;
                                }
                            }
                        }
                        setWindowBeans(mAMapLocation);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {

                    }
                });
    }

    /**
     * Builds one full-size ImageView per pop-up item and shows them in a ViewpagerDialog with a
     * close icon. No dialog appears when there are no type-1 items.
     */
    private void setWindowBeans(AMapLocation mAMapLocation) {

        ArrayList<ImageView> list = new ArrayList<>();
        for (int i = 0; i < windowBeans.size(); i++) {
            final FindBean.DataBean windowBean = windowBeans.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Picasso loads the picture asynchronously into the view; the click opens the item's
            // link only when pictureUrl is set.
            Picasso.with(getContext()).load(windowBean.getPictureAddress()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (windowBean.getPictureUrl() != null) {
                        AppActivityAct.openUrl(getActivity(), (String) windowBean.getPictureUrl(), windowBean.getPictureName(), windowBean.getPictureContent());
                    }
                }
            });

            list.add(imageView);
        }
        if (list.size() > 0) {
            ViewpagerDialog.Builder mDialog = new ViewpagerDialog.Builder(getContext(), list)
                    .setmIconButton2(R.drawable.ic_dialog_close);
            mDialog.Create().show();
        }
    }

    /**
     * Binds findBeans to the expanded panel list, or swaps the list for the no-data text when
     * there are none. Callers must make sure findBeans is not null.
     */
    private void setFindBeans() {
        if (findBeans.size() > 0) {
            mfind_RecyclerView.setVisibility(View.VISIBLE);
            mFindAdapter.setNewData(findBeans);
            mfind_RecyclerView.setAdapter(mFindAdapter);
            mFindAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                    // One item, identified by an exact match on its picture address, opens
                    // LookForSomeoneAct with the current location instead of a web page; all
                    // others open their link when one is set.
                    if (findBeans.get(position).getPictureAddress().equals("https://www.carpool.example/static/huodong/passenger/chezhaoren.png")) {
                        LookForSomeoneAct.startLookForSomeoneAct(getContext(), mMapLocation, findBeans.get(position).getPictureAddress());
                    } else {
                        if (findBeans.get(position).getPictureUrl() != null) {
                            AppActivityAct.openUrl(getActivity(), (String) findBeans.get(position).getPictureUrl(), findBeans.get(position).getPictureName(), findBeans.get(position).getPictureContent());
                        }
                    }
                }
            });
        } else {
            mfind_RecyclerView.setVisibility(View.GONE);
            mtv_nodata_RecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * History chip rows and chips filled by getHistoryList: three in the collapsed panel, five in
     * the expanded one.
     */
    @BindView(R.id.tv_off_layout)
    LinearLayout tv_off_layout;
    @BindView(R.id.open_history_layout)
    LinearLayout open_history_layout;
    @BindView(R.id.tv_off1)
    TextView tv_off1;
    @BindView(R.id.tv_off2)
    TextView tv_off2;
    @BindView(R.id.tv_off3)
    TextView tv_off3;
    @BindView(R.id.tv_open1)
    TextView tv_open1;
    @BindView(R.id.tv_open2)
    TextView tv_open2;
    @BindView(R.id.tv_open3)
    TextView tv_open3;
    @BindView(R.id.tv_open4)
    TextView tv_open4;
    @BindView(R.id.tv_open5)
    TextView tv_open5;
    @BindView(R.id.tv_nodata_RecyclerView)
    TextView mtv_nodata_RecyclerView;
    /**
     * The two states of the discovery panel; exactly one of them is VISIBLE after openBottom,
     * offBottom or onStart.
     */
    @BindView(R.id.find_off_layout)
    View mfind_off_layout;
    @BindView(R.id.find_open_layout)
    View mfind_open_layout;
    @BindView(R.id.find_off_scroll)
    ScrollView find_off_scroll;
    @BindView(R.id.iv_off_find)
    ImageView miv_off_find;
    @BindView(R.id.iv_open_find)
    ImageView miv_open_find;
    @BindView(R.id.iv_clearHistory)
    ImageView miv_clearHistory;
    @BindView(R.id.find_RecyclerView)
    RecyclerView mfind_RecyclerView;
    /**
     * Adapter for the discovery list, created once in initFindView and filled by setFindBeans.
     */
    private FindAdapter mFindAdapter;

    @BindView(R.id.side_bar)
    WaveSideBar mSideBar;  //list右侧导航条
    @BindView(R.id.tv_index)
    TextView mTvIndex;  //导航条中间的悬浮文字
    private List<CityBean.DataBean> mCities; //排序后的城市列表
    private List<CityBean.DataBean> mCityData; //原始内容列表
    /**
     * Result of the latest city-name filter typed into mEdiCity, shown in place of mCities while
     * text is present.
     */
    private List<CityBean.DataBean> mEdiCities;
    @BindView(R.id.cityRecyclerView)
    RecyclerView mCityRecyclerView;
    @BindView(R.id.edi_city)
    EditText mEdiCity;
    @BindView(R.id.RMcityRecyclerView)
    RecyclerView mRMcityRecyclerView;

    /**
     * Server ids of the start and end cities, set by name match in startOrderTravelActivity and
     * sent with price and order requests.
     */
    private int mId;
    private int mEndId;

    /**
     * Wires the expand and collapse icons, prepares the discovery list and hooks the clear-history
     * icon.
     */
    private void initFindView() {
        miv_open_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBottom();
            }
        });
        miv_off_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                offBottom();
            }
        });

        mfind_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        if (mFindAdapter == null) {
            mFindAdapter = new FindAdapter(getActivity());
        }

        miv_clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the stored history, reloading it and rebinding the chips empties both
                // chip rows; the explicit GONE then hides the expanded history row at once.
                HistoryResultHelper.clear();
                getLocaLSearchData();
                getHistoryList();
                open_history_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Collapses the discovery panel and restores the notice row only when there are notices to
     * show.
     */
    private void offBottom() {
        mfind_open_layout.setVisibility(View.GONE);
        mfind_off_layout.setVisibility(View.VISIBLE);
        if (mNoticeData.size() > 0) {
            mLlNotice.setVisibility(View.VISIBLE);
        } else {
            mLlNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Expands the discovery panel for logged-in users only; otherwise checkIsLogin has opened the
     * login screen and nothing changes.
     */
    private void openBottom() {
        if (!checkIsLogin()) {
            mfind_off_layout.setVisibility(View.GONE);
            mfind_open_layout.setVisibility(View.VISIBLE);
            mLlNotice.setVisibility(View.GONE);
            if (findBeans != null) {
                setFindBeans();
            }
            // Scrolling is posted so it runs after layout, when the scroll view knows its full
            // height.
            find_off_scroll.post(new Runnable() {
                @Override
                public void run() {
                    find_off_scroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

            // This touch listener consumes every event, so once the panel has been opened the
            // scroll view stays where fullScroll left it.
            find_off_scroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
    }

    /**
     * Creates a second LocationManager used only to feed getFindData; it replaces
     * mLocationManager, and its success callback stops location after the first fix.
     */
    private void initLocationManager() {
        mLocationManager = new LocationManager(getActivity(), false, 10000);
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String city, String citycode, double latitude, double longitude, AMapLocation location) {

                mMapLocation = location;
                try {
                    getFindData(location);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Stopping here keeps this manager to a single fix; a failed fix is ignored and
                // leaves discovery data unloaded.
                mLocationManager.stopLocation();
            }

            @Override
            public void locationFailed(String error) {

            }
        });
    }

    /**
     * Refreshes the in-progress card from the server. Without a token the card is hidden and no
     * request is sent; a failed request also hides it.
     */
    private void getOrderStatus() {
        if (TextUtils.isEmpty(UserHelper.get().getToken())) {
            mCardViewOrderIng.setVisibility(View.GONE);
            return;
        }
        ShareCarHttp.get()
                .getOrderStatus2(new Bean01Callback<OrderStatusBean2>() {
                    @SuppressLint("TimberArgCount")
                    @Override
                    public void onSuccess(OrderStatusBean2 bean) {
                        // The latest status response is kept in mData2 whatever its code.
                        mData2 = bean;

                        // Only codes 0 and 1 are handled; any other code leaves the card and
                        // LocationService fields as they were.
                        switch (bean.getCode()) {
                            case 0: //空闲状态
                                mCardViewOrderIng.setVisibility(View.GONE);
                                break;
                            // Code 1 subscribes the MQTT topic made from "member-" plus the member
                            // sequence, using the token, and then rebuilds both order lists.
                            case 1://请求中
                                //mqtt
                                MQTTFactory.getInstance().subMqttTopic("member-" + UserHelper.get().getMemberSeq(), UserHelper.get().getToken());
                                mCardViewOrderIng.setVisibility(View.VISIBLE);
                                ArrayList<OrderStatusBean2.DataBean> data = (ArrayList<OrderStatusBean2.DataBean>) bean.getData();
                                // Lists are cleared in place when they exist, so PendingTripAct
                                // always receives the lists of the latest response.
                                if (noBeanList == null) {
                                    noBeanList = new ArrayList<>();
                                } else {
                                    noBeanList.clear();
                                }
                                if (okBeanList == null) {
                                    okBeanList = new ArrayList<>();
                                } else {
                                    okBeanList.clear();
                                }
                                // Every entry lands in exactly one list: no order entity means a
                                // published route, an order entity means an accepted order.
                                for (OrderStatusBean2.DataBean bean2 : data) {
                                    if (bean2.getOrderEntity() == null) {
                                        noBeanList.add(bean2);
                                    } else if (bean2.getOrderEntity() != null) {
                                        okBeanList.add(bean2);
                                    }
                                }
                                //  N 条已发布的线路
                                if (noBeanList.size() > 0) {
                                    lay_wait1_route.setVisibility(View.VISIBLE);
                                    mTvWait1Route.setText(MessageFormat.format("您有{0}条已发布的线路", noBeanList.size()));
                                } else {
                                    lay_wait1_route.setVisibility(View.GONE);
                                }
                                //  N 个被接的订单
                                if (okBeanList.size() > 0) {
                                    lay_route1_status.setVisibility(View.VISIBLE);
                                    mTvRoute1Status.setText(MessageFormat.format("您有{0}个被接的订单", okBeanList.size()));
                                } else {
                                    lay_route1_status.setVisibility(View.GONE);
                                }
                                // Only when exactly one order is accepted and its status is 2 is
                                // its id stored on LocationService; in every other case the id is
                                // reset to null.
                                if (okBeanList.size() == 1) {
                                    if (okBeanList.get(0).getStatus() == 2) { //已预约
                                        LocationService.mOrderId = okBeanList.get(0).getOrderId() + "";
                                        ShareCarHttp.get()
                                                .passengerOrderInfo((Integer) okBeanList.get(0).getOrderId(), new Bean01Callback<PassengerOrderInfoBean>() {
                                                    @Override
                                                    public void onSuccess(PassengerOrderInfoBean bean) {
                                                        mOrderDetailData = bean;
                                                        PassengerOrderInfoBean.DataBean item = mOrderDetailData.getData();
                                                        // Driving mode is switched on only when the order is
                                                        // paid (payStatus 2) and has a pick-up time;
                                                        // otherwise isDriving keeps the false value set in
                                                        // onViewCreated.
                                                        if (item.getPayStatus() == 2 && !TextUtils.isEmpty(item.getPickUpTime())) {
                                                            LocationService.isDriving = true;
                                                            LocationService.orderNo = item.getOrderNo();
                                                            // The passenger label prefers the name with every
                                                            // "*" replaced by "x" and falls back to the
                                                            // telephone when the name is null.
                                                            LocationService.passengerPhone = item.getPassengerName() != null ? item.getPassengerName().replace("*", "x") : item.getPassengerTelephone();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(String message, Throwable e) {

                                                    }
                                                });
                                    } else {
                                        LocationService.mOrderId = null;
                                    }
                                } else {
                                    LocationService.mOrderId = null;
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        mCardViewOrderIng.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Builds the two route-mode tabs. Tab 0 selects city mode and shows the short address; tab 1
     * selects cross-city mode and shows the city-prefixed form produced by onRegeocodeSearched.
     */
    private void initTabLayout() {
        mTabEntities.clear();
        mTabEntities.add(new TabEntity(ResUtil.getString(R.string.shinei), 0, 0));
        mTabEntities.add(new TabEntity(ResUtil.getString(R.string.kuacheng), 0, 0));
        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    isCity = true;
                    mTvStartPosition.setText(mCityAddress);
                } else {
                    isCity = false;
                    mTvStartPosition.setText(mNoCityAddress);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Creates and wires every list adapter on the screen: notices, POI search results, hot cities
     * and the full city list.
     */
    private void initRecyclerView() {
        // The notice ticker starts visible and the full notice list hidden; the more icon swaps
        // them in onClickView.
        mViewFlipper.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mNotificationListAdapter = new NotificationListAdapter();
        mNotificationListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Notices without a url do nothing when tapped.
                NoticeBean item = mNotificationListAdapter.getItem(position);
                if (TextUtils.isEmpty(item.url)) {
                    return;
                }
                startActivity(PublicWebview.newInstance(getActivity(), "", "", item.url));
            }
        });
        mRecyclerView.setAdapter(mNotificationListAdapter);
        mPoiRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAddressListAdapter = new AddressListAdapter(getContext());
        // The POI list is not focusable and does not nest-scroll, so it scrolls together with its
        // enclosing layout.
        mPoiRecyclerView.setFocusable(false);
        mPoiRecyclerView.setNestedScrollingEnabled(false);
        mAddressListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Every picked POI is saved to history before use, so it appears in the chips and
                // history list afterwards.
                HistoryResultHelper.saveBean(mAddressListAdapter.getItem(position));
                isShowOtherView(false);
                if (mIsGetOn) {
                    getOnAddressBean = mAddressListAdapter.getItem(position);
                    if (isCity) {
                        mTvStartPosition.setText(getOnAddressBean.title);
                    } else {
                        mTvStartPosition.setText(getOnAddressBean.crossDomainTitle);
                    }
                    // Picking a start point also centres the map on it at zoom 16.
                    if (mAMap != null) {
                        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(getOnAddressBean.latitude, getOnAddressBean.longitude), 16));
                    }
                } else {
                    getOffAddressBean = mAddressListAdapter.getItem(position);
                    // A destination picked before any start point is stored but not priced.
                    if (getOnAddressBean == null) {
                        return;
                    }

                    double distance = AMapUtil.getDistance(new LatLng(getOnAddressBean.latitude, getOnAddressBean.longitude), new LatLng(getOffAddressBean.latitude, getOffAddressBean.longitude));
                    if (distance < 1000) {
                        showToast("起终点距离太近了！");
                        return;
                    }
                    if (isCity) {
                        mTvEndPosition.setText(getOffAddressBean.title);
                    } else {
                        mTvEndPosition.setText(getOffAddressBean.crossDomainTitle);
                    }
                    startOrderTravelActivity();
                }
            }
        });
        mPoiRecyclerView.setAdapter(mAddressListAdapter);
        // Hot cities are laid out four per row.
        mRMcityRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        mRMCityAdapter = new RMCityAdapter(getContext());
        mRMcityRecyclerView.setAdapter(mRMCityAdapter);
        mRMCityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Choosing a hot city or a listed city updates the title and mCity, the city used
                // by POI search, and returns to the POI view.
                CityBean.HotCityBean item = mRMCityAdapter.getItem(position);
                mMainActivity.setCurrentCityName(item.cityName);
                mCity = item.getCityName();
                switchView(false);
            }
        });

        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mSelectCityAdapter = new SelectCityAdapter(getContext());
        mCityRecyclerView.setAdapter(mSelectCityAdapter);
        mSelectCityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                CityBean.DataBean item = mSelectCityAdapter.getItem(position);
                mMainActivity.setCurrentCityName(item.name);
                mCity = item.getName();
                switchView(false);
            }
        });
        LinearLayoutManager layoutManager = (LinearLayoutManager) mCityRecyclerView.getLayoutManager();
        mCityRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Prices the chosen trip and shows the order dialog. Both start and end beans must be
     * non-null. The two price requests run in parallel and each fills its own dialog field when it
     * returns.
     */
    private void startOrderTravelActivity() {
        // The city ids come from an exact name match against the city list. When nothing matches
        // or the list is not loaded, mId, mEndId and cityCode keep the values from the last match,
        // which are 0, 0 and null before any match.
        if (mCityData != null) {
            for (CityBean.DataBean bean : mCityData) {
                if (bean.name.equals(getOnAddressBean.cityName)) {
                    mId = bean.getId();
                    cityCode = bean.getCode();
                    break;
                }
            }
            for (CityBean.DataBean bean : mCityData) {
                if (bean.name.equals(getOffAddressBean.cityName)) {
                    mEndId = bean.getId();
                    break;
                }
            }
        }

        // Coordinates are sent as "longitude,latitude", for example 120.1 and 30.2 become
        // "120.1,30.2".
        String s = getOnAddressBean.longitude + "," + getOnAddressBean.latitude;
        String s1 = getOffAddressBean.longitude + "," + getOffAddressBean.latitude;

        // The departure time is captured once as the current local time and reused by placeOrder
        // below, so the order carries the time used for pricing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        // The first quote is keyed by the start city id and cityCode; its success also closes the
        // waiting dialog.
        ShareCarHttp.get().getKCarPrice(String.valueOf(mId), s, s1, time, cityCode, new Bean01Callback<ValuationEntity2>() {
            @Override
            public void onSuccess(ValuationEntity2 bean) {
                if (orderDialog != null) {
                    // Prices are shown with exactly two decimals, for example 12.5 becomes "12.50"
                    // and 0.456 becomes "0.46".
                    DecimalFormat format1 = new DecimalFormat("#0.00");
                    orderDialog.setTvJG((format1.format(bean.getData().getPriceInfo().getCountPrice())) + "");
                }
                dismissWaitingDialog();
            }

            @Override
            protected ValuationEntity2 convert(String json) throws Throwable {
                return new Gson().fromJson(json, ValuationEntity2.class);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
            }
        });

        // The second quote is keyed by start and end city ids; its failure closes the waiting
        // dialog and shows the server message.
        ShareCarHttp.get().getPrice(mId + "", mEndId + "", s, s1, 1, 1, 1, new Bean01Callback<PriceBean>() {
            @Override
            public void onSuccess(PriceBean bean) {
                if (orderDialog != null) {
                    DecimalFormat format1 = new DecimalFormat("#0.00");
                    orderDialog.setSFfee((format1.format(bean.data.price)) + "");
                }

            }

            @Override
            public void onFailure(String message, Throwable e) {
                dismissWaitingDialog();
                showToast(message);
            }
        });
        // Start and end labels are the city name joined directly to the address title.
        orderDialog.setTvStartPosition(getOnAddressBean.cityName + getOnAddressBean.title);
        orderDialog.setTvEndPosition(getOffAddressBean.cityName + getOffAddressBean.title);
        orderDialog.setBtnHJKCOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With both-call chosen, the order is placed at once and the order state screen
                // opens with the id from the response; otherwise the trip details go to
                // OrderTravelActivity.
                if (onBoth) {
                    ShareCarHttp.get().
                            placeOrder(mId + "", getOnAddressBean.longitude + "," + getOnAddressBean.latitude, getOnAddressBean.title, mEndId + "",
                                    getOffAddressBean.longitude + "," + getOffAddressBean.latitude, getOffAddressBean.title, time, "1", "0", true, new Bean01Callback<PlaceOrderEntity>() {
                                        @Override
                                        public void onSuccess(PlaceOrderEntity bean) {
                                            startActivity(OrderStateActivity.getNewIntent(getActivity(), bean.getData().getSimulTravelId(), 0));
                                        }

                                        @Override
                                        public void onFailure(String message, Throwable e) {
                                            showToast(message);
                                        }

                                        @Override
                                        protected PlaceOrderEntity convert(String json) throws Throwable {

                                            return new Gson().fromJson(json, PlaceOrderEntity.class);
                                        }
                                    });
                } else {
                    // Amount 1 means same city and 2 cross-city. With both city names known, names
                    // that differ, such as "A" and "B", give 2; if either name is null the active
                    // tab decides.
                    int amount = 1;
                    if ((getOnAddressBean.cityName != null) && (getOffAddressBean.cityName != null)) {
                        if (!getOnAddressBean.cityName.equals(getOffAddressBean.cityName)) {
                            //跨城
                            amount = 2;
                        }
                    } else if (!isCity) {
                        //跨城
                        amount = 2;
                    }
                    startActivity(OrderTravelActivity.getIntent(mContext, amount, getOnAddressBean, getOffAddressBean, null, null));
                }

                // The dialog closes after every press of the order button, whether or not the
                // order request later succeeds.
                orderDialog.dismiss();
            }
        });
        orderDialog.show();
    }

    /**
     * Code of the start city, taken from the last name match in startOrderTravelActivity and sent
     * with the first quote.
     */
    private String cityCode;

    /**
     * Loads notices for logged-in users, appends them to mNoticeData and refreshes the ticker, the
     * full list and the notice row.
     */
    private void getNotificationData() {
        if (TextUtils.isEmpty(UserHelper.get().getToken())) {
            return;
        }
        ShareCarHttp.get()
                .richNotice(new Bean01Callback<RichNoticeBean>() {
                    @Override
                    public void onSuccess(RichNoticeBean bean) {
                        List<RichNoticeBean.DataBean> data = bean.getData();
                        // Each server item becomes a NoticeBean carrying id, content and url.
                        for (int i = 0; i < data.size(); i++) {
                            RichNoticeBean.DataBean noticeBean = data.get(i);
                            mNoticeData.add(new NoticeBean(noticeBean.getNoticeId(), noticeBean.getContent(), noticeBean.getUrl()));
                        }
                        setViewFlipper(mNoticeData);
                        mNotificationListAdapter.setNewData(mNoticeData);
                        if (mNoticeData.size() > 0) {
                            mLlNotice.setVisibility(View.VISIBLE);
                        } else {
                            mLlNotice.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {

                    }
                });
    }

    /**
     * Rebuilds the ticker from scratch: flipping stops and all children are removed before one
     * view per notice is added.
     */
    private void setViewFlipper(List<NoticeBean> data) {
        if (data.size() != 0) {
            mViewFlipper.stopFlipping();
            mViewFlipper.removeAllViews();
            for (final NoticeBean noticeDatum : data) {
                // Tapping the text of a ticker item shows its id as a toast.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_notice, null);
                TextView tv_content = view.findViewById(R.id.tv_content);
                tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showOneToast(noticeDatum.id);
                    }
                });
                tv_content.setText(noticeDatum.content);
                mViewFlipper.addView(view);
            }
            // A single notice is shown without flipping, since there is nothing to rotate to.
            if (data.size() != 1) {
                mViewFlipper.startFlipping();
            }
        } else {
            mViewFlipper.stopFlipping();
            mViewFlipper.removeAllViews();
        }
        // Tapping the ticker opens the url of the notice currently displayed, using the flipper's
        // child index as the index into mNoticeData.
        mViewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int displayedChild = mViewFlipper.getDisplayedChild();
                // The guard returns when the displayed index is past the end of mNoticeData, so a
                // mismatch between children and notices cannot throw.
                if (displayedChild > mNoticeData.size() - 1) {
                    return;
                }
                startActivity(PublicWebview.newInstance(getActivity(), "", "", mNoticeData.get(mViewFlipper.getDisplayedChild()).url));
            }
        });
    }

    /**
     * Starts true, which sends the first destination tap through the verification prompt and start
     * taps through the server check in checkAuthenticate; it becomes false once the user declines
     * or is already verified.
     */
    private boolean isMemberCertificatesIsauth = true;

    //出行安全提示弹层
    public void showDialogMemberCertificatesIsauth() {
        // Prompts unverified users to add verification details before choosing a destination.
        // Declining clears the flag, so the next destination tap goes straight to the picker; a
        // verified user skips the prompt and the picker opens at once.
        if (App.getBaseInfo().getAttestation() == 0) {
            DialogUtils.build(getContext(), "提示", "为了出行安全，强烈建议您设置认证信息！设置成功后，当您使用一键报警时，紧急联系人将收到警报和您的行程信息。", "去认证", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    startFillPersonActivity();
                }
            }, "暂不认证", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    isMemberCertificatesIsauth = false;
                }
            });
        } else {
            isMemberCertificatesIsauth = false;
            checkAuthenticate(1);
        }
    }


    /**
     * Central click handler for the bound views. Every button is blocked behind the login check,
     * so a logged-out user is sent to login whichever view was tapped.
     */
    @OnClick({R.id.clearSearchResult, R.id.ll_start_position, R.id.iv_more, R.id.ll_end_position, R.id.iv_my_location, R.id.iv_safe_center, R.id.lay_MemberCertificatesIsauth, R.id.lay_wait1_route, R.id.lay_route1_status})
    public void onClickView(View view) {
        if (checkIsLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.clearSearchResult:
                // Clears stored history and reloads the history list; the chip rows keep their old
                // content until getHistoryList runs again.
                HistoryResultHelper.clear();
                getLocaLSearchData();
                break;
            case R.id.iv_more:
                // The more icon's selected state records which notice view is shown: selected
                // shows the full list, unselected the ticker.
                mIvMore.setSelected(!mIvMore.isSelected());
                if (mIvMore.isSelected()) {
                    mViewFlipper.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mViewFlipper.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_safe_center:   //安全中心 弹层状态
                showSafeCenterDialog();
                break;
            case R.id.ll_start_position:
                checkAuthenticate(0);
                break;

            case R.id.iv_my_location:   //回到我的位置
                // Recentring needs a location fix and a ready map; mLatitude of 0 is treated as no
                // fix yet.
                if (mLatitude != 0 && mAMap != null) {
                    mAMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(mLatitude, mLongitude), 16));
                }
                break;
            case R.id.ll_end_position:
                // Destination taps go through the verification prompt while the flag is set, and
                // straight to checkAuthenticate(1) after that.
                if (isMemberCertificatesIsauth) {
                    showDialogMemberCertificatesIsauth();
                } else {
                    checkAuthenticate(1);
                }

                break;
            case R.id.lay_MemberCertificatesIsauth:
                startFillPersonActivity();
                break;
            // Both card rows open PendingTripAct with the matching list and a key naming it; a
            // list is still null if no status request has returned code 1.
            case R.id.lay_wait1_route:
                PendingTripAct.setIntentData(getContext(), "noBeanList", noBeanList);
                break;
            case R.id.lay_route1_status:
                PendingTripAct.setIntentData(getContext(), "okBeanList", okBeanList);
                break;
            default:
                break;
        }

    }

    /**
     * Returns true when the user is NOT logged in, that is when base info is missing or the token
     * is empty, and opens the login screen in that case; callers must return on true.
     */
    private boolean checkIsLogin() {
        String token = UserHelper.get().getToken();
        if (App.getBaseInfo() == null || TextUtils.isEmpty(token)) {
            startActivity(LoginActivity.class);
            return true;
        }
        return false;
    }

    /**
     * Opens the address panel for the destination when i is 1 and for the start point otherwise.
     * While the verification flag is still set, it first reloads base info from the server and may
     * send the user to complete their profile instead.
     */
    private void checkAuthenticate(final int i) {
        if (!isMemberCertificatesIsauth) {
            if (i == 1) {
                // Without a location fix the panel is not opened, because search and distance
                // checks rely on the current position.
                if (mLatitude == 0) {
                    return;
                }
                mIsGetOn = false;
                mMainActivity.setGetOnOrGetOffTip(false);
                isShowOtherView(true);
            } else {
                if (mLatitude == 0) {
                    return;
                }
                mIsGetOn = true;
                mMainActivity.setGetOnOrGetOffTip(true);
                isShowOtherView(true);
            }
        } else {
            // The waiting dialog is shown when the request starts and dismissed in onComplete.
            final WaitDialog dialog = new WaitDialog(getActivity(), getString(R.string.qingshaohou));
            HttpManager.getInstance(getActivity())
                    .getBaseInfo(App.getEnvInfo().getEnvSeq(), App.getBaseInfo().getMemberSeq())
                    .retryWhen(RxHttpUtils.retryWhen())
                    .subscribe(new BaseObserver<BaseInfo>(getActivity()) {
                        @Override
                        protected void onStart() {
                            dialog.show();
                        }

                        @Override
                        protected void next(BaseInfo baseInfo) throws Exception {
                            //实名认证   0:未认证
                            int attestation = baseInfo.getAttestation();
                            //紧急联系人  0:未填写
                            int fillOut = baseInfo.getFillOut();
                            // FillPersonActivity is opened with type_key 0 when both items are
                            // missing, 1 when only attestation is missing and 3 when only the
                            // contact is missing; only a complete profile reaches the panel.
                            if (attestation == 0 && fillOut == 0) {
                                Intent intent = new Intent(getActivity(), FillPersonActivity.class);
                                intent.putExtra("type_key", 0);
                                startActivity(intent);
                            } else {
                                if (attestation == 0) {
                                    Intent intent = new Intent(getActivity(), FillPersonActivity.class);
                                    intent.putExtra("type_key", 1);
                                    startActivity(intent);
                                } else {
                                    if (fillOut == 0) {
                                        Intent intent = new Intent(getActivity(), FillPersonActivity.class);
                                        intent.putExtra("type_key", 3);
                                        startActivity(intent);
                                    } else {
                                        if (i == 1) {
                                            if (mLatitude == 0) {
                                                return;
                                            }
                                            mIsGetOn = false;
                                            mMainActivity.setGetOnOrGetOffTip(false);
                                            isShowOtherView(true);
                                        } else {
                                            if (mLatitude == 0) {
                                                return;
                                            }
                                            mIsGetOn = true;
                                            mMainActivity.setGetOnOrGetOffTip(true);
                                            isShowOtherView(true);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        protected void onError(BaseException e) {
                            // Errors are shown as a short toast with the exception message.
                            ToastUtils.showShort(getActivity(), e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Opens the profile screen with type_key 0, the same value used when both verification items
     * are missing.
     */
    private void startFillPersonActivity() {
        Intent intent = new Intent(getContext(), FillPersonActivity.class);
        intent.putExtra("type_key", 0);
        startActivity(intent);
    }

    /**
     * A new dialog is created on each tap; onPushEvent updates only the latest one.
     */
    private void showSafeCenterDialog() {
        mSafeCenterDialog = new SafeCenterDialog(mContext);
        mSafeCenterDialog.show();
    }

    /**
     * Pushes safe-center status from EventBus into the open dialog, on the main thread; events
     * arriving before any dialog exists are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(SafeCenterEventBusBean safeCenterBean) {
        if (safeCenterBean != null && mSafeCenterDialog != null) {
            mSafeCenterDialog.setViewStatus(safeCenterBean);
        }
    }

    /**
     * Shows or hides the address selection panel. Showing it brings up the title bar with the
     * search city, switches to the POI view and hides notices; hiding it restores the notice row
     * only when there are notices.
     */
    public void isShowOtherView(boolean isSelected) {
        if (isSelected) {
            mMainActivity.showTitleBar(true);
            mMainActivity.setCurrentCityName(mCity);
            mLlSelectAddress.setVisibility(View.VISIBLE);
            switchView(false);
            //隐藏公告
            mLlNotice.setVisibility(View.GONE);
        } else {
            mMainActivity.showTitleBar(false);
            //显示公告
            if (mNoticeData.size() > 0) {
                mLlNotice.setVisibility(View.VISIBLE);
            } else {
                mLlNotice.setVisibility(View.GONE);
            }
            mLlSelectAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the panel between the city picker and POI results. The picker shows the fix city
     * and fetches the city list if it has not loaded yet; the POI view resets the title to mCity.
     */
    public void switchView(boolean isShowSelectCityView) {
        if (isShowSelectCityView) {
            mViewSelectCity.setVisibility(View.VISIBLE);
            mViewSelectPOI.setVisibility(View.GONE);
            setCurrentCity(mCurrentCity);
            if (mCities == null) {
                getCityData();
            }
        } else {
            mMainActivity.setCurrentCityName(mCity);
            mViewSelectPOI.setVisibility(View.VISIBLE);
            mViewSelectCity.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the picker header with the city name through a format string resource.
     */
    public void setCurrentCity(String city) {
        mTvCurrentCity.setText(String.format(ResUtil.getString(R.string.nidangqianchengshi_), city));
    }

    /**
     * Non-empty keywords run a POI search in mCity whose results go into the address adapter.
     * Empty keywords show history again now and once more 800 ms later through mHandler, after
     * turning off adding in PoiSearchTask.
     */
    public void searchKeywords(String keywords) {
        if (!TextUtils.isEmpty(keywords)) {
            switchView(false);
            mEmptyView.setVisibility(View.GONE);
            mClearSearchResult.setVisibility(View.GONE);
            PoiSearchTask.getInstance(mContext)
                    .setAdapter(mAddressListAdapter, true)
                    .onSearch(keywords, mCity);
        } else {
            getLocaLSearchData();
            // Message code 1 is the only one mHandler handles; it reloads history.
            Message message = new Message();
            message.what = 1;
            PoiSearchTask.getInstance(mContext).setIsAdd(false);
            mHandler.sendMessageDelayed(message, 800);
        }
    }

    private List<AddressBean> mLocalResults;

    /**
     * Loads stored history into mLocalResults and the address adapter, showing the empty text when
     * there is none and the clear button otherwise.
     */
    private void getLocaLSearchData() {
        mLocalResults = HistoryResultHelper.getLocalResults();
        if (mLocalResults == null || mLocalResults.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mClearSearchResult.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mClearSearchResult.setVisibility(View.VISIBLE);
        }
        // The adapter receives the list even when it is null or empty, so old results are
        // replaced.
        mAddressListAdapter.setData(mLocalResults, true);
    }

    /**
     * Refreshes only while this page is visible: order status, a cleared destination, safe-center
     * data and the history chips. Clearing getOffAddressBean here means a destination never
     * carries over from a previous visit.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.getUserVisibleHint()) {
            getOrderStatus();
            mTvEndPosition.setText("");
            getOffAddressBean = null;

            if (mSafeCenterDialog != null) {
                mSafeCenterDialog.setData();
            }
            getHistoryList();
        }
    }

    /**
     * Handler bound to the looper of the thread that creates the fragment; it serves the delayed
     * history reload posted by searchKeywords.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getLocaLSearchData();
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stops location, resets the static driving flag and unregisters from EventBus so no events
     * reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationManager.stopLocation();
        LocationService.isDriving = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求获取当前位置信息，成功后更新城市信息并初始化地图
     */
    private void requestPermis() {

        // The success callback is the main source of position: it publishes the fix to App, stores
        // it for distance checks and recentring, sets both city fields and the titles, and then
        // sets up the map. A failure only shows a toast, leaving mLatitude unchanged.
        mLocationManager = new LocationManager(getActivity());
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String city, String cityCode, double latitude,
                                        double longitude, AMapLocation aMapLocation) {
                mMapLocation = aMapLocation;
                // App keeps the latest location and coordinates for other screens to read.
                App.setmAMapLocation(aMapLocation);
                App.setLatitude(latitude);
                App.setLongitude(longitude);
                mLatitude = latitude;
                mLongitude = longitude;
                mCurrentCity = city;
                mCity = city;
                mMainActivity.setCurrentCityName(city);
                setCurrentCity(city);

                // The map is initialised only after a successful fix, so anything set up by
                // initMapView waits for a known position.
                initMapView();
            }

            @Override
            public void locationFailed(String errorMessage) {
                showOneToast("定位失败，请检查是否打开了定位权限？");
            }
        });
    }

    /**
     * Geocoding search handle whose results arrive in onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;

    /**
     * 逆地理编码返回后，更新上车点地址
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Builds both address forms from the formatted address. Example with province "Pp", city
        // "Cc" and address "PpCcRoad 5": the short form becomes "Road 5", and the cross-city form
        // drops the city's last character and joins with a dot, "C·Road 5". rCode is not checked;
        // a null address keeps everything unchanged.
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            String format_address = regeocodeAddress.getFormatAddress();
            // When the address does not start with the province, both forms keep their previous
            // values, which are null before the first match.
            if (format_address.startsWith(regeocodeAddress.getProvince())) { //先判断字符串以"省"开头
                mCityAddress = format_address.substring(regeocodeAddress.getProvince().length()); //截取省
                mNoCityAddress = mCityAddress;
                // With an empty city or one that is not a prefix, the cross-city form equals the
                // short form.
                if (!TextUtils.isEmpty(regeocodeAddress.getCity()) && mNoCityAddress.startsWith(regeocodeAddress.getCity())) {  //先判断字符串以"市"开头
                    mCityAddress = mCityAddress.substring(regeocodeAddress.getCity().length());//截取市
                    mNoCityAddress = regeocodeAddress.getCity().substring(0, regeocodeAddress.getCity().length() - 1) + "·" + mCityAddress;
                }
            }
            if (isCity) {
                mTvStartPosition.setText(mCityAddress);
            } else {
                mTvStartPosition.setText(mNoCityAddress);
            }

            // The start bean uses the camera target for coordinates rather than a geocoded point,
            // plus the city name from the result; it replaces any start point picked earlier.
            LatLng target = mAMap.getCameraPosition().target;
            getOnAddressBean = new AddressBean(target.longitude, target.latitude, mCityAddress, mNoCityAddress, "");
            getOnAddressBean.cityName = regeocodeAddress.getCity();
        }
    }

    /**
     * Loads the city list for logged-in users, fills the hot-city grid and the sorted list, and
     * sets up the side bar and the search field.
     */
    private void getCityData() {
        if (TextUtils.isEmpty(UserHelper.get().getToken())) {
            return;
        }
        mTvIndex.setVisibility(View.INVISIBLE);
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean bean) {
                // sortContacts sorts this same list in place and returns it, so mCityData and
                // mCities refer to one sorted list.
                mCityData = bean.data;
                dismissWaitingDialog();
                List<CityBean.DataBean> data = bean.data;
                List<CityBean.HotCityBean> hotCity = bean.hotCity;
                mRMCityAdapter.setNewData(hotCity);
                mCities = sortContacts(data, hotCity);
                mSelectCityAdapter.setNewData(mCities);
                initSideBar();
                initSelectCityEditext(data, hotCity);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                //隐藏加载dialog
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Filters the city list as the user types. Any text shows cities whose names contain it,
     * sorted by letter; text with no match shows a toast and keeps the current list; clearing the
     * text re-sorts and restores the full list.
     */
    private void initSelectCityEditext(final List<CityBean.DataBean> data, final List<CityBean.HotCityBean> hotCity) {
        mEdiCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mEdiCities = sortEdiContacts(data, editable.toString());
                    if (mEdiCities.size() > 0) {
                        mSelectCityAdapter.setNewData(mEdiCities);
                        mSelectCityAdapter.notifyDataSetChanged();
                    } else {
                        showToast("数据有误!");
                    }
                } else if (editable.length() == 0) {
                    mCities = sortContacts(data, hotCity);
                    mSelectCityAdapter.setNewData(mCities);
                    mSelectCityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns a new list of the cities whose name contains s, each tagged with a sort letter and
     * sorted. The beans themselves are shared with the full list, so their Sort_char is
     * overwritten.
     */
    private List<CityBean.DataBean> sortEdiContacts(List<CityBean.DataBean> cityEntities, String s) {
        List<CityBean.DataBean> ediCities = new ArrayList<>();
        ediCities.clear();
        for (CityBean.DataBean ediCityBean : cityEntities) {
            // Matching is a plain substring test on the name, for example "an" matches any name
            // containing it.
            if (ediCityBean.name.contains(s)) {
                ediCities.add(ediCityBean);
            }

        }
        if (ediCities.size() > 0) {
            CharacterParser characterParser = CharacterParser.getInstance();
            characterParser.setContext(getActivity()); //设置上下文对象
            for (CityBean.DataBean bean : ediCities) {//遍历所有城市，设置每个实体类的Sort_char
                //获取拼音
                String pinyinStr = SortPinYinToLetter.pinYinToLetter(characterParser, bean.name);
                // These names get fixed sort letters instead of the converted one: names starting
                // with the listed prefixes get "X" or "C".
                if (bean.name.startsWith("厦门")) {
                    bean.Sort_char = "X";
                } else if (bean.name.startsWith("长治") || bean.name.startsWith("长春") || bean.name.startsWith("长沙")) {
                    bean.Sort_char = "C";
                } else if (bean.name.startsWith("重庆")) {
                    bean.Sort_char = "C";
                } else {
                    bean.Sort_char = pinyinStr;
                }
            }
            Collections.sort(ediCities, new PinyinComparator()); //按照拼音对城市列表进行排序
        }

        return ediCities;
    }

    /**
     * Index bar of a star plus letters with I, O, U and V left out. Selecting an item scrolls the
     * city list so the first city with that Sort_char is at the top; with no such city nothing
     * moves.
     */
    private void initSideBar() {
        mSideBar.setIndexItems("★", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P",
                "Q", "R", "S", "T", "W", "X", "Y", "Z");
        mSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                //根据所点击的导航来滚动recyclerview到指定的位置
                for (int i = 0; i < mCities.size(); i++) {
                    if (mCities.get(i).Sort_char.equals(index)) {
                        ((LinearLayoutManager) mCityRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Tags every city with its sort letter, using the same overrides as sortEdiContacts, and sorts
     * the given list in place; the returned list is the argument itself.
     */
    private List<CityBean.DataBean> sortContacts(List<CityBean.DataBean> cityEntities, List<CityBean.HotCityBean> hotCityEntities) {
        CharacterParser characterParser = CharacterParser.getInstance();
        characterParser.setContext(getActivity()); //设置上下文对象
        for (CityBean.DataBean bean : cityEntities) {//遍历所有城市，设置每个实体类的Sort_char
            //获取拼音
            String pinyinStr = SortPinYinToLetter.pinYinToLetter(characterParser, bean.name);
            if (bean.name.startsWith("厦门")) {
                bean.Sort_char = "X";
            } else if (bean.name.startsWith("长治") || bean.name.startsWith("长春") || bean.name.startsWith("长沙")) {
                bean.Sort_char = "C";
            } else if (bean.name.startsWith("重庆")) {
                bean.Sort_char = "C";
            } else {
                bean.Sort_char = pinyinStr;
            }
        }
        Collections.sort(cityEntities, new PinyinComparator()); //按照拼音对城市列表进行排序
        return cityEntities;
    }

    /**
     * Reads vertical swipes on the bottom sheet: up expands the discovery panel, down collapses
     * it. For example a touch down at y 300 that moves to 250 gives a change of -50 and opens the
     * panel.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initLayOutBottomOnTouchListener() {
        ll_bottom.setOnTouchListener(new View.OnTouchListener() {
            int mCurPosX = 0;
            int mCurPosY = 0;
            int mPosX = 0;
            int mPosY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The start point is recorded on DOWN and the last position on MOVE; only the
                // vertical difference is used on UP.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = (int) event.getX();
                        mPosY = (int) event.getY();
                        break;
                    // A change of 25 or less counts as no swipe and leaves the panel as it is.
                    case MotionEvent.ACTION_UP:
                        //下滑收起，上滑展开
                        if (mCurPosY - mPosY > 0 && Math.abs(mCurPosY - mPosY) > 25) {
                            offBottom();
                        } else if (mCurPosY - mPosY < 0 && Math.abs(mCurPosY - mPosY) > 25) {
                            openBottom();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = (int) event.getX();
                        mCurPosY = (int) event.getY();
                        break;
                    default:
                        break;
                }
                // Returning true consumes every touch, so child views of the bottom sheet do not
                // receive these events through this listener.
                return true;
            }
        });
    }

    /**
     * Orders cities by Sort_char, with "@" placed before and "#" after everything else.
     */
    private class PinyinComparator implements Comparator<CityBean.DataBean> {
        @Override
        public int compare(CityBean.DataBean o1, CityBean.DataBean o2) {
            // The checks run in this order, for example o1 "B" against o2 "#" returns -1, so B is
            // placed first.
            if (o1.Sort_char.equals("@") || o2.Sort_char.equals("#")) {
                return -1;
            } else if (o1.Sort_char.equals("#") || o2.Sort_char.equals("@")) {
                return 1;
            } else {
                return o1.Sort_char.compareTo(o2.Sort_char);
            }
        }
    }

    /**
     * Selected by the tab layout: true for city mode with short titles, false for cross-city mode
     * with crossDomainTitle and a trip amount of 2 when city names are missing.
     */
    private boolean isCity = true; //平省城市切换，控制跨城和平省

    private OrderStatusBean mData;
    /**
     * Latest order-status response and latest passenger order detail, kept from getOrderStatus.
     */
    private OrderStatusBean2 mData2;
    private PassengerOrderInfoBean mOrderDetailData;
}
