package com.calrivan.mapandrongyunlib.geocoder;

/**
 * 地理编码结果 (answer to an address-to-coordinates query; GeoCoderClient asks none)
 */
public class GeoCoderResult {
}
