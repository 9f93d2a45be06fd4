/*
 * Shows the user's coin balance and a paged coin history list. The balance comes from the
 * launching intent and is drawn twice, once as a whole coin count and once as yuan at 100 coins
 * per yuan. Pull-to-refresh resets the list to page 1 and load-more asks for the next page. Each
 * request records its page and a sequence number, so only the newest response changes the adapter,
 * and a failed load-more rolls the page counter back. A second callback path decrypts a balance
 * from the server with the user's AES key and redraws the same two labels.
 */
package com.zenretra.userapp.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quatetra.commonbase.utils.GsonHelper;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.base.inf.RefleshInf;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.CoinsDetailAdapter;
import com.zenretra.userapp.main.sharecar.bean.CoinsDetailEntity;
import com.zenretra.userapp.main.sharecar.bean.CoinsEntity;
import com.zenretra.utils.CipherUtils;

public class ActivityCoinsDetail extends BaseActivity {

    private RecyclerView mRvCoinsDetail;

    private EmptyView mEmptyView;
    private TwinklingRefreshLayout mRefreshLayout;
    private TitleBar mTitleBar;
    private TextView mTvNums, mTvCoins2RMB;
    private CoinsDetailAdapter mAdapter;
    /**
     * Last page requested: 0 until the first refresh sets it to 1, after which load-more raises it
     * by one each time.
     */
    private int page = 0;
    /**
     * Raised once per request; a callback holding an older value has been superseded by a newer
     * request.
     */
    private int requestSeq = 0;
    /**
     * Balance in coins; the yuan label divides it by 100.
     */
    private float coinsNum;

    public static void newInstance(Context context, float coinsNum){
        Intent intent = new Intent(context, ActivityCoinsDetail.class);
        // The key must match the one initData reads, or the balance falls back to 0.
        intent.putExtra("COINSNUM", coinsNum);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_coinsrecord;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initWeight must run first: initData writes into text views that initWeight looks up, and
        // initWeight also starts the first load.
        initWeight();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData(){
        coinsNum = getIntent().getFloatExtra("COINSNUM", 0);
        // The int cast drops any fraction. For example, 250.0 shows "250" here and "¥ 2.5" on the
        // next line.
        mTvNums.setText((int) coinsNum+"");
        mTvCoins2RMB.setText("¥ "+coinsNum/100);
    }

    private void initWeight() {
        mRvCoinsDetail = (RecyclerView) findViewById(R.id.rv_coins_detail);
        mEmptyView = (EmptyView)findViewById(R.id.emptyView);
        mRefreshLayout = (TwinklingRefreshLayout)findViewById(R.id.refreshLayout);
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTvNums = (TextView)findViewById(R.id.tv_coins_num);
        mTvCoins2RMB = (TextView)findViewById(R.id.tv_coins_to_rmb);

        mTitleBar.leftExit(this);
        mRvCoinsDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CoinsDetailAdapter();
        mRvCoinsDetail.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRvCoinsDetail, mEmptyView);
        initRefresh(mRefreshLayout, this, new RefleshInf(){
            @Override
            public void reflesh() {
                getCoinsDetail(true);
            }

            @Override
            public void loadmore() {
                getCoinsDetail(false);
            }
        });
        // Starts a refresh as soon as the screen opens, so page 1 loads through the reflesh
        // callback without a user gesture.
        mRefreshLayout.startRefresh();
    }

    private void getCoinsDetail(boolean isReflesh){
        if(!isReflesh){
            // For example, after pages 1 and 2 have loaded, load-more requests page 3.
            page=page+1;
        }else{
            page = 1;
        }

        if(isReflesh){
            getCoinsRecord();
        }else{
            //加载更多的时候，只获取币值详细
            getCoinsRecord();
        }
    }

    private void getCoinsRecord(){
        // Copied now because page and requestSeq may change again before this callback runs.
        final int reqPage = page;
        final int reqSeq = ++requestSeq;
        ShareCarHttp.get().getCoinsDetail(page, new Bean01Callback<CoinsDetailEntity>() {
            @Override
            public void onSuccess(CoinsDetailEntity coinsDetailEntity) {
                // Only the latest request is applied, using the page it asked for. Page 1 replaces
                // the list and any later page is appended.
                if (reqSeq != requestSeq) {
                    // A superseded response still ends the load-more animation, but its rows are
                    // discarded.
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                if(reqPage==1) {
                    mAdapter.setNewData(coinsDetailEntity.getResult().getRows());
                    mRefreshLayout.finishRefreshing();
                }
                else {
                    mAdapter.appendData(coinsDetailEntity.getResult().getRows());
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            protected CoinsDetailEntity convert(String json) throws Throwable {
                return GsonHelper.JSONToObj(json, CoinsDetailEntity.class);
            }

            @Override
            public void onFailure(String s, Throwable throwable) {
                // The toast is shown even when the failed request has already been superseded.
                showToast(s);
                if (reqSeq != requestSeq) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                // Rolls back so the same page is retried. A failed page 3 sets page to 2, so the
                // next load-more asks for 3 again. A failed page 1 leaves page at 1.
                if (reqPage > 1) {
                    page = reqPage - 1;
                }
                // Both animations are ended because the failure may come from either a refresh or
                // a load-more.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Fetches the current member's balance as an AES-encrypted string. If decrypting or parsing
     * fails, the stack trace is printed and the labels are redrawn with the previous coinsNum.
     */
    private void getCoinsInfo(){
        ShareCarHttp.get().checkMemberSaBi(UserHelper.get().getMemberSeq(), new Bean01Callback<CoinsEntity>() {
            @Override
            protected CoinsEntity convert(String json) throws Throwable {
                return GsonHelper.JSONToObj(json, CoinsEntity.class);
            }

            @Override
            public void onSuccess(CoinsEntity coinsEntity) {
                try {
                    coinsNum = Float.valueOf(CipherUtils.AesDecrypt(coinsEntity.getResult(), UserHelper.get().getServiceAesKey()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mTvNums.setText((int) coinsNum+"");
                // This path writes "≈¥" with no space, unlike the "¥ " prefix used in initData.
                mTvCoins2RMB.setText("≈¥"+coinsNum/100);
            }

            @Override
            public void onFailure(String s, Throwable throwable) {
            }
        });
    }
}
