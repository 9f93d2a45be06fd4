/*
 * Static RxJava helpers for Retrofit calls: convert unwraps a BaseBean reply or turns a failed one
 * into an ApiException, retryWhen resubscribes after I/O errors with a growing delay, and
 * parseError maps any throwable to a BaseException with a code and a localized message. parseError
 * picks the code and getErrorMessage turns that code into text from string resources, so both work
 * on the same set of numbers.
 */
package com.zenretra.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class RxHttpUtils {
    /**
     * 输出结果转换
     */
    public static <T> ObservableTransformer<BaseBean<T>, T> convert() {
        return new ObservableTransformer<BaseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
                return upstream.flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseBean<T> response) throws Exception {
                        // Success emits getData(); since RxJava 2 rejects null items, a success
                        // with null data ends the stream with a NullPointerException. A failure
                        // becomes an error carrying the server's code and message, so subscribers
                        // get it in onError.
                        if (response.success()) {
                            // 请求成功
                            return Observable.just(response.getData());
                        } else {
                            // 请求失败
                            int returnCode = response.getReturnCode();
                            String returnMessage = response.getReturnMessage();
                            return Observable.error(new ApiException(returnCode, returnMessage));
                        }
                    }
                });
            }
        };
    }

    /**
     * 设置重试次数
     * @return
     */
    public static Function retryWhen() {
        // The default of 5 allows up to four retries, as traced in the method below.
        return retryWhen(5);
    }

    /**
     * 设置重试次数
     * @param maxRetryCount
     * @return
     */
    public static Function retryWhen(final int maxRetryCount) {
        return new Function<Observable<Throwable>, ObservableSource<?>>() {
            /**
             * 当前重试次数
             */
            private int mCurrentRetryCount;

            @Override
            public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof IOException) {
                            // Only IOExceptions count or retry; the count lives in the returned
                            // Function and is never reset, so one Function reused across
                            // subscriptions shares it.
                            mCurrentRetryCount++;
                            // With the default 5, the first to fourth IOException wait 2000, 3000,
                            // 4000 and 5000 ms (1000 + count × 1000) before resubscribing; the
                            // fifth brings the count to 5 and falls through to the error.
                            if (mCurrentRetryCount < maxRetryCount) {
                                // 设置延迟
                                long delay = 1000 + mCurrentRetryCount * 1000;
                                return Observable.just(1).delay(delay, TimeUnit.MILLISECONDS);
                            }
                        }
                        // Any other throwable, or an IOException past the limit, ends the retries
                        // by passing the error on.
                        return Observable.error(throwable);
                    }
                });
            }
        };
    }

    /**
     * 解析异常
     * @param throwable
     * @return
     */
    public static BaseException parseError(Context context, Throwable throwable) {
        BaseException exception = new BaseException();
        // A BaseException is returned unchanged with its own code and message; anything else gets
        // the fresh one created above.
        if (throwable instanceof BaseException) {
            return (BaseException) throwable;
        } else if (throwable instanceof ConnectException) {
            // ConnectException is a SocketException subclass, so it must be tested before the
            // SocketException branch or its code 0 would become 5.
            exception.setCode(0);
        } else if (throwable instanceof UnknownHostException) {
            exception.setCode(3);
        } else if (throwable instanceof SocketException) {
            exception.setCode(5);
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // The HTTP status becomes the code, e.g. 404; statuses have three digits, so they
            // never clash with the small codes 0 to 5.
            exception.setCode(httpException.code());
        } else if (throwable instanceof SocketTimeoutException) {
            exception.setCode(4);
        } else if (throwable instanceof JsonParseException || throwable instanceof MalformedJsonException) {
            exception.setCode(1);
        } else {
            exception.setCode(2);
        }
        // For an HTTP status with no case below, e.g. 502, the default branch keeps the
        // exception's existing message.
        String message = getErrorMessage(context, exception.getCode(), exception.getMessage());
        exception.setMessage(message);
        return exception;
    }

    /**
     * 获取异常错误信息
     * @param context
     * @param code
     * @param message
     * @return
     */
    private static String getErrorMessage(Context context, int code, String message) {
        // Codes 0 to 5 come from parseError's branches; 400, 404, 405 and 500 are HTTP statuses
        // with their own strings.
        switch (code) {
            case 0:
                message = context.getString(R.string.network_connection_error);
                break;
            case 1:
                message = context.getString(R.string.json_error);
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
                message = context.getString(R.string.error_http_400);
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                message = context.getString(R.string.error_http_404);
                break;
            case HttpURLConnection.HTTP_BAD_METHOD:
                message = context.getString(R.string.error_http_405);
                break;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                message = context.getString(R.string.error_http_500);
                break;
            case 4:
                message = context.getString(R.string.socket_timeout_error);
                break;
            case 3:
                message = context.getString(R.string.unknown_host_error);
                break;
            case 5:
                message = context.getString(R.string.socket_error);
                break;
            case 2:
                message = context.getString(R.string.unknown_error);
                break;
            default:
                // Null or empty becomes "", so this never hands back null text.
                if (TextUtils.isEmpty(message)) {
                    message = "";
                }
                break;
        }
        return message;
    }
}
