package com.zenretra.userapp;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.user_faster.UserFasterApp;
import com.zenretra.http.HttpBaseApplication;
import com.zenretra.http.router.IComponentApplication;

/**
 * The passenger module: the signed-in session, falling back to what the login saved in the
 * preferences, and the passenger's last position.
 */
public class App implements IComponentApplication {

    private static Application sInstance;

    private static EnvInfo sEnvInfo;

    private static BaseInfo sBaseInfo;

    private static String token;

    private static boolean isLoginToCode;

    private static AMapLocation mAMapLocation;

    private static double latitude;

    private static double longitude;

    @Override
    public void onCreate(HttpBaseApplication application) {
        sInstance = application;
    }

    @Override
    public Application getAppliaction() {
        return sInstance;
    }

    public static EnvInfo getEnvInfo() {
        if (sEnvInfo == null) {
            return (EnvInfo) GlobalPreferences.getInstance(sInstance).getPreferencesUtils().getObject("env_info");
        }
        return sEnvInfo;
    }

    public static void setEnvInfo(EnvInfo envInfo) {
        sEnvInfo = envInfo;
    }

    public static BaseInfo getBaseInfo() {
        if (sBaseInfo == null) {
            return (BaseInfo) GlobalPreferences.getInstance(sInstance).getPreferencesUtils().getObject("login_info");
        }
        return sBaseInfo;
    }

    public static void setBaseInfo(BaseInfo baseInfo) {
        sBaseInfo = baseInfo;
    }

    /**
     * The login saves the token as a string.
     */
    public static String getToken() {
        if (token == null) {
            return GlobalPreferences.getInstance(sInstance).getPreferencesUtils().getString("user_token");
        }
        return token;
    }

    public static void setToken(String token) {
        App.token = token;
    }

    /**
     * The passenger's IM login, made by the quick-car chat.
     */
    public static boolean isLoginIM() {
        return UserFasterApp.isLoginIM;
    }

    public static void setIsLoginToCode(boolean isLoginToCode) {
        App.isLoginToCode = isLoginToCode;
    }

    public static void setmAMapLocation(AMapLocation aMapLocation) {
        mAMapLocation = aMapLocation;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static void setLatitude(double latitude) {
        App.latitude = latitude;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static void setLongitude(double longitude) {
        App.longitude = longitude;
    }
}
