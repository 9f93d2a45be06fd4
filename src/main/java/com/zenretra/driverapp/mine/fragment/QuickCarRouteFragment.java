/*
 * Shows a list of trips in a pull-to-refresh RecyclerView, fetching ten per page through
 * MineHttp.getTripList2. onViewCreated builds the adapter and refresh layout before wiring the two
 * tabs, and startRefresh fires the first page-1 load. Each tab click sets the adapter's status to
 * 0 or 1 and reloads page 1, but the status is not sent with the request. The page and requestSeq
 * fields are shared by all requests, so late replies from superseded requests are dropped and a
 * failed load-more can be retried.
 */
package com.zenretra.driverapp.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.adapter.QuickCarRouteAdapter;
import com.zenretra.driverapp.mine.bean.RouteBean;
import com.zenretra.driverapp.mine.bean.TripListBean2;
import com.zenretra.userapp.base.inf.RefleshInf;

import java.util.List;

public class QuickCarRouteFragment extends BaseFragment {

    @BindView(R.id.tv_quanBuDingDan)
    TextView tv_quanBuDingDan;
    @BindView(R.id.tv_weiZhiFu)
    TextView tv_weiZhiFu;

    @BindView(R.id.EmptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Created in initRecycler, which must run before any tab click or refresh callback uses it.
     */
    private QuickCarRouteAdapter mAdapter;
    private List<RouteBean> mData;

    /**
     * Null until setOrderCountListener is called; when set, it gets the loaded row count after
     * each accepted page.
     */
    private QuickCarListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_car_route;
    }

    public static QuickCarRouteFragment getInstance(Bundle bundle) {
        QuickCarRouteFragment mFragment = new QuickCarRouteFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBundle();
        initRecycler();
        // Runs after initRecycler because the click handlers call mAdapter, which that method
        // creates.
        initTextStutasView();
    }

    private void initTextStutasView() {
        tv_quanBuDingDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the tapped tab and enabling the other keeps one tab tappable, so
                // tapping the active filter again does nothing.
                tv_quanBuDingDan.setEnabled(false);
                tv_weiZhiFu.setEnabled(true);
                // The status goes only to the adapter; the reload below sends the same request as
                // the other tab does.
                mAdapter.setStutas(0);
                getData(true);
            }
        });
        tv_weiZhiFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_weiZhiFu.setEnabled(false);
                tv_quanBuDingDan.setEnabled(true);
                mAdapter.setStutas(1);
                getData(true);
            }
        });
    }


    private void getBundle() {
        getArguments();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new QuickCarRouteAdapter(getContext());
        mAdapter.setStutas(0);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh(mRefreshLayout, getActivity(), new RefleshInf() {
            @Override
            public void reflesh() {
                getData(true);

            }

            @Override
            public void loadmore() {
                getData(false);
            }
        });
        // Fires onRefresh, which calls reflesh and then getData(true), making this the first
        // request, for page 1.
        mRefreshLayout.startRefresh();
    }

    /**
     * Public and static so other screens can reuse it. It gives the layout a progress header in
     * R.color.refresh_color, turns on floating refresh, turns off overscroll, and sends pull-down
     * to reflesh and pull-up to loadmore.
     */
    public static void initRefresh(TwinklingRefreshLayout refreshLayout, Context context, RefleshInf inf) {
        ProgressLayout headView = new ProgressLayout(context);
        headView.setColorSchemeResources(R.color.refresh_color);
        refreshLayout.setHeaderView(headView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                inf.reflesh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                inf.loadmore();
            }
        });
    }

    /**
     * The last page requested, counting from 1. It is reset to 1 on refresh, raised by one on
     * load-more, and lowered again when that load-more fails.
     */
    private int page;

    /**
     * Raised once per request; only a reply whose seq still equals it may change the list, so the
     * newest request wins.
     */
    private int requestSeq;

    private void getData(boolean isRefresh) {

        // Example: after pages 1 and 2 have loaded, a load-more sets page to 3, while a refresh or
        // tab click sets it back to 1.
        if (!isRefresh) {
            page++;
        } else {
            page = 1;
        }
        if (isRefresh) {
            initData();
        } else {
            initData();
        }
    }

    private void initData() {
        // Both values are copied into finals so the callback sees what this request sent, even if
        // page or requestSeq change before the reply arrives.
        final int requestPage = page;
        final int seq = ++requestSeq;
        MineHttp.get().getTripList2(page, 10, new MyCallback<TripListBean2>() {
            @Override
            protected TripListBean2 convert(String json) throws Throwable {
                return new Gson().fromJson(json, TripListBean2.class);
            }

            @Override
            public void onSuccess(TripListBean2 bean) {
                // This check comes before the seq check, so even an outdated reply with a non-200
                // code shows its message and stops both indicators.
                if (bean.getCode() != 200) {
                    showToast(bean.getAlertMsg());
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                // Example: a load-more for page 3 gets seq 1, then a tab click sends page 1 with
                // seq 2. When the page-3 reply arrives, 1 differs from 2, so it only stops the
                // load-more spinner, and the later page-1 reply replaces the list.
                if (seq != requestSeq) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                // The page sent with the request decides. Page 1 replaces the list and ends the
                // refresh, while higher pages append and end the load-more.
                if (requestPage == 1) {
                    mAdapter.setNewData(bean.getData().getList());
                    mRefreshLayout.finishRefreshing();
                } else {
                    mAdapter.appendData(bean.getData().getList());
                    mRefreshLayout.finishLoadmore();
                }
                if (mListener != null) {
                    // Reports the rows the adapter now holds, meaning every page loaded so far,
                    // not a total from the server.
                    mListener.getOrderCount(mAdapter.getItemCount());
                }
            }

            @Override
            public void onFailure(String msg, Throwable stackTraceString) {
                showToast(msg);
                // Only the latest load-more rolls page back. For example, a failed page 2 sets
                // page to 1, so the next pull asks for page 2 again. An outdated failure leaves
                // page alone because a newer request has already set it.
                if (seq == requestSeq && requestPage > 1) {
                    page--;
                }
                // Both indicators are stopped because this handler does not check which one was
                // running.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }


    public void setOrderCountListener(QuickCarListener mListener) {
        this.mListener = mListener;
    }

    public interface QuickCarListener {
        void getOrderCount(int count);
    }
}
