/*
 * Shows one order's details: the order id comes from the launch intent, the presenter is asked for
 * the order, and a code 200 reply puts start and end markers on the embedded map, starts an
 * asynchronous driving-route search and fills the driver and price views. The activity's lifecycle
 * callbacks are passed on to the map view. The route result comes back through
 * onDriveRouteSearched, which draws the first path returned. The details button opens a
 * charge-details screen built from the stored order and does nothing until that order has arrived.
 */
package com.quatetra.user_faster.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dlc.commonlibrary.utils.ToastUtil;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutOrderDetailsBinding;
import com.quatetra.user_faster.present.UFasterOrderDetailsPresenter;
import com.quatetra.user_faster.ui.entity.InfoOrderEntity;
import com.quatetra.user_faster.ui.entity.OrderMemberInfoEntity;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.zenretra.utils.ToastUtils;
import com.calrivan.mapandrongyunlib.weight.DrivingRouteOverlay;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class UFasterOrderDetailsActivity extends BaseActivity<UFasterOrderDetailsPresenter, UfasterActLayoutOrderDetailsBinding> implements
        Contracts.UFasterOrderDetailsActivityView, RouteSearch.OnRouteSearchListener {
    /**
     * Set once in initMap from the map view; the route overlay draws onto this map.
     */
    private AMap mAMap = null;
    /**
     * Always shows exactly two decimals, so a price of 12.5 is shown as "12.50".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Stays null until setInfoOrderData gets a code 200 reply; the click handler relies on that to
     * ignore early taps.
     */
    private PlaceOrderEntity.DataBean placeOrderEntity;
    private OrderMemberInfoEntity.DataBean.MemberDataBean driverData;
    private RouteSearch routeSearch;
    /**
     * Read from the intent in getInfoOrderData and reused when opening the charge-details screen.
     */
    private Integer mOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_order_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected UFasterOrderDetailsPresenter createPresent() {
        return new UFasterOrderDetailsPresenter();
    }

    /**
     * Stores the id under "order_id", the same key getInfoOrderData reads back, so the two keys
     * must stay equal.
     */
    public static Intent getNewIntent(Context context, int order_id) {
        Intent intent = new Intent(context, UFasterOrderDetailsActivity.class);
        intent.putExtra("order_id", order_id);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView.onResume ()，实现地图生命周期管理
        mViewBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView.onPause ()，实现地图生命周期管理
        mViewBinding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mViewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须销毁地图，实现地图生命周期管理
        mViewBinding.mapView.onDestroyDefMap();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titlebar.leftExit(UFasterOrderDetailsActivity.this);
        // Runs before the order request so the map and routeSearch already exist when the reply
        // leads to searchDriveRoute.
        initMap(savedInstanceState);
        getInfoOrderData();
        mViewBinding.tvCheckDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without loaded order data there are no fees to pass on, so the tap is ignored.
                if (placeOrderEntity == null) {
                    return;
                }
                StrokeEndChargeDetailsActivity.newInstance(UFasterOrderDetailsActivity.this, String.valueOf(mOrderId)
                        , String.valueOf(placeOrderEntity.getDiscountFee()), String.valueOf(placeOrderEntity.getExpectPrice()), String.valueOf(placeOrderEntity.getNeedPay()));
            }
        });

    }

    private void getInfoOrderData() {
        Intent intent = getIntent();
        // Falls back to 0 when the intent carries no "order_id" extra.
        mOrderId = intent.getIntExtra("order_id", 0);
        getP().getInfoOrderData(String.valueOf(mOrderId), "1");
    }

    @Override
    public void setInfoOrderData(InfoOrderEntity infoOrderEntity) {
        // Any code other than 200 only shows the alert message and leaves the fields and
        // placeOrderEntity as they were.
        if (infoOrderEntity.getCode() == 200) {
            placeOrderEntity = infoOrderEntity.getData();
            driverData = infoOrderEntity.getData().getDriver();
            initStatusView(infoOrderEntity);
        } else {
            ToastUtils.showLong(this, infoOrderEntity.getAlertMsg().toString());
        }
    }

    private void initMap(Bundle savedInstanceState) {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mViewBinding.mapView.onCreate(savedInstanceState);
        //初始化地图
        if (mAMap == null) {
            mAMap = mViewBinding.mapView.getDefAMap();
        }
        // The null checks make a second call reuse the existing map and search object instead of
        // creating new ones.
        if (routeSearch == null) {
            routeSearch = new RouteSearch(this);
        }
        // Without this listener, the asynchronous drive result would never reach
        // onDriveRouteSearched.
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchDriveRoute(final LatLonPoint mStartPoint, final LatLonPoint mEndPoint) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);

        // Asks for a single default driving route with no waypoints, no avoid areas and no avoided
        // road.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // The search runs off the UI thread, and its result comes back in onDriveRouteSearched.
        if (null != routeSearch) {
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Any error code gives the same no-route message as an empty result.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                // A non-null but empty path list draws nothing and shows the no-route message.
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is drawn, even when the result holds several
                    // paths.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, mAMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // The overlay's old elements are cleared before drawing, so they are not drawn
                    // twice.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Moves the camera so the whole route, start to end, fits on screen.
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
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    private void initStatusView(InfoOrderEntity infoOrderEntity) {
        //开始点
        LatLonPoint mStartPoint = new LatLonPoint(Double.valueOf(placeOrderEntity.getStartPoint().split(",")[1]),
                Double.valueOf(placeOrderEntity.getStartPoint().split(",")[0]));
        mViewBinding.mapView.addResourceIdMark(mStartPoint, R.mipmap.ic_start);
        //结束点
        LatLonPoint mEndPoint = new LatLonPoint(Double.valueOf(placeOrderEntity.getEndPoint().split(",")[1]),
                Double.valueOf(placeOrderEntity.getEndPoint().split(",")[0]));
        mViewBinding.mapView.addResourceIdMark(mEndPoint, R.mipmap.ic_end);

        // Markers are placed first, then the route search starts; its overlay is drawn later, when
        // the search result arrives.
        searchDriveRoute(mStartPoint, mEndPoint);

        //司机信息
        Picasso.with(this).load(HeaderUtils.getHeaderImageSources(driverData.getMemberAvatar())).error(R.mipmap.ic_default_img).into(mViewBinding.ivIcon);
        mViewBinding.tvName.setText(driverData.getMemberLoginName());
        mViewBinding.tvCarNum.setText(driverData.getCardNumber());
        mViewBinding.tvCarType.setText(driverData.getCardTypeCorlor());
        mViewBinding.rbStar.setStar(driverData.getStarLevel());
        // With a driver id set, the real price is shown; without one, the difference price is
        // shown, both formatted as "￥" plus two decimals, so 8 shows as "￥8.00".
        if (placeOrderEntity.getDriverId() != null) {
            mViewBinding.tvPrice
                    .setText("￥" + mDecimalFormat.format(placeOrderEntity.getRealPrice()));
        } else {
            mViewBinding.tvPrice
                    .setText("￥" + mDecimalFormat.format(placeOrderEntity.getDifferencePrice()));
        }
    }
}
