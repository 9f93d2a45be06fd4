/*
 * Shows trips for a city group: a three-column grid of cities at the top and a vertical list of
 * trip details below. The list reloads from ShareCarHttp when a city is tapped or the list is
 * pulled down. onCreate fixes the order: title bar listener, then the intent data (type, item,
 * startCityId and the city list), which sets the title and fills the grid, then the first detail
 * request for item, then pull-to-refresh. currentPosition is the shared state, marking the
 * highlighted grid cell and choosing which city feeds the next request. Type 1 reads city names
 * from groupDataBeans and type 2 reads city ids from CrossTripsDataBeans; any other type leaves
 * the grid empty and sends empty city filters.
 */
package com.zenretra.userapp.main.appactivitys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ralvefen.dlcrongcloudlibrary.tool.DLCIMKitTools;
import com.ralvefen.dlcrongcloudlibrary.tool.PolymerizationSetting;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.appactivitys.adapter.TripsDetailAdapter;
import com.zenretra.userapp.main.appactivitys.entitys.CrossTripsEntity;
import com.zenretra.userapp.main.appactivitys.entitys.NumDriverEntity;
import com.zenretra.userapp.main.appactivitys.entitys.TripsDetailEntity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.CityBean;
import com.zenretra.userapp.main.sharecar.callback.TipsCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程界面
 */
public class TripAct extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_trip1)
    TextView tv_trip1;

    @BindView(R.id.trip_RecyclerView1)
    RecyclerView trip_RecyclerView1;
    @BindView(R.id.trip_RecyclerView2)
    RecyclerView trip_RecyclerView2;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Set by getTripData and by grid clicks; onBindViewHolder compares it with each cell position
     * so that only the selected cell is enabled.
     */
    private int currentPosition;                //记录当前选中索引
    /**
     * Initial grid index from the "item" extra, -1 when absent; for type 1 or 2 it must index the
     * passed list, because getTripData(item) reads that entry.
     */
    private int item;
    /**
     * 1 for in-city trips and 2 for cross-city trips, -1 when the extra is missing; it decides the
     * title, the grid source and the request filters.
     */
    private int type;
    /**
     * Value of the "startCityId" extra, -1 when absent, sent as the id argument of every detail
     * request.
     */
    private int mId;
    private List<CityBean.DataBean> mCityData;

    /**
     * Created on the first successful response and reused on later refreshes.
     */
    private TripsDetailAdapter mTripsDetailAdapter;

    /**
     * Only the list matching type is filled from the intent; the other stays null.
     */
    private ArrayList<CrossTripsEntity.DataBean> CrossTripsDataBeans;
    private ArrayList<NumDriverEntity.DataBean.GroupDataBean> groupDataBeans;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_trip;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getIntentData();//获取传入数据
        // Must follow getIntentData, since the request reads type, mId and the list filled there.
        getTripData(item);
        initRefresh();
    }


    private void initRefresh() {
        //初始化下拉刷新
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(headerView);
        //设置浮动
        mRefreshLayout.setFloatRefresh(true);
        //设置不能回弹效果
        mRefreshLayout.setEnableOverScroll(false);
        //关闭加载效果
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down reloads details for the currently selected city, not for the initial
                // item.
                getData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            getTripData(currentPosition);
        } else {
            // Load-more is turned off above; if it still fires, the spinner is only closed, with
            // no request.
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 根据索引获取不同数据
     */
    private void getTripData(int currentPosition) {
        // Stored first, so refreshes and cell binding use the same index as this request.
        this.currentPosition = currentPosition;
        String startCity = "";
        String endCity = "";
        switch (type) {
            case 1:
                // Type 1 filters by start city name: selecting index 2 sends
                // groupDataBeans.get(2).getCityName() as startCity and an empty endCity.
                startCity = groupDataBeans.get(currentPosition).getCityName();
                break;
            case 2:
                // Type 2 filters by end city instead, sending the entry's city id cast to String
                // while startCity stays empty.
                endCity = (String) CrossTripsDataBeans.get(currentPosition).getCityId();
                break;
            default:
                break;
        }
        // Sends type and mId as strings plus the fixed value "distance"; success and failure both
        // end the refresh animation, so the pull-down header does not stay open.
        ShareCarHttp.get().InquireTripsDetail(String.valueOf(type), String.valueOf(mId), startCity, endCity, "distance", new TipsCallback<TripsDetailEntity>() {
            @Override
            public void onSuccess(TripsDetailEntity response) {
                mRefreshLayout.finishRefreshing();
                setTripsSetailData(response);
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                mRefreshLayout.finishRefreshing();
                showToast(msg);
            }
        });
    }

    private void setTripsSetailData(TripsDetailEntity response) {
        ArrayList<TripsDetailEntity.DataBean> data = (ArrayList<TripsDetailEntity.DataBean>) response.getData();
        if (mTripsDetailAdapter == null) {
            mTripsDetailAdapter = new TripsDetailAdapter(this);
        }
        // The layout manager is replaced on every response while the adapter is kept, and
        // setNewData hands the new list to that adapter before it is attached.
        trip_RecyclerView2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mTripsDetailAdapter.setNewData(data);
        trip_RecyclerView2.setAdapter(mTripsDetailAdapter);
    }

    /**
     * 获取数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // Missing extras default to -1, which sends type to the default branch: no title change
        // and no grid.
        item = intent.getIntExtra("item", -1);
        type = intent.getIntExtra("type", -1);
        mId = intent.getIntExtra("startCityId", -1);
        switch (type) {

            case 1:
                //市内行程
                mTitleBar.setTitle("市内行程");
                // Type 1 reads its list from the "groupDataBeans" extra and type 2 from
                // "dataBeanlist", both as Serializable ArrayLists.
                groupDataBeans = (ArrayList<NumDriverEntity.DataBean.GroupDataBean>) intent.getSerializableExtra("groupDataBeans");
                setRecyclerView1Data(groupDataBeans, item);
                break;
            case 2:
                mTitleBar.setTitle("跨城行程");
                CrossTripsDataBeans = (ArrayList<CrossTripsEntity.DataBean>) intent.getSerializableExtra("dataBeanlist");
                setRecyclerView2Data(CrossTripsDataBeans, item);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the top grid with cross-city entries in three columns; the highlight follows
     * currentPosition, which getTripData(item) sets in onCreate before any layout pass binds the
     * cells.
     */
    private void setRecyclerView2Data(ArrayList<CrossTripsEntity.DataBean> list, int item) {
        //设置样式
        trip_RecyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
        BaseRecyclerAdapter<CrossTripsEntity.DataBean> adapter = new BaseRecyclerAdapter<CrossTripsEntity.DataBean>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_lookforsomeone_city;
            }

            @Override
            public void onBindViewHolder(@NonNull CommonHolder holder, int position) {

                // Names longer than three characters are cut, so a five-character name shows only
                // its first three; the count line appends 人 to the travel count.
                String city = (String) getData().get(holder.getAdapterPosition()).getCityName();
                if (city.length() > 3) city = city.substring(0, 3);
                holder.setText(R.id.city, city);
                holder.setText(R.id.count, getData().get(holder.getAdapterPosition()).getTravelCount() + "人");
                //使选中索引为true
                if (currentPosition == position) {
                    // Only the cell at currentPosition is enabled, and the enabled state is how
                    // the cell layout shows the selection.
                    holder.getView(R.id.lay_City).setEnabled(true);
                } else {
                    holder.getView(R.id.lay_City).setEnabled(false);
                }
            }
        };
        adapter.setNewData(list);                  //添加数据源
        trip_RecyclerView1.setAdapter(adapter);    //添加RecyclerView适配器
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // currentPosition must change before notifyDataSetChanged, so that the rebind
                // moves the enabled state to the tapped cell; getTripData then loads that city's
                // trips.
                currentPosition = position;
                adapter.notifyDataSetChanged();
                getTripData(position);
            }
        });
    }

    /**
     * Same grid for in-city groups; it differs only in element type and in getCityName returning a
     * String directly.
     */
    private void setRecyclerView1Data(ArrayList<NumDriverEntity.DataBean.GroupDataBean> list, int item) {
        //设置样式
        trip_RecyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
        BaseRecyclerAdapter<NumDriverEntity.DataBean.GroupDataBean> adapter = new BaseRecyclerAdapter<NumDriverEntity.DataBean.GroupDataBean>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_lookforsomeone_city;
            }

            @Override
            public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
                //设置数据
                String city = getData().get(holder.getAdapterPosition()).getCityName();
                if (city.length() > 3) city = city.substring(0, 3);
                holder.setText(R.id.city, city);
                holder.setText(R.id.count, getData().get(holder.getAdapterPosition()).getTravelCount() + "人");
                //使选中索引为true
                if (currentPosition == position) {
                    holder.getView(R.id.lay_City).setEnabled(true);
                } else {
                    holder.getView(R.id.lay_City).setEnabled(false);
                }
            }
        };
        adapter.setNewData(list);                  //添加数据源
        trip_RecyclerView1.setAdapter(adapter);    //添加RecyclerView适配器
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Same order as the cross-city grid: update the index, rebind every cell, then
                // request details.
                currentPosition = position;
                adapter.notifyDataSetChanged();
                getTripData(position);
            }
        });
    }

    /**
     * 根据城市名获取城市id，列表为空时先加载城市列表
     */
    private int getCityId(String cityName) throws NullPointerException {
        if (!mCityData.isEmpty()) {
            for (CityBean.DataBean db : mCityData) {
                if (db.name.equals(cityName)) {
                    mId = db.getId();
                    break;
                }
            }
        } else {
            //加载列表
            ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
                @Override
                public void onSuccess(CityBean response) {
                    mCityData = response.data;
                    for (CityBean.DataBean db : mCityData) {
                        if (db.name.equals(cityName)) {
                            mId = db.getId();
                            break;
                        }
                    }
                }

                @Override
                public void onFailure(String msg, Throwable t) {
                }
            });
        }
        return mId;
    }

    /**
     * 初始化导航栏
     */
    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four conversation kinds are switched off in the setting passed to
                // startConversationList.
                PolymerizationSetting setting = new PolymerizationSetting();
                setting.setPrivate(false);
                setting.setGroup(false);
                setting.setChatroom(false);
                setting.setDiscussion(false);
                DLCIMKitTools.getInstance(TripAct.this).startConversationList(setting);
            }
        });
    }

}
