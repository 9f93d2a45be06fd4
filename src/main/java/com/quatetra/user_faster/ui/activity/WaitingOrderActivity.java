/*
 * Shows a placed ride order while it waits for a driver. The map marks pickup and drop-off, a
 * driving route between them is requested and its first path is drawn, and a pinned pickup marker
 * carries an info window whose text a timer updates. The addresses and the order come from the
 * launching intent and must be read before the map is set up, because map setup and the route
 * callback use them. Buttons let the user add a fee and cancel the order through the presenter,
 * which reports back through setQuXiaoDingDanData. Matching MQTT bus messages, a successful
 * cancel, or result code 699 close the screen.
 */
package com.quatetra.user_faster.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.mqtt.entity.MqttEntity;
import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.login.bean.EventBean;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.CityCodeCheckUtil;
import com.quatetra.login.view.PublicWebview;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutWaitingOrderBinding;
import com.quatetra.user_faster.present.WaitingOrderPresenter;
import com.quatetra.user_faster.ui.entity.AddressEntity;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.QuXiaoDingDanEntity;
import com.quatetra.user_faster.ui.widget.QuXiaoDingDanDialog;
import com.quatetra.user_faster.ui.widget.SchedulingFeeDialog;
import com.quatetra.user_faster.ui.widget.TipElseDialog;
import com.quatetra.user_faster.ui.widget.WaitingOrderInfoWindow;
import com.quatetra.user_faster.utils.TimerUtil;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.utils.ToastUtils;
import com.calrivan.mapandrongyunlib.location.Location;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.calrivan.mapandrongyunlib.location.LocationListener;
import com.calrivan.mapandrongyunlib.locationres.LocationSource;
import com.calrivan.mapandrongyunlib.utils.AMapUtil;
import com.calrivan.mapandrongyunlib.weight.DrivingRouteOverlay;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own route-search listener, so route results arrive in onDriveRouteSearched. The bus,
 * ride and walk callbacks have empty bodies.
 */
public class WaitingOrderActivity extends BaseActivity<WaitingOrderPresenter, UfasterActLayoutWaitingOrderBinding> implements RouteSearch.OnRouteSearchListener, Contracts.WaitingOrderActivityView {

    private static final String TAG = WaitingOrderActivity.class.getSimpleName();
    /**
     * Always gives two decimals, so 30.5 is shown as "30.50" and 10 as "10.00".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");   //字符格式化
    private PreferencesUtils mPreferencesUtils;
    private LocationClient mLocationClient;
    /**
     * Holds the last preset fee picked in the fee dialog, formatted with two decimals. It stays
     * "0" until a preset is chosen.
     */
    private String mFormat = "0";
    /**
     * Refilled each time the fee dialog opens. The position the dialog returns indexes into this
     * list.
     */
    private List<String> mTips = new ArrayList<>();
    private TipElseDialog mTipElseDialog;
    private SchedulingFeeDialog mSchedulingFeeDialog;
    /**
     * Latest successful location fix, null until the first one arrives. It is read when the order
     * is cancelled.
     */
    private Location mlocation;
    /**
     * Set once the pickup location marker and arrow marker have been added, so the camera listener
     * adds them only once.
     */
    private boolean mMarked = false;
    private AMap mAMap = null;
    private TimerUtil timerUtil = null;
    private PlaceOrderEntity.DataBean placeOrderEntity;
    private AddressEntity onAddress;
    private AddressEntity offAddress;
    private RouteSearch routeSearch;

    /**
     * The extras are written under the same three keys that initIntentData reads, so a key changed
     * here must also be changed there.
     */
    public static void newInstance(Context context, AddressEntity onAddress, AddressEntity offAddress, PlaceOrderEntity.DataBean placeOrderBean) {
        Intent intent = new Intent(context, WaitingOrderActivity.class);
        intent.putExtra("onAddress", onAddress);
        intent.putExtra("offAddress", offAddress);
        intent.putExtra("PlaceOrderEntity", placeOrderBean);
        context.startActivity(intent);
    }

    private void initIntentData() {
        onAddress = (AddressEntity) this.getIntent().getSerializableExtra("onAddress");
        offAddress = (AddressEntity) this.getIntent().getSerializableExtra("offAddress");
        // onAddress and offAddress are used without null checks here and in initMap, so both
        // extras must be present.
        Log.d(TAG, "onAddress" + onAddress.toString() + "\n" + "offAddress" + offAddress.toString());
        // The price display checks this for null, but the cancel request and the route callback
        // need it to be set.
        placeOrderEntity = (PlaceOrderEntity.DataBean) this.getIntent().getSerializableExtra("PlaceOrderEntity");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_waiting_order;
    }

    @Override
    protected WaitingOrderPresenter createPresent() {
        return new WaitingOrderPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if an already registered subscriber is registered again, which is why
        // registration happens only when absent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPreferencesUtils = GlobalPreferences.getInstance(getApplicationContext()).getPreferencesUtils();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer that setInfoWind started to update the info window text.
        if (timerUtil != null) timerUtil.stopTimer();
        mViewBinding.mapView.onDestroyDefMap();
        // Pairs with the registration in onCreate, so bus messages stop reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null)
            mLocationClient.releaseLocate();
    }

    /**
     * Delivered on the main thread, so finish can be called directly. Only target "1" is handled:
     * types "61" and "71" both close the screen, and every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity mqttEntity) {
        //1:乘车人 2同行人
        if (mqttEntity.target.equals("1")) {
            //司机接单
            if (mqttEntity.type.equals("61")) {
                finish();
            }

            if (mqttEntity.type.equals("71")) {
                //乘客取消订单
                finish();
            }

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        // Must run before initMap, which reads onAddress and offAddress for the markers, the route
        // and the camera.
        initIntentData();
        initMap(savedInstanceState);

        // Shows the expected price minus the discount. For example, 35.5 and 5 give "30.50".
        if (placeOrderEntity != null)
            mViewBinding.tvJg.setText(mDecimalFormat.format(placeOrderEntity.getExpectPrice() - placeOrderEntity.getDiscountFee()));

        mViewBinding.addScheduFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a fee is chosen, the button text becomes "￥" plus the amount, so this check
                // lets the fee dialog open only while no fee has been set.
                if (mViewBinding.addScheduFee.getText().toString().equals("添加")) {
                    initAddSchedulingFeeDialog();
                }
            }
        });

        mViewBinding.btnTvQuxiaodingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initQuxiaoDingDanDialog();
            }
        });

        /*安全中心*/
        mViewBinding.ivSafeCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an EventBean with code 5 on the bus. This activity has no subscriber for
                // EventBean itself.
                EventBus.getDefault().post(new EventBean(5, "安全点击"));
            }
        });
    }


    private void initMap(Bundle savedInstanceState) {
        // The map view must receive onCreate before getDefAMap and the marker calls. The lifecycle
        // overrides below forward resume, pause, save and destroy to it.
        mViewBinding.mapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mViewBinding.mapView.getDefAMap();
        }

        if (mLocationClient == null) {
            mLocationClient = new LocationClient(this);
        }
        // Each success overwrites mlocation, while failures leave the previous fix in place.
        mLocationClient.setLocationListener(new LocationListener() {
            @Override
            public void onLocateSuccess(Location location) {
                mlocation = location;
            }

            @Override
            public void onLocateFailure(Location location) {

            }
        });
        mLocationClient.startLocate();
        // The route result comes back asynchronously in onDriveRouteSearched, so routeSearch and
        // its listener must exist before searchDriveRoute is called below.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        mViewBinding.mapView.addResourceIdMark(new LatLonPoint(onAddress.latitude, onAddress.longitude), R.mipmap.ic_start);
        mViewBinding.mapView.addResourceIdMark(new LatLonPoint(offAddress.latitude, offAddress.longitude), R.mipmap.ic_end);
        searchDriveRoute(new LatLonPoint(onAddress.latitude, onAddress.longitude), new LatLonPoint(offAddress.latitude, offAddress.longitude));
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            // This runs every time the camera stops moving. A camera that has moved away from the
            // pickup point, e.g. by the route zoom, is re-centred on it. The location marker and
            // the arrow marker are added the first time only.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng pickup = new LatLng(onAddress.latitude, onAddress.longitude);
                // After the route zoom moves the camera away, this check fails and moveMapCamera
                // re-centres, which fires another finish. That second finish lands within 1 metre
                // and returns, so the re-centring does not loop.
                if (mMarked && AMapUtils.calculateLineDistance(cameraPosition.target, pickup) < 1) {
                    return;
                }
                mViewBinding.mapView.moveMapCamera(onAddress.latitude, onAddress.longitude);
                if (mMarked) {
                    return;
                }
                mMarked = true;

                mViewBinding.mapView.addLocationMarker(onAddress.latitude, onAddress.longitude);

                setInfoWind();
            }
        });
        // With all gestures off, the user cannot pan or zoom. The camera moves only through calls
        // made from this screen.
        mAMap.getUiSettings().setAllGesturesEnabled(false);
        mAMap.getUiSettings().setZoomGesturesEnabled(false);

    }

    private void setInfoWind() {

        // 创建箭头点标记并设置显示
        final Marker marker = mAMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(new LatLonPoint(onAddress.latitude, onAddress.longitude)))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_passenage_location)));

        // 将箭头点标记位置设置为屏幕中心
        marker.setAnchor(0.5f, 1f);

        // An anchor of 0.5, 1 puts the bottom centre of the arrow icon on the pinned point. The
        // marker is then fixed to the screen pixel of the current camera target rather than to a
        // map coordinate.
        LatLng centerLatlng = mAMap.getCameraPosition().target;
        Projection projection = mAMap.getProjection();
        Point point = projection.toScreenLocation(centerLatlng);
        marker.setPositionByPixels(point.x, point.y);
        marker.setClickable(false);

        mAMap.setInfoWindowAdapter(new WaitingOrderInfoWindow(this) {
            @Override
            public void setView(TextView bannerTvPlanTime) {
                // Stops any earlier timer before replacing it, so only one TimerUtil writes to the
                // info window at a time.
                if (timerUtil != null) timerUtil.stopTimer();
                timerUtil = new TimerUtil(bannerTvPlanTime);
                timerUtil.startTimer();
            }
        });
        // The info window shown here is built through the adapter set just above.
        marker.showInfoWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the map view's rendering in step with the activity's visibility, together with
        // onPause below.
        mViewBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewBinding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its state in the same bundle that initMap later passes to its
        // onCreate.
        mViewBinding.mapView.onSaveInstanceState(outState);
    }



    private void initAddSchedulingFeeDialog() {
        // Clearing first keeps repeated opens from appending the presets again. Index 3 is the
        // "其他" entry.
        mTips.clear();
        mTips.add("5");
        mTips.add("10");
        mTips.add("20");
        mTips.add("其他");

        // Takes a custom amount and is shown from the fee dialog's showOtherDialog.
        mTipElseDialog = new TipElseDialog(this);
        mTipElseDialog.setOnBtnClickListener(new TipElseDialog.OnClickListener() {
            @Override
            public void confirm(BigDecimal price) {
                // compareTo ignores scale, so any zero, such as 0.00, is rejected here.
                if (price.compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtils.showLong(WaitingOrderActivity.this, "请输入非0的正确金额");
                    return;
                }
                // A custom amount of 7.5, for example, is shown as "￥7.50".
                String format = mDecimalFormat.format(price);
                mViewBinding.addScheduFee.setText("￥" + format);
            }
        });
        mSchedulingFeeDialog = new SchedulingFeeDialog(this);
        mSchedulingFeeDialog.setOnBtnClickListener(new SchedulingFeeDialog.OnClickListener() {
            @Override
            public void clickConfirm(int position) {
                // A negative position means nothing was picked and is ignored. For example,
                // position 1 reads "10", giving mFormat "10.00" and the text "￥10.00".
                if (position < 0) return;
                String s = mTips.get(position);
                mFormat = mDecimalFormat.format(Double.valueOf(s));
                mViewBinding.addScheduFee.setText("￥" + mFormat);
            }

            @Override
            public void clickClean(int position) {

            }

            @Override
            public void showOtherDialog() {
                mTipElseDialog.show();
            }
        });
        mSchedulingFeeDialog.setData(mTips);
        mSchedulingFeeDialog.show();
    }



    private void initQuxiaoDingDanDialog() {
        // Confirming the cancel calls getQuXiaoDingDanData, the rules entry opens a web view, and
        // setTsContext supplies the dialog's message text.
        QuXiaoDingDanDialog quXiaoDingDanAlertDialog = new QuXiaoDingDanDialog(this) {
            @Override
            public void QuXiaoDingDan() {
                /*取消定单*/
                getQuXiaoDingDanData();
            }

            @Override
            public void Quxiaoguize() {
                /*取消规则*/
                startActivity(PublicWebview.newInstance(WaitingOrderActivity.this, "取消规则",null,"https://app.example/sfc/longlyPage/#/rule/qx"));
            }

            @Override
            public String setTsContext() {
                return "系统正为您卖力寻找司机，请耐心等候…";
            }
        };
        quXiaoDingDanAlertDialog.show();
    }


    /*取消订单*/
    private void getQuXiaoDingDanData() {
        // The coordinates come from the last successful fix stored by onLocateSuccess, or from the
        // shared last known position if no fix has succeeded.
        double lat = mlocation != null ? mlocation.getLatitude() : LocationSource.getIns().getLate();
        double lng = mlocation != null ? mlocation.getLongitude() : LocationSource.getIns().getLongte();
        // The request goes through the presenter, and its answer arrives in setQuXiaoDingDanData.
        // placeOrderEntity must be non-null here.
        getP().getQuXiaoDingDanData("1", String.valueOf(placeOrderEntity.getId()), String.valueOf(lat), String.valueOf(lng));
    }
    @Override
    public void setQuXiaoDingDanData(QuXiaoDingDanEntity quXiaoDingDanEntity) {
        // Code 200 opens QuXiaoStrokeActivity with 1 and the order, then closes. Code 699 shows
        // the server message and closes without opening it. Any other code shows the message and
        // keeps the screen open.
        if (quXiaoDingDanEntity.getCode() == 200) {
            ToastUtils.showLong(this, "取消订单成功");
            QuXiaoStrokeActivity.newInstance(this, 1, placeOrderEntity);
            finish();
        } else {
            ToastUtils.showLong(this, quXiaoDingDanEntity.getAlertMsg());
            if (quXiaoDingDanEntity.getCode() == 699) {
                finish();
            }
        }
    }


    /**
     * 开始搜索路径规划方案
     */
    public void searchDriveRoute(LatLonPoint start, LatLonPoint end) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // Mode 0 with no waypoints, avoid areas or avoid road. If routeSearch is null, the request
        // is dropped without a callback.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        if (routeSearch != null) {
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }
    private String getTime(long time) {
        // Turns epoch milliseconds into "yyyy-MM-dd HH:mm:ss" in the device's default time zone,
        // for the SMS call.
        return format(new Date(time),"yyyy-MM-dd HH:mm:ss");
    }
    private String format(Date date, String dateDormat) {
        // A new formatter is built for each call, so no SimpleDateFormat instance is shared.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateDormat);
        return simpleDateFormat.format(date);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Any other code, or a null result, shows the no-route toast. Only the first path is drawn.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    DrivePath drivePath = result.getPaths().get(0);
                    // A null first path returns without a toast, without the SMS call and without
                    // drawing.
                    if (drivePath == null) {
                        return;
                    }
                    // The SMS call is made once per order number. If no number is cached, or the
                    // cached number differs from this order's, it sends and stores this order's
                    // number under "SMS_CACH". If the cached number matches, the call is skipped,
                    // so reopening the screen for the same order does not repeat it.
                    if (!TextUtils.isEmpty(mPreferencesUtils.getString("SMS_CACH"))) {
                        if (mPreferencesUtils != null) {
                            String aString = mPreferencesUtils.getString("SMS_CACH");
                            if (!aString.equals(placeOrderEntity.getOrderNo())) {
                                CityCodeCheckUtil.sendSMS(drivePath, "110",getTime(placeOrderEntity.getStartTime()),placeOrderEntity.getStartCityName(),placeOrderEntity.getEndCityName());
                                mPreferencesUtils.putString("SMS_CACH",placeOrderEntity.getOrderNo());
                            }
                        }
                    } else {
                        CityCodeCheckUtil.sendSMS(drivePath, "110",getTime(placeOrderEntity.getStartTime()),placeOrderEntity.getStartCityName(),placeOrderEntity.getEndCityName());
                        mPreferencesUtils.putString("SMS_CACH",placeOrderEntity.getOrderNo());
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, mAMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    // Node markers are hidden, and the line is coloured by traffic.
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Fitting the route moves the camera away from the pickup, which makes
                    // onCameraChangeFinish re-centre on it.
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
    public void onBusRouteSearched(BusRouteResult result, int code) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int code) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int code) {

    }
}
