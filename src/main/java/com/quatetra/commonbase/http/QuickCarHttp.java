/*
 * Routes GET and POST requests through one shared OkGoWrapper, held in a single lazily built
 * instance reached via getIns. The shorter overloads pass null headers to the full ones, which
 * forward url, headers, params, target class and callback unchanged, so parsing and delivery
 * happen in the wrapper and the callback.
 */
package com.quatetra.commonbase.http;

import android.support.annotation.Nullable;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

public class QuickCarHttp<T> {

    private final OkGoWrapper mOkGoWrapper;

    private QuickCarHttp(){
        mOkGoWrapper = OkGoWrapper.instance();
    }

    /**
     * Returns the raw type, so callers pick T per call; the holder class defers construction until
     * first use, and JVM class initialisation runs it once.
     */
    public static QuickCarHttp getIns(){
        return InstanceHolder.qInstance;
    }

    public void post(String url, HttpParams params, Class<T> clazz, MyCallback<T> callback) {
        post(url, null, params, clazz, callback);
    }

    public void post(String url, @Nullable HttpHeaders headerMap, @Nullable HttpParams paramMap, Class<T> clazz, MyCallback<T> callback) {
        mOkGoWrapper.post(url, headerMap, paramMap, clazz, callback);
    }
    
    public void get(String url, HttpParams params, Class<T> clazz, MyCallback<T> callback){
        get(url, null, params, clazz, callback);
    }
    
    public void get(String url, @Nullable HttpHeaders headerMap, @Nullable HttpParams paramMap, Class<T> clazz, MyCallback<T> callback){
        mOkGoWrapper.get(url, headerMap, paramMap, clazz, callback);
    }
    
    private static class InstanceHolder{
        private static final QuickCarHttp qInstance = new QuickCarHttp();
    }
}
