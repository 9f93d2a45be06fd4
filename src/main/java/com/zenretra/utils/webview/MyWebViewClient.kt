/*
 * Keeps http and https navigation inside the WebView and hands other schemes to an external app
 * through a browsable ACTION_VIEW intent. Both shouldOverrideUrlLoading overloads apply that rule,
 * one taking a URL string and one taking a request on API 24 and above. It also turns image
 * loading back on when a page finishes, and resets the initial scale after a large zoom jump.
 */
package com.zenretra.utils.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MyWebViewClient(val mActivity: Activity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // An empty URL returns false so WebView loads it itself; otherwise true, as this client
        // has either loaded it or sent it out.
        if (!TextUtils.isEmpty(url)) {
            // 非 http(s) 链接交给外部应用打开
            if (!url!!.startsWith("http") && !url!!.startsWith("https")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // With component and selector cleared, only the data Uri and browsable
                    // category choose the target app.
                    intent.component = null
                    intent.selector = null
                    mActivity.startActivity(intent!!)
                } catch (e: Exception) {
                }
            } else {
                view!!.loadUrl(url)
            }
            return true
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request returns false and WebView handles the load.
        if (request != null) {
            val url = request!!.url.toString()
            // 非 http(s) 链接交给外部应用打开
            if (!TextUtils.isEmpty(url) && !url!!.startsWith("http") && !url!!.startsWith("https")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    mActivity.startActivity(intent)
                } catch (e: Exception) {
                }
            } else {
                view!!.loadUrl(request!!.url.toString())
            }
            return true
        }
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val webSettings = view!!.getSettings()
        // Ensures images are loading automatically once each page has finished.
        if (!webSettings.loadsImagesAutomatically) {
            webSettings.loadsImagesAutomatically = true
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
    }

    override fun onScaleChanged(view: WebView, oldScale:Float, newScale:Float) {
        super.onScaleChanged(view, oldScale, newScale);
        // Example: oldScale 1 to newScale 10 differs by 9, above 7, so temp is 1/10*100 = 10 and
        // the initial scale becomes 10.
        if ((newScale-oldScale)>7) {
            var temp = (oldScale/newScale)*100;
            view.setInitialScale(temp.toInt());
        }
    }

}
