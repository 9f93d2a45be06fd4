/*
 * Collects timeouts, interceptors, converter and call adapter factories and a base URL, then turns
 * them into an OkHttpClient and a Retrofit built on it. Each setter checks its input at once and
 * returns the builder for chaining. build() makes a fresh client and Retrofit from the current
 * fields on every call, and it always adds HostRedirect after the caller's application
 * interceptors.
 */
package com.zenretra.http;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class HttpBuilder {
    /**
     * 根路径
     */
    private HttpUrl mBaseUrl;
    /**
     * 连接超时时间
     */
    private long mConnectTimeOut;
    /**
     * 连接超时时间单位
     */
    private TimeUnit mConnectTimeOutUnit;
    /**
     * 写入超时时间
     */
    private long mWriteTimeOut;
    /**
     * 写入超时时间单位
     */
    private TimeUnit mWriteTimeOutUnit;
    /**
     * 读取超时时间
     */
    private long mReadTimeOut;
    /**
     * 读取超时时间单位
     */
    private TimeUnit mReadTimeOutUnit;
    /**
     * 拦截器列表
     */
    private List<Interceptor> mInterceptors;
    /**
     * 网络请求拦截器列表
     */
    private List<Interceptor> mNetworkInterceptors;
    /**
     * Json数据类型转换工厂列表
     */
    private final List<Converter.Factory> mConverterFactories;
    /**
     * 网络适配器列表
     */
    private final List<CallAdapter.Factory> mCallAdapterFactories;

    /**
     * Defaults are three seconds each for connect, write and read, plus empty lists; the base URL
     * has no default and stays null until set.
     */
    public HttpBuilder() {
        mConnectTimeOut = 3;
        mConnectTimeOutUnit = TimeUnit.SECONDS;
        mWriteTimeOut = 3;
        mWriteTimeOutUnit = TimeUnit.SECONDS;
        mReadTimeOut = 3;
        mReadTimeOutUnit = TimeUnit.SECONDS;
        mInterceptors = new ArrayList<>();
        mNetworkInterceptors = new ArrayList<>();
        mConverterFactories = new ArrayList<>();
        mCallAdapterFactories = new ArrayList<>();
    }

    /**
     * 设置根路径
     * @param baseUrl
     * @return
     */
    public HttpBuilder baseUrl(String baseUrl) {
        // Null and empty text both fail here with NullPointerException; text OkHttp can't parse
        // fails below with IllegalArgumentException.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new NullPointerException("baseUrl == null");
        }
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        if (httpUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        return baseUrl(httpUrl);
    }

    /**
     * 设置根路径
     * @param baseUrl
     * @return
     */
    public HttpBuilder baseUrl(HttpUrl baseUrl) {
        if (baseUrl == null) {
            throw new NullPointerException("baseUrl == null");
        }
        // A trailing slash leaves an empty last path segment: path /api/ gives api and "", so it
        // passes, while /api gives only api and is rejected; a bare host has the single segment ""
        // and passes.
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        mBaseUrl = baseUrl;
        return this;
    }

    /**
     * 设置连接超时时间
     *
     * @param timeout
     * @param unit
     * @return
     */
    public HttpBuilder connectTimeout(long timeout, TimeUnit unit) {
        // Zero is accepted, which OkHttp reads as no timeout; only negatives are rejected. The
        // write and read setters keep the same checks.
        if (timeout < 0) {
            throw new IllegalArgumentException(timeout + " < 0");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        mConnectTimeOut = timeout;
        mConnectTimeOutUnit = unit;
        return this;
    }

    /**
     * 设置写入超时时间
     * @param timeout
     * @param unit
     * @return
     */
    public HttpBuilder writeTimeout(long timeout, TimeUnit unit) {
        if (timeout < 0) {
            throw new IllegalArgumentException(timeout + " < 0");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        mWriteTimeOut = timeout;
        mWriteTimeOutUnit = unit;
        return this;
    }

    /**
     * 设置读取超时时间
     *
     * @param timeout
     * @param unit
     * @return
     */
    public HttpBuilder readTimeout(long timeout, TimeUnit unit) {
        if (timeout < 0) {
            throw new IllegalArgumentException(timeout + " < 0");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        mReadTimeOut = timeout;
        mReadTimeOutUnit = unit;
        return this;
    }

    /**
     * 添加拦截器
     * @param interceptor
     * @return
     */
    public HttpBuilder addInterceptor(Interceptor interceptor) {
        // A null interceptor raises IllegalArgumentException here, unlike the NullPointerException
        // the factory setters throw.
        if (interceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        mInterceptors.add(interceptor);
        return this;
    }

    /**
     * 添加网络请求拦截器
     *
     * @param interceptor
     * @return
     */
    public HttpBuilder addNetworkInterceptor(Interceptor interceptor) {
        if (interceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        mNetworkInterceptors.add(interceptor);
        return this;
    }

    /**
     * 添加网络适配器工厂
     * @param factory
     * @return
     */
    public HttpBuilder addCallAdapterFactory(CallAdapter.Factory factory) {
        if (factory == null) {
            throw new NullPointerException("factory == null");
        }
        mCallAdapterFactories.add(factory);
        return this;
    }

    /**
     * 添加json实体类转换器工厂
     *
     * @param factory
     * @return
     */
    public HttpBuilder addConverterFactory(Converter.Factory factory) {
        if (factory == null) {
            throw new NullPointerException("factory == null");
        }
        mConverterFactories.add(factory);
        return this;
    }

    /**
     * 获取Retrofit
     * @return
     */
    public Retrofit build() {
        // The client is built first because Retrofit needs it; call baseUrl before this, since
        // mBaseUrl is passed to Retrofit.Builder as it stands, null or not.
        return buildRetrofit(buildOkHttpClient());
    }

    /**
     * 获取OKHttpClient
     * @return
     */
    private OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(mConnectTimeOut, mConnectTimeOutUnit);
        builder.writeTimeout(mWriteTimeOut, mWriteTimeOutUnit);
        builder.readTimeout(mReadTimeOut, mReadTimeOutUnit);
        // OkHttp itself will not retry a failed connection; retries, if wanted, must come from the
        // caller, for example RxHttpUtils.retryWhen.
        builder.retryOnConnectionFailure(false);
        for (Interceptor interceptor : mInterceptors) {
            builder.addInterceptor(interceptor);
        }
        // Application interceptors run in the order added, so HostRedirect sees each request after
        // every caller interceptor has changed it; network interceptors follow below, nearer the
        // wire.
        builder.addInterceptor(new HostRedirect());
        for (Interceptor interceptor : mNetworkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        return builder.build();
    }

    /**
     * 获取Retrofit
     * @param client
     * @return
     */
    private Retrofit buildRetrofit(OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(mBaseUrl);
        builder.client(client);
        // Retrofit asks factories in the order added and uses the first that handles a type, so
        // the most specific factory should be added first.
        for (CallAdapter.Factory factory : mCallAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        for (Converter.Factory factory : mConverterFactories) {
            builder.addConverterFactory(factory);
        }
        return builder.build();
    }
}
