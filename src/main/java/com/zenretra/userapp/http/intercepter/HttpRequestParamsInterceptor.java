/*
 * Stamps each outgoing request with client headers: a fixed source tag, the app version code, the
 * Android ID, the current Unix time in seconds, an expiry 180 seconds later and the device model,
 * then proceeds with the rebuilt request. The headers are appended with add, so any existing
 * header of the same name is kept alongside the new one.
 */
package com.zenretra.userapp.http.intercepter;

import android.content.Context;

import com.zenretra.utils.AppUtils;
import com.zenretra.utils.SystemUtils;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequestParamsInterceptor implements Interceptor {
    private Context mContext;

    public HttpRequestParamsInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Headers headers = request.headers();

        //app版本号
        String versionCode = String.valueOf(AppUtils.getVersionCode(mContext));
        //设备ID (ANDROID_ID)
        String deviceId = SystemUtils.getAndroidId(mContext);
        //当前Unix时间戳
        long currentTime = new Date().getTime() / 1000;
        String dataTime = String.valueOf(currentTime);
        //系统过期时间Unix时间戳
        String expiredTime = String.valueOf(currentTime + 180);
        //手机型号
        String model = toHeaderValue(SystemUtils.getSystemModel());

        //builder模式创建Headers
        Headers headerBuilder = headers.newBuilder()
                .add("src", "app_passenger_android")
                .add("versioncode", versionCode)
                .add("devid", deviceId)
                .add("datetime", dataTime)
                .add("expirse", expiredTime)
                .add("modelname", model)
                .build();
        //重新构建Request并发送
        request = request.newBuilder().headers(headerBuilder).build();
        return chain.proceed(request);
    }

    /**
     * OkHttp rejects header values containing characters other than tab and printable ASCII, so
     * each such character is replaced with '?'; a model string "AB-1 é" becomes "AB-1 ?".
     */
    private static String toHeaderValue(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            sb.append((c == '\t' || (c >= 0x20 && c < 0x7f)) ? c : '?');
        }
        return sb.toString();
    }
}
