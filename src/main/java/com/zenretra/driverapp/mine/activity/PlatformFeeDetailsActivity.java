/*
 * Lists platform fee records page by page, with a paid tab (status 1) and an unpaid tab (status
 * 0). A TwinklingRefreshLayout drives loading: refresh asks for page 1 and load-more asks for the
 * next page. Both go through getPlatformFee(), which calls ShareCarHttp with the current page and
 * status. Those two fields are shared state that each response checks, so an answer for a page or
 * tab that is no longer current is dropped.
 */
package com.zenretra.driverapp.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quatetra.commonbase.utils.GsonHelper;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.PlatformFeeAdapter;
import com.zenretra.driverapp.main.sharecar.bean.PlatformBean;
import com.zenretra.userapp.base.inf.RefleshInf;

public class PlatformFeeDetailsActivity extends BaseActivity {

    private RecyclerView mRvCoinsDetail;

    private boolean unpaid = false;
    /**
     * Sent as the status query value, 1 for paid records and 0 for unpaid; the two tab listeners
     * switch it.
     */
    private int status = 1;//1 已缴 0 未缴
    private TextView tvCostPlatform;
    private TextView tvUnCostPlatForm;
    /**
     * The last requested page; it stays 0 until the first refresh sets it to 1.
     */
    private int page = 0;
    private PlatformFeeAdapter mAdapter;
    private EmptyView mEmptyView;
    private TwinklingRefreshLayout mRefreshLayout;
    private TitleBar title_bar;

    @Override
    protected int getLayoutID() {
        return R.layout.driver_act_platform_fee_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }


    private void initData() {
        mRvCoinsDetail = findViewById(R.id.rv_coins_detail);
        mEmptyView = findViewById(R.id.emptyView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRvCoinsDetail.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new PlatformFeeAdapter();
        mRvCoinsDetail.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRvCoinsDetail, mEmptyView);
        // Refresh restarts at page 1 and replaces the rows; load-more requests the following page
        // and appends its rows.
        RefleshInf inf = new RefleshInf() {
            @Override
            public void reflesh() {
                getPlatformFee(true);
            }

            @Override
            public void loadmore() {
                getPlatformFee(false);
            }
        };
        initRefresh(mRefreshLayout, getActivity(), inf);

        // The first load shows the paid tab because status starts at 1.
        mRefreshLayout.startRefresh();
    }

    private void initView() {
        title_bar = findViewById(R.id.title_bar);

        tvCostPlatform = findViewById(R.id.us_tv_ykptfee);
        tvUnCostPlatForm = findViewById(R.id.us_tv_wkptfee);

        tvCostPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCostPlatform.setTextColor(getResources().getColor(R.color.color_4474FF));
                tvUnCostPlatForm.setTextColor(getResources().getColor(R.color.color_4A4A4A));
                // Clears the previous tab's rows at once, so they are not shown while page 1 of
                // the new tab is loading.
                mAdapter.setNewData(null);
                status = 1;
                getPlatformFee(true);

            }
        });
        tvUnCostPlatForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvUnCostPlatForm.setTextColor(getResources().getColor(R.color.color_4474FF));
                tvCostPlatform.setTextColor(getResources().getColor(R.color.color_4A4A4A));
                mAdapter.setNewData(null);
                status = 0;
                getPlatformFee(true);

            }
        });

        initTitleBar(title_bar);
    }


    private void getPlatformFee(boolean refresh) {
        // Refresh resets page to 1. Load-more pre-increments it, so with page 2 loaded the request
        // is for page 3.
        page = refresh ? 1 : ++page;

        if (refresh) {
            getPlatformFee();
        } else {
            getPlatformFee();
        }
    }

    private void getPlatformFee() {
        // Captures this request's page and status so the callback can tell whether the user has
        // since refreshed, loaded more or switched tabs.
        final int reqPage = page;
        final int reqStatus = status;
        ShareCarHttp.get().getPlatformFee(page, status, new Bean01Callback<PlatformBean>() {
            @Override
            protected PlatformBean convert(String data) throws Throwable {
                return GsonHelper.JSONToObj(data, PlatformBean.class);
            }

            @Override
            public void onSuccess(PlatformBean data) {
                // Stale answers are dropped, for example page 2 of the paid tab arriving after a
                // switch to unpaid; only the load-more indicator is closed for them.
                if (reqPage != page || reqStatus != status) {
                    if (reqPage > 1) {
                        mRefreshLayout.finishLoadmore();
                    }
                    return;
                }
                // Page 1 replaces the list and ends the pull-to-refresh; later pages append and
                // end the load-more.
                if (reqPage == 1) {
                    mAdapter.setNewData(data.getData());
                    mRefreshLayout.finishRefreshing();
                } else {
                    mAdapter.appendData(data.getData());
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String code, Throwable e) {
                showToast(code);
                // Only a failed load-more that is still current winds page back. If page 3 fails,
                // page returns to 2 and the next load-more retries 3; page 1 is never taken down
                // to 0.
                if (reqPage == page && reqStatus == status && reqPage > 1) {
                    page--;
                }
                // Both indicators are finished because the failed request could have been either a
                // refresh or a load-more.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }
}
