/*
 * Lists order notifications in a paged pull-to-refresh list, and opens the order detail screen for
 * a notification whose order is still open. initView looks up the views, then initRecyclerView
 * sets up the adapter and its click handling and calls initRefresh, whose startRefresh call starts
 * the first load. getData fetches pages of 20 and uses the shared page counter to choose between
 * replacing and appending. A detail screen that returns RESULT_OK closes this screen as well.
 */
package com.zenretra.userapp.main.sharecar.activity.noticemanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.base.BaseCommonActivity;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.activity.OrderDetailActivity;
import com.zenretra.driverapp.main.sharecar.adapter.OrderNotificationListAdapter;
import com.zenretra.driverapp.main.sharecar.bean.OrderNotificationBean;
import com.zenretra.userapp.R;

import java.util.List;

public class ActivityNotice extends BaseCommonActivity {

    EmptyView mEmptyView;
    RecyclerView mRecyclerView;
    ImageView mIvBack;
    TwinklingRefreshLayout mRefreshLayout;

    private OrderNotificationListAdapter mOrderNotificationListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initRecyclerView and initRefresh use the views it looks
        // up, and those are null until then.
        initView();
        initRecyclerView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_notification;
    }

    /**
     * Next page to request, starting at 1. getData advances it only after a non-empty response and
     * a pull-down refresh resets it to 1, so page == 1 in onSuccess means the list is being
     * replaced rather than extended.
     */
    private int page = 1;
    /**
     * Request code for the order detail screen, matched again in onActivityResult.
     */
    private int REQUST_CODE_NOTIFICATION = 1204;

    private void initView() {
        mEmptyView = findViewById(R.id.emptyView);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack = findViewById(R.id.iv_user_notice_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mOrderNotificationListAdapter = new OrderNotificationListAdapter(this);
        mOrderNotificationListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                final OrderNotificationBean.DataBean.ListBean item = mOrderNotificationListAdapter.getItem(position);
                // An item with status 2 triggers an update call. The item is set to 1 locally and
                // the list redrawn only after the server confirms; a failed call leaves it
                // unchanged.
                if (item.status == 2) {
                    ShareCarHttp.get()
                            .updateOrderNotificationStatus(item.inviteId + "", new Bean01Callback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean response) {
                                    item.status = 1;
                                    mOrderNotificationListAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(String msg, Throwable e) {

                                }
                            });
                }
                // This runs right away, without waiting for the asynchronous status update above.
                // Only orderStatus 1 opens the detail screen, passing the item converted by
                // toWaitAcceptOrderBean. Statuses 4 and 5 each show their own fixed toast, and any
                // other value shows a third one.
                if (item.orderStatus == 1) {
                    startActivityForResult(OrderDetailActivity.getNewIntent(ActivityNotice.this, item.driverTravelId, item.toWaitAcceptOrderBean(), true, null), REQUST_CODE_NOTIFICATION);
                } else {
                    if (item.orderStatus == 4) {
                        showOneToast("订单已完成");
                    } else if (item.orderStatus == 5) {
                        showOneToast("订单已取消");
                    } else {
                        showOneToast("订单已被接单");
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mOrderNotificationListAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        // Called last, once the adapter is attached, because startRefresh inside it loads data
        // into that adapter.
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down refresh restarts from page 1. Load-more keeps the current value,
                // which already points one past the last page loaded.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        mRefreshLayout.startRefresh();
    }

    private void getData() {
        ShareCarHttp.get().getOrderNotifications(page, 20, new Bean01Callback<OrderNotificationBean>() {
            @Override
            public void onSuccess(OrderNotificationBean response) {
                List<OrderNotificationBean.DataBean.ListBean> list = response.data.list;
                // Example: the first load returns 20 items, so the list is replaced and page
                // becomes 2. A later load-more that returns an empty list leaves page at 2 and
                // only shows a toast. On page 1, a null or empty list still replaces the data,
                // clearing the list, and page stays at 1.
                if (page == 1) {
                    mOrderNotificationListAdapter.setNewData(list);
                    if (list != null && list.size() != 0) {
                        page++;
                    }
                    // Both finish calls are made in every branch, so neither the header nor the
                    // footer keeps spinning, whichever gesture started the request.
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    if (list == null || list.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        mOrderNotificationListAdapter.appendData(list);
                        page++;
                    }
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // page is not changed on failure, so the next attempt asks for the same page
                // again.
                showOneToast(msg);
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen opened for a notification closes this list;
        // other results keep it open.
        if (requestCode == REQUST_CODE_NOTIFICATION && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
