/*
 * Lists the user's invoice records page by page with pull-to-refresh and load-more, and opens
 * InvoiceDetailsActivity for a tapped row. initView sets up the recycler, the empty view and the
 * refresh layout, then starts a refresh that drives getData2(true); load-more drives
 * getData2(false). Both ask the presenter for the current page with a page size of 10. The
 * presenter answers through setInvoiceListData, which replaces or appends rows depending on
 * whether page is 1. The page field links each request to its response and is rolled back when a
 * later page fails.
 */
package com.quatetra.user_faster.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutInvoicingRecordBinding;
import com.quatetra.user_faster.present.InvoicingRecordPresenter;
import com.quatetra.user_faster.ui.adapter.InvoicingRecordAdapter;
import com.quatetra.user_faster.ui.entity.InvoiceListEntity;
import com.zenretra.utils.ToastUtils;

public class InvoicingRecordActivity extends BaseActivity<InvoicingRecordPresenter, UfasterActLayoutInvoicingRecordBinding>
        implements Contracts.InvoicingRecordActivityView {


    /**
     * Current 1-based page number; it stays 0 until the first refresh sets it to 1.
     */
    private int page;
    private InvoicingRecordAdapter mInvoicingRecordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_invoicing_record;
    }

    @Override
    protected InvoicingRecordPresenter createPresent() {
        return new InvoicingRecordPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        initRecycler();
    }


    /**
     * Bridges the refresh layout's two callbacks to caller code, so initRefresh can stay static
     * and hold no activity state.
     */
    private interface RefleshInf {
        void reflesh();

        void loadmore();
    }

    /**
     * Installs a progress header, floats it over the content and disables over-scroll, then
     * forwards pull-down to reflesh and pull-up to loadmore.
     */
    public static void initRefresh(TwinklingRefreshLayout refresh_layout, Context context, RefleshInf refleshInf) {
        ProgressLayout header = new ProgressLayout(context);
        header.setColorSchemeResources(R.color.refresh_color);
        refresh_layout.setHeaderView(header);
        refresh_layout.setFloatRefresh(true);
        refresh_layout.setEnableOverScroll(false);
        refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {


            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refleshInf.reflesh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refleshInf.loadmore();
            }
        });
    }

    private void initRecycler() {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mInvoicingRecordAdapter = new InvoicingRecordAdapter();
        mInvoicingRecordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // The row is looked up by the clicked position and handed whole to the detail
                // screen, which needs no further request.
                InvoiceListEntity.DataBean data = mInvoicingRecordAdapter.getItem(position);
                InvoiceDetailsActivity.startInvoiceDetailsActivity(InvoicingRecordActivity.this,data);
            }
        });
        mViewBinding.recyclerView.setAdapter(mInvoicingRecordAdapter);
        EmptyRecyclerView.bind(mViewBinding.recyclerView, mViewBinding.EmptyView);
        initRefresh(mViewBinding.refreshLayout, this, new RefleshInf() {

            @Override
            public void reflesh() {
                getData2(true);
            }

            @Override
            public void loadmore() {
                getData2(false);
            }
        });
        // Starting a refresh here triggers onRefresh and therefore the first page request;
        // initData is empty, so this is the only initial load.
        mViewBinding.refreshLayout.startRefresh();
    }

    private void getData2(boolean isRefresh) {
        // A refresh resets to page 1, while load-more pre-increments. For example, after pages 1
        // and 2 have loaded, page is 2 and becomes 3 before the request.
        page = isRefresh ? 1 : ++page;
        if (isRefresh){
            initData2();
        }else{
            initData2();
        }
    }


    private void initData2() {
        // The page and the fixed size of 10 are both sent as strings.
        getP().getInvoiceListData(String.valueOf(page), String.valueOf(10));
    }

    @Override
    public void setInvoiceListData(InvoiceListEntity invoiceListEntity) {

        // Only code 200 counts as success; any other code takes the error branch.
        if (invoiceListEntity.getCode()==200){
            // page == 1 tells a refresh response from a load-more response, so the first page
            // replaces the list and later pages append.
            if (page==1){
                mInvoicingRecordAdapter.setNewData(invoiceListEntity.getData());
                mViewBinding.refreshLayout.finishRefreshing();
            }else{
                mInvoicingRecordAdapter.appendData(invoiceListEntity.getData());
                mViewBinding.refreshLayout.finishLoadmore();
            }
        }else {
            // After showing the server's message, the page is stepped back so the next load-more
            // asks for the same page again. For example, a failed page 3 leaves page at 2. Both
            // indicators are stopped because either one may be running.
            ToastUtils.showShort(this,invoiceListEntity.getAlertMsg());
            if (page > 1) {
                page--;
            }
            mViewBinding.refreshLayout.finishRefreshing();
            mViewBinding.refreshLayout.finishLoadmore();

        }


    }

    @Override
    protected void initData() {
    }
}
