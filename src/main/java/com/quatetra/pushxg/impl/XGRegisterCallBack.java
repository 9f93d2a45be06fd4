package com.quatetra.pushxg.impl;

/**
 * 注册回调
 */
public interface XGRegisterCallBack {
    /**
     *  注册成功
     * @param data token
     */
    void onRjsSuccess(Object data, int flag);

    /**
     *  注册失败
     * @param data token
     * @param errCode 错误码
     * @param msg 错误信息
     */
    void onRjsFail(Object data, int errCode, String msg);
}
