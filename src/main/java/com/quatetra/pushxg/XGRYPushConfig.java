package com.quatetra.pushxg;

import android.content.Context;

import com.quatetra.pushxg.impl.XGAccountCallBack;
import com.quatetra.pushxg.impl.XGNoticeCallBack;
import com.quatetra.pushxg.impl.XGRegisterCallBack;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.Set;

public class XGRYPushConfig {

    private static class InstanceHolder {
        private static final XGRYPushConfig sInstance = new XGRYPushConfig();
    }

    public static XGRYPushConfig instance() {
        return InstanceHolder.sInstance;
    }

    private Context context;
    private String xmPushAppId;
    private String xmPushAppKey;
    private String mzPushAppId;
    private String mzPushAppKey;
    private XGRegisterCallBack callBack;//注册回调
    private XGNoticeCallBack noticeCallBack;

    public XGRYPushConfig xmAppId(String appId) {
        this.xmPushAppId = appId;
        return this;
    }

    public XGRYPushConfig xmAppKey(String appKey) {
        this.xmPushAppKey = appKey;
        return this;
    }

    public XGRYPushConfig mzAppId(String appId) {
        this.mzPushAppId = appId;
        return this;
    }

    public XGRYPushConfig mzAppKey(String appKey) {
        this.mzPushAppKey = appKey;
        return this;
    }

    public XGRYPushConfig noticeCallBack(XGNoticeCallBack noticeCallBack) {
        this.noticeCallBack = noticeCallBack;
        return this;
    }

    /**
     * 初始化信鸽并注册信鸽的类型(注册)
     */
    public XGRYPushConfig init(Context context, XGRegisterCallBack xgRegisterCallBack) {
        this.context = context;
        this.callBack = xgRegisterCallBack;
        initKeyId();
        rgsXGToken();
        return this;
    }

    /**
     * 注册信鸽
     */
    private void rgsXGToken() {
        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                callBack.onRjsSuccess(data, flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                callBack.onRjsFail(data, errCode, msg);
            }
        });
    }

    /**
     * 注册类型
     */
    private void initKeyId() {
        // 打开华为推送debug开关
        XGPushConfig.setHuaweiDebug(true);
        XGPushConfig.setMiPushAppId(getXGPushContext(), xmPushAppId);
        XGPushConfig.setMiPushAppKey(getXGPushContext(), xmPushAppKey);
        XGPushConfig.setMzPushAppId(getXGPushContext(), mzPushAppId);
        XGPushConfig.setMzPushAppKey(getXGPushContext(), mzPushAppKey);
        XGPushConfig.enableOtherPush(getXGPushContext(), true);
    }

    /***
     * 获取Context
     *
     */
    public Context getXGPushContext() {
        return context;
    }

    public XGNoticeCallBack getNoticeCallBack() {
        return noticeCallBack;
    }

    /***
     * 绑定帐号
     * @param account 母账号OpenId 在手机登录的账号
     */
    public void xgBindAccount(String account) {
        xgBindAccount(account, null);
    }

    public void xgBindAccount(String account, XGAccountCallBack bindCallback) {
        XGPushManager.bindAccount(getXGPushContext(), account, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                if (bindCallback != null)
                    bindCallback.onConfigSuccess(data, flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                if (bindCallback != null)
                    bindCallback.onConfigFail(data, errCode, msg);
            }
        });
    }

    /***
     *解绑
     */
    public void xgDelAccount(String account) {
        xgDelAccount(account, null);
    }

    public void xgDelAccount(String account, XGAccountCallBack delCallback) {
        XGPushManager.delAccount(getXGPushContext(), account, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                if (delCallback != null)
                    delCallback.onConfigSuccess(data, flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                if (delCallback != null)
                    delCallback.onConfigFail(data, errCode, msg);
            }
        });
    }

    /**
     * 取消账号注册(注销)
     */
    public void xgUnregister() {
        xgUnregister(null);
    }

    public void xgUnregister(XGAccountCallBack unregister) {
        XGPushManager.unregisterPush(getXGPushContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                if (unregister != null)
                    unregister.onConfigSuccess(data, flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                if (unregister != null)
                    unregister.onConfigFail(data, errCode, msg);
            }
        });
    }

    /**
     * 设置标签
     */
    public void xgSetTags(String tags) {
        XGPushManager.setTag(getXGPushContext(), tags);
    }

    public void xgSetTags(String account, Set<String> tags) {
        XGPushManager.setTags(getXGPushContext(),account,tags);
    }

    /**
     * 删除标签
     */
    public void xgDelTags(String tags) {
        XGPushManager.deleteTag(getXGPushContext(), tags);
    }

    public void xgDelTags(String account, Set<String> tags) {
        XGPushManager.deleteTags(getXGPushContext(),account,tags);
    }

    public void xgCleanTags(String account) {
        XGPushManager.cleanTags(getXGPushContext(),account);
    }

    /**
     * 删除通知栏
     */
    public void xgCleanNotice(int key) {
        XGPushManager.cancelNotifaction(getXGPushContext(), key);
    }

    public void xgCaleanAllNotice() {
        XGPushManager.cancelAllNotifaction(getXGPushContext());
    }

}
