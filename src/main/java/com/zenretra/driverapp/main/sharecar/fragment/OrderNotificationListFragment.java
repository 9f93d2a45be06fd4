/*
 * Shows a paged list of order notifications inside a ConversationListActivity. Pulling down resets
 * to page 1 and reloads, and pulling up fetches the next page of 20; the refresh started at setup
 * performs the first load. Tapping an item with status 2 reports it to the server and then either
 * opens the order detail or shows a toast, depending on orderStatus. A RESULT_OK coming back from
 * that detail screen closes the host activity.
 */
package com.zenretra.driverapp.main.sharecar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.base.BaseCommonFragment;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.activity.ConversationListActivity;
import com.zenretra.driverapp.main.sharecar.activity.OrderDetailActivity;
import com.zenretra.driverapp.main.sharecar.adapter.OrderNotificationListAdapter;
import com.zenretra.driverapp.main.sharecar.bean.OrderNotificationBean;

import java.util.List;

public class OrderNotificationListFragment extends BaseCommonFragment {
    /**
     * Cast from getActivity in onViewCreated, so the host must be a ConversationListActivity or
     * that cast throws.
     */
    private ConversationListActivity mActivity;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    private OrderNotificationListAdapter mOrderNotificationListAdapter;

    /**
     * The next page to request; it starts at 1 and advances only after a page returns items.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_notification_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = (ConversationListActivity) getActivity();
        GlobalPreferences.getInstance(getContext()).getPreferencesUtils();
        initRecyclerView();
    }

    /**
     * Request code that onActivityResult matches to recognise the detail screen's reply.
     */
    private int REQUST_CODE_NOTIFICATION = 1204;

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mOrderNotificationListAdapter = new OrderNotificationListAdapter(getContext());
        mOrderNotificationListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                OrderNotificationBean.DataBean.ListBean item = mOrderNotificationListAdapter.getItem(position);
                // Status 2 sends an update keyed by inviteId. Only on success is the item set to 1
                // and the list redrawn. onFailure does nothing, so the item stays at 2 and the
                // next tap sends the update again. The navigation below runs at once, without
                // waiting for the reply.
                if (item.status == 2) {
                    ShareCarHttp.get().updateOrderNotificationStatus("" + item.inviteId, new Bean01Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            item.status = 1;
                            mOrderNotificationListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String errorMsg, Throwable tr) {

                        }
                    });
                }

                // orderStatus 1 opens the detail screen for a result. 4 toasts "order completed",
                // 5 toasts "order cancelled", and any other value toasts "order already taken".
                if(item.orderStatus == 1){
                    startActivityForResult(OrderDetailActivity.getNewIntent(mActivity, item.driverTravelId, item.toWaitAcceptOrderBean(), true , null),REQUST_CODE_NOTIFICATION);
                } else if (item.orderStatus == 4) {
                    showOneToast("订单已完成");
                } else if (item.orderStatus == 5) {
                    showOneToast("订单已取消");
                } else {
                    showOneToast("订单已被接单");
                }
            }


        });
        mRecyclerView.setAdapter(mOrderNotificationListAdapter);

        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset before fetching, so a pull-down always hits the page-1 branch, which
                // replaces the list rather than appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses whatever page the last successful load left. If the first load returned
                // nothing, page is still 1, so a load-more refetches and replaces page 1.
                getData();
            }
        });
        // Starting the refresh here fires onRefresh, which is the only place the first page gets
        // loaded.
        mRefreshLayout.startRefresh();
    }


    private void getData() {
        ShareCarHttp.get()
                .getOrderNotifications(page,20,new Bean01Callback<OrderNotificationBean>(){
                    @Override
                    public void onSuccess(OrderNotificationBean bean) {
                        List<OrderNotificationBean.DataBean.ListBean> data = bean.data.list;
                        // Page 1 replaces the adapter data even with an empty or null list, which
                        // clears the old items. For example, a first load of 20 items sets page to
                        // 2, so the next load-more asks for page 2.
                        if(page == 1) {
                            mOrderNotificationListAdapter.setNewData(data);
                            if (data != null && data.size() != 0) {
                                page++;
                            }
                            mRefreshLayout.finishRefreshing();
                            mRefreshLayout.finishLoadmore();
                        }else {
                            // Later pages are appended. An empty or null page leaves page
                            // unchanged and shows the meiyougengduoshuju string instead.
                            if (data != null && data.size() != 0) {
                                mOrderNotificationListAdapter.appendData(data);
                                page ++;
                            } else {
                                showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                            }
                            mRefreshLayout.finishLoadmore();
                            mRefreshLayout.finishRefreshing();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, Throwable tr) {
                        // page is untouched on failure, so the same page is requested next time.
                        showOneToast(errorMsg);
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen started above finishes the whole host activity,
        // not just this fragment.
        if (requestCode == REQUST_CODE_NOTIFICATION && resultCode == Activity.RESULT_OK) {
            mActivity.finish();
        }
    }
}
