/*
 * Shows the taxi coupons a caller passed in and returns the user's choice as an activity result.
 * onCreate reads coordinates, the amount to pay and a serialized coupon list from the starting
 * intent. It then sets up a list whose pull-to-refresh handler feeds that same list into the
 * adapter, with no network fetch on that path. Tapping a coupon finishes with useCoupon true and
 * the coupon under bean, while the title bar's right button finishes with useCoupon false. Both
 * outcomes use RESULT_OK, so the caller must read useCoupon rather than the result code to tell
 * them apart.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.login.bean.BaseInfo;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.CarCouponListAdapter;
import com.zenretra.userapp.main.sharecar.bean.CarCouponBean;
import com.zenretra.userapp.mine.bean.V2CarCouponBean;

import java.util.List;

/**
 * 选择打车券
 */
public class CarCouponActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    private CarCouponListAdapter mCarCouponListAdapter;
    private List<CarCouponBean> mCarCouponBeans;
    private double mLatitude;
    private double mLongitude;
    private double mPayMoney;
    /**
     * Page counter, set back to 1 on every refresh.
     */
    private int page = 1;
    /**
     * Coupons handed over under the KeYongJuan extra, and the list the adapter receives on each
     * refresh.
     */
    private List<V2CarCouponBean.DataBean.EnabledCouponsBean> dataBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        Intent intent = getIntent();
        // Any missing extra defaults to 0.
        mLatitude = intent.getDoubleExtra("latitude", 0);
        mLongitude = intent.getDoubleExtra("longitude", 0);
        mPayMoney = intent.getDoubleExtra("payMoney", 0);
        // Unchecked cast: the extra must be a Serializable List of EnabledCouponsBean, and a list
        // of another element type only fails later when an item is read as a coupon. If the extra
        // is absent, getSerializableExtra gives null.
        dataBeanList = (List<V2CarCouponBean.DataBean.EnabledCouponsBean>) intent.getSerializableExtra("KeYongJuan");
        initRecyclerView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_car_coupon;
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Declining a coupon still reports RESULT_OK, and the false flag tells the caller
                // that no coupon was chosen.
                intent.putExtra("useCoupon", false);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mCarCouponListAdapter = new CarCouponListAdapter();
        mRecyclerView.setAdapter(mCarCouponListAdapter);
        mCarCouponListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                showWaitingDialog("选择打车券中...", true);

                // The adapter holds EnabledCouponsBean items, the same type set from dataBeanList,
                // so the tapped coupon goes back whole under the bean extra.
                V2CarCouponBean.DataBean.EnabledCouponsBean bean = mCarCouponListAdapter.getItem(position);

                Intent intent = new Intent();
                intent.putExtra("useCoupon", true);
                intent.putExtra("bean", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh resets paging and shows the intent's list again, and both finish calls
                // stop whichever indicator may be running.
                page = 1;

                mCarCouponListAdapter.setNewData(dataBeanList);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more has nothing further to fetch here, so it only stops the indicator.
                mRefreshLayout.finishLoadmore();
            }
        });

        // startRefresh triggers onRefresh, which is how the coupon list first reaches the adapter.
        mRefreshLayout.startRefresh();
    }

    private void getData() {
        BaseInfo baseInfo = App.getBaseInfo();
        ShareCarHttp.get().getcCupon(baseInfo.getPhone(), 1, page, new Bean01Callback<CarCouponBean>() {
            @Override
            public void onSuccess(CarCouponBean bean) {
                List<CarCouponBean.DataBean.CouponListBean> data = bean.data.couponList;
                if (page == 1) {
                    if (data != null && data.size() != 0) {
                        page++;
                    }
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    if (data != null && data.size() != 0) {
                        page++;
                    } else {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }
}
