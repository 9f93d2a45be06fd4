/*
 * Shows an HTML message body in a WebView under a title, both passed as extras built by newIntent.
 * onCreate reads the extras first and then sets up the title bar, which also loads the body.
 */
package com.zenretra.driverapp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Both come from the intent; mConText holds the HTML body.
     */
    private String mConText, mTitle;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ru_yi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntentData();

        initTitleBar();
    }

    private void initWebView(String str) {

        // Gives every image tag fixed size attributes, for example <img src=a> becomes <img
        // height="250px"; width="100%" src=a>; str must be non-null here.
        str = str.replace("<img", "<img height=\"250px\"; width=\"100%\"");
        // With a null base URL, relative links in the HTML have no base to resolve against.
        mWebView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
    }

    /**
     * 获取 数据
     */
    private void getIntentData() {
        mConText = getIntent().getStringExtra("conText");
        mTitle = getIntent().getStringExtra("title");
    }

    /**
     * 初始化 标题栏
     */
    private void initTitleBar() {

        mTitleBar.leftExit(this);
        mTitleBar.setTitle(mTitle);

        // Runs after getIntentData, so mConText is already set when the body loads.
        initWebView(mConText);
    }

    /**
     * 使用方法 不需要new  直接调用 newIntent() 即可开启本页面
     *
     * @param context
     * @param conText 消息详情内容
     * @return Intent 跳转意图
     */
    public static Intent newIntent(Context context, String title, String conText) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("conText", conText);

        return intent;
    }
}
