package com.zenretra.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server setting: when the system property {@code app.server.url} is set (for example
 * {@code http://127.0.0.1:8080}), every request of the app's HTTP clients goes to that server, its
 * original host as the first path segment, then its path and query. Without the setting the code's
 * own URLs stand.
 */
public class HostRedirect implements Interceptor {

    public static final String PROPERTY = "app.server.url";

    /**
     * The URL a request for {@code url} is sent to under the current setting.
     */
    public static HttpUrl target(HttpUrl url) {
        HttpUrl server = HttpUrl.parse(System.getProperty(PROPERTY, ""));
        if (server == null) {
            return url;
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
                .encodedPath("/" + url.host() + url.encodedPath()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(target(request.url())).build());
    }
}
