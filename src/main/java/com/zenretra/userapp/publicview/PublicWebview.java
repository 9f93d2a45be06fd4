/*
 * Activity that shows either an HTML string or a web address, both passed as intent extras, in a
 * WebView built in code. onCreate sets up the title bar's exit action, adds the WebView to
 * parentView and reads the extras. Each load method then applies the shared settings. The
 * lifecycle callbacks forward resume, pause and timers to the WebView, onDestroy tears it down,
 * and the back key walks the page history before leaving.
 */
package com.zenretra.userapp.publicview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;

public class PublicWebview extends BaseActivity {


    private TitleBar mTitlebar;
    private LinearLayout mParentView;
    private ProgressBar mProgressBar;
    /**
     * Created in code rather than inflated, and set to null in onDestroy.
     */
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar = (TitleBar) findViewById(R.id.titlebar);
        mParentView = (LinearLayout) findViewById(R.id.parentView);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        mTitlebar.leftExit(this);


        initWebview();
        initData();


    }

    private void initWebview() {
        // -1 is MATCH_PARENT, so the WebView fills parentView in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(params);
        mParentView.addView(mWebView);


    }

    private void initData() {
        // Extras missing from the intent come back null and are skipped; when both content and url
        // are set, the url load is issued last.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            String content = getIntent().getStringExtra("content");
            String url = getIntent().getStringExtra("url");
            if (title != null) {
                mTitlebar.setTitle(title);
            }
            if (content != null) {
                loadData(mWebView, content);
            }
            if (url != null) {
                loadUrl(mWebView, url);
            }


        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_public_webview;
    }



    /**
     * Shared WebView configuration, run after each load call. It enables scripts, DOM storage and
     * databases, prefers cached copies over the network, and turns on pinch zoom without the
     * on-screen buttons.
     */
    private void setting() {
        // 设置支持javaScript脚本
        @SuppressWarnings("deprecation")
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);

        webSetting.setSavePassword(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        // A wide viewport plus overview mode lays pages out at their own width and then zooms out
        // to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;
        // Picks a default zoom from the screen density bucket: 240 (high), extra high and TV
        // density get FAR, 160 gets MEDIUM and 120 gets CLOSE; any other density keeps the WebView
        // default.
        if (mDensity == 240) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    // 加载url
    public void loadUrl(final WebView webView, final String url) {

        webView.loadUrl(url);
        // Links load inside this same WebView instead of being handed to another app, because
        // shouldOverrideUrlLoading loads them here and returns true.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages whose certificate fails validation
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 100 moves the bar; reaching 100 hides it.
                if (newProgress < 100) {
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
            }

        });

        setting();

    }

    // 加载数据

    public void loadData(final WebView webView, final String data) {
        // No base URL and no history URL; the string is rendered as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        setting();

    }

    // 跳转这个页面
    public static Intent newInstance(Activity from, String title, String content, String url) {
        // Null arguments are stored as null extras, which initData skips.
        final Intent result = new Intent(from, PublicWebview.class);
        result.putExtra("title", title);
        result.putExtra("content", content);
        result.putExtra("url", url);


        return result;
    }

    @Override
    protected void onResume() {

        // Forwards the activity's resume to the WebView so it restarts the work it halted in
        // onPause.
        mWebView.onResume();
        super.onResume();
    }

    @Override
    protected void onRestart() {
        // resumeTimers restarts the JavaScript timers shared by every WebView in the process.
        mWebView.resumeTimers();
        super.onRestart();
    }
    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }


    @Override
    protected void onDestroy() {

        // Blanks the page and clears its history, detaches the view from its parent, and only then
        // destroys it.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; only when there is none does the default
        // back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
