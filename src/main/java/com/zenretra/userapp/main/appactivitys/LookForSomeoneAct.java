/*
 * Shows how many travellers are around the user's city, both within the city and on routes to
 * other cities, in two three-column grids. initData reads the passed location and banner address,
 * fetches the city list to find the located city's id by name, and posts a MessageEvent through
 * EventBus that triggers getData. getData fires two count requests that share the mPendingRequests
 * counter. Only when both have answered does onRequestDone stop the refresh spinner and decide on
 * the empty view. Pull-to-refresh runs getData directly, and tapping a cell opens TripAct.
 */
package com.zenretra.userapp.main.appactivitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.location.AMapLocation;
import com.ralvefen.dlcrongcloudlibrary.tool.DLCIMKitTools;
import com.ralvefen.dlcrongcloudlibrary.tool.PolymerizationSetting;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.appactivitys.activity.TripAct;
import com.zenretra.userapp.main.appactivitys.entitys.CrossTripsEntity;
import com.zenretra.userapp.main.appactivitys.entitys.NumDriverEntity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.CityBean;
import com.zenretra.userapp.main.sharecar.callback.TipsCallback;
import com.zenretra.userapp.main.sharecar.widget.LocationManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookForSomeoneAct extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_lookforsomeone_position)
    TextView tv_lookforsomeone_position;
    @BindView(R.id.ic_lookforsomeone_banl)
    ImageView ic_lookforsomeone_banl;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.lookforsomeone_RecyclerView1)
    RecyclerView lookforsomeone_RecyclerView1;
    @BindView(R.id.lookforsomeone_RecyclerView2)
    RecyclerView lookforsomeone_RecyclerView2;

    @BindView(R.id.EmptyView)
    EmptyView mEmptyView;

    @BindView(R.id.lay_City)
    LinearLayout lay_City;
    @BindView(R.id.lay_CrossCity)
    LinearLayout lay_CrossCity;

    /**
     * Location from the extras; initView reads its city for the label.
     */
    private AMapLocation mMapLocation;
    private LocationManager mLocationManager;
    private String url;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_look_for_someone;
    }

    /**
     * The location is wrapped in its own Bundle under the same key, so initData unwraps it with
     * getBundleExtra. url may be null, and then no banner is loaded.
     */
    public static void startLookForSomeoneAct(Context context, AMapLocation mMapLocation, String url) {
        Intent intent = new Intent(context, LookForSomeoneAct.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("AMapLocation", mMapLocation);
        intent.putExtra("AMapLocation", bundle);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice. It happens before initData so the event posted once the city list arrives reaches
        // getData.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleBar();
        // initData has to run before initView, which reads mMapLocation.
        initData();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        if(url!=null){
            ic_lookforsomeone_banl.setVisibility(View.VISIBLE);
            Picasso.with(this).load(url).into(ic_lookforsomeone_banl);
        }
        tv_lookforsomeone_position.setText(mMapLocation.getCity());
        initRefresh();
    }

    /**
     * Pull-down refresh with a floating header. Load-more and overscroll are off, and onLoadMore
     * only closes its footer through getData(false).
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(this);//自带动画View
        headerView.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableLoadmore(false);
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
    }


    /**
     * true re-runs both count requests through a new MessageEvent; false only ends the load-more
     * state.
     */
    private void getData(boolean isToDoRefresh) {
        if (isToDoRefresh) {
            getData(new MessageEvent("1"));
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Id of the city whose name equals the located city. It stays 0 until a match is found, and 0
     * is then sent as the city id.
     */
    private int mId;
    private List<CityBean.DataBean> mCityData;

    private void initData() {
        url = getIntent().getStringExtra("url");
        Bundle loc_bundle = getIntent().getBundleExtra("AMapLocation");
        mMapLocation = loc_bundle.getParcelable("AMapLocation");
        // The city list is used only to resolve mId. Names are compared exactly, so a differently
        // spelled city name finds no match.
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean bean) {
                mCityData = bean.data;
                for (CityBean.DataBean item : mCityData) {
                    if (item.name.equals(mMapLocation.getCity())) {
                        mId = item.getId();
                        break;
                    }
                }
                // Posted after the loop, so mId is already set. With ThreadMode.POSTING, getData
                // runs on this same thread. On failure the empty view is shown and no counts are
                // requested.
                EventBus.getDefault().post(new MessageEvent("1"));
            }

            @Override
            public void onFailure(String e1, Throwable e2) {
                showToast(e1);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getData(MessageEvent messageEvent) {
        // Set to 2 before either request starts, so whichever answer arrives second, success or
        // failure, finishes the round.
        mPendingRequests = 2;
        ShareCarHttp.get().getCityNumberDriverTrips(String.valueOf(mMapLocation.getLongitude()),
                String.valueOf(mMapLocation.getLatitude()),
                String.valueOf(mId), new TipsCallback<NumDriverEntity>() {
                    @Override
                    public void onSuccess(NumDriverEntity bean) {
                        NumDriverEntity.DataBean data = bean.getData();
                        // Null data hides the same-city block; any data shows it and hides the
                        // empty view.
                        if (null != data) {
                            lay_City.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                            setNumDriverData(data);
                        } else {
                            lay_City.setVisibility(View.GONE);
                        }
                        onRequestDone();
                    }

                    @Override
                    public void onFailure(String e1, Throwable e2) {
                        showToast(e1);
                        lay_City.setVisibility(View.GONE);
                        onRequestDone();
                    }
                });

        ShareCarHttp.get().getCrossCityNumberDriverTrips(String.valueOf(mId), new TipsCallback<CrossTripsEntity>() {
            @Override
            public void onSuccess(CrossTripsEntity bean) {
                List<CrossTripsEntity.DataBean> dataBeanlist = bean.getData();
                // Only a non-empty list shows the cross-city block. The cast lets the list travel
                // as an intent extra and assumes the parsed list really is an ArrayList.
                if (null != dataBeanlist && dataBeanlist.size() > 0) {
                    lay_CrossCity.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    setCrossCityNumberDriverTripsData((ArrayList<CrossTripsEntity.DataBean>) dataBeanlist);
                } else {
                    lay_CrossCity.setVisibility(View.GONE);
                }
                onRequestDone();
            }

            @Override
            public void onFailure(String e1, Throwable e2) {
                showToast(e1);
                lay_CrossCity.setVisibility(View.GONE);
                onRequestDone();
            }
        });
    }

    /**
     * Answers still outstanding in the current round of getData.
     */
    private int mPendingRequests;

    /**
     * Example: both requests succeed with data. The first call drops the counter to 1 and returns.
     * The second drops it to 0, stops the spinner and leaves the empty view hidden because a block
     * is visible. If both blocks end GONE, the empty view is shown.
     */
    private void onRequestDone() {
        if (--mPendingRequests > 0) {
            return;
        }
        mRefreshLayout.finishRefreshing();

        if (lay_City.getVisibility() == View.GONE && lay_CrossCity.getVisibility() == View.GONE) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 城市间的人数
     *
     * @param dataBeanlist
     */
    private void setCrossCityNumberDriverTripsData(ArrayList<CrossTripsEntity.DataBean> dataBeanlist) {
        // Three columns. Names longer than three characters are cut, so ABCDE shows as ABC. The
        // count is followed by 人. Items with a null name are left unbound.
        lookforsomeone_RecyclerView2.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        BaseRecyclerAdapter<CrossTripsEntity.DataBean> baseRecyclerAdapter = new BaseRecyclerAdapter<CrossTripsEntity.DataBean>() {

            @Override
            public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
                final String shortCityName = (String) getData().get(holder.getAdapterPosition()).getCityName();
                if (shortCityName == null) return;
                holder.setText(R.id.city, shortCityName.length() > 3 ? shortCityName.substring(0, 3) : shortCityName);
                holder.setText(R.id.count, getData().get(holder.getAdapterPosition()).getTravelCount() + "人");
                holder.getView(R.id.lay_City).setEnabled(false);
            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.item_lookforsomeone_city;
            }
        };
        baseRecyclerAdapter.setNewData(dataBeanlist);
        lookforsomeone_RecyclerView2.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Intent intent = new Intent(LookForSomeoneAct.this, TripAct.class);
                intent.putExtra("dataBeanlist", dataBeanlist);
                intent.putExtra("item", position);
                // type 2 marks the cross-city list for TripAct. The full list and the tapped
                // position go along so TripAct can pick the item, together with the start city id.
                intent.putExtra("type", 2);
                intent.putExtra("startCityId", mId);
                startActivity(intent);
            }
        });
    }


    /**
     * 同城人数
     *
     * @param bean
     */
    private void setNumDriverData(NumDriverEntity.DataBean bean) {
        // Prepends two cells to the server's group list, changing that list. Groups [A, B] become
        // [附近 with nearCount, 全市 with insideCount, A, B], so server groups start at position 2.
        int nearCount = bean.getNearCount();
        int insideCount = bean.getInsideCount();
        // Same ArrayList assumption as the cross-city list, needed to pass the list as an intent
        // extra.
        ArrayList<NumDriverEntity.DataBean.GroupDataBean> groupDataBeans = (ArrayList<NumDriverEntity.DataBean.GroupDataBean>) bean.getGroupData();

        NumDriverEntity.DataBean.GroupDataBean groupDataBean0 = new NumDriverEntity.DataBean.GroupDataBean();
        groupDataBean0.setCityName("附近");
        groupDataBean0.setTravelCount(nearCount);
        groupDataBeans.add(0, groupDataBean0);

        NumDriverEntity.DataBean.GroupDataBean groupDataBean1 = new NumDriverEntity.DataBean.GroupDataBean();
        groupDataBean1.setCityName("全市");
        groupDataBean1.setTravelCount(insideCount);
        groupDataBeans.add(1, groupDataBean1);


        lookforsomeone_RecyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        BaseRecyclerAdapter<NumDriverEntity.DataBean.GroupDataBean> baseRecyclerAdapter = new BaseRecyclerAdapter<NumDriverEntity.DataBean.GroupDataBean>() {

            @Override
            public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
                final String shortCityName = getData().get(holder.getAdapterPosition()).getCityName();
                // Same three-character cut and 人 suffix as the cross-city grid.
                holder.setText(R.id.city, shortCityName.length() > 3 ? shortCityName.substring(0, 3) : shortCityName);
                holder.setText(R.id.count, getData().get(holder.getAdapterPosition()).getTravelCount() + "人");
                holder.getView(R.id.lay_City).setEnabled(false);
            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.item_lookforsomeone_city;
            }
        };
        baseRecyclerAdapter.setNewData(groupDataBeans);
        lookforsomeone_RecyclerView1.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Intent intent = new Intent(LookForSomeoneAct.this, TripAct.class);
                intent.putExtra("groupDataBeans", groupDataBeans);
                intent.putExtra("item", position);
                // type 1 marks the same-city list, including the two prepended cells.
                intent.putExtra("type", 1);
                intent.putExtra("startCityId", mId);
                startActivity(intent);
            }
        });
    }


    /**
     * Event type that EventBus delivers to getData, whatever its message.
     */
    class MessageEvent {
        public MessageEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        private String message;

    }


    private void initTitleBar() {
        mTitleBar.leftExit(this);
        // The right image opens the conversation list with the private, group, chatroom and
        // discussion flags all set to false.
        mTitleBar.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolymerizationSetting polymerizationSetting = new PolymerizationSetting();
                polymerizationSetting.setPrivate(false);
                polymerizationSetting.setGroup(false);
                polymerizationSetting.setChatroom(false);
                polymerizationSetting.setDiscussion(false);
                DLCIMKitTools.getInstance(LookForSomeoneAct.this).startConversationList(polymerizationSetting);
            }
        });
    }
}
