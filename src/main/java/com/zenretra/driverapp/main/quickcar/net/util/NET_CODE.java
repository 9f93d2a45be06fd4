package com.zenretra.driverapp.main.quickcar.net.util;

/**
 * These codes are compared with BaseResponse.code. Only Code_200 counts as success in the
 * quick-car callbacks.
 */
public class NET_CODE {
    public static final int Code_394 = 394;//微信绑定获取openId Code:
    public static final int Code_395 = 395;//微信绑定解密验签错误 Code:
    public static final int Code_396 = 396;//微信绑定获取openId Error:
    public static final int Code_397 = 397;//微信绑定解密错误 Code:
    public static final int Code_398 = 398;//微信绑定 Date  is null
    public static final int Code_399 = 399;//外部用户登录丢失Token
    public static final int Code_403 = 403;//外部用户登录Token校验不通过
    public static final int Code_200 = 200;
    public static final int Code_999 = 999;
    public static final int Code_499 = 499;
    public static final int Code_599 = 599;
}
