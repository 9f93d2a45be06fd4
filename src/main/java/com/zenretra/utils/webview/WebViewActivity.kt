/*
 * Hosts a WebView screen that loads a fixed start page after setting up zoom, caching, storage,
 * geolocation and its two clients. MyWebChromeClient and MyWebViewClient receive this activity as
 * IWebView and call back into it for the title, progress, showing or hiding the page, script
 * injection and fullscreen video. JavaScript and WebView timers are switched off in onPause and
 * back on in onResume. The back key first closes a custom fullscreen view, then walks WebView
 * history, and only then falls through to the activity. Fullscreen video is wrapped in a
 * FrameLayout on the window decor view, which fullViewAddView must create before the show and hide
 * calls use it.
 */
package com.zenretra.utils.webview

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout

import butterknife.ButterKnife
import butterknife.Unbinder

import com.zenretra.utils.R
import com.zenretra.utils.ViewCompatUtils

import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity
    : AppCompatActivity()
    , IWebView
    , View.OnLongClickListener {

    // Assigned in initWebView during onCreate, so it is ready before onResume and onPause toggle
    // JavaScript through it.
    private lateinit var mWebSettings: WebSettings

    private lateinit var mUnBinder: Unbinder
    // Assigned only in fullViewAddView, so showVideoFullView and hideVideoFullView throw
    // UninitializedPropertyAccessException if they run before it.
    private lateinit var mVideoFullView: FrameLayout
    private lateinit var mWebChromeClient: MyWebChromeClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // Binds after setContentView so the layout's views exist; the Unbinder is released in
        // onDestroy.
        mUnBinder = ButterKnife.bind(this)
        // Settings and clients are installed before loadUrl so the first page load already uses
        // them.
        initWebView()
        mWebView.loadUrl("https://www.baidu.com")
    }

    private fun initWebView() {
        mWebSettings = mWebView.settings
        //不保存表单数据
        mWebSettings.setSaveFormData(false)
        //设置是否支持缩放
        mWebSettings.setSupportZoom(true)
        mWebSettings.setBuiltInZoomControls(true)
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        mWebSettings.setDisplayZoomControls(false) //隐藏原生的缩放控件
        //设置缓存模式：优先使用缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        //自适应屏幕宽度
        mWebSettings.setUseWideViewPort(true)
        // With a wide viewport, overview mode starts the page zoomed out to fit the screen width.
        mWebSettings.setLoadWithOverviewMode(true)
        //设置初始化缩放比例
        mWebView.setInitialScale(100)
        // 关闭了图片加载进行阻塞
        mWebSettings.setBlockNetworkImage(false)
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        //支持多窗口
        mWebSettings.setSupportMultipleWindows(true)
        //设置可以访问文件
        mWebSettings.setAllowFileAccess(true)
        //支持自动打开新窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        //设置编码格式
        mWebSettings.setDefaultTextEncodingName("utf-8")
        //不允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        }
        //设置字体大小
        mWebSettings.setTextZoom(100)
        // WebView 硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // 设置WebViewClient、WebChromeClient
        mWebChromeClient = MyWebChromeClient(this)
        mWebView.webChromeClient = mWebChromeClient
        mWebView.webViewClient = MyWebViewClient(this)
        // H5缓存选项
        mWebSettings.setDomStorageEnabled(true)
        mWebSettings.setDatabaseEnabled(true)
        mWebSettings.setAppCacheEnabled(true)
        // App cache files go in a "web" folder under the app's private files directory.
        mWebSettings.setAppCachePath(filesDir.absolutePath + "/web")
        val dir = getDir("database", Context.MODE_PRIVATE).path
        mWebSettings.setGeolocationDatabasePath(dir)
        mWebSettings.setGeolocationEnabled(true)
        // 仅在 KITKAT 及以上自动加载图片
        mWebSettings.setLoadsImagesAutomatically(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        // 长按事件监听回调
        mWebView.setOnLongClickListener(this)
    }

    override fun onResume() {
        // JavaScript is turned on here rather than once in initWebView because onPause turns it
        // off, and it must come back after every pause.
        mWebSettings.setJavaScriptEnabled(true)
        mWebView.onResume()
        mWebView.resumeTimers()
        super.onResume()
    }

    override fun onPause() {
        //暂停时关闭js
        mWebSettings.setJavaScriptEnabled(false)
        mWebView.onPause()
        // pauseTimers is process-wide, affecting every WebView in the app, and is balanced by
        // resumeTimers in onResume.
        mWebView.pauseTimers()
        super.onPause()
    }

    /**
     * 按钮回退事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A custom (fullscreen) view is closed before any history navigation, and the key
            // counts as handled.
            if (mWebChromeClient.inCustomView()) {
                mWebChromeClient.onHideCustomView()
            } else {
                if (mWebView.canGoBack()) {
                    val url = mWebView.getUrl()
                    // If the previous history entry has the same URL, two steps back are taken
                    // so the back key visibly leaves a repeated entry.
                    val list = mWebView.copyBackForwardList()
                    // Example: at index 3 with entry 2 showing the same URL, goBackOrForward(-2)
                    // lands on entry 1; at index 1 a duplicate entry 0 still gets a single goBack,
                    // because the index is below 2.
                    if (list.currentIndex >= 2 && list.getItemAtIndex(list.currentIndex - 1).url == url) {
                        mWebView.goBackOrForward(-2)
                    } else {
                        mWebView.goBack() // goBack()表示返回WebView的上一页面
                    }
                } else {
                    // With no WebView history, default back handling runs and normally closes the
                    // activity.
                    return super.onKeyDown(keyCode, event)
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 网站标题回调通知
     */
    override fun title(title: String) {
        mToolBar.title = title
    }

    override fun showWebView() {
        mWebView.visibility = View.VISIBLE
    }

    /**
     * 隐藏webview
     */
    override fun hideWebView() {
        // Paired with hideVideoFullView, which switches the orientation back to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        mWebView.visibility = View.GONE
    }


    /**
     * 进度回调通知
     */
    override fun progress(newProgress: Int) {
        // Example: 45 sets the bar to 45, while 100 resets it to 0 once loading completes.
        if (newProgress < 100) {
            mProgressBar.progress = newProgress
        } else {
            mProgressBar.progress = 0
        }
    }

    /**
     * 为网页中的图片和列表添加点击事件
     */
    override fun addImageClickListener() {
        // 点击图片事件
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<objs.length;i++)" +
                "{"
                + "objs[i].onclick=function()" +
                "{"
                + "window.injectedObject.imageClick(this.getAttribute(\"src\"),this.getAttribute(\"has_link\"));" +
                "}" +
                "}" +
                "})()")

        // 添加list点击事件
        mWebView.loadUrl("javascript:(function(){" +
                "var objs =document.getElementsByTagName(\"li\");" +
                "for(var i=0;i<objs.length;i++)" +
                "{"
                + "objs[i].onclick=function()" +
                "{"
                + "window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));" +
                "}" +
                "}" +
                "})()")

        // 调用网页中的js方法
        mWebView.loadUrl("javascript:javacalljs()")
        mWebView.loadUrl("javascript:javacalljswithargs('android传入到网页里的数据，有参')")

    }

    /**
     * 添加全屏控件
     */
    override fun fullViewAddView(view: View) {
        // Assumes the decor view is a FrameLayout; the cast throws ClassCastException otherwise.
        val decor = window.decorView as FrameLayout
        mVideoFullView = FrameLayout(this)
        mVideoFullView.setBackgroundColor(android.graphics.Color.RED)
        mVideoFullView.addView(view)
        // Added to the decor view, so the wrapper covers the whole window, including the toolbar.
        decor.addView(mVideoFullView)
    }

    override fun showVideoFullView() {
        mVideoFullView.visibility = View.VISIBLE
        ViewCompatUtils.fullScreen(this)
    }

    /**
     * 隐藏视频全屏
     */
    override fun hideVideoFullView(view: View) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ViewCompatUtils.resetScreen(this)
        // The video view is detached from the wrapper before the wrapper itself leaves the decor
        // view.
        mVideoFullView.removeView(view)
        val decor = window.decorView as FrameLayout
        decor.removeView(mVideoFullView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed on, whatever the request code; the chrome client decides
        // from requestCode and resultCode what to do with it.
        mWebChromeClient.uploadMessage(data, requestCode, resultCode)
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs; the hit-test result is read but no type changes the outcome.
        val hitTestResult = mWebView.hitTestResult
        // 所有类型的长按都视为已处理
        return when (hitTestResult.type) {
            else -> true
        }
    }

    override fun onDestroy() {
        mUnBinder.unbind()
        // Destroys the WebView before super.onDestroy, so it does not outlive the activity.
        mWebView.destroy()
        super.onDestroy()
    }
}
