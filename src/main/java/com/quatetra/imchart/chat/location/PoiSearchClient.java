package com.quatetra.imchart.chat.location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

/**
 * Searches places around a point with AMap's POI search and reports them as a PoiSearchResult.
 */
public class PoiSearchClient {
    private static final int RADIUS_METERS = 1000;
    private static final int PAGE_SIZE = 20;

    private final Context context;
    private PoiSearchListener listener;

    public PoiSearchClient(Context context) {
        this.context = context;
    }

    public void setPoiSearchListener(PoiSearchListener listener) {
        this.listener = listener;
    }

    public void startNearBySearch(double lat, double lon, String keyWord, String types, String city, int page) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, types, city);
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(page);
        PoiSearch search = new PoiSearch(context, query);
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), RADIUS_METERS, true));
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int code) {
                if (listener == null) {
                    return;
                }
                if (code != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
                    listener.onSearchFailure("poi search failed: " + code);
                    return;
                }
                PoiSearchResult result = new PoiSearchResult();
                result.searchResultItems = new ArrayList<>();
                for (PoiItem item : poiResult.getPois()) {
                    PoiSearchResult.SearchResultItem r = new PoiSearchResult.SearchResultItem();
                    r.name = item.getTitle();
                    r.address = item.getSnippet();
                    r.city = item.getCityName();
                    r.latitude = item.getLatLonPoint().getLatitude();
                    r.longitude = item.getLatLonPoint().getLongitude();
                    result.searchResultItems.add(r);
                }
                listener.onSearchSuccess(result);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int code) {
            }
        });
        search.searchPOIAsyn();
    }
}
