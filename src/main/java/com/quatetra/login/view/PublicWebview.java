/*
 * Activity that shows either an HTML string or a URL in a WebView, with the title, content and url
 * taken from intent extras that newInstance builds. initView finds the title bar and container,
 * creates the WebView in code and adds it to the container, then reads the extras. Both load
 * methods apply the shared settings, and loadUrl also installs clients that keep navigation inside
 * the view and drive the progress bar. Lifecycle callbacks forward pause and resume to the
 * WebView, onDestroy detaches and destroys it, and the back key walks the page history before
 * leaving the screen.
 */
package com.quatetra.login.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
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

import com.quatetra.login.R;
import com.quatetra.login.login.activity.BaseActivity;

public class PublicWebview extends BaseActivity {


    private TitleBar mTitlebar;

    private LinearLayout mParentView;
    private ProgressBar mProgressBar;
    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_webview;
    }

    @Override
    public void initView() {
        mTitlebar = (TitleBar) findViewById(R.id.titlebar);
        mParentView = (LinearLayout) findViewById(R.id.parentView);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        mTitlebar.leftExit(this);

        // The WebView must exist before initValue tries to load into it.
        initWebview();
        initValue();

    }

    private void initWebview() {
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Built from the application context, so the view's context is not this activity.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(layoutParams);
        mParentView.addView(mWebView);
    }

    private void initValue() {
        if (getIntent() != null) {

            String title = getIntent().getStringExtra("title");
            String content = getIntent().getStringExtra("content");
            String url = getIntent().getStringExtra("url");

            // Each extra is handled on its own. When both content and url are present, the content
            // load is issued first and the url load then replaces it. With neither present, the
            // view stays blank.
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




    /**
     * Runs after each load call is issued. It enables JavaScript, DOM storage and databases, and
     * prefers cached content over the network.
     */
    private void setting() {
        WebSettings webSettings = mWebView.getSettings();
        //JavaScriptEnabled 如果访问的页面中用到JavaScript脚本，要把它设置为true
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSavePassword(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        /**
         * setSupportZoom  //是否支持缩放
         setBuiltInZoomControls  //是否使用内置的缩放机制
         setDisplayZoomControls  //是否展示默认的屏幕缩放控件
         */
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        /**
         * setUseWideViewPort
         * true：使用一个宽视口，支持<meta>标签的viewport
         * false：或者页面包含了一个viewport元标签，它指定了一个固定的视口大小
         *               ,页面被放大到所显示的窗口的宽度
         * setLoadWithOverviewMode
         * 加载页面的模式,true缩放模式(默认项);false默认1.0
         */
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        /**
         * 根据不同的手机屏幕设置默认的放大缩小比例
         */
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityCode = metrics.densityDpi;
        // Picks a default zoom from screen density: 120 dpi gives CLOSE, 160 gives MEDIUM, and
        // 240, DENSITY_XHIGH and DENSITY_TV give FAR. Any other density keeps the WebView default.
        if (densityCode == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityCode == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityCode == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityCode == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityCode == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }


    public void loadUrl(WebView mWebView, String url) {
        //直接加载一个网页URL
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            // Every link is loaded into this same view and true is returned, so navigation never
            // hands off to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String Http_Url) {
                //覆盖原先的方法,直接使用WebView加载
                view.loadUrl(Http_Url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { //证书错误时取消加载
                // Any certificate error cancels the load, leaving the page unloaded.
                handler.cancel();
            }


            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // Below 100 the bar tracks progress. At 100 it is hidden, and since nothing shows
                // it again, later pages in this view load without a visible bar.
                if (progress < 100) {
                    mProgressBar.setProgress(progress);
                } else {
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        setting();

    }


    public void loadData(WebView mWebView, String content) {
        /**
         * 用loadDataWithBaseURL加载HTML内容,可正常显示中文
         */
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        setting();
    }


    /**
     * Builds the intent only; the caller starts it. A null title, content or url is simply skipped
     * by initValue.
     */
    public static Intent newInstance(Activity activity, String title, String content, String url) {
        Intent intent = new Intent(activity, PublicWebview.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("url", url);
        return intent;
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        mWebView.onResume();
        super.onResume();
    }


    @Override
    protected void onRestart() {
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
        if (mWebView != null) {
            // The page is blanked and history cleared, then the view is removed from its parent
            // before destroy(), since a WebView should be detached before it is destroyed. Nulling
            // the field afterwards makes a repeated onDestroy skip this block.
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
        // Back steps through WebView history while there is a page to return to. Otherwise the key
        // goes to the activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
