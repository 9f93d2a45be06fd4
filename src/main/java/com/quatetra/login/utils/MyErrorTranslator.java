/*
 * Turns request failures into short user-facing messages by testing the throwable's type in order,
 * and falls back to its own message.
 */
package com.quatetra.login.utils;

import cn.dlc.commonlibrary.okgo.exception.ApiException;
import cn.dlc.commonlibrary.okgo.translator.ErrorTranslator;

import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;

import java.net.UnknownHostException;

public class MyErrorTranslator implements ErrorTranslator {

    @Override
    public String translate(Throwable throwable) {
        if (throwable instanceof HttpException) {
            // The HTTP status code is shown, e.g. a 404 becomes "请求失败：404".
            return "请求失败：" + ((HttpException) throwable).code();

        } else if (throwable instanceof JsonParseException) {
            return "请求失败";

        } else if (throwable instanceof ApiException) {
            return throwable.getMessage();

        } else if (throwable instanceof UnknownHostException) {
            return "请检查网络是否打开!";
        }

        // Any other type gives getMessage() unchanged, which can be null.
        return throwable.getMessage();
    }
}
