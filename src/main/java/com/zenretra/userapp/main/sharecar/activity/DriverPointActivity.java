/*
 * Lists the evaluations given to one driver, 20 per page, with pull-to-refresh and load-more. Both
 * gestures go through getData, which sets the page number, and then initData requests that page.
 * The callback replaces or appends rows and ends the matching refresh state, depending on whether
 * page is 1. The header shows the server's total evaluation count.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.base.inf.RefleshInf;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.DriverPointAdapter;
import com.zenretra.userapp.main.sharecar.bean.DriverPointBean;
import com.zenretra.userapp.main.sharecar.bean.EvaluateDriverEvaluatrBean;
import com.zenretra.utils.MatchUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DriverPointActivity extends BaseActivity {
    /**
     * Extra key shared by getNewIntent and onCreate.
     */
    private static String DRIVER_ID = "driver_id";
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_evaluate_num)
    TextView mTvEvaluateNum;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.EmptyView)
    EmptyView mEmptyView;

    private DriverPointAdapter mAdapter;
    /**
     * Holds -1 when the intent lacks the extra, and is sent as-is in every page request.
     */
    private int mDrivierId;
    /**
     * The 1-based page last requested. getData and the asynchronous callback share it, and the
     * callback reads it to choose between replacing and appending.
     */
    private int page;

    public static Intent getNewIntent(Context context, int DriverId) {
        Intent intent = new Intent(context, DriverPointActivity.class);
        intent.putExtra(DRIVER_ID, DriverId);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_driver_point;
    }

    /**
     * Used by the success callback to format evaluation times as month, day, hour and minute.
     */
    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM-dd HH-mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initRecycler, because the startRefresh call there begins the first request,
        // and that request needs the id.
        mDrivierId = getIntent().getIntExtra(DRIVER_ID, -1);
        initTitleBar(mTitlebar);
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new DriverPointAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // Lets EmptyRecyclerView show mEmptyView whenever the adapter has no rows.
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
        // Starts the first load through the refresh path, so page begins at 1.
        mRefreshLayout.startRefresh();
    }

    private void getData(boolean isRefresh) {
        // A refresh resets to page 1, while load-more advances; for example, 2 becomes 3.
        page = isRefresh ? 1 : page + 1;

        if (isRefresh) {
            initData();
        } else {
            initData();
        }
    }

    private void initData() {
        ShareCarHttp.get().evaluateDriverEvaluatr(page, 20, mDrivierId, new Bean01Callback<EvaluateDriverEvaluatrBean>() {
            @Override
            public void onSuccess(EvaluateDriverEvaluatrBean bean) {
                List<DriverPointBean> datas = new ArrayList<>();
                // Each evaluation time is a string of epoch milliseconds. SimpleDateFormat.format
                // accepts the parsed Long as a Number and prints it with the pattern above.
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    EvaluateDriverEvaluatrBean.DataBean.ListBean list = bean.getData().getList().get(i);
                    long date = Long.parseLong(list.getEvaluationTime());
                    String s = mSimpleDateFormat.format(date);
                    // The display line joins the reviewer name, passed through MatchUtils.place,
                    // with fixed text and the star level.
                    datas.add(new DriverPointBean(list.getMemberAvatar(), MatchUtils.place(list.getMemberlLoginName()) + "给了" + list.getStarLevel() + "星", s, list.getTag()));
                }
                mTvEvaluateNum.setText(getString(R.string.quanbupingjia, String.valueOf(bean.getData().getTotalCount())));
                // Page 1 replaces the list and ends the refresh; later pages append and end
                // load-more.
                if (page == 1) {
                    mAdapter.setNewData(datas);
                    mRefreshLayout.finishRefreshing();
                } else {
                    mAdapter.appendData(datas);
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
                if (page == 1) {
                    mRefreshLayout.finishRefreshing();
                } else {
                    // Steps back after a failed load-more so the next attempt asks for the same
                    // page again. For example, if page 3 fails, page returns to 2 and the retry
                    // requests 3.
                    page--;
                    mRefreshLayout.finishLoadmore();
                }
            }
        });
    }
}
