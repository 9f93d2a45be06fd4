// Stand-in for OkGo's reply wrapper (com.lzy.okgo.model.Response): the failed reply handed to onError.
package com.lzy.okgo.model;

public final class Response<T> {

    private final okhttp3.Response mRaw;
    private final Throwable mException;

    /** {@code raw} is null when no reply came (network failure, bad URL). */
    public Response(okhttp3.Response raw, Throwable exception) {
        mRaw = raw;
        mException = exception;
    }

    /** The HTTP status message of the reply, else the failure's message. */
    public String message() {
        return mRaw != null ? mRaw.message() : mException == null ? null : mException.getMessage();
    }

    public Throwable getException() {
        return mException;
    }
}
