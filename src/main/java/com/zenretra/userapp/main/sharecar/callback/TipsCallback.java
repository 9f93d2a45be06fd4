package com.zenretra.userapp.main.sharecar.callback;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

/**
 * Callback whose failures carry the server's tip text: the envelope's "code" 0 or 1 parses the
 * whole body into the bean, any other code fails with the server's "msg".
 */
public abstract class TipsCallback<T> extends Bean01Callback<T> {
}
