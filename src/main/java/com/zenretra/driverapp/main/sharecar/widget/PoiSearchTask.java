/*
 * Runs keyword POI searches through the AMap search service, limited to one city, and turns the
 * results into AddressBean rows for an AddressListAdapter. One shared instance keeps the context
 * from the first getInstance call, the adapter, the add flag and the last searched city.
 * setAdapter must be called before results arrive, because the result handler writes straight into
 * mAdapter. Each onSearch replaces mSearch, so only the latest request's callbacks reach the
 * handlers.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zenretra.driverapp.main.sharecar.adapter.AddressListAdapter;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;

import java.util.ArrayList;

import timber.log.Timber;

public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {

    private static PoiSearchTask mInstance;

    private Context mContext;

    private PoiSearch mSearch;

    private AddressListAdapter mAdapter;

    private boolean mIsAdd;

    private String mCityName;

    private PoiSearchTask(Context context){
        mContext = context;
    }

    /**
     * The first context passed is kept for every later search, and contexts passed in later calls
     * are ignored.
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

    /**
     * Returns the shared instance so the call can be chained, for example
     * getInstance(ctx).setAdapter(a, true).onSearch(k, c).
     */
    public PoiSearchTask setAdapter(AddressListAdapter adapter, boolean isAdd){
        mAdapter = adapter;
        mIsAdd = isAdd;
        return mInstance;
    }

    public void setIsAdd(boolean isAdd){
        mIsAdd = isAdd;
    }

    public void onSearch(String key, String city) {

        Timber.e("搜索key: " + key);
        Timber.e("搜索城市: " + city);

        mCityName = city;

        // Requests the first page (0) with an empty POI type, and setCityLimit keeps results
        // inside the given city.
        PoiSearch.Query query = new PoiSearch.Query(key, "", city);
        query.setPageNum(0);
        query.setCityLimit(true);

        // A new search object is created per call. Only the most recent search reports here;
        // results of earlier overlapping searches are dropped.
        final PoiSearch search = new PoiSearch(mContext, query);
        mSearch = search;
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Compares against the latest search object. A slower, older search that answers
                // late is ignored.
                if (search == mSearch) PoiSearchTask.this.onPoiSearched(poiResult, rCode);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                if (search == mSearch) PoiSearchTask.this.onPoiItemSearched(poiItem, i);
            }
        });
        search.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        Timber.e("搜索结果code: " + rCode);

        // CODE_AMAP_SUCCESS and 0 are treated as success. Any other code leaves the adapter unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS || rCode == 0) {

            if (poiResult != null) {

                ArrayList<AddressBean> data = new ArrayList<>();

                ArrayList<PoiItem> poiItems = poiResult.getPois();


                // A null item list ends the handler and leaves the adapter unchanged.
                if (poiItems == null) return;

                for (PoiItem poiItem : poiItems) {

                    // Items whose title equals their snippet are left out of the list.
                    if (poiItem.getTitle().equals(poiItem.getSnippet())){
                        continue;
                    }

                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    double longitude = latLonPoint.getLongitude();
                    double latitude = latLonPoint.getLatitude();
                    String addressName = poiItem.getTitle();

                    String city;
                    if (!TextUtils.isEmpty(poiItem.getCityName())){
                        // Drops the last character of the city name, so "杭州市" becomes "杭州". When
                        // the item has no city, the searched city is used instead, and an empty
                        // searched city makes substring throw.
                        city = poiItem.getCityName().substring(0,poiItem.getCityName().length() - 1);
                    } else {
                        city = mCityName.substring(0,mCityName.length() - 1);
                    }
                    String cityName = city + "·" + poiItem.getTitle();

                    String address = poiItem.getSnippet();
                    AddressBean addressBean = new AddressBean(longitude, latitude, addressName, cityName, address);
                    // After construction, the bean's cityName field is set to the search city
                    // exactly as it was passed to onSearch.
                    addressBean.cityName = mCityName;
                    data.add(addressBean);
                }
                // When mIsAdd is false, the built list is dropped and the adapter keeps its old
                // rows.
                if (!mIsAdd) return;

                mAdapter.setData(data,false);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
