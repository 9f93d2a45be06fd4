/*
 * Process-wide singleton that runs AMap keyword searches for points of interest within one city
 * and fills an AddressListAdapter with the results. Callers get the instance, set the adapter with
 * setAdapter, then call onSearch. Results come back asynchronously in onPoiSearched, which turns
 * each point into an AddressBean and hands the list to the adapter only while mIsAdd is true. Each
 * onSearch replaces mSearch, so only replies to the latest query are applied.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zenretra.userapp.main.sharecar.adapter.AddressListAdapter;
import com.zenretra.userapp.main.sharecar.bean.AddressBean;

import java.util.ArrayList;

import timber.log.Timber;

public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {

    private static PoiSearchTask mInstance;
    private AddressListAdapter mAdapter;
    private boolean mIsAdd;
    //上下文
    private Context mContext;
    //兴趣点检索
    private PoiSearch mSearch;


    private PoiSearchTask(Context context) {
        mContext = context;
    }

    /**
     * Only the first caller's context is stored. Later contexts are ignored for the life of the
     * instance.
     */
    public static PoiSearchTask getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PoiSearchTask.class) {
                if (mInstance == null) {
                    mInstance = new PoiSearchTask(context);
                }
            }
        }
        return mInstance;
    }

    public PoiSearchTask setAdapter(AddressListAdapter adapter, boolean isAdd) {
        mAdapter = adapter;
        mIsAdd = isAdd;
        // Returns the same singleton so calls can be chained.
        return mInstance;
    }

    /**
     * With false, later results are still built but are not passed to the adapter.
     */
    public void setIsAdd(boolean isAdd) {
        mIsAdd = isAdd;
    }

    /**
     * 搜索地址逻辑
     */
    @SuppressLint("TimberArgCount")
    public void onSearch(String key, String city) {
        Timber.e("搜索城市: " + city);
        PoiSearch.Query query = new PoiSearch.Query(key, "", city);
        //设为true表示只搜索指定的城市，false表示全国
        query.setCityLimit(true);
        // A new PoiSearch for each call makes it the one that onPoiSearched compares replies
        // against.
        mSearch = new PoiSearch(mContext, query);
        //注册异步查询接口对象
        mSearch.setOnPoiSearchListener(this);
        //开始搜索
        mSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        // CODE_AMAP_SUCCESS and 0 both count as success; any other code, or a null result, leaves
        // the adapter untouched.
        if ((resultCode == AMapException.CODE_AMAP_SUCCESS || resultCode == 0) && result != null) {
            // Replies to an earlier query than the latest search are ignored.
            if (mSearch == null || !mSearch.getQuery().equals(result.getQuery())) {
                return;
            }
            //搜索结果
            ArrayList<AddressBean> addressList = new ArrayList<>();
            ArrayList<PoiItem> pois = result.getPois();
            // A null list returns without changing the adapter.
            if (pois == null) {
                return;
            }
            for (PoiItem poi : pois) {
                // Points whose title equals their snippet are left out of the list.
                if (poi.getTitle().equals(poi.getSnippet())) {
                    continue;
                }

                LatLonPoint latLonPoint = poi.getLatLonPoint();
                double lon = latLonPoint.getLongitude();
                double lat = latLonPoint.getLatitude();
                String addressName = poi.getTitle();
                // city name without its last character
                String cityPrefix = TextUtils.isEmpty(poi.getCityName())
                        ? ""
                        : poi.getCityName().substring(0, poi.getCityName().length() - 1);
                // Example: city "Abcd" and title "Park" give "Abc·Park". An empty city name gives
                // "·Park".
                String addressDetail = cityPrefix + "·" + poi.getTitle();
                // The snippet goes in as the fifth constructor argument. The cityName field is
                // then set to the point's city name.
                String cityName = poi.getSnippet();

                AddressBean addressBean = new AddressBean(lon, lat, addressName, addressDetail, cityName);
                addressBean.cityName = poi.getCityName();

                addressList.add(addressBean);
            }
            // When mIsAdd is false, the built list is thrown away.
            if (!mIsAdd) {
                return;
            }
            // Needs setAdapter to have given a non-null adapter before a result arrives.
            mAdapter.setData(addressList, false);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
