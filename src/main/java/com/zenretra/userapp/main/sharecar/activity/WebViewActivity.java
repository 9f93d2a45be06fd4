/*
 * Shows an HTML string from the "conText" extra in a WebView under the title from the "title"
 * extra. newIntent builds an intent with exactly those two keys. onCreate reads the extras first,
 * then initTitleBar sets the title and loads the content, so the extras must already be read when
 * the page loads.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    private String mTitle;
    private String mConText;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        initTitleBar();

    }

    private void initWebView(String conText) {
        // Every "<img" gets fixed size attributes. For example, "<img src=a>" becomes "<img
        // height="250px"; width="100%" src=a>". conText must be non-null.
        mWebView.loadDataWithBaseURL(null, conText.replace("<img", "<img height=\"250px\"; width=\"100%\""), "text/html", "utf-8", null);
    }

    public static Intent newIntent(Context context, String title, String conText) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("conText", conText);
        return intent;
    }

    private void getIntentData() {
        mConText = getIntent().getStringExtra("conText");
        mTitle = getIntent().getStringExtra("title");
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setTitle(mTitle);
        // The content loads here, after the title is set, using mConText as read by getIntentData.
        initWebView(mConText);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ru_yi;
    }
}
