package com.zenretra.driverapp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登入
 */
public class WXEntryActivity extends WXCallbackActivity {
}
