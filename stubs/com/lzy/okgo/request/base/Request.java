// Stand-in for OkGo's request (com.lzy.okgo.request.base.Request): URL, method, headers and params, built into an OkHttp request.
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

public class Request<T, R extends Request> {

    private final String mMethod;
    private final String mUrl;
    private final HttpHeaders mHeaders;
    private final HttpParams mParams;

    /** {@code method} is "GET" (params as query) or "POST" (params as a form body, null values as ""); headers and params may be null. */
    public Request(String method, String url, HttpHeaders headers, HttpParams params) {
        mMethod = method;
        mUrl = url;
        mHeaders = headers;
        mParams = params;
    }

    public String getBaseUrl() {
        return mUrl;
    }

    /** The OkHttp request; throws IllegalArgumentException for a URL OkHttp can't parse. */
    public okhttp3.Request build() {
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        if (mParams != null) {
            for (Map.Entry<String, String> e : mParams.values.entrySet()) {
                String value = e.getValue() == null ? "" : e.getValue();
                if ("GET".equals(mMethod)) {
                    url.addQueryParameter(e.getKey(), value);
                } else {
                    form.add(e.getKey(), value);
                }
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url.build());
        if (mHeaders != null) {
            for (Map.Entry<String, String> e : mHeaders.values.entrySet()) {
                if (e.getValue() != null) { // a header without a value is not sent
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        return "GET".equals(mMethod) ? builder.get().build() : builder.post(form.build()).build();
    }
}
