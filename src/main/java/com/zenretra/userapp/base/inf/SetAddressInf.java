/*
 * Callback that receives a chosen province, city and district as names plus ids.
 */
package com.zenretra.userapp.base.inf;

public interface SetAddressInf {
    void selectAddress(String province, String city, String district, int provinceId, int cityId, int districtId);
}
