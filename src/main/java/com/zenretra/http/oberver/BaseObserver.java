package com.zenretra.http.oberver;

import android.content.Context;

import com.zenretra.http.RxHttpUtils;
import com.zenretra.http.exception.BaseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request: onStart when subscribed, next for each result, onError with the failure
 * as a BaseException (a failure thrown by next too), and onComplete at the end either way.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private final Context mContext;

    private Disposable mDisposable;

    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        onStart();
    }

    @Override
    public void onNext(T t) {
        try {
            next(t);
        } catch (Exception e) {
            mDisposable.dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(RxHttpUtils.parseError(mContext, e));
        onComplete();
    }

    @Override
    public void onComplete() {
    }

    protected void onStart() {
    }

    protected abstract void next(T t) throws Exception;

    protected void onError(BaseException e) {
    }
}
