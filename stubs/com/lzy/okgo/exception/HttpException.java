// Stand-in for OkGo's HTTP status failure (com.lzy.okgo.exception.HttpException): a reply outside 2xx.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {

    private final int mCode;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        mCode = code;
    }

    public int code() {
        return mCode;
    }
}
