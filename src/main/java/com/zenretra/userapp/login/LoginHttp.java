/*
 * Lazily created singleton that posts the envSeq and memberSeq form fields to the token endpoint
 * through the shared OkGoWrapper and hands the reply, parsed as UserTokenBean, to the caller's
 * callback.
 */
package com.zenretra.userapp.login;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.login.login.bean.UserTokenBean;

public class LoginHttp {
    private final OkGoWrapper mOkGoWrapper;

    private LoginHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    public static LoginHttp get() {
        return InstanceHolder.sInstance;
    }

    public void getUserToken(String envSeq, String memberSeq, Bean01Callback<UserTokenBean> callback) {
        HttpParams params = new HttpParams();
        params.put("envSeq", envSeq, new boolean[0]);
        params.put("memberSeq", memberSeq, new boolean[0]);
        mOkGoWrapper.post("http://sfc1.api.example/token/generate", null, params, UserTokenBean.class, callback);
    }

    /**
     * The holder class is initialized on the first get() call, and JVM class initialization makes
     * that single creation thread-safe without locking.
     */
    private static class InstanceHolder {
        private static final LoginHttp sInstance = new LoginHttp();
    }
}
