/*
 * Holds process-wide driver state in static fields: the Application captured in onCreate, cached
 * environment, login and token values, the app version, the driver's last location and the price
 * settings. The environment, base-info and token getters return the field once a setter has filled
 * it, and otherwise read the value from GlobalPreferences. That fallback uses the Application
 * stored by onCreate, so onCreate must run before any of those getters is called.
 */
package com.zenretra.driverapp;

import android.app.Application;

import com.amap.api.maps.model.LatLng;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.http.HttpBaseApplication;
import com.zenretra.http.router.IComponentApplication;
import com.zenretra.utils.AppUtils;

public class App implements IComponentApplication {

    private static EnvInfo sEnvInfo;

    private static Application sInstance;

    private static BaseInfo sBaseInfo;

    private static String token;

    public static String version = "";

    public static LatLng mDriverCurrentLatLng;

    private static int price;

    public static void setPriceConff(String priceconff) {
        priceConff = priceconff;
    }

    public static String getPriceConff() {
        return priceConff;
    }

    public static String priceConff;


    public static int getPrice() {
        return price;
    }

    public static void setPrice(int price) {
        App.price = price;
    }

    @Override
    public void onCreate(HttpBaseApplication application) {
        sInstance = application;
        // The version name is looked up only while the field is still empty, so a value assigned
        // before onCreate is kept.
        if (version.equals("")) {
            version = AppUtils.getVersionName(sInstance);
        }
    }

    @Override
    public Application getAppliaction() {
        return sInstance;
    }

    /**
     * The value read from preferences is not stored back into the field, so each call re-reads the
     * "env_info" entry until setEnvInfo is called.
     */
    public static EnvInfo getEnvInfo() {
        if (sEnvInfo == null) {
            return (EnvInfo) GlobalPreferences.getInstance(sInstance).getPreferencesUtils().getObject("env_info");
        }
        return sEnvInfo;
    }

    public static void setEnvInfo(EnvInfo envInfo) {
        App.sEnvInfo = envInfo;
    }

    public static BaseInfo getBaseInfo() {
        // Falls back to the "login_info" entry, which HeaderActivity and LaunchActivity also use,
        // whenever setBaseInfo has not supplied a value.
        if (sBaseInfo == null) {
            return (BaseInfo) GlobalPreferences.getInstance(sInstance).getPreferencesUtils().getObject("login_info");
        }
        return sBaseInfo;
    }

    public static void setBaseInfo(BaseInfo baseInfo) {
        App.sBaseInfo = baseInfo;
    }

    public static String getToken() {
        if (token == null) {
            return GlobalPreferences.getInstance(sInstance).getPreferencesUtils().getString("user_token");
        }
        return token;
    }

    public static void setToken(String token) {
        App.token = token;
    }
}
