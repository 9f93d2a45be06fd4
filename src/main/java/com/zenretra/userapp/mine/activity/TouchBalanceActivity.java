/*
 * Lists wallet balance records page by page in a pull-to-refresh list. Setup attaches a vertical
 * adapter, links an empty view, then starts a refresh so the first page loads at once. A pull
 * resets page to 1, while a load-more reuses the current page. getData advances page only when a
 * reply contains rows, so page holds the page the next load-more will request.
 */
package com.zenretra.userapp.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.callback.TipsCallback;
import com.zenretra.userapp.mine.bean.TouchBalanceBean;

import java.util.List;

public class TouchBalanceActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    private TouchBalanceAdapter mAdapter;
    /**
     * Starts at 0, but onRefresh sets it to 1 before the first request. onRefresh is the only
     * place it is reset.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar(mTitleBar);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TouchBalanceAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();

    }

    private void initRefresh() {
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        progressLayout.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(progressLayout);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull always restarts from the first page. getData's page-1 branch then
                // replaces the list instead of appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests the current value of page, which the last successful reply with rows
                // has already moved forward.
                getData();
            }
        });
        // Triggers the refresh header from code, so the first page is fetched without the user
        // having to pull.
        mRefreshLayout.startRefresh();
    }

    private void getData() {
        ShareCarHttp.get().getWalletDetails(page, new TipsCallback<TouchBalanceBean>() {
            @Override
            public void onSuccess(TouchBalanceBean response) {
                List<TouchBalanceBean.ResultBean.RowsBean> rows = response.result.rows;
                // A page-1 request can come from a pull or from a load-more after an empty first
                // page, so both finishRefreshing and finishLoadmore are called. Example: if the
                // refresh returns 10 rows, the list is replaced and page becomes 2. If it returns
                // none, page stays 1 and the next load-more fetches page 1 again.
                if (page == 1) {
                    mAdapter.setNewData(rows);
                    if (null != rows && rows.size() != 0) {
                        page++;
                    }
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    if (null != rows && rows.size() != 0) {
                        mAdapter.appendData(rows);
                        page++;
                    } else {
                        // An empty later page leaves page unchanged, so the next load-more asks
                        // for the same page again.
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Both indicators are stopped because the request may have come from either
                // gesture. page is left untouched, so a retry asks for the same page.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_touch_balance;
    }
}
