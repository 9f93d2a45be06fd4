/*
 * Callback pair through which a map POI search hands its caller either a result object or a text
 * failure reason.
 */
package com.quatetra.imchart.chat.location;

/**
 * 描述：地图搜索Service通知调用者搜索结果回调监听Listener.
 */

public interface PoiSearchListener {

    /***
     * 搜索结果成功回调方法
     *
     * @param poiSearchResult 搜索成功后返回的结果
     */
    void onSearchSuccess(PoiSearchResult poiSearchResult);

    void onSearchFailure(String reason);

}
