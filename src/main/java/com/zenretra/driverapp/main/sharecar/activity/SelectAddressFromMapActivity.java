/*
 * Lets the driver pick a pickup or drop-off address, either by panning an AMap map or by searching
 * places inside a chosen city, and returns the result to the caller as an AddressBean. The map is
 * set up only after LocationManager reports a fix, and each time the camera stops moving, the
 * centre is reverse-geocoded into mSelectedAddressBean. A search overlay swaps between a place
 * list (typed search or saved history) and a city list that is sorted by pinyin letter, with hot
 * cities first and a side index bar. mType picks the labels, the marker icon and the result extra
 * key. Tapping a place in the list, or the confirm button, ends the activity with RESULT_OK.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.AddressListAdapter;
import com.zenretra.driverapp.main.sharecar.adapter.InforWinAdapter;
import com.zenretra.driverapp.main.sharecar.adapter.SelectCityAdapter;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.main.sharecar.bean.CityBean;
import com.zenretra.driverapp.main.sharecar.widget.CharacterParser;
import com.zenretra.driverapp.main.sharecar.widget.HistoryResultHelper;
import com.zenretra.driverapp.main.sharecar.widget.LocationManager;
import com.zenretra.driverapp.main.sharecar.widget.PoiSearchTask;
import com.zenretra.driverapp.main.sharecar.widget.SortPinYinToLetter;
import com.calrivan.mapandrongyunlib.utils.DisplayUtil;
import com.zenretra.driverapp.utils.RCaster;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 地图选地址
 */
public class SelectAddressFromMapActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.map_title_bar)
    TitleBar mMapTitleBar;
    @BindView(R.id.select_address_title_bar)
    TitleBar mSelectAddressTitleBar;
    @BindView(R.id.iv_my_location)
    ImageView iv_my_location;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.ll_select_address)
    LinearLayout mLlSelectAddress;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_select_city)
    TextView mTvSelectCity;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.cardView_selected)
    CardView mViewSelectPOI;
    @BindView(R.id.cardView_select_city)
    CardView mViewSelectCity;
    @BindView(R.id.recycler_poi)
    RecyclerView mPoiRecyclerView;
    @BindView(R.id.recycler_city)
    RecyclerView mCityRecyclerView;
    @BindView(R.id.sidebar)
    WaveSideBar mSideBar;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.tv_current_city)
    TextView mTvCurrentCity;
    @BindView(R.id.result_clear)
    TextView mClearSearchResult;
    @BindView(R.id.tv_result_empty)
    TextView mEmptyView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * 起点/终点 标志位
     */
    private int mType;//1=起点，其他=终点
    private AMap mAMap;
    /**
     * Set to this activity in onCreate; used for colours, the dp conversion and the info window
     * adapter.
     */
    private Context mContext;
    /**
     * Kept so that initMapView, which runs later from the location callback, can pass the original
     * saved state to MapView.onCreate.
     */
    private Bundle mSavedInstanceState;
    private LocationManager mLocationManager;
    /**
     * Stays 0 until the first location fix, which is why the my-location button checks mCurrentLat
     * != 0 before moving the camera.
     */
    private double mCurrentLat;
    private double mCurrentLng;
    private SelectCityAdapter mSelectCityAdapter;
    private AddressListAdapter mAddressListAdapter;
    /**
     * Created once in initMapView, or lazily in getAddressByLatlng; this activity is its listener,
     * so results arrive in onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * The address passed in by the caller. It is used only to seed mSelectedAddressBean, so
     * confirming before any reverse-geocode result returns gives this bean back.
     */
    private AddressBean mAddressBean;
    /**
     * The bean sent back as the result. It is replaced by each reverse-geocode result and by a tap
     * on a list item.
     */
    private AddressBean mSelectedAddressBean;
    private String mCurrentCityName;
    /**
     * Last list read from HistoryResultHelper; it may be null, and getLocaLSearchData handles that
     * case.
     */
    private List<AddressBean> mLocalResults;
    /**
     * Sorted city list with hot cities first. It is null until getCityData succeeds, so the side
     * bar listener is only attached after it is filled.
     */
    private List<CityBean.DataBean> mCities;
    /**
     * Marker pinned to the screen centre. It is created lazily on the first camera-change-finish
     * so that a projection is available.
     */
    private Marker screenMarker;
    /**
     * Suppresses the top label update for the first reverse-geocode result, which comes from the
     * initial camera move to the current location, so the "从哪出发" or "到哪下车" prompt stays visible
     * until the user pans.
     */
    private boolean isFirstTime = true;

    /**
     * Builds the launch intent. The caller should start it for a result and read "getOnAddress"
     * when type is 1, or "getOffAddress" otherwise.
     */
    public static Intent getIntent(Context context, int type, AddressBean addressBean, String currentCityName) {
        Intent intent = new Intent(context, SelectAddressFromMapActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("addressBean", addressBean);
        intent.putExtra("currentCityName", currentCityName);
        return intent;
    }

    private void resoveIntent() {
        // Any type other than 1 is treated as the drop-off case throughout the activity.
        mType = getIntent().getIntExtra("type", 1);
        mAddressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        mCurrentCityName = getIntent().getStringExtra("currentCityName");
        // Seeds the result so that confirm has a value before the map reports an address.
        mSelectedAddressBean = mAddressBean;
    }

    /**
     * Always returns true; BaseActivity uses it as the GPS-status check for this screen.
     */
    @Override
    public boolean checkOpenGpsStatus() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_address_from_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: resoveIntent must run before initView, which reads mType and
        // mCurrentCityName. The map itself is not set up here; requestPermis defers it until a
        // location arrives.
        super.onCreate(savedInstanceState);
        isFirstTime = true;
        this.mSavedInstanceState = savedInstanceState;
        mContext = this;
        initTitleBar();
        resoveIntent();
        requestPermis();
        // Starts in map mode with the search overlay hidden; false does not trigger a history
        // load.
        setTitleBarStatus(false);
        initRecyclerView();//搜索地址recyclerview
        getCityData();
        setEditTextListener();
        initView();
    }

    private void initTitleBar() {
        mMapTitleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the city labels from the passed-in name, and chooses pickup or drop-off wording from
     * mType.
     */
    private void initView() {
        mTvCity.setText(mCurrentCityName);
        mTvSelectCity.setText(mCurrentCityName);
        mTvCurrentCity.setText(String.format(ResUtil.getString(R.string.nidangqianchengshi_), mCurrentCityName));
        if (mType == 1) {
            mTvLocation.setText("从哪出发");
            mEtSearch.setHint("你在哪出发");
            mTvConfirm.setText("确认从这里出发");
        } else {
            mTvLocation.setText("到哪下车");
            mEtSearch.setHint("你在哪下车");
            mTvConfirm.setText("确认从这里下车");
        }
    }

    //设置静默搜索，避免频繁搜索
    private Handler mHandler = new Handler() {
        // Only what == 1 is handled; it reloads the saved history list.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //获取历史记录
                    getLocaLSearchData();
                    break;
            }
        }
    };

    private void setEditTextListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every change, including a cleared field, goes through searchKeywords; a
                // non-empty string starts a place search in the city shown in mTvCity.
                searchKeywords(s.toString());
                //输入框清空时延迟显示历史记录
                if (TextUtils.isEmpty(s.toString())) {
                    // When the field becomes empty, history is reloaded again 800 ms later, after
                    // searchKeywords has already shown it once for the empty string.
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessageDelayed(msg,800);//静默搜索
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 地址列表的初始化
     */
    private void initRecyclerView() {
        //poi recyclerview
        mPoiRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter shows either search results or history; both paths fill it through setData
        // or PoiSearchTask.
        mAddressListAdapter = new AddressListAdapter(ContextUtil.getContext());
        mPoiRecyclerView.setFocusable(false);
        mPoiRecyclerView.setNestedScrollingEnabled(false);
        mAddressListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup itemView, BaseRecyclerAdapter.CommonHolder holder, int position) {
                //保存历史结果
                AddressBean clickAddressBean = mAddressListAdapter.getItem(position);
                // The tapped place is saved to history before it becomes the result, so it shows
                // up in the history list on the next visit.
                HistoryResultHelper.saveBean(clickAddressBean);
                mSelectedAddressBean = clickAddressBean;
                // A list tap finishes at once, without going back through the map.
                finishActivityForResult();
            }
        });
        mPoiRecyclerView.setAdapter(mAddressListAdapter);
        //city recyclerview
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mSelectCityAdapter = new SelectCityAdapter(ContextUtil.getContext());
        mCityRecyclerView.setAdapter(mSelectCityAdapter);
        mSelectCityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup itemView, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Picking a city only changes mTvCity, which later searches use, and switches the
                // overlay back to the place list; mTvSelectCity and mCurrentCityName are left as
                // they were.
                CityBean.DataBean item = mSelectCityAdapter.getItem(position);
                mTvCity.setText(item.getName());
                setSelectAddressView(false);
            }
        });
        // Captured once so that the scroll listener does not look up the layout manager on every
        // scroll event.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mCityRecyclerView.getLayoutManager();
        mCityRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The floating header mTvIndex follows the group letter of the first visible row,
                // acting as a sticky section title.
                int mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Guards against reading past the end: with 30 cities, positions 0 to 29 pass and
                // 30 is skipped.
                if (mSelectCityAdapter.getData().size() - 1 >= mCurrentPosition) {
                    CityBean.DataBean item = mSelectCityAdapter.getItem(mCurrentPosition);
                    // Hot-city rows carry "★" as their sort char and get the pink styling. Every
                    // other row shows its letter with the blue styling, matching the colours set
                    // in getCityData.
                    if ("★".equals(item.Sort_char)) {
                        mTvIndex.setText("★ 热门城市");
                        mTvIndex.setTextColor(ResUtil.getColor(R.color.color_ff4c8B));
                        mTvIndex.setBackgroundColor(ResUtil.getColor(R.color.color_FFFAFC));
                    } else {
                        mTvIndex.setText(item.getSort_char());
                        mTvIndex.setTextColor(ResUtil.getColor(R.color.color_4474FF));
                        mTvIndex.setBackgroundColor(ResUtil.getColor(R.color.color_F5F8FF));
                    }
                }
            }
        });
    }

    //获取城市数据
    private void getCityData() {
        // Hidden until data arrives, so that no stale header shows over an empty list.
        mTvIndex.setVisibility(View.INVISIBLE);
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean bean) {
                mTvIndex.setVisibility(View.VISIBLE);
                // The list starts with hot cities, so the header is reset to the hot-city style to
                // match the first row.
                mTvIndex.setText("★ 热门城市");
                mTvIndex.setTextColor(ResUtil.getColor(R.color.color_ff4c8B));
                mTvIndex.setBackgroundColor(ResUtil.getColor(R.color.color_FFFAFC));
                dismissWaitingDialog();
                List<CityBean.DataBean> data = bean.data;
                List<CityBean.HotCityBean> hotCity = bean.hotCity;
                // sortContacts changes bean.data in place and returns the same list with hot
                // cities added in front.
                mCities = sortContacts(data, hotCity);
                mSelectCityAdapter.setNewData(mCities);
                // The side bar is wired only after mCities is set, because its listener iterates
                // mCities.
                initSideBar();//右侧快速索引
            }

            @Override
            public void onFailure(String message, Throwable t) {
                // On failure the city list stays empty, and mTvIndex stays invisible.
                showOneToast(message);
                dismissWaitingDialog();
            }
        });
    }

    @OnClick({R.id.tv_location, R.id.tv_select_city, R.id.tv_city, R.id.tv_cancel, R.id.clearSearchResult,
            R.id.tv_confirm, R.id.iv_my_location})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("InvalidR2Usage")
    public void onClickView(View view) {
        // RCaster maps the view id to the R id that the cases compare against, so each case below
        // is matched on that mapped value.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.tv_location:
                //目的地 搜索
                setTitleBarStatus(true);
                setSelectAddressView(false);
                break;
            // No break here, so this case falls through to tv_city: both labels open the city
            // picker.
            case R.id.tv_select_city:
                //当前位置 所在城市 城市再选择
            case R.id.tv_city:
                //目的地 城市选择
                setTitleBarStatus(true);
                setSelectAddressView(true);
                break;
            case R.id.tv_cancel:
                //取消
                setTitleBarStatus(false);
                break;
            case R.id.tv_confirm:
                //确认选择的位置
                finishActivityForResult();
                break;
            case R.id.clearSearchResult:
                //清空历史
                HistoryResultHelper.clear();
                getLocaLSearchData();
                break;
            case R.id.iv_my_location:
                //定位在我的位置
                if (mCurrentLat != 0 && mAMap != null) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 16));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //返回键 有TitleBar开头的view显示的时候，点返回不退出，只执行TitleBar取消的操作
        if (mSelectAddressTitleBar.getVisibility() == View.VISIBLE || mLlSelectAddress.getVisibility() == View.VISIBLE) {
            setTitleBarStatus(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 选择地址完成，返回结果
     */
    private void finishActivityForResult() {
        Intent intent = new Intent();
        if (mType == 1) {
            //起点
            intent.putExtra("getOnAddress", mSelectedAddressBean);
        } else {
            //终点
            intent.putExtra("getOffAddress", mSelectedAddressBean);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * true shows the search title bar and overlay and reloads history; false returns to the map
     * title bar and hides both.
     */
    private void setTitleBarStatus(boolean isNormal) {
        if (isNormal) {
            mMapTitleBar.setVisibility(View.GONE);
            mSelectAddressTitleBar.setVisibility(View.VISIBLE);
            mLlSelectAddress.setVisibility(View.VISIBLE);
            //请求数据
            getLocaLSearchData();
        } else {
            mMapTitleBar.setVisibility(View.VISIBLE);
            mSelectAddressTitleBar.setVisibility(View.GONE);
            mLlSelectAddress.setVisibility(View.GONE);
        }
    }

    /**
     * 切换 选择城市或者 输入地址的布局
     * true 是选择城市
     * false 是选择地址
     */
    private void setSelectAddressView(boolean type) {
        // The two cards are mutually exclusive; exactly one is visible after each call.
        if (type) {
            //选择城市
            mViewSelectCity.setVisibility(View.VISIBLE);
            mViewSelectPOI.setVisibility(View.GONE);
        } else {
            //选择地址
            mViewSelectPOI.setVisibility(View.VISIBLE);
            mViewSelectCity.setVisibility(View.GONE);
        }
    }

    /**
     * POI检索
     */
    public void searchKeywords(String inputtips) {
        //请先选择城市
        if (mTvCity.getText().equals("选择城市")) {
            showOneToast("请先选择城市");
            return;
        }
        if (!TextUtils.isEmpty(inputtips)) {
            setSelectAddressView(false);
            mEmptyView.setVisibility(View.GONE);
            mClearSearchResult.setVisibility(View.GONE);
            // The true flag passed with the adapter and the city from mTvCity are handed to
            // PoiSearchTask, which runs the search.
            PoiSearchTask.getInstance(this)
                    .setAdapter(mAddressListAdapter, true)
                    .onSearch(inputtips, mTvCity.getText().toString());
        } else {
            // For empty input, setIsAdd(false) is passed to PoiSearchTask and the list falls back
            // to history.
            PoiSearchTask.getInstance(this).setIsAdd(false);
            getLocaLSearchData();
        }
    }

    /**
     * 读取历史记录
     */
    private void getLocaLSearchData() {
        mLocalResults = HistoryResultHelper.getLocalResults();
        // A null list and an empty list are handled the same way: the empty view is shown and the
        // clear button hidden.
        if (mLocalResults == null || mLocalResults.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mClearSearchResult.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mClearSearchResult.setVisibility(View.VISIBLE);
        }
        // The list is passed on as is, even when null.
        mAddressListAdapter.setData(mLocalResults, true);
    }

    /**
     * 初始化右侧快速索引
     */
    private void initSideBar() {
        // The side bar offers "★" followed by a fixed set of letters; a letter with no city simply
        // causes no scroll.
        mSideBar.setIndexItems("★", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z");
        mSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String s) {
                // Scans in order and stops at the first city whose sort char matches, so for "★"
                // it goes to position 0, the first hot city.
                for (int i = 0; i < mCities.size(); i++) {
                    CityBean.DataBean cityBean = mCities.get(i);
                    if (cityBean.getSort_char().equals(s)) {
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mCityRecyclerView.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(i, 0);// 滑动到第position项
                        break;
                    }
                }
            }
        });
    }

    /**
     * 对城市数据进行排序，热门城市放在最前
     *
     * @param mCities    城市列表
     * @param mHotCities 热门城市列表
     * @return 排序后的城市列表
     */
    private List<CityBean.DataBean> sortContacts(List<CityBean.DataBean> mCities, List<CityBean.HotCityBean> mHotCities) {
        // CharacterParser is a shared instance; its context is set here before SortPinYinToLetter
        // uses it.
        CharacterParser characterParser = CharacterParser.getInstance();
        characterParser.setContext(getActivity());
        //根据a-z进行排序源数据，多音字城市名单独指定首字母
        for (CityBean.DataBean sortModel : mCities) {
            String letter = SortPinYinToLetter.pinYinToLetter(characterParser, sortModel.name);
            // Names starting with these characters get a fixed letter instead of the computed one:
            // 厦门 is filed under X, and 长治, 长春, 长沙 and 重庆 are filed under C.
            if (sortModel.name.startsWith("厦门")) {
                sortModel.Sort_char = "X";
            } else if (sortModel.name.startsWith("长治") || sortModel.name.startsWith("长春") || sortModel.name.startsWith("长沙") || sortModel.name.startsWith("重庆")) {
                sortModel.Sort_char = "C";
            } else {
                sortModel.Sort_char = letter;
            }
        }
        // Sorts the regular cities by Sort_char. The comparator puts "@" entries before others and
        // "#" entries after them.
        Collections.sort(mCities, new PinyinComparator());

        // Hot cities are copied into new DataBean objects tagged "★", so they appear twice: once
        // at the top and again under their letter.
        List<CityBean.DataBean> newHotCities = new ArrayList<>();
        for (CityBean.HotCityBean cityBean : mHotCities) {
            CityBean.DataBean dataBean = new CityBean.DataBean();
            dataBean.Sort_char = "★";
            dataBean.name = cityBean.cityName;
            dataBean.id = cityBean.cityId;
            newHotCities.add(dataBean);
        }
        // Inserted at index 0 in API order, ahead of the sorted letters. For example, 3 hot cities
        // followed by 100 cities gives 103 rows with "★" at positions 0 to 2.
        mCities.addAll(0, newHotCities);
        return mCities;
    }

    private class PinyinComparator implements Comparator<CityBean.DataBean> {

        @Override
        public int compare(CityBean.DataBean lhs, CityBean.DataBean rhs) {
            // "@" on the left or "#" on the right returns -1. In the reverse cases it returns 1;
            // otherwise the letters are compared as strings.
            if (lhs.Sort_char.equals("@")
                    || rhs.Sort_char.equals("#")) {
                return -1;
            } else if (lhs.Sort_char.equals("#")
                    || rhs.Sort_char.equals("@")) {
                return 1;
            } else {
                return lhs.Sort_char.compareTo(rhs.Sort_char);
            }
        }
    }

    /**
     * 开始定位，定位成功后初始化地图
     */
    private void requestPermis() {
        //定位
        mLocationManager = new LocationManager(getActivity());
        // All map setup waits for this callback: initMapView runs only after a fix, so mAMap stays
        // null if location fails.
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {

            @Override
            public void locationSuccess(String province, String city, double lat, double lng, AMapLocation aMapLocation) {

                mCurrentLat = lat;
                mCurrentLng = lng;
                //初始化地图
                initMapView();
            }

            @Override
            public void locationFailed(String msg) {
                // On failure only a toast is shown; the map is never initialised and no address is
                // resolved.
                showOneToast("定位失败，请检查是否打开了定位权限？");
            }
        });
    }

    private void initMapView() {
        // MapView.onCreate is called here, inside the location callback, rather than in onCreate.
        mMapView.onCreate(mSavedInstanceState);
        // The null check keeps the map and the GeocodeSearch from being created twice if this runs
        // again.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            //逆地理搜索对象初始化
            geocodeSearch = new GeocodeSearch(ContextUtil.getContext());
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        //设置地图缩放级别
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 16));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置定位蓝点样式
        myLocationStyle.strokeColor(ContextCompat.getColor(mContext, R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(mContext, R.color.transparent));
        // This type shows and rotates the location dot without re-centring the camera, so the user
        // can pan freely.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                getResources(), R.mipmap.direction)));
        mAMap.setMyLocationStyle(myLocationStyle);
        //init地图ui
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mAMap.getUiSettings().setZoomControlsEnabled(false);//关闭缩放按钮
        mAMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
        mAMap.getUiSettings().setTiltGesturesEnabled(false);
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            // Only the end of a pan is handled, so geocoding runs once per gesture instead of on
            // every frame.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                addMarkerInScreenCenter();
                LatLng target = mAMap.getCameraPosition().target;
                getAddressByLatlng(target);
            }
        });
    }

    /**
     * 添加图标在地图的可视区域中心
     */
    private void addMarkerInScreenCenter() {
        // The marker is created once. Later calls only replay the jump, because a pixel-positioned
        // marker already stays at the screen centre while the map moves.
        if (screenMarker == null) {
            if (mType == 1) {
                //起点
                screenMarker = mAMap.addMarker(new MarkerOptions().zIndex(2).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_start)));
                // Anchor (0.5, 1.0) puts the bottom-centre of the icon, the pin tip, on the centre
                // point.
                screenMarker.setAnchor(0.5f, 1.0f);
            } else {
                //终点
                screenMarker = mAMap.addMarker(new MarkerOptions().zIndex(2).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_end)));
                screenMarker.setAnchor(0.5f, 1.0f);
            }
            LatLng latLng = mAMap.getCameraPosition().target;
            Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);
            // Setting the marker position by pixels fixes it to the screen instead of a
            // coordinate.
            screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            screenMarker.setClickable(false);
            //提示窗
            mAMap.setInfoWindowAdapter(new InforWinAdapter(mContext, mType == 1 ? "在这里出发" : "在这里下车"));
            screenMarker.showInfoWindow();
        }
        screenMarkerJump(mAMap, screenMarker);
    }

    /**
     * 地图中心的marker 跳动效果
     * @param aMap
     * @param marker
     */
    public void screenMarkerJump(AMap aMap, final Marker marker) {
        // A null marker is ignored.
        if (marker != null) {
            final LatLng latLng = marker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // The target is the point 20 dp above the marker, converted back to a LatLng through
            // the map projection.
            point.y -= DisplayUtil.dip2px(mContext, 20);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            TranslateAnimation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The curve goes 0 to 0.5 and back to 0. At input 0 it returns 0; at 0.25
                        // it returns 0.375; at 0.5 it returns 0.5; at 0.75 it returns about 0.067;
                        // at 1 it returns 0. So the marker rises about 10 dp, half the offset, and
                        // lands back where it started.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            // 整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        //逆地理搜索的范围 500米
        RegeocodeQuery query = new RegeocodeQuery(point, 500, GeocodeSearch.AMAP);
        // The GeocodeSearch is created here if initMapView has not created it yet.
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(ContextUtil.getContext());
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        // The call is asynchronous; the answer arrives in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        //解析result获取地址描述信息
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            String formatAddress = regeocodeAddress.getFormatAddress();
            String street = null;
            String address = null;
            // Strips the province and then the city from the formatted address. For example, with
            // province "P省", city "C市" and formatAddress "P省C市D区E路", street becomes "D区E路" and
            // address becomes "C·D区E路", because the last character of the city is dropped. If the
            // address does not start with the province, street and address both stay null.
            if (formatAddress.startsWith(regeocodeAddress.getProvince())) {
                //删除省份、市
                street = formatAddress.substring(regeocodeAddress.getProvince().length());
                // An empty city is skipped; in that case address is just the street after the
                // province.
                if (!TextUtils.isEmpty(regeocodeAddress.getCity()) && street.startsWith(regeocodeAddress.getCity())) {
                    street = street.substring(regeocodeAddress.getCity().length());
                    address = regeocodeAddress.getCity().substring(0, regeocodeAddress.getCity().length() - 1) + "·" + street;
                } else {
                    address = street;
                }
            }
            if (!isFirstTime) {
                mTvLocation.setText(street);
            }
            isFirstTime = false;
            // The coordinates come from the current camera target, not the query point, so a pan
            // that has finished since the query was sent is reflected.
            LatLng currentLatLng = mAMap.getCameraPosition().target;
            // The city stored in the bean is the one chosen in mTvCity, not the geocoded city.
            mSelectedAddressBean = new AddressBean(currentLatLng.longitude, currentLatLng.latitude,
                    mTvCity.getText().toString(), street, address, "");
        }
    }

    /**
     * Only reverse geocoding is used, so forward geocode results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新绘制加载地图
        mMapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停地图的绘制
        mMapView.onPause();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁地图
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Location updates are stopped when the activity is destroyed, since the manager is
        // created in onCreate.
        mLocationManager.stopLocation();
    }
}
