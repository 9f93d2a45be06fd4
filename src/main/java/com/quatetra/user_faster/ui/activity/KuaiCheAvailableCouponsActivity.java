/*
 * Lets the user pick one coupon from a pricing result and returns the choice to the caller with
 * result code 12. The caller starts it through newInstance, which puts the ValuationEntity2 into
 * the Intent with request code 12. initView reads that entity and takes the payable amount from
 * its price info, and the automatic refresh fills the list from its coupons. Tapping a coupon
 * worth more than the payable amount shows a toast and keeps the screen open; otherwise the coupon
 * is returned with useCoupon true. The title bar's right text returns useCoupon false, and no
 * presenter call is made here.
 */
package com.quatetra.user_faster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.databinding.UfasterActLayoutKuaicheAvailableCouponsBinding;
import com.quatetra.user_faster.present.KuaiCheAvailableCouponsPresenter;
import com.quatetra.user_faster.ui.adapter.KuaiCheAvailableCouponsAdapter;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;
import com.zenretra.utils.ToastUtils;

public class KuaiCheAvailableCouponsActivity extends BaseActivity<KuaiCheAvailableCouponsPresenter, UfasterActLayoutKuaicheAvailableCouponsBinding> {


    private KuaiCheAvailableCouponsAdapter mKuaiCheAvailableCouponsAdapter;
    private ValuationEntity2 mValuationEntity2;
    /**
     * The total payable price, compared against each coupon's value. It stays 0 only until
     * initIntentData runs.
     */
    private double mPayMoney = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_kuaiche_available_coupons;
    }

    public static void newInstance(Activity activity, ValuationEntity2 valuationEntity2) {
        Intent intent = new Intent(activity, KuaiCheAvailableCouponsActivity.class);
        intent.putExtra("ValuationEntity2", valuationEntity2);
        // Request code 12 is used here, and both outcomes reply with result code 12, so the
        // useCoupon extra is what separates them.
        activity.startActivityForResult(intent, 12);
    }

    private void initIntentData() {
        mValuationEntity2 = (ValuationEntity2) getIntent().getSerializableExtra("ValuationEntity2");
        // This chain is dereferenced without null checks, so the extra and its nested data and
        // price info must all be present.
        mPayMoney = mValuationEntity2.getData().getPriceInfo().getCountPrice();
    }

    @Override
    protected KuaiCheAvailableCouponsPresenter createPresent() {
        return new KuaiCheAvailableCouponsPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        // The decline path returns useCoupon false and no bean.
        mViewBinding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("useCoupon", false);
                setResult(12, intent);
                finish();
            }
        });
        // This must run before initRecyclerView, because the refresh started there reads
        // mValuationEntity2.
        initIntentData();
        initRecyclerView();
    }


    private void initRecyclerView() {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mKuaiCheAvailableCouponsAdapter = new KuaiCheAvailableCouponsAdapter();
        mViewBinding.recyclerView.setAdapter(mKuaiCheAvailableCouponsAdapter);
        mKuaiCheAvailableCouponsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                ValuationEntity2.DataBean.CouponsBean mCouponsBean =
                        mKuaiCheAvailableCouponsAdapter.getItem(position);

                // The coupon value is a string parsed as a double, so a non-numeric value throws
                // NumberFormatException. Only a strictly greater value is refused: with mPayMoney
                // 15.5, a coupon of "20" is rejected and one of "15.5" is accepted.
                if (Double.parseDouble(mCouponsBean.getValue()) > mPayMoney) {
                    ToastUtils.showShort(KuaiCheAvailableCouponsActivity.this, "付款金额小于优惠券的金额了");
                    return;
                }


                Intent intent = new Intent();
                intent.putExtra("useCoupon", true);
                // The chosen coupon goes back under the key "bean", alongside useCoupon true.
                intent.putExtra("bean", mCouponsBean);
                setResult(12, intent);
                finish();


            }
        });
        EmptyRecyclerView.bind(mViewBinding.recyclerView, mViewBinding.emptyView);
        //        刷新控件
        initRefresh();
    }


    private void initRefresh() {
//     下拉刷新
        //        Header（头部）动画
        ProgressLayout mHeader = new ProgressLayout(this);
        mHeader.setColorSchemeResources(R.color.color_4474FF);
        mViewBinding.refreshLayout.setHeaderView(mHeader);
        mViewBinding.refreshLayout.setFloatRefresh(true);
        mViewBinding.refreshLayout.setEnableOverScroll(false);
        //下拉刷新上拉加载监听
        mViewBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            //刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh just re-sets the coupon list from the Intent data, so pulling down
                // never fetches anything new.
                mKuaiCheAvailableCouponsAdapter.setNewData(mValuationEntity2.getData().getCoupons());
                mViewBinding.refreshLayout.finishRefreshing();
                mViewBinding.refreshLayout.finishLoadmore();
            }

            //加载
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // All coupons arrive at once, so load-more only stops its indicator.
                mViewBinding.refreshLayout.finishLoadmore();
            }
        });
        // This triggers onRefresh, which gives the list its first contents.
        mViewBinding.refreshLayout.startRefresh();
    }


    @Override
    protected void initData() {

    }

}
