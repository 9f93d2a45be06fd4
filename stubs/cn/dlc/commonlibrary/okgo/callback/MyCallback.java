// Stand-in for the dlc common library's HTTP callback (cn.dlc.commonlibrary.okgo.callback.MyCallback): Gson parsing and translated failures.
package cn.dlc.commonlibrary.okgo.callback;

import cn.dlc.commonlibrary.okgo.exception.ApiException;
import cn.dlc.commonlibrary.okgo.translator.ErrorTranslator;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.net.UnknownHostException;

public abstract class MyCallback<T> {

    private static final Gson GSON = new Gson();

    private static final ErrorTranslator TRANSLATOR = new ErrorTranslator() {
        @Override
        public String translate(Throwable e) {
            if (e instanceof HttpException) {
                return "请求失败：" + ((HttpException) e).code();
            } else if (e instanceof JsonParseException) {
                return "请求失败";
            } else if (e instanceof ApiException) {
                return e.getMessage();
            } else if (e instanceof UnknownHostException) {
                return "请检查网络是否打开!";
            }
            return e.getMessage();
        }
    };

    protected Class<T> mClazz;

    public void setClass(Class<T> clazz) {
        mClazz = clazz;
    }

    /** Runs on the HTTP thread; whatever it throws reaches onError. */
    protected T convert(String response) throws Throwable {
        return GSON.fromJson(response, mClazz);
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String message, Throwable tr);

    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Hands the translated failure to onFailure; a failure without message reads "请求失败". */
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        String message = TRANSLATOR.translate(e);
        onFailure(message != null ? message : "请求失败", e);
    }

    public void onFinish() {
    }
}
