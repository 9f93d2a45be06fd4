/*
 * Lists the user's credit-score records in pages of 20 under a pull-to-refresh layout and shows
 * the score total above them. onCreate wires the title bar's right button, the list and the
 * refresh layout, then startRefresh triggers the first load through the refresh listener. Each
 * pull or load-more goes through getData, which sets page, and then initData, which requests both
 * the total and one page of records. The page field is shared across requests, so each list
 * callback keeps its own copy of the page it asked for.
 */
package com.zenretra.userapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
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
import com.zenretra.userapp.main.sharecar.bean.TrustListBean;
import com.zenretra.userapp.main.sharecar.bean.TrustTotalBean;
import com.zenretra.userapp.mine.adapter.CreditScoreAdapter;
import com.zenretra.userapp.publicview.PublicWebview;

public class CreditScoreActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.EmptyView)
    EmptyView mEmptyView;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    private int page;
    private CreditScoreAdapter mAdapter;
    private String mRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar(mTitlebar);
        // The right title-bar button opens PublicWebview, passing a fixed title string and url as
        // extras.
        mTitlebar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PublicWebview.class);
                intent.putExtra("title", getString(R.string.xinyongfenguize));
                intent.putExtra("url", "https://mall.example/notice/app/question.html?question_con20");
                startActivity(intent);
            }
        });
        initRecycler();
        initRefresh();
    }

    private void initData() {

        // The total is requested again on every call, including load-more, so the header is
        // updated with each page.
        ShareCarHttp.get().trustTotal(new Bean01Callback<TrustTotalBean>() {
            @Override
            public void onSuccess(TrustTotalBean data) {
                mRule = data.getData().getCredit();
                ResUtil.setHtml(mTvPoint, R.string.point_, "" + data.getData().getTotal());
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
            }
        });

        // Captured so each callback acts on the page it requested, even if page has moved on by
        // the time the response arrives.
        final int requestPage = page;
        ShareCarHttp.get().trustList(requestPage, 20, new Bean01Callback<TrustListBean>() {
            @Override
            public void onSuccess(TrustListBean data) {
                // Page 1 replaces the list and ends the pull-to-refresh spinner; any later page
                // appends and ends the load-more footer.
                if (requestPage == 1) {
                    mAdapter.setNewData(data.getData().getList());
                    mRefreshLayout.finishRefreshing();
                } else {
                    mAdapter.appendData(data.getData().getList());
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
                if (requestPage == 1) {
                    mRefreshLayout.finishRefreshing();
                } else {
                    // Rolls page back only if no newer request has changed it: after a failed page
                    // 3 with page still 3, page becomes 2, so the next load-more asks for 3 again.
                    if (page == requestPage) {
                        page = requestPage - 1;
                    }
                    mRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CreditScoreAdapter();

        mRecyclerView.setAdapter(mAdapter);
        // Pairs the list with mEmptyView, which is bound as the list's empty-state view.
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
    }


    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData(false);
            }
        });
        // Starting the refresh here calls onRefresh, which performs the first load, so no separate
        // initial request is made.
        mRefreshLayout.startRefresh();
    }

    private void getData(boolean isRefresh) {
        // refreshing restarts at the first page, loading more moves to the next one
        page = isRefresh ? 1 : page + 1;
        // Both branches call initData, so refresh and load-more differ only in the page value set
        // above.
        if (isRefresh) {
            initData();

        } else {
            initData();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_credit_score;
    }
}
