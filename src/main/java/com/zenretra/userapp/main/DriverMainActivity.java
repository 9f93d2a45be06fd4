/*
 * Abstract base for driver screens. On creation it publishes itself in a static network-event slot
 * and restores the token, login info and environment info from preferences into App. New-message
 * events arrive on the main thread and are passed to the subclass's fetchNewMessage. It binds the
 * WeChat identity to the account, using a cached unionid and openid when both exist and otherwise
 * fetching them through UMShareAPI and storing them first. It also starts and stops the driver
 * location service, checking the list of running services before each action.
 */
package com.zenretra.userapp.main;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.login.LoginHttp;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.main.sharecar.bean.ReceiveNewMsgEventBus;
import com.zenretra.driverapp.main.sharecar.service.DriverLocationService;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.utils.PreferencesUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DriverMainActivity extends BaseActivity implements NetworkBroadcastReceiver.NetEvevt{
    private final int REQUEST_INSTALL_CODE = 0;
    /**
     * Set in onCreate; the WeChat and data-restore methods read it, so they must not run before
     * onCreate.
     */
    private PreferencesUtils mUtils;


    /**
     * This holds the most recently created instance until it is destroyed.
     */
    public static NetworkBroadcastReceiver.NetEvevt evevt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        evevt = this;
        mUtils = GlobalPreferences.getInstance(getApplicationContext()).getPreferencesUtils();
        initDriverData();
    }

    @Override
    protected void onDestroy() {
        // Clears the slot only if it still points here, so destroying an older instance does not
        // remove a newer one.
        if (evevt == this) {
            evevt = null;
        }
        super.onDestroy();
    }

    private void initDriverData() {
        // The token is copied even when it is null. The two objects below are copied only when
        // they have the expected type; otherwise App keeps whatever it held before.
        App.setToken(mUtils.getString("user_token"));

        Object loginInfoObj = mUtils.getObject("login_info");
        if (loginInfoObj instanceof BaseInfo) {
            App.setBaseInfo((BaseInfo) loginInfoObj);
        }

        Object envInfoObj = mUtils.getObject("env_info");
        if (envInfoObj instanceof EnvInfo) {
            App.setEnvInfo((EnvInfo) envInfoObj);
        }
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    /**
     * Runs on the main thread so that subclasses can update views in fetchNewMessage. Null events
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewMsg(ReceiveNewMsgEventBus newsMsgEventBus){
        if (newsMsgEventBus != null){
            fetchNewMessage();
        }
    }

    protected abstract void fetchNewMessage();


    @SuppressLint("TimberArgCount")
    public void getWeiXinUnionidOrOpenid() {
        String token = mUtils.getString("user_token");
        Object loginInfoObj = mUtils.getObject("login_info");
        BaseInfo baseInfo = null;
        if (loginInfoObj instanceof BaseInfo) {
            baseInfo = (BaseInfo) loginInfoObj;
        }
        // Without a stored token and login info there is no account to bind, so the method returns
        // silently.
        if(token == null || baseInfo == null){
            return;
        }

        // Read here so the asynchronous callback below can use it; unlike the cached path, that
        // path does not check it for null.
        String phone = baseInfo.getPhone();

        String unionid = mUtils.getString("unionid");
        String openid = mUtils.getString("openid");
        //已经通过友盟获取过了unionid和opendid,就使用本地缓存的
        if(unionid!=null&&!unionid.equals("")&&openid!=null&&!openid.equals("")){
            if(baseInfo!=null&&baseInfo.getPhone()!=null)
                wechartBind(token,baseInfo.getPhone(),unionid,openid);
        }
        else {//没有存储过就重新获取
            // Stops without starting authorisation when WeChat is not installed or its API level
            // is below Build.PAY_SUPPORTED_SDK_INT.
            if (!isWxAppInstalledAndSupported()) {
                return;
            }
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    String unionid = map.get("unionid");
                    String openid = map.get("openid");
                    // The values are cached exactly as returned, even null, so a later call may
                    // take the fetch path again.
                    mUtils.putString("unionid", unionid);
                    mUtils.putString("openid", openid);

                    wechartBind(token, phone, unionid, openid);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        }
    }

    /**
     * Sends the bind request; success is only logged, and failure shows the server message as a
     * toast.
     */
    public void wechartBind(String token, String phone, String unionid, String openid){
        LoginHttp.get().wechartBind(token, phone, unionid, openid, new Bean01Callback<BaseBean>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(BaseBean baseBean) {
                Log.d("wechartBind","绑定微信成功");
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                showToast(msg);
            }
        });
    }

    private boolean isWxAppInstalledAndSupported() {
        // A new API instance is created on every check, and the app id is registered before the
        // install and API level are queried.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        return msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public void startLocationService() {
        // The check prevents a second start request while the service is already listed as
        // running.
        if (!isServiceRunning(DriverLocationService.class)) {
            Intent locationIntent = new Intent(this, DriverLocationService.class);
            //启动后台定位服务
            startService(locationIntent);
        }
    }

    public void stopLocationService() {
        // Stops the service through the application context, and only when it is found running.
        if (isServiceRunning(DriverLocationService.class)) {
            getApplicationContext().stopService(new Intent(this, DriverLocationService.class));
        }
    }

    private boolean isServiceRunning(Class<?> serviceName) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.getName().equals(
                    runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
