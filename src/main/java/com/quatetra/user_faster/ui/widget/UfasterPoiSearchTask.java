/*
 * Runs an AMap keyword POI search limited to one city and turns the results into AddressEntity
 * rows for an AddressListAdapter. Callers get the single instance, attach the adapter with
 * setAdapter (and can toggle delivery later with setIsAdd), then call onSearch. The SDK later
 * calls onPoiSearched, which builds the list and pushes it to the adapter only while mIsAdd is
 * true. The adapter and the flag are shared by every caller of the one instance.
 */
package com.quatetra.user_faster.ui.widget;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quatetra.user_faster.ui.adapter.AddressListAdapter;
import com.quatetra.user_faster.ui.entity.AddressEntity;

import java.util.ArrayList;

import timber.log.Timber;

public class UfasterPoiSearchTask implements PoiSearch.OnPoiSearchListener {
    private PoiSearch mSearch;
    private Context mContext;
    private static UfasterPoiSearchTask mInstance = null;
    private AddressListAdapter mAdapter;
    //模糊搜索后添加到list中是否自动刷新
    private boolean mIsAdd = false;

    private UfasterPoiSearchTask(Context context) {
        this.mContext = context;
    }

    /**
     * Double-checked locking creates the instance once. The context passed on later calls is
     * ignored, so the first caller's context is kept.
     */
    public static UfasterPoiSearchTask getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UfasterPoiSearchTask.class) {
                if (mInstance == null) {
                    mInstance = new UfasterPoiSearchTask(context);
                }
            }
        }
        return mInstance;
    }

    public UfasterPoiSearchTask setAdapter(AddressListAdapter adapter, boolean add) {
        mAdapter = adapter;
        this.mIsAdd = add;
        return mInstance;
    }

    public void setIsAdd(boolean isAdd) {
        this.mIsAdd = isAdd;
    }

    public void onSearch(String key, String city) {
        //第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        Timber.tag("print").e("搜索城市: " + city);
        // An empty category plus the city name, followed by setCityLimit(true), restricts results
        // to that city. Each call builds a new PoiSearch and replaces mSearch.
        PoiSearch.Query query = new PoiSearch.Query(key, "", city);
        //设置为只查询当前城市结果
        query.setCityLimit(true);
        //创建搜索
        mSearch = new PoiSearch(mContext, query);
        //设置搜索监听
        mSearch.setOnPoiSearchListener(this);
        //异步搜索
        mSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

        // Either the SDK success constant or 0 counts as success. Failures and null results are
        // dropped without touching the adapter.
        if ((i == AMapException.CODE_AMAP_SUCCESS || i == 0) && poiResult != null) {
            //搜索POI的结果
            ArrayList<AddressEntity> localList = new ArrayList<>();

            ArrayList<PoiItem> poiItems = poiResult.getPois();
            //判断list是否为null
            if (poiItems == null) {
                return;
            }
            for (PoiItem poiItem : poiItems) {
                // Skips entries whose title and address snippet are identical.
                if (poiItem.getTitle().equals(poiItem.getSnippet())) {
                    continue;
                }
                double lon = poiItem.getLatLonPoint().getLongitude();
                double lat = poiItem.getLatLonPoint().getLatitude();
                String background = poiItem.getTitle();
                // Drops the last character of the city name before joining it to the title with a
                // middle dot. For example, a three-character city name keeps its first two
                // characters, giving "XX·title".
                String text = (TextUtils.isEmpty(poiItem.getCityName()) ? null : poiItem.getCityName().substring(0, poiItem.getCityName().length() - 1))
                        + "·" + poiItem.getTitle();
                String detail = poiItem.getSnippet();
                String adcode = poiItem.getAdCode();
                AddressEntity addressEntity = new AddressEntity(lon, lat, background, text, detail, adcode);
                addressEntity.cityName = poiItem.getCityName();
                localList.add(addressEntity);
            }
            //是否刷新数据
            if (!mIsAdd) return;
            mAdapter.setData(localList, false);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


}
