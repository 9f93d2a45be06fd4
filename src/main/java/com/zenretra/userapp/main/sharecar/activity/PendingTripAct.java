/*
 * Shows a list of the passenger's trips in one of two modes, picked by the launching intent's
 * action. In the "noBeanList" mode, tapping a row opens OrderStateActivity. In the "okBeanList"
 * mode, tapping a row fetches that order's details over HTTP and routes to DriverWayActivity or
 * DrivingActivity according to pay status. setIntentData builds the launching intent and stores
 * the list under an extra named after the action. Child screens are started for a result carrying
 * the row's position, and onActivityResult removes that row and refreshes the adapter.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.PendingTripAdapter;
import com.zenretra.userapp.main.sharecar.bean.DriverWayBean;
import com.zenretra.userapp.main.sharecar.bean.OrderStatusBean2;
import com.zenretra.userapp.main.sharecar.bean.PassengerOrderInfoBean;
import com.zenretra.userapp.main.sharecar.widget.DataTransUtil;

import java.util.ArrayList;

/**
 * details:多个待支付
 */
public class PendingTripAct extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    private PendingTripAdapter mPendingTripAdapter;
    /**
     * Read from the intent in initData; it selects which list is loaded, the title, and what a tap
     * does. It starts as an empty string.
     */
    private String action = "";
    /**
     * Only the list matching the action is filled. Positions in it are the indexes handed to child
     * screens and removed when they return.
     */
    private ArrayList<OrderStatusBean2.DataBean> noBeanList;
    private ArrayList<OrderStatusBean2.DataBean> okBeanList;
    /**
     * When non-null, its details are routed directly and no order-info request is made.
     */
    private PassengerOrderInfoBean mOrderDetailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout manager is set in initView before initData attaches the adapter.
        initTitleBar();
        initView();
        initData();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        if (getIntent() != null) {
            action = getIntent().getAction();
        } else {
            return;
        }
        // Each case reads the list from the extra with the same name as the action, which matches
        // what setIntentData writes.
        switch (action) {
            case "noBeanList":

                noBeanList = (ArrayList<OrderStatusBean2.DataBean>) getIntent().getSerializableExtra("noBeanList");
                mPendingTripAdapter = new PendingTripAdapter(this);
                mPendingTripAdapter.setNewData(noBeanList);
                mTitleBar.setTitle("发布的线路");
                // With exactly one entry, the screen opens that entry at position 0 straight away
                // and finishes itself, so a one-row list is never shown.
                if (noBeanList.size() == 1) {
                    Intent newIntent = OrderStateActivity.getNewIntent(getActivity(), noBeanList.get(0).getPassengerTravelId(), 1);
                    newIntent.putExtra("noBeanListItem", 0);
                    startActivityForResult(newIntent, 1);
                    finish();
                }
                break;
            case "okBeanList":
                okBeanList = (ArrayList<OrderStatusBean2.DataBean>) getIntent().getSerializableExtra("okBeanList");
                mPendingTripAdapter = new PendingTripAdapter(this);
                mPendingTripAdapter.setNewData(okBeanList);
                mTitleBar.setTitle("接单的订单");
                // With exactly one accepted order, it is routed straight to its screen, either
                // from cached details or after fetching them. This screen stays open underneath.
                if (okBeanList.size() == 1) {
                    if (mOrderDetailData != null) {
                        checkOrderDetailStatus(mOrderDetailData, 0);
                    } else {
                        // The waiting dialog is dismissed on both success and failure, so it never
                        // stays up after the reply.
                        showWaitingDialog(R.string.qingshaohou, true);
                        ShareCarHttp.get()
                                .passengerOrderInfo(okBeanList.get(0).getOrderEntity().getOrderId(), new Bean01Callback<PassengerOrderInfoBean>() {
                                    @Override
                                    public void onSuccess(PassengerOrderInfoBean bean) {
                                        checkOrderDetailStatus(bean, 0);
                                        dismissWaitingDialog();
                                    }

                                    @Override
                                    public void onFailure(String code, Throwable errorMsg) {
                                        // On failure the error code is shown as a toast and no
                                        // screen is opened.
                                        showToast(code);
                                        dismissWaitingDialog();
                                    }
                                });
                    }
                }
                break;
        }
        // The same adapter field serves both modes; its data was set inside the matching case.
        mRecyclerView.setAdapter(mPendingTripAdapter);
        mPendingTripAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                if (action.equals("noBeanList")) {
                    // The clicked position indexes noBeanList and is sent back as
                    // "noBeanListItem", so the returning screen can name the row to drop.
                    Intent newIntent = OrderStateActivity.getNewIntent(getActivity(), noBeanList.get(position).getPassengerTravelId(), 1);
                    newIntent.putExtra("noBeanListItem", position);
                    startActivityForResult(newIntent, 1);
                }
                if (action.equals("okBeanList")) {
                    if (mOrderDetailData != null) {
                        checkOrderDetailStatus(mOrderDetailData, position);
                    } else {
                        showWaitingDialog(R.string.qingshaohou, true);
                        // Same flow as the single-order path, but for the tapped row. Position is
                        // captured by the callback, so routing uses that row even though the reply
                        // arrives later.
                        ShareCarHttp.get().passengerOrderInfo(okBeanList.get(position).getOrderEntity().getOrderId(), new Bean01Callback<PassengerOrderInfoBean>() {
                            @Override
                            public void onSuccess(PassengerOrderInfoBean bean) {
                                checkOrderDetailStatus(bean, position);
                                dismissWaitingDialog();
                            }

                            @Override
                            public void onFailure(String code, Throwable errorMsg) {
                                showToast(code);
                                dismissWaitingDialog();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result without a data intent leaves the list unchanged.
        if (intent == null) {
            return;
        }
        // Request and result code 1 pair with OrderStateActivity launches; code 2 pairs with
        // launches from checkOrderDetailStatus. The default -1 means no position came back.
        // Example: with 3 rows, a returned index of 1 removes the middle row and the list shows 2.
        if (requestCode == 1 && resultCode == 1) {
            //noBeanList
            int noBeanListItem = intent.getIntExtra("noBeanListItem", -1);
            if (noBeanListItem != -1) {
                noBeanList.remove(noBeanListItem);
                mPendingTripAdapter.setNewData(noBeanList);
                mPendingTripAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 2 && resultCode == 2) {
            //okBeanList
            int okBeanListItem = intent.getIntExtra("okBeanListItem", -1);
            if (okBeanListItem != -1) {
                okBeanList.remove(okBeanListItem);
                mPendingTripAdapter.setNewData(okBeanList);
                mPendingTripAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * 根据订单状态进入相应页面
     */
    private void checkOrderDetailStatus(PassengerOrderInfoBean mPassengerOrderInfoBean, int position) {
        // Built once before the switch because both pay-status branches pass it on.
        DriverWayBean driverWayBean = DataTransUtil.getDriverWayBean(mPassengerOrderInfoBean.getData());
        // Pay status 1 opens DriverWayActivity with mode 0. Status 2 chooses by pick-up time. Any
        // other value opens nothing. Each launch carries the position as "okBeanListItem" and uses
        // request code 2, so onActivityResult can remove the row.
        switch (mPassengerOrderInfoBean.getData().getPayStatus()) {
            case 1:
                Intent newIntent1 = DriverWayActivity.getNewIntent(getActivity(), 0, driverWayBean);
                newIntent1.putExtra("okBeanListItem", position);
                startActivityForResult(newIntent1, 2);
                break;
            case 2:
                // TextUtils.isEmpty treats null and "" alike, so both lead to DriverWayActivity
                // with mode 2; any pick-up time leads to DrivingActivity.
                if (TextUtils.isEmpty(mPassengerOrderInfoBean.getData().getPickUpTime())) {
                    Intent newIntent2 = DriverWayActivity.getNewIntent(getActivity(), 2, driverWayBean);
                    newIntent2.putExtra("okBeanListItem", position);
                    startActivityForResult(newIntent2, 2);
                } else {
                    Intent newIntent3 = DrivingActivity.getNewIntent(getActivity(), driverWayBean.orderId);
                    newIntent3.putExtra("okBeanListItem", position);
                    startActivityForResult(newIntent3, 2);
                }
                break;
        }
    }

    /**
     * Starts this screen with the given action. The list is attached only for the two known
     * actions, under an extra with the action's name; for any other action no list is attached.
     */
    public static void setIntentData(Context context, String action, ArrayList<OrderStatusBean2.DataBean> list) {
        Intent intent = new Intent(context, PendingTripAct.class);
        intent.setAction(action);
        if (action.equals("noBeanList")) {
            intent.putExtra("noBeanList", list);
        }
        if (action.equals("okBeanList")) {
            intent.putExtra("okBeanList", list);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pending_trip;
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }


}
