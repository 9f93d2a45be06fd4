/*
 * Shows a web page inside an X5 WebView, lets the page call back into the activity through a
 * JavaScript bridge, and shares the page to WeChat. openUrl passes a page address, a name and a
 * description as extras. onCreate sets up the title bar, finds the views, then builds the address
 * and loads it. The three picture fields read from the extras are used again by Share to build the
 * shared link, title and description. Back presses step through the web history before leaving the
 * screen.
 */
package com.zenretra.userapp.main.appactivitys;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.base.BaseBean;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.widget.ShareDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class AppActivityAct extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    /**
     * Extras saved by initData; null when the caller passed none, which initData and Share treat
     * as "use the default".
     */
    private String pictureUrl;
    private String pictureName;
    private String pictureContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_app_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        initTitleBar();
        // initView must run before initData, because initData hands mWebView to loadUrl.
        initView();
        initData();
    }

    /**
     * Any argument may be null; the screen then loads a fixed page, keeps its layout title and
     * shares default text.
     */
    public static void openUrl(Context context, String mPictureUrl,String mPictureName,String mpictureContent) {
        Intent intent = new Intent(context, AppActivityAct.class);
        intent.putExtra("pictureUrl", mPictureUrl);
        intent.putExtra("pictureName", mPictureName);
        intent.putExtra("pictureContent", mpictureContent);
        context.startActivity(intent);
    }

    private void initData() {
        if (getIntent() != null) {
            pictureContent = getIntent().getStringExtra("pictureContent");
            pictureName = getIntent().getStringExtra("pictureName");
            // The layout title is kept unless a non-empty name is given.
            if(pictureName!=null&&!pictureName.equals("")){
                mTitleBar.setTitle(pictureName);
            }
            pictureUrl = getIntent().getStringExtra("pictureUrl");

            if (pictureUrl!=null){
                String memberUrl = pictureUrl + "?" + "memberId=" + App.getBaseInfo().getMemberId() + "&" + "memberPhone=" + App.getBaseInfo().getPhone();
                loadUrl(mWebView, memberUrl + "&" + "memberToken=" + App.getToken());
            }else {
                // Without a page address a fixed page is loaded, with no member parameters added.
                loadUrl(mWebView, "https://h5.example/sfc/test/index.html#/appFiveYuan");
            }
        }
    }


    /**
     * 立即使用按钮后
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void LiJiShiYong(String code) {
        // Called from page script as appActivity.LiJiShiYong(code). Null is turned into an empty
        // string first, because a switch on a null String throws NullPointerException.
        if (code == null || "".equals(code)) {
            code = "";
        }
        Log.d("UrlType", code);
        // Code "0" just closes the screen. Every other code, including an empty one, asks the
        // server to use the coupon for the member's phone.
        switch (code) {
            case "0":
                finish();
                break;
            default:
                ShareCarHttp.get().couponUse(App.getBaseInfo().getPhone(), new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        Log.d("APPACT", bean.code + "==" + bean.msg);
                        // On success the server message is shown and the screen closes. On failure
                        // only the error is shown, so the page stays open.
                        showToast(bean.msg);
                        finish();
                    }

                    @Override
                    public void onFailure(String e1, Throwable e2) {
                        showToast(e1);
                    }
                });
                break;
        }
    }


    /**
     * Applies the settings, exposes this activity to page script under the name appActivity,
     * starts loading and installs the clients. The url argument is also captured by the link
     * handler below as the reference host.
     */
    private void loadUrl(WebView mWebView, String url) {
        Log.d("X5 Open Url is", url);
        //配置webview
        setting();
        mWebView.addJavascriptInterface(this, "appActivity");
        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Links on the same host as the first loaded address (compared case-insensitively)
                // stay in this WebView. Any other host, or a first address with no host, is handed
                // to the system as an ACTION_VIEW intent. If no app can open it, the link is only
                // logged.
                String host = Uri.parse(url).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(s).getHost())) {
                    webView.loadUrl(s);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    } catch (ActivityNotFoundException e) {
                        Log.d("X5 Open Url failed", s);
                    }
                }
                // Returning true in both branches stops the WebView from loading the link by
                // itself; same-host links load only through the explicit call above.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // The bar follows progress below 100 and is hidden once loading reaches 100.
                if (progress < 100) {
                    mProgressBar.setProgress(progress);
                } else {
                    mProgressBar.setVisibility(View.INVISIBLE);
                }


            }

        });


    }

    /**
     * Configures the WebView for script, DOM storage, caching, zoom and wide-viewport layout.
     */
    private void setting() {
        WebSettings webSettings = mWebView.getSettings();//获取到当前webview设置
        //开启js功能
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);//webview保存密码
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //适配5.0不允许http和https混合使用情况
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(2);//兼容模式
        }

        //开启DOM storage
        webSettings.setDomStorageEnabled(true);

        //h5缓存
        webSettings.setDatabaseEnabled(true);
        //启用缓存策略：优先使用缓存
        webSettings.setCacheMode(1);
        //webview开启文件访问权限
        webSettings.setAllowFileAccess(true);
        //设置可以通过js自动打开界面
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //支持缩放
        webSettings.setSupportZoom(true);


        //支持通过手势触摸屏进行缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏原有的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Picks a default zoom from screen density. 240, 320 (XHIGH) and 213 (TV) dpi get FAR, 160
        // gets MEDIUM and 120 gets CLOSE. Any other value, such as 480, leaves the default zoom
        // unchanged.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 120   160   240   320  213
        int densityDpi = dm.densityDpi;
        if (densityDpi == 240) {           //  density = 1.5
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) { //  density = 1
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {// density = 0.75
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {//  density = 2
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_TV) {//TV    density = 1.33
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }
    private void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mWebView = (WebView) findViewById(R.id.appact_webview);
    }


    private void initTitleBar() {
        // The left button closes the screen; the right text opens the share dialog.
        mTitleBar.leftExit(this);
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDiaglog();
            }
        });
    }

    private void showShareDiaglog() {
        // The dialog's two choices map to WeChat chat and WeChat Moments.
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setOnClickSelectListener(new ShareDialog.OnClickSelectListener() {
            @Override
            public void onClickItemWechat() {
                Share(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onClickItemFriendCircle() {
                Share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        shareDialog.show();
    }


    /**
     * Builds a web-link card, and each null extra falls back to its own default. For example,
     * pictureName "Spring" gives the title 【示例约车】 Spring分享. The thumbnail is always the fixed logo
     * image.
     */
    private void Share(SHARE_MEDIA share_media) {
        String shareUrl="https://h5.example/sfc/test/index.html#/getFiveYuan";
        if(pictureUrl!=null){
            shareUrl=pictureUrl;
        }
        String title="【示例约车】 红包分享";
        if(pictureName!=null){
           title="【示例约车】 "+pictureName+"分享";
        }
        String content="数量有限，快出来接收红包";
        if(pictureContent!=null){
            content=pictureContent;
        }
        Log.d("WX Share Url is", shareUrl);
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(title);//标题
        umWeb.setDescription(content);//描述
        umWeb.setThumb(new UMImage(getActivity(),"https://static.example/logo.jpg"));//缩略图
        new ShareAction(getActivity())
                .setPlatform(share_media)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showOneToast("分享失败啦");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showOneToast("分享取消了");
                    }
                }).share();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the share SDK so it can complete share flows it started
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through web history while any remains. Otherwise the default key handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            //点击后退按钮让WebView后退一页(也可以覆写onBackPressed方法)
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
