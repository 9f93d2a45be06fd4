// Stand-in for Umeng's share SDK (com.umeng.socialize.weixin.view.WXCallbackActivity): plain stand-in, WeChat's return screen closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
