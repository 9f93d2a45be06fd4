package com.zenretra.userapp;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.example.mqtt.MQTTService;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.pushxg.XGRYPushConfig;
import com.quatetra.pushxg.impl.XGRegisterCallBack;
import com.ralvefen.dlcrongcloudlibrary.tool.DLCIMTools;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.user_faster.UserFasterApp;
import com.zenretra.http.HttpBaseApplication;
import com.zenretra.http.router.IComponentApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The passenger module: the signed-in session, falling back to what the login saved in the
 * preferences, and the passenger's last position.
 */
public class App implements IComponentApplication {

    /** The IM server's host: its UDP login/relay and its HTTP common controller (the chat's uid lookup). */
    public static final String IM_HOST = "im.carpool.example";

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
        // The IM chat, push, RongCloud and the MQTT channel both roles' screens use. The IM server's address goes in
        // before init, which hands it to the SDK; push service and RongCloud are outside services: no key is configured for them.
        IMClientConfig.instance().imServiceIp(IM_HOST).init(application);
        XGRYPushConfig.instance().init(application, new XGRegisterCallBack() {
            @Override
            public void onRjsSuccess(Object data, int flag) {
                Log.d("XGPush", "registered: " + data);
            }

            @Override
            public void onRjsFail(Object data, int errCode, String msg) {
                Log.d("XGPush", "register failed " + errCode + ": " + msg);
            }
        });
        DLCIMTools.getInstance(application).init("");
        DLCIMTools.getInstance(application).connect(UserHelper.get().getRongToken(), null);
        application.startService(new Intent(application, MQTTService.class));
        EventBus.getDefault().register(this);
    }

    /**
     * The login posts PersonEvent once the session is saved.
     */
    @Subscribe
    public void onSession(PersonEvent event) {
        bindSession();
    }

    /**
     * The MQTT client (id "member-" + member seq, the topic the screens subscribe; user the phone;
     * password the token) and the push account follow the saved session.
     */
    public static void bindSession() {
        BaseInfo info = getBaseInfo();
        String token = getToken();
        if (info != null && !TextUtils.isEmpty(token)) {
            MQTTFactory.getInstance().updateMqttClientInfo("member-" + info.getMemberSeq(), info.getPhone(), token);
            XGRYPushConfig.instance().xgBindAccount(info.getPhone());
        }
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
