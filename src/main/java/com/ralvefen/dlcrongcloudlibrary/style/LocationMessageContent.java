package com.ralvefen.dlcrongcloudlibrary.style;

import io.rong.imlib.model.MessageContent;

/**
 * Custom RongCloud message: a place (title, address, map picture, coordinates).
 */
public class LocationMessageContent extends MessageContent {
    private String title;
    private String address;
    private String picUri;
    private double lat;
    private double lng;

    public static LocationMessageContent obtain(String title, String address, String picUri, double lat, double lng) {
        LocationMessageContent content = new LocationMessageContent();
        content.title = title;
        content.address = address;
        content.picUri = picUri;
        content.lat = lat;
        content.lng = lng;
        return content;
    }

    public String getTitle() { return title; }
    public String getAddress() { return address; }
    public String getPicUri() { return picUri; }
    public double getLat() { return lat; }
    public double getLng() { return lng; }
}
