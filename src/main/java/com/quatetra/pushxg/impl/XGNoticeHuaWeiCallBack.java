package com.quatetra.pushxg.impl;

/**
 * 通知回调
 */
public interface XGNoticeHuaWeiCallBack {
}
