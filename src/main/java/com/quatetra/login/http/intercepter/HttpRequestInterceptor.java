/*
 * Signs outgoing requests by adding a "sign" header built from the request's own parameters. If
 * the request already has a "signature" header, that header is removed and nothing is signed.
 * Otherwise every header value, plus GET query values or POST form fields or top-level JSON body
 * fields, is collected into one map. The values are joined in ascending key order and hashed with
 * CipherUtils.MD5Encode, and the lowercased result becomes the header.
 */
package com.quatetra.login.http.intercepter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenretra.utils.CipherUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HttpRequestInterceptor implements Interceptor {

    private Gson mGson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 未进行加密的参数
        HashMap<String, Object> params = new HashMap<>();

        // 头参数
        Headers headers = request.headers();
        Set<String> names = headers.names();

        // The marker header is dropped so it never reaches the server, and this branch skips
        // signing entirely.
        if (names.contains("signature")) {
            // 带有signature头的请求只去掉该头，不再计算签名
            Headers.Builder headersBuilder = new Headers.Builder();
            for (String name : names) {
                if (!"signature".equals(name)) {
                    headersBuilder.add(name, headers.get(name));
                }
            }

            Request.Builder requestBuilder = request.newBuilder();
            request = requestBuilder.headers(headersBuilder.build()).build();
        } else {
            for (String key : names) {
                // Header values join the signed set URL-decoded; a malformed percent escape makes
                // URLDecoder throw IllegalArgumentException out of intercept.
                params.put(key, URLDecoder.decode(headers.get(key), "UTF-8"));
            }

            String method = request.method();

            // get请求的参数
            if (method.equals("GET")) {
                HttpUrl httpUrl = request.url();
                for (String key : httpUrl.queryParameterNames()) {
                    String value = httpUrl.queryParameter(key);
                    // A query key with no "=" (as in "?flag") has a null value and is signed as an
                    // empty string.
                    params.put(key, value == null ? "" : value);
                }
            } else if (method.equals("POST")) { // post请求的参数
                RequestBody requestBody = request.body();

                if (requestBody instanceof FormBody) {
                    FormBody body = (FormBody) requestBody;
                    for (int i = 0; i < body.size(); i++) {
                        // Only the value is decoded; the name is stored still encoded, so an
                        // encoded key is matched as written on the wire.
                        String value = URLDecoder.decode(body.encodedValue(i), "UTF-8");
                        params.put(body.encodedName(i), value);
                    }
                } else {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    String value = buffer.readUtf8();
                    if (!TextUtils.isEmpty(value)) {
                        // json
                        try {
                            String json = URLDecoder.decode(value, "UTF-8");
                            // Gson reads JSON numbers into this raw HashMap as Double, so a body
                            // {"n":5} signs as "5.0"; a body that is not a JSON object is skipped
                            // by the catch below.
                            params.putAll(mGson.fromJson(json, HashMap.class));
                        } catch (IllegalArgumentException | JsonParseException e) {
                            // 非json对象的请求体不参与签名
                        }
                    }
                }
            }

            if (params.size() > 0) {
                Set<String> keys = params.keySet();
                List<String> paramsSort = new ArrayList<>(keys);
                // Same order as String.compareTo, by UTF-16 code unit, so uppercase sorts first:
                // keys "b", "a", "B" become "B", "a", "b".
                Collections.sort(paramsSort, new Comparator<String>() {
                    public int compare(String arg0, String arg1) {
                        int comparevalue = arg0.compareTo(arg1);
                        if (comparevalue > 0) {
                            return 1;
                        } else if (comparevalue < 0) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
                StringBuilder builder = new StringBuilder();
                for (String key : paramsSort) {
                    // Only values are appended, with no keys or separators: {b:"2", a:"1"} yields
                    // "12".
                    builder.append(params.get(key));
                }
                String sign = null;

                try {
                    sign = CipherUtils.MD5Encode(builder.toString()).toLowerCase();
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // Added to the original headers, so an earlier "sign" header would be kept
                // alongside this one.
                Headers newHeader = headers.newBuilder()
                        .add("sign", sign)
                        .build();
                Request.Builder requestBuilder = request.newBuilder();
                request = requestBuilder.headers(newHeader).build();
            }
        }


        return chain.proceed(request);
    }

}
