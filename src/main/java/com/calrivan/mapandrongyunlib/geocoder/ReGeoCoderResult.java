/*
 * Public-field holder for one reverse-geocoding result, with a line-per-field text form.
 */
package com.calrivan.mapandrongyunlib.geocoder;

/**
 * 逆向地理编码结果
 */
public class ReGeoCoderResult {
    public String city;//城市
    public String adCode;//区域
    public String buildding;//建筑物
    public String address;//格式化地址

    @Override
    public String toString() {
        // Prints city, address, building, then area code, one per line; a null field appears as
        // "null".
        return new StringBuffer()
                .append(city + "\n")
                .append(address + "\n")
                .append(buildding + "\n")
                .append(adCode + "\n").toString();
    }
}
