/*
 * Wraps the blocking PayTask.payV2 call in an RxJava Single that emits an AliPayResult. Each
 * subscription creates a new PayTask for the given Activity and runs the payment once. pay runs on
 * whatever thread subscribes, and payOnIo moves the subscription to the io scheduler.
 */
package com.example.paylibrary.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AliPayHelper {
    public static Single<AliPayResult> pay(final Activity activity,final String orderInfo) {
        // Nothing runs until subscription, and each subscriber triggers its own payment.
        return Single.create(new SingleOnSubscribe<AliPayResult>() {
            @Override
            public void subscribe(SingleEmitter<AliPayResult> emitter) throws Exception {
                try {
                    PayTask aliPay = new PayTask(activity);
                    Map<String, String> payV2 = aliPay.payV2(orderInfo, true);
                    // The result map is wrapped as returned, with no check of its contents.
                    emitter.onSuccess(new AliPayResult(payV2));
                } catch (final Throwable e) {
                    // A live subscriber gets the error; once disposed, onSuccess with a null-map
                    // result is called instead, which RxJava ignores for a disposed emitter.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    } else {
                        emitter.onSuccess(new AliPayResult(null));
                    }
                }
            }
        });
    }

    /**
     * Same body as pay, but subscribeOn(Schedulers.io()) keeps the blocking payV2 call off the
     * subscribing thread.
     */
    public static Single<AliPayResult> payOnIo(final Activity activity,final String orderInfo) {
        return Single.create(new SingleOnSubscribe<AliPayResult>() {
            @Override
            public void subscribe(SingleEmitter<AliPayResult> emitter) throws Exception {
                try {
                    PayTask aliPay = new PayTask(activity);
                    Map<String, String> payV2 = aliPay.payV2(orderInfo, true);
                    emitter.onSuccess(new AliPayResult(payV2));
                } catch (final Throwable e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    } else {
                        emitter.onSuccess(new AliPayResult(null));
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
