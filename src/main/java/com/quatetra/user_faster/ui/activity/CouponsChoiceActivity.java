/*
 * Lets the user pick a coupon from a list passed in by the caller and returns the choice as an
 * activity result. newInstance starts it for result with request code 13, passing the coupon list
 * and the amount to pay. initView reads those extras before building the list. Starting a refresh
 * on open loads the passed list into the adapter, so the list never comes from a request made
 * here. Every exit path that sets a result uses result code 13 with a boolean "useCoupon" extra,
 * plus the chosen item under "bean" when it is true.
 */
package com.quatetra.user_faster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.commonbase.base.BaseActivityNoPresent;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.databinding.UfasterActLayoutKuaicheAvailableCouponsBinding;
import com.quatetra.user_faster.ui.adapter.CouponsListAdapter;
import com.quatetra.user_faster.ui.entity.CouponsListEnty;
import com.zenretra.utils.ToastUtils;

/**
 * 快车可用优惠券页面
 */

public class CouponsChoiceActivity extends BaseActivityNoPresent<UfasterActLayoutKuaicheAvailableCouponsBinding> {

    private CouponsListAdapter mKuaiCheAvailableCouponsAdapter;

    private CouponsListEnty mValuationEntity2;
    /**
     * The amount the order costs; it defaults to 0 when the extra is missing, which makes every
     * positive coupon value fail the check in the item click.
     */
    private double mPayMoney = 0d;

    @Override
    public int getLayoutId() {
        return R.layout.ufaster_act_layout_kuaiche_available_coupons;
    }

    public static void newInstance(Activity activity, CouponsListEnty enty2,double payMoney) {
        Intent intent = new Intent(activity, CouponsChoiceActivity.class);
        intent.putExtra("ValuationEntity2", enty2);
        intent.putExtra("PayMoney", payMoney);
        activity.startActivityForResult(intent, 13);
    }

    private void initIntentData() {
        mValuationEntity2 = (CouponsListEnty) getIntent().getSerializableExtra("ValuationEntity2");
        mPayMoney = getIntent().getDoubleExtra("PayMoney",0d);
    }

    @Override
    public void initView() {
        mViewBinding.titleBar.leftExit(this);
        // Tapping the right title text means no coupon: it returns useCoupon false with no bean.
        mViewBinding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("useCoupon",false);
                setResult(13,intent);
                finish();
            }
        });
        // Must run before initRecyclerView, because the refresh started there reads
        // mValuationEntity2 and the click check reads mPayMoney.
        initIntentData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mKuaiCheAvailableCouponsAdapter = new CouponsListAdapter();
        mViewBinding.recyclerView.setAdapter(mKuaiCheAvailableCouponsAdapter);
        mKuaiCheAvailableCouponsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder viewHolder, int position) {
                CouponsListEnty.DataBean dataBean = mKuaiCheAvailableCouponsAdapter.getItem(position);
                // Coupon values arrive as strings and are parsed here. A coupon larger than the
                // payable amount is refused and the screen stays open, e.g. a value of 10 against
                // 8 to pay. An equal value, 8 against 8, passes.
                if(Double.parseDouble(dataBean.getValue()) > mPayMoney){
                    ToastUtils.showShort(CouponsChoiceActivity.this,"付款金额小于优惠券的金额了");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("useCoupon",true);
                intent.putExtra("bean",dataBean);
                setResult(13,intent);
                finish();
            }
        });
        EmptyRecyclerView.bind(mViewBinding.recyclerView, mViewBinding.emptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.color_4474FF);
        mViewBinding.refreshLayout.setHeaderView(headerView);
        mViewBinding.refreshLayout.setFloatRefresh(true);
        mViewBinding.refreshLayout.setEnableOverScroll(false);
        mViewBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh only sets the same list passed in the Intent again, then closes both
                // the refresh and load-more indicators.
                mKuaiCheAvailableCouponsAdapter.setNewData(mValuationEntity2.getData());
                mViewBinding.refreshLayout.finishRefreshing();
                mViewBinding.refreshLayout.finishLoadmore();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // All coupons come in one list, so load-more has nothing to add and only stops its
                // indicator.
                mViewBinding.refreshLayout.finishLoadmore();
            }
        });
        // Triggers onRefresh once at start-up, which is what first fills the list.
        mViewBinding.refreshLayout.startRefresh();
    }

    @Override
    public void initData() {

    }
}
