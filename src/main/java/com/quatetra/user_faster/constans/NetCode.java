/*
 * Holds the agreed response code that marks a request as successful.
 */
package com.quatetra.user_faster.constans;

/**
 * 描述：约定好的网络请求code
 */
public class NetCode {

    public static final int Ok = 200;//请求成功

}
