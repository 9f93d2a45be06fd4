/*
 * Immutable holder for a WeChat BaseResp, exposing its error code and error string.
 */
package com.example.paylibrary.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXPayResult {
    private final BaseResp mResp;

    public WXPayResult(BaseResp resp) {
        mResp = resp;
    }

    public BaseResp getResp() {
        return mResp;
    }


    /**
     * Reads the field directly, so a result built with a null response throws
     * NullPointerException.
     */
    public int getErrCode() {
        return mResp.errCode;
    }

    public String getErrStr() {
        return mResp.errStr;
    }

}
