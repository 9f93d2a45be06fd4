/*
 * Appends client identification headers to every request: a fixed source tag, the app version
 * code, the Android ID, the current time and an expiry in epoch seconds, and the device model.
 */
package com.quatetra.login.http.intercepter;

import android.content.Context;

import com.zenretra.utils.AppUtils;
import com.zenretra.utils.SystemUtils;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 设置相应Http请求头参数
 *
 */
public class HttpRequestParamsInterceptor implements Interceptor {

    private Context mContext;

    public HttpRequestParamsInterceptor(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String versionCode = String.valueOf(AppUtils.getVersionCode(mContext));
        String devid = SystemUtils.getAndroidId(mContext);
        long currentTime = new Date().getTime();
        String datetime = String.valueOf(currentTime / 1000);
        // Expiry is three minutes after the request time: currentTime 1000000 ms gives datetime
        // "1000" and expirse "1180".
        String expirse = String.valueOf(currentTime / 1000l + 3 * 60);
        String modelName=SystemUtils.getSystemModel();
        // add appends rather than replaces, so a request that already has one of these names ends
        // up sending two values.
        Headers headers = request.headers().newBuilder()
                .add("src", "app_driver_android")
                .add("versioncode", versionCode)
                .add("devid", devid)
                .add("datetime", datetime)
                .add("expirse", expirse)
                .addUnsafeNonAscii("modelname", modelName)
                .build();
        request = request.newBuilder()
                .headers(headers)
                .build();
        return chain.proceed(request);

    }
}
