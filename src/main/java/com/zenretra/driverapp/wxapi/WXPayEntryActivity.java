/*
 * Hands the inherited WeChat pay callback activity the app id it asks for.
 */
package com.zenretra.driverapp.wxapi;

import com.example.paylibrary.wechat.WXPayCallbackActivity;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends WXPayCallbackActivity {
    @Override
    public String getWeChatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }
}
