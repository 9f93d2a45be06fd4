/*
 * Shows a web page in a WebView under a title bar and lets the user share that page through the
 * Umeng share panel. Callers open it with start, which passes the URL, title and description as
 * extras. init is run by the base class from onCreate. It reads the extras, adds the member's
 * phone and token as query parameters, configures the WebView and loads the page behind a waiting
 * dialog. The WebViewClient closes the dialog when a page finishes and keeps navigation inside the
 * view, and the WebChromeClient copies page titles into the title bar. The title bar's right
 * button calls shareUrl, which reads the url, title1 and description1 fields that init has set.
 */
package com.zenretra.driverapp

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.dlc.commonlibrary.ui.widget.TitleBar

import com.quatetra.login.utils.UserHelper
import com.zenretra.driverapp.base.KBaseActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import timber.log.Timber

class WebActivity : KBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String, description: String) {
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra("webactivity.key.Url", url)
                putExtra("webactivity.key.Title", title)
                putExtra("webactivity.key.Description", description)
            })
        }
    }

    private lateinit var url: String
    private lateinit var title1: String
    private lateinit var description1: String

    override fun getLayoutID(): Int {
        return R.layout.acvtivity_web
    }

    override fun init() {
        findViewById<TitleBar>(R.id.titlebar).leftExit(this)
        findViewById<TitleBar>(R.id.titlebar).setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                shareUrl()
            }
        })

        title1 = intent.getStringExtra("webactivity.key.Title")
        description1 = intent.getStringExtra("webactivity.key.Description")
        // The stored url carries only the phone, so the shared link includes memberPhone but not
        // memberToken. This assumes the passed URL has no query string: "u" becomes
        // "u?memberPhone=P" and is loaded as "u?memberPhone=P&memberToken=T".
        url = intent.getStringExtra("webactivity.key.Url") + "?memberPhone=" + App.getBaseInfo().phone

        findViewById<WebView>(R.id.webView)
                .loadUrl(url + "&memberToken=" + UserHelper.get().token);
        val webSettings: WebSettings = findViewById<WebView>(R.id.webView).settings

        webSettings.javaScriptEnabled = true;

        findViewById<WebView>(R.id.webView).settings.setAppCacheEnabled(true)

        // A cached copy is used even if it has expired, and the network is used only when nothing
        // is cached.
        findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true

        findViewById<WebView>(R.id.webView).settings.useWideViewPort = true

        findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
        // The dialog stays up until onPageFinished below dismisses it.
        showWaitingDialog(R.string.loading, true)


        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                this@WebActivity.dismissWaitingDialog()
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Navigations load the requested page in this WebView
                view.loadUrl(request.url.toString())
                // Returning true tells the WebView that the app has handled the navigation itself.
                return true
            }
        }
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Each title the page reports replaces the title bar text, so the title extra is
                // used only in the share text.
                findViewById<TitleBar>(R.id.titlebar).setTitle(title)
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Timber.w(consoleMessage.toConsole())
                return super.onConsoleMessage(consoleMessage)
            }
        }

    }

    private fun shareUrl() {
        // The share panel opens only after the WEIXIN platform info request completes. The
        // returned map is not used, and a cancelled request shows nothing.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onComplete(platform: SHARE_MEDIA?, action: Int, map: MutableMap<String, String>) {
                val web = UMWeb(url)
                web.setThumb(UMImage(this@WebActivity, "https://cdn.example/logo.jpg"))
                web.setTitle("【星途】 " + title1 + "分享")
                web.description = description1
                // The panel offers only WEIXIN_CIRCLE and WEIXIN.
                ShareAction(this@WebActivity).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN).open()

            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {

            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                Timber.e(t)
            }

            override fun onStart(platform: SHARE_MEDIA?) {
            }

        })
    }
}

/**
 * Joins the line number, level and message with no separator, for the warning log above.
 */
private fun ConsoleMessage.toConsole(): String {
    return "" + this.lineNumber() + this.messageLevel() +
            "" + this.message()
}
