// Stand-in for the dlc common library's OkGo glue (cn.dlc.commonlibrary.okgo): turns an OkHttp reply into MyCallback calls on the main thread.
package cn.dlc.commonlibrary.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ResponseBody;

public class MainThreadDelivery<T> implements Callback {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MyCallback<T> mCallback;

    public MainThreadDelivery(MyCallback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail(null, e);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response raw) {
        final T t;
        try (ResponseBody body = raw.body()) {
            if (!raw.isSuccessful()) {
                throw new HttpException(raw.code(), raw.message());
            }
            t = mCallback.convert(body.string());
        } catch (Throwable e) {
            fail(raw, e);
            return;
        }
        deliver(() -> mCallback.onSuccess(t));
    }

    /** onError with the failure ({@code raw} is null when no reply came), then onFinish. */
    public void fail(okhttp3.Response raw, Throwable e) {
        deliver(() -> mCallback.onError(new Response<T>(raw, e)));
    }

    private void deliver(Runnable event) {
        mHandler.post(() -> {
            try {
                event.run();
            } finally {
                mCallback.onFinish();
            }
        });
    }
}
