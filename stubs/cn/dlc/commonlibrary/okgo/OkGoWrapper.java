// Stand-in for the dlc common library's HTTP client (cn.dlc.commonlibrary.okgo.OkGoWrapper): one OkHttp client, form/query params, main-thread callbacks.
package cn.dlc.commonlibrary.okgo;

import cn.dlc.commonlibrary.okgo.callback.MainThreadDelivery;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.zenretra.http.HostRedirect;

import okhttp3.OkHttpClient;

public class OkGoWrapper {

    private static OkGoWrapper sInstance;

    private final OkHttpClient mClient = new OkHttpClient.Builder().addInterceptor(new HostRedirect()).build();

    public static synchronized OkGoWrapper instance() {
        if (sInstance == null) {
            sInstance = new OkGoWrapper();
        }
        return sInstance;
    }

    public <T> void post(String url, HttpHeaders headers, HttpParams params, Class<T> clazz, MyCallback<T> callback) {
        execute(new Request<T, Request>("POST", url, headers, params), clazz, callback);
    }

    public <T> void post(String url, HttpParams params, Class<T> clazz, MyCallback<T> callback) {
        post(url, null, params, clazz, callback);
    }

    public <T> void get(String url, HttpHeaders headers, HttpParams params, Class<T> clazz, MyCallback<T> callback) {
        execute(new Request<T, Request>("GET", url, headers, params), clazz, callback);
    }

    /** onStart here; the reply is parsed by the callback's convert on OkHttp's thread, then delivered on the main thread. */
    private <T> void execute(Request<T, Request> request, Class<T> clazz, MyCallback<T> callback) {
        callback.setClass(clazz);
        callback.onStart(request);
        MainThreadDelivery<T> delivery = new MainThreadDelivery<>(callback);
        okhttp3.Request call;
        try {
            call = request.build();
        } catch (IllegalArgumentException e) {
            delivery.fail(null, e);
            return;
        }
        mClient.newCall(call).enqueue(delivery);
    }
}
