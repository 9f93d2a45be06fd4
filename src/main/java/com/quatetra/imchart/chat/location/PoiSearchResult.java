/*
 * Plain data holder for map search output: a list of matched places, each with name, address, city
 * and coordinates, plus a list of per-city suggestion entries.
 */
package com.quatetra.imchart.chat.location;

import java.util.List;

/**
 * 描述：地图搜索结果，返回给调用者.
 */

public class PoiSearchResult {

    /**
     * Public fields with no initializer default to null, so either list stays null unless whoever
     * builds the result assigns it.
     */
    public List<SearchResultItem> searchResultItems;
    public List<SuggestionResultItem> suggestionResultItems;

    public static class SuggestionResultItem {
        public String cityName;
        public int suggestionNum;
    }

    public static class SearchResultItem {
        public String address;
        public String city;
        public double latitude;
        public double longitude;
        public String name;
    }

}
