/*
 * Shows one coupon list, usable or unusable according to the argument given to getInstance, in a
 * RecyclerView with pull-to-refresh and an empty view. After the view is created, it reads the
 * argument, builds the adapter and the refresh layout, and starts a refresh at once. That refresh
 * loads the whole list through getV2Data and replaces the adapter's data. getData is a paged
 * loader that advances page only when a page returns rows. Loading more only closes the footer and
 * fetches nothing.
 */
package com.zenretra.userapp.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.login.bean.BaseInfo;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseFragment;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.CarCouponBean;
import com.zenretra.userapp.main.sharecar.bean.CarCouponBean2;
import com.zenretra.userapp.mine.adapter.CouponAdapter;

import java.util.List;

/**
 * 优惠券列表    useable  1为可用 0 为不可用
 */
public class CouponFragment extends BaseFragment {

    @BindView(R.id.EmptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * The key under which getInstance stores the usable flag and initBundle reads it back.
     */
    private static String USEABLE = "useable";
    private CouponAdapter mAdapter;
    Unbinder unbinder;
    /**
     * mUseable is 1 for usable coupons. page is the next page for getData, reset to 1 on each
     * refresh.
     */
    private int mUseable, page;

    /**
     * Passing the flag through arguments lets the system recreate the fragment with the same flag.
     */
    public static CouponFragment getInstance(int useable) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(USEABLE, useable);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag must be read before initRecycler, because the adapter fixes its colour scheme
        // from it at construction.
        initBundle();
        initRecycler();
    }

    private void initBundle() {
        mUseable = getArguments().getInt(USEABLE);
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Only the value 1 selects the usable style, so 0 or any other number gives the unusable
        // one.
        mAdapter = new CouponAdapter(mUseable == 1 ? true : false);
        mRecyclerView.setAdapter(mAdapter);
        // Links the empty view to the adapter's contents, so it appears whenever the list holds no
        // items.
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
                // Refresh finishes right after the request is sent, before it returns, so the
                // header hides while data is still loading.
                page = 1;
                getV2Data();
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadmore();
            }
        });
        // Fires onRefresh once on first display, so the list loads without the user pulling.
        mRefreshLayout.startRefresh();
    }


    private void getData() {
        BaseInfo baseInfo = App.getBaseInfo();
        ShareCarHttp.get().getcCupon(baseInfo.getPhone(), mUseable, page, new Bean01Callback<CarCouponBean>() {
            @Override
            public void onSuccess(CarCouponBean couponBean) {
                List<CarCouponBean.DataBean.CouponListBean> couponList = couponBean.data.couponList;
                // On the first page, page moves to 2 only if rows came back, and an empty first
                // page keeps it at 1. On later pages, an empty result shows the no-more-data toast
                // and leaves page unchanged, while rows advance it by one.
                if (page == 1) {
                    if (couponList != null && couponList.size() != 0) {
                        page++;
                    }
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    if (couponList == null || couponList.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        page++;
                    }
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Both indicators close on failure as well, so the layout never stays stuck in a
                // loading state.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    private void getV2Data(){
        ShareCarHttp.get().getV2cCupon(mUseable, new Bean01Callback<CarCouponBean2>() {
            @Override
            public void onSuccess(CarCouponBean2 bean) {
                List<CarCouponBean2.DataBean> data = bean.getData();
                // An empty result clears the rows already shown, so the empty view appears.
                mAdapter.setNewData(data);
                // Redraws every row after the data is swapped in.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // A failure shows the returned message and leaves the rows already shown in place.
                showToast(message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }
}
