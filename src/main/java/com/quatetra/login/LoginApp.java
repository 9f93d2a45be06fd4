package com.quatetra.login;

import android.app.Application;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.http.HttpBaseApplication;
import com.zenretra.http.router.IComponentApplication;

/**
 * The login module: holds the signed-in session (base and environment info) and the operating
 * city, falling back to what the login saved in the preferences.
 */
public class LoginApp implements IComponentApplication {

    /**
     * Set while a navigation screen runs.
     */
    public static boolean isNavi;

    private static Application sInstance;

    private static EnvInfo sEnvInfo;

    private static BaseInfo sBaseInfo;

    private static String sOperatingCity;

    @Override
    public void onCreate(HttpBaseApplication application) {
        sInstance = application;
    }

    @Override
    public Application getAppliaction() {
        return sInstance;
    }

    public static EnvInfo getsEnvInfo() {
        if (sEnvInfo == null) {
            return (EnvInfo) GlobalPreferences.getInstance(sInstance).getPreferencesUtils().getObject("env_info");
        }
        return sEnvInfo;
    }

    public static void setsEnvInfo(EnvInfo envInfo) {
        sEnvInfo = envInfo;
    }

    public static BaseInfo getsBaseInfo() {
        if (sBaseInfo == null) {
            return (BaseInfo) GlobalPreferences.getInstance(sInstance).getPreferencesUtils().getObject("login_info");
        }
        return sBaseInfo;
    }

    public static void setsBaseInfo(BaseInfo baseInfo) {
        sBaseInfo = baseInfo;
    }

    public static String getOperatingCity() {
        return sOperatingCity;
    }

    public static void setOperatingCity(String operatingCity) {
        sOperatingCity = operatingCity;
    }
}
