/*
 * Shows the driver's shared-car trip orders as a paged list with pull-to-refresh. Tapping a row
 * opens a detail screen, and each row can also republish its route. The shared `page` field drives
 * paging: a refresh sets it to 1, load-more moves it up, and the response handler reads it to
 * choose between replacing and appending rows. Republishing first checks four verification flags
 * in the cached login info, fetching fresh values from the server when any flag is unset. It then
 * asks for a date and time and submits the old order's route fields. After each successful load,
 * the total row count goes to an optional listener.
 */
package com.zenretra.driverapp.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.activity.PersonInfoActivity;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.activity.OrderDetailActivity;
import com.zenretra.driverapp.main.sharecar.activity.PublishRouteDetailActivity;
import com.zenretra.driverapp.main.sharecar.bean.CustomDateBean;
import com.zenretra.driverapp.main.sharecar.bean.DriverPublishRouteBean;
import com.zenretra.driverapp.main.sharecar.widget.SelectTimeDialog;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.activity.RouteDetailsActivity;
import com.zenretra.driverapp.mine.adapter.ShareCarRouteAdapter;
import com.zenretra.driverapp.mine.bean.TripListBean;
import com.zenretra.driverapp.multiple.TravelListBean;
import com.zenretra.userapp.base.inf.RefleshInf;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.ToastUtils;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class ShareCarRouteFragment extends BaseFragment {
    @BindView(R.id.EmptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;


    /**
     * 1-based number of the page last requested. The callbacks in initData read it to decide
     * between replacing and appending rows, and onFailure steps it back after a failed load-more.
     */
    private int page;
    private ShareCarRouteAdapter mAdapter;

    /**
     * The bundle is stored as the fragment's arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static ShareCarRouteFragment getInstance(Bundle bundle) {
        ShareCarRouteFragment fragment = new ShareCarRouteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static so that any TwinklingRefreshLayout can be wired this way: pull-down calls inf.reflesh
     * and pull-up calls inf.loadmore. Float refresh is on and over-scroll is turned off.
     */
    public static void initRefresh(TwinklingRefreshLayout layout, Context context, final RefleshInf inf) {
        ProgressLayout headerView = new ProgressLayout(context);//自带的header
        headerView.setColorSchemeResources(R.color.refresh_color);//设置下拉刷新箭头颜色
        layout.setHeaderView(headerView);
        layout.setFloatRefresh(true);
        layout.setEnableOverScroll(false);
        //设置下拉刷新和上拉加载的监听
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                inf.reflesh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                inf.loadmore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_car_route;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
    }

    private void initRecycler() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mAdapter = new ShareCarRouteAdapter();
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder commonHolder, int pos) {
                // Orders with status "1", "2" or "3" open the order detail screen, keyed by driver
                // travel id. Any other order opens route details keyed by order id, with item 0
                // for "已完成" (completed) and 1 for "已取消" (cancelled) or any other name, since item
                // starts at 1.
                TravelListBean.DataBean.TravelDataBean.OrdersBean ordersBean = mAdapter.getItem(pos);
                int item = 1;
                if ("1".equals(ordersBean.getOrderStatus()) || "2".equals(ordersBean.getOrderStatus()) || "3".equals(ordersBean.getOrderStatus())) {
                    startActivity(OrderDetailActivity.getNewIntent(mActivity, ordersBean.getDriverTravelId(), null, false, null));
                } else {
                    switch (ordersBean.getOrderStatusName()) {
                        case "已完成":
                            item = 0;
                            break;
                        case "已取消":
                            item = 1;
                            break;
                    }
                    startActivity(RouteDetailsActivity.getNewIntent(getActivity(), item,ordersBean.getOrderId()));
                }
            }
        });

        // The per-row add button republishes that row's route.
        mAdapter.setOnAddClickListener(new ShareCarRouteAdapter.OnAddClickListener() {
            @Override
            public void onClick(BaseRecyclerAdapter.CommonHolder holder) {
//发布行程
                checkUserInfo(holder);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        //当无数据的时候显示的view
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);


        initRefresh(mRefreshLayout, getActivity(), new RefleshInf() {

            @Override
            public void reflesh() {
                getData(true);
            }

            @Override
            public void loadmore() {
                getData(false);
            }
        });
        // Starting a refresh fires onRefresh, which calls getData(true), so the first page loads
        // as soon as the list is set up.
        mRefreshLayout.startRefresh();

    }


    /**
     * Republishes at once only when attestation, fill-out, car and papers flags all equal 1 in the
     * cached "login_info". For example, a cached car flag of 0 sends the check to the server
     * instead. The row is read at the holder's current adapter position.
     */
    private void checkUserInfo(BaseRecyclerAdapter.CommonHolder holder) {
        GlobalPreferences globalPreferences = GlobalPreferences.getInstance(getContext());
        BaseInfo baseInfo = (BaseInfo) globalPreferences.getPreferencesUtils().getObject("login_info");
        if (baseInfo.getAttestation() == 1 && baseInfo.getFillOut() == 1 && baseInfo.getCarAuth() == 1 && baseInfo.getPapersAuth() == 1) {

            TravelListBean.DataBean.TravelDataBean.OrdersBean listBean = (TravelListBean.DataBean.TravelDataBean.OrdersBean) mAdapter.getData().get(holder.getAdapterPosition());
            rePushRoute(listBean);
        } else {
            getBaseInfo(holder);
        }
    }

    /**
     * The wait dialog is shown in onStart and dismissed in onComplete. On success, the fresh info
     * replaces the same "login_info" entry that checkUserInfo reads, and a PersonEvent is posted
     * to EventBus subscribers before the flags are checked again.
     */
    private void getBaseInfo(BaseRecyclerAdapter.CommonHolder holder) {

        WaitDialog dialog = new WaitDialog(getContext(), "请稍等...");
        DriverHttpManager.getInstance(getContext())
                .getBaseInfo(App.getEnvInfo().getEnvSeq(), App.getBaseInfo().getMemberSeq())
                .retryWhen(RxHttpUtils.retryWhen())
                .subscribe(new BaseObserver<BaseInfo>(getContext()) {

                    @Override
                    protected void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void next(BaseInfo data) throws Exception {
                        GlobalPreferences globalPreferences = GlobalPreferences.getInstance(getContext());
                        globalPreferences.getPreferencesUtils().putObject("login_info", data);
                        EventBus.getDefault().post(new PersonEvent());

                        toGoRegisterActivity(holder, data);
                    }

                    @Override
                    protected void onError(BaseException e) {
                        ToastUtils.showShort(getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Runs the same four-flag test against the freshly fetched info. If any flag is not 1, the
     * profile screen opens instead of the republish dialog.
     */
    private void toGoRegisterActivity(BaseRecyclerAdapter.CommonHolder holder, BaseInfo user) {
        int isCarAuth = user.getCarAuth();
        int isBase = user.getAttestation();
        int isAuth = user.getFillOut();
        int isPapersAuth = user.getPapersAuth();
        if (isCarAuth == 1 && isBase == 1 && isAuth == 1 && isPapersAuth == 1) {
            TravelListBean.DataBean.TravelDataBean.OrdersBean listBean = (TravelListBean.DataBean.TravelDataBean.OrdersBean) mAdapter.getData().get(holder.getAdapterPosition());
            rePushRoute(listBean);
        } else {
            startActivity(PersonInfoActivity.class);
        }
    }


    /**
     * Opens a time picker set up for the order's business type. Integer.valueOf throws if that
     * type is not numeric. The old order's fields are sent as the new route, with numbers turned
     * into strings by appending "".
     */
    private void rePushRoute(TravelListBean.DataBean.TravelDataBean.OrdersBean listBean) {
        SelectTimeDialog dialog = new SelectTimeDialog(getActivity());
        dialog.setOnBtnClickListener(new SelectTimeDialog.OnClickListener() {
            @Override
            public void onClickConfirm(CustomDateBean dateBean, String hour, String minute) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Builds "yyyy-MM-dd HH:mm:ss" with the seconds fixed at zero. For example, the
                // picked day followed by hour "08" and minute "30" gives "<day> 08:30:00".
                String startDate = simpleDateFormat.format(dateBean.millisFormat) + " " + hour + ":" + minute + ":" + "00";

                ShareCarHttp.get().driverPublishRoute(listBean.getStartingPoint(), listBean.getEndPoint(),
                        listBean.getTime() + "", listBean.getDistance() + "", listBean.getBusinessType(),
                        listBean.getAmount() + "", startDate, null, null, listBean.getStartName(),
                        listBean.getEndName(), listBean.getCityId() + "", listBean.getCityName(), listBean.getStartCityId() + "", listBean.getCityName(), new Bean01Callback<DriverPublishRouteBean>() {
                            @Override
                            public void onSuccess(DriverPublishRouteBean bean) {
                                dismissWaitingDialog();
                                showOneToast("发布成功");
                                // On success, opens the newly published route by its returned id,
                                // then finishes the host activity.
                                startActivity(PublishRouteDetailActivity.getIntent(getContext(), bean.id));
                                finishActivity();
                            }

                            @Override
                            public void onFailure(String code, Throwable error) {
                                showOneToast(code);
                                dismissWaitingDialog();
                            }
                        });
            }
        });
        dialog.initData(Integer.valueOf(listBean.getBusinessType()));
    }

    /**
     * 获取数据
     *
     * @param isRefresh true为刷新,false为加载下一页
     */
    private void getData(boolean isRefresh) {
        // A refresh resets to page 1; load-more asks for the next page. For example, after pages 1
        // and 2 have loaded, load-more requests page 3.
        page = isRefresh ? 1 : page + 1;
        if (isRefresh) {
            initData();
        } else {
            initData();
        }
    }

    private void initData() {
        // Each request asks for 20 rows of the page held in `page`.
        MineHttp.get().getTripList(page, 20, new Bean01Callback<TripListBean>() {
            @Override
            public void onSuccess(TripListBean bean) {

                // Page 1 replaces all rows and ends the refresh animation. Later pages append rows
                // and end the load-more animation. In both cases the listener gets the adapter's
                // total item count, not just this page's size.
                if (page == 1) {
                    mAdapter.setNewData(bean.data.list);
                    mRefreshLayout.finishRefreshing();
                    if (mListener != null) {
                        mListener.getOrderCount(mAdapter.getItemCount());
                    }
                } else {
                    mAdapter.appendData(bean.data.list);
                    mRefreshLayout.finishLoadmore();
                    if (mListener != null) {
                        mListener.getOrderCount(mAdapter.getItemCount());
                    }
                }
            }

            @Override
            public void onFailure(String code, Throwable error) {
                showOneToast(code);
                // Either way the matching animation is stopped, so the layout does not stay in its
                // loading state after a failed request.
                if (page == 1) {
                    mRefreshLayout.finishRefreshing();
                } else {
                    // Steps the page back so the next load-more asks for the same page again. For
                    // example, if page 3 fails, page becomes 2, and the next pull requests 3.
                    page--;
                    mRefreshLayout.finishLoadmore();
                }
            }
        });

    }

    /**
     * Optional receiver of the row count; both success branches check it for null.
     */
    private ShareCarListener mListener;

    public void setOrderCountListener(ShareCarListener listener) {
        mListener = listener;
    }

    /**
     * Receives the number of rows shown after each successful page load.
     */
    public interface ShareCarListener {
        void getOrderCount(int count);
    }
}
