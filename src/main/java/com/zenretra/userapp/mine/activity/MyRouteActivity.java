/*
 * Lists the passenger's trips in one of two modes, chosen by the "uplabel" extra. In "share_car"
 * mode the rows come from passengerTravelList and any tapped row opens MyRouteDetailsActivity. In
 * "quick_car" mode the rows come from passengerTravelList2, the title bar gains an invoice button,
 * and only rows with status 5 open UFasterOrderDetailsActivity. Each mode builds its own adapter,
 * sends pull-to-refresh and load-more to its getData method, and starts a refresh. Both modes
 * share the page field, and each response is mapped to MyRouteFakeBean rows that replace the list
 * on page 1 and are appended on later pages.
 */
package com.zenretra.userapp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quatetra.user_faster.ui.activity.InvoiceActivity;
import com.quatetra.user_faster.ui.activity.UFasterOrderDetailsActivity;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.base.inf.RefleshInf;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.PassengerTravelListBean;
import com.zenretra.userapp.main.sharecar.bean.PassengerTravelListBean2;
import com.zenretra.userapp.mine.adapter.MyRouteAdapter;
import com.zenretra.userapp.mine.bean.MyRouteFakeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的行程
 *
 */
public class MyRouteActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.EmptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Current page number shared by both modes; a refresh sets it to 1, a load-more raises it and
     * a failed load-more lowers it again.
     */
    private int page;
    /**
     * Adapter and rows for the share-car mode; these stay null when the activity runs in quick-car
     * mode.
     */
    private MyRouteAdapter mAdapter;
    private List<MyRouteFakeBean> mData;
    /**
     * Adapter and rows for the quick-car mode; only one of the two adapters is created per
     * activity.
     */
    private MyRouteAdapter mAdapter2;
    private List<MyRouteFakeBean> mData2;

    /**
     * Opens this screen with the label that onCreate uses to pick the mode, either "share_car" or
     * "quick_car".
     */
    public static void startMyRouteActivity(Context context, String label) {
        Intent intent = new Intent(context, MyRouteActivity.class);
        intent.putExtra("uplabel", label);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitlebar);
        // A label other than the two checked below leaves the list with no adapter and no refresh
        // handling.
        String uplabel = getIntent().getStringExtra("uplabel");
        if (uplabel.equals("share_car")) {
            initRecycler();
        } else if (uplabel.equals("quick_car")) {
            initRecycler2();
        }
    }

    private void initRecycler2() {
        // Quick-car trips get a title-bar button that opens the invoice screen.
        mTitlebar.rightText.setText("开发票");
        mTitlebar.rightText.setVisibility(View.VISIBLE);
        mTitlebar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceActivity.newInstance(MyRouteActivity.this);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter2 = new MyRouteAdapter();
        mAdapter2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                MyRouteFakeBean myRouteFakeBean = mAdapter2.getItem(position);
                // Only rows whose type is "5", which initData2 sets from order status 5, open the
                // order details; taps on other rows do nothing.
                if (myRouteFakeBean.type.equals("5")) {
                    Intent intent = UFasterOrderDetailsActivity.getNewIntent(getActivity(), myRouteFakeBean.orderId);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter2);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        // Pull-to-refresh reloads from page 1, and pulling up asks for the next page.
        initRefresh(mRefreshLayout, this, new RefleshInf() {
            @Override
            public void reflesh() {
                getData2(true);
            }

            @Override
            public void loadmore() {
                getData2(false);
            }
        });
        // Starts a refresh from code, so the first page loads without the user pulling.
        mRefreshLayout.startRefresh();
    }

    private void getData2(boolean b) {
        // Sets the page before the request goes out: a refresh gives 1 and a load-more gives page
        // + 1, so 2 becomes 3.
        page = b ? 1 : page + 1;
        if (b) {
            initData2();
        } else {
            initData2();
        }
    }

    private void initData2() {

        // Requests ten trips per page; convert parses the raw body into PassengerTravelListBean2
        // with Gson.
        ShareCarHttp.get().passengerTravelList2(page, 10, new MyCallback<PassengerTravelListBean2>() {
            @Override
            protected PassengerTravelListBean2 convert(String netResult) throws Throwable {
                return new Gson().fromJson(netResult, PassengerTravelListBean2.class);
            }

            @Override
            public void onSuccess(PassengerTravelListBean2 response) {
                // A parsed reply whose code is not 200 is handled like a failure: the message is
                // shown and the page step is undone.
                if (response.getCode() != 200) {
                    showToast(response.getAlertMsg());
                    if (page > 1) {
                        page--;
                    }
                    // Both indicators are stopped because this path does not track whether a
                    // refresh or a load-more started the request.
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                mData2 = new ArrayList<>();
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    PassengerTravelListBean2.DataBean.ListBean listBean = response.getData().getList().get(i);
                    MyRouteFakeBean myRouteFakeBean = new MyRouteFakeBean();
                    myRouteFakeBean.orderId = listBean.getId();
                    myRouteFakeBean.traverId = listBean.getPassengerId();
                    myRouteFakeBean.title = "快车";
                    // The start time is read as milliseconds since the epoch and printed as
                    // "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = sdf.format(new Date(listBean.getStartTime()));
                    myRouteFakeBean.time = date;
                    myRouteFakeBean.fromWhere = listBean.getStartPointName();
                    myRouteFakeBean.toWhere = listBean.getEndPointName();
                    myRouteFakeBean.type = String.valueOf(listBean.getOrderStatus());
                    // Only statuses 5 and 99 get a status label; any other status leaves
                    // orderStatusName unset.
                    if (listBean.getOrderStatus() == 5) {
                        myRouteFakeBean.orderStatusName = "已完成";
                    } else if (listBean.getOrderStatus() == 99) {
                        myRouteFakeBean.orderStatusName = "已取消";
                    }
                    mData2.add(myRouteFakeBean);
                }
                // Page 1 replaces the whole list and stops the refresh indicator; later pages are
                // appended and stop the load-more indicator.
                if (page == 1) {
                    mAdapter2.setNewData(mData2);
                    mRefreshLayout.finishRefreshing();
                } else {
                    mAdapter2.appendData(mData2);
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showToast(msg);
                // Undoing the increment makes the next load-more ask for the same page again: a
                // failed request for page 3 leaves page at 2. A failed refresh keeps page at 1.
                if (page > 1) {
                    page--;
                }
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }


    private void initRecycler() {
        // Share-car trips show no title-bar button, so its text is cleared and hidden.
        mTitlebar.rightText.setText("");
        mTitlebar.rightText.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyRouteAdapter();
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                MyRouteFakeBean myRouteFakeBean = mAdapter.getItem(position);
                // Every share-car row opens MyRouteDetailsActivity with its order id, whatever its
                // status.
                Intent intent = MyRouteDetailsActivity.getNewIntent(getActivity(), myRouteFakeBean.orderId);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh(mRefreshLayout, this, new RefleshInf() {
            @Override
            public void reflesh() {
                getData(true);
            }

            @Override
            public void loadmore() {
                getData(false);
            }
        });
        mRefreshLayout.startRefresh();
    }

    private void getData(boolean b) {
        page = b ? 1 : page + 1;
        if (b) {
            initData();
        } else {
            initData();
        }
    }

    private void initData() {
        // Requests twenty trips per page, twice the quick-car page size.
        ShareCarHttp.get().passengerTravelList(page, 20, new Bean01Callback<PassengerTravelListBean>() {
            @Override
            public void onSuccess(PassengerTravelListBean response) {
                mData = new ArrayList<>();
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    PassengerTravelListBean.DataBean.ListBean listBean = response.getData().getList().get(i);
                    MyRouteFakeBean myRouteFakeBean = new MyRouteFakeBean();
                    myRouteFakeBean.orderId = listBean.getOrderId();
                    myRouteFakeBean.traverId = listBean.getPassengerTravelId();
                    myRouteFakeBean.title = "顺风车";
                    // Start time, status and status name are copied as the server sends them, with
                    // no date formatting or status mapping.
                    myRouteFakeBean.time = listBean.getStartTime();
                    myRouteFakeBean.fromWhere = listBean.getStartName();
                    myRouteFakeBean.toWhere = listBean.getEndName();
                    myRouteFakeBean.type = listBean.getOrderStatus();
                    myRouteFakeBean.orderStatusName = listBean.getOrderStatusName();
                    mData.add(myRouteFakeBean);
                }
                // Uses the same replace-or-append rule as the quick-car path, based on the page
                // number that getData set.
                if (page == 1) {
                    mAdapter.setNewData(mData);
                    mRefreshLayout.finishRefreshing();
                } else {
                    mAdapter.appendData(mData);
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showToast(msg);
                // A failed load-more rolls the page back here too, so the same page is requested
                // next time.
                if (page > 1) {
                    page--;
                }
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }
}
