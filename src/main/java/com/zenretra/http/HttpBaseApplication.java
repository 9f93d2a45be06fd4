/*
 * Application subclass that, on start, points Glide and Picasso at one OkHttp client carrying the
 * HostRedirect interceptor, then creates and starts each module class named in ModuleConfig. The
 * static instance is set first in onCreate, so getInstance returns null before that, while the
 * module hooks, which receive it, see a set value.
 */
package com.zenretra.http;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.zenretra.http.router.IComponentApplication;
import com.zenretra.http.router.ModuleConfig;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class HttpBaseApplication extends Application {

    private static HttpBaseApplication instance;

    public synchronized static HttpBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before modulesApplicationInit, which passes getInstance() to every module it
        // starts.
        instance = this;
        // Glide's and Picasso's picture loads follow the server setting (HostRedirect) as the app's other HTTP clients do.
        OkHttpClient pictures = new OkHttpClient.Builder().addInterceptor(new HostRedirect()).build();
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(pictures));
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new OkHttp3Downloader(pictures)).build());
        } catch (IllegalStateException alreadySet) {
            // a host that creates the application again in one process (the tests') keeps the first one
        }
        // 初始化不同Module中的Application
        modulesApplicationInit();
    }

    /**
     * 初始化不同Module中的Application
     */
    private void modulesApplicationInit() {
        //通过反射实例化并调用 ModuleConfig 中所有的modules 中的 onCreate() 方法。
        for (String moduleImpl : ModuleConfig.MODULESLIST) {
            try {
                // Each name is loaded and built with its no-argument constructor; a class that
                // isn't an IComponentApplication is created but then left unused.
                Class<?> clazz = Class.forName(moduleImpl);
                Object moduleIns = clazz.newInstance();
                if (moduleIns instanceof IComponentApplication) {
                    ((IComponentApplication) moduleIns).onCreate(HttpBaseApplication.getInstance());
                }
            } catch (ClassNotFoundException e) {
                // A missing or unbuildable class only prints its trace, and the loop goes on to
                // the next name.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
}
