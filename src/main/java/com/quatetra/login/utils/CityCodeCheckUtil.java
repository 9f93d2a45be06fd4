/*
 * Walks an AMap driving route through every step, each step's route-search cities and each city's
 * districts, looking for a district adcode that begins with the given code. sendSMS runs that
 * check first and only sends an SMS request through LoginHttp on a match, passing the member login
 * name read from UserHelper. The search stops at the first matching district, so at most one
 * adcode is logged per call.
 */
package com.quatetra.login.utils;

import android.util.Log;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.amap.api.services.route.District;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearchCity;
import com.quatetra.login.login.LoginHttp;
import com.quatetra.login.login.bean.SMSEntity;

import java.util.List;

public class CityCodeCheckUtil {

    /**
     * 检查规划路中的cityCode列表(比如116)
     */
    public static boolean isCheckCityCode(DrivePath drivePath, String cityCode) {
        List<DriveStep> steps = drivePath.getSteps();
        for (DriveStep driveStep : steps) {
            List<RouteSearchCity> searchCityList = driveStep.getRouteSearchCityList();
            for (RouteSearchCity searchCity : searchCityList) {
                List<District> districts = searchCity.getDistricts();
                for (District district : districts) {
                    // This is a prefix test, so a short code such as "116" matches any adcode
                    // starting with those digits, e.g. "116010".
                    if (district.getDistrictAdcode().startsWith(cityCode)) {
                        Log.e("citycode--", district.getDistrictAdcode());
                        return true;
                    }
                }
            }

        }

        return false;
    }


    public static void sendSMS(DrivePath drivePath, String cityCode, String address, String phone, String orderNo) {
        // No request is made when the route touches no matching district. Both callbacks are
        // empty, so the outcome of the send has no visible effect here.
        if (isCheckCityCode(drivePath, cityCode)) {
            LoginHttp.get().sendSMS("13000000000",
                    UserHelper.get().getMemberLoginName(),
                    address, phone, orderNo, new Bean01Callback<SMSEntity>() {
                        @Override
                        public void onSuccess(SMSEntity s) {

                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {

                        }
                    });
        }
    }
}
