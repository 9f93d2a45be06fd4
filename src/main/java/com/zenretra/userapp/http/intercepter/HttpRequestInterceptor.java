/*
 * Computes a request signature and attaches it as a "sign" header before passing the request on.
 * When a "signature" header is present, that header is removed and nothing is signed. Otherwise
 * the URL-decoded header values, GET query parameters, and POST form fields or top-level JSON
 * fields are gathered into one map keyed by name, and a later source overwrites an earlier one
 * with the same name. The values are joined in ascending key order with no separators, MD5-hashed
 * through CipherUtils and lowercased.
 */
package com.zenretra.userapp.http.intercepter;

import android.text.TextUtils;

import com.google.gson.Gson;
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

    public HttpRequestInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        HashMap<String, Object> map = new HashMap<>();

        Headers headers = request.headers();
        Set<String> headerNames = headers.names();

        if (headerNames.contains("signature")) {
            // 去掉 signature 请求头，不参与加签
            Headers.Builder headerBuilder = new Headers.Builder();
            // Headers.names() yields each name once, so a name repeated in the request is rebuilt
            // with only the value headers.get returns, which is its last one.
            for (String name : headerNames) {
                if (!name.equals("signature")) {
                    headerBuilder.add(name, headers.get(name));
                }
            }
            Headers builder = headerBuilder.build();
            request = request.newBuilder().headers(builder).build();
        } else {
            for (String headerName : headerNames) {
                // Header values are URL-decoded, so "a%20b" is signed as "a b"; a value with a
                // malformed percent sequence makes URLDecoder throw IllegalArgumentException.
                map.put(headerName, URLDecoder.decode(headers.get(headerName), "UTF-8"));
            }

            String method = request.method();

            if (method.equals("GET")) {

                HttpUrl httpUrl = request.url();
                Set<String> names = httpUrl.queryParameterNames();
                for (String s : names) {
                    String value = httpUrl.queryParameter(s);
                    // A query parameter present without a value, as in "?flag", has a null value
                    // and is signed as an empty string.
                    map.put(s, value == null ? "" : value);
                }
            } else if (method.equals("POST")) {
                RequestBody requestBody = request.body();
                if (requestBody instanceof FormBody) {
                    FormBody body = (FormBody) requestBody;
                    for (int i = 0; i < body.size(); i++) {
                        // Only the value is decoded; the field name is used as the key in its
                        // encoded form.
                        String decodeKey = URLDecoder.decode(body.encodedValue(i), "UTF-8");
                        map.put(body.encodedName(i), decodeKey);
                    }
                } else {
                    // Any other body is copied into an okio Buffer, read as UTF-8 and parsed as a
                    // JSON object, and only its top-level keys are added. Gson maps JSON numbers
                    // to Double here, so a field holding 5 contributes "5.0" to the signed text.
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    String content = buffer.readUtf8();
                    if (!TextUtils.isEmpty(content)) {
                        String decodeKey = content;

                        HashMap jsonBean = mGson.fromJson(decodeKey, HashMap.class);
                        map.putAll(jsonBean);
                    }
                }
            }

            if (map.size() > 0) {
                // 动态加签
                Set<String> set = map.keySet();
                List<String> list = new ArrayList<>(set);

                // The comparator only reduces String.compareTo to -1, 0 or 1, so the order is
                // plain lexicographic by UTF-16 code unit and "B" sorts before "a".
                Collections.sort(list, new Comparator<String>() {
                    public int compare(String o1, String o2) {
                        int i = o1.compareTo(o2);
                        if (i > 0) {
                            return 1;
                        }
                        if (i < 0) {
                            return -1;
                        }
                        return 0;
                    }
                });
                StringBuilder param = new StringBuilder();
                // Only values are appended, never keys: {b=2, a=1} becomes "12", and a JSON null
                // value appends "null".
                for (String key : list) {
                    param.append(map.get(key));
                }

                String sign = null;
                try {
                    sign = CipherUtils.MD5Encode(param.toString());
                    sign = sign.toLowerCase();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Headers.Builder addHeaderBuilder=headers.newBuilder();
                // The header is added to the set read at the start of intercept, so every existing
                // header stays in place next to "sign".
                addHeaderBuilder.add("sign", sign);
                headers = addHeaderBuilder.build();
                request = request.newBuilder().headers(headers).build();
            }
        }


        return chain.proceed(request);
    }
}
