/*
 * Interceptor whose intercept returns null without calling chain.proceed.
 */
package com.quatetra.login.http.intercepter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpResponeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }

}
