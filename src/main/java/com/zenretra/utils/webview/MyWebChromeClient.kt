/*
 * Relays page title and load progress to the hosting activity through IWebView, and swaps the page
 * for a full-screen custom view such as video and back again. It asks the user before granting
 * geolocation to an origin, and opens a system content picker when the page requests a file. Each
 * picker stores its WebView callback in a field. The host must then pass its activity result into
 * uploadMessage. That method delivers the picked Uri, or null or an empty array, and clears the
 * stored callback.
 */
package com.zenretra.utils.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class MyWebChromeClient(activity: WebViewActivity) : WebChromeClient() {

    /**
     * Both fields hold the same activity: one is used through IWebView for UI changes, the other
     * for dialogs and startActivityForResult.
     */
    private val mIWebView: IWebView = activity
    private val mActivity: WebViewActivity = activity
    /**
     * Non-null exactly while a custom view is on screen; onShowCustomView, onHideCustomView and
     * inCustomView all treat it as the showing flag.
     */
    private var mXCustomView: View? = null
    private var mXCustomViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Pending file callbacks, one for the openFileChooser path and one for onShowFileChooser; each
     * waits until uploadMessage answers it.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    private var mUploadMessageForAndroid5: ValueCallback<Array<Uri>>? = null

    companion object {
        /**
         * uploadMessage compares the result's request code with these to decide which pending
         * callback to answer.
         */
        private const val FILE_UP_LOAD_REQUEST_CODE = 1
        private const val FILE_UP_LOAD_REQUEST_CODE5 = 2
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Null or empty titles are skipped, so the host keeps its previous title.
        if (!TextUtils.isEmpty(title)) {
            mIWebView.title(title!!)
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        mIWebView.progress(newProgress)
    }

    override fun getVideoLoadingProgressView(): View? {
        return super.getVideoLoadingProgressView()
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        mIWebView.hideWebView()
        // A second custom view while one is showing is refused by reporting it hidden at once.
        if (null != mXCustomView) {
            callback!!.onCustomViewHidden()
            return
        }
        mIWebView.fullViewAddView(view!!)
        mXCustomView = view
        mXCustomViewCallback = callback
        mIWebView.showVideoFullView()
    }

    override fun onHideCustomView() {
        if (mXCustomView == null) {
            return
        }
        // The view is hidden and handed back to the host before WebView is told it is gone; only
        // then is the page shown again.
        mXCustomView!!.visibility = View.GONE
        mIWebView.hideVideoFullView(mXCustomView!!)
        mXCustomView = null
        mXCustomViewCallback!!.onCustomViewHidden()
        mIWebView.showWebView()
    }

    fun inCustomView(): Boolean {
        return mXCustomView != null
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Confirm grants the origin and asks WebView to retain the decision; cancel denies it
        // without retaining.
        AlertDialog.Builder(mActivity)
            .setMessage("允许${origin}定位权限")
            .setPositiveButton("确认"
            ) { dialog, which -> callback!!.invoke(origin, true, true) }
            .setNegativeButton("取消"
            ) { dialog, which -> callback!!.invoke(origin, false, false) }
            .create().show()
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    /**
     * All three overloads funnel into openFileChooserImpl; the one-argument form assumes images,
     * and the capture argument of the third is not used.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        openFileChooserImpl(uploadMsg, "image/*")
    }

    fun openFileChooser(
        uploadMsg: ValueCallback<Uri>,
        acceptType: String
    ) {
        openFileChooserImpl(uploadMsg, acceptType)
    }

    @Suppress("VIRTUAL_MEMBER_HIDDEN") // a hidden WebChromeClient method in the platform jar this builds on
    fun openFileChooser(
        uploadMsg: ValueCallback<Uri>,
        acceptType: String,
        capture: String
    ) {
        openFileChooserImpl(uploadMsg, acceptType)
    }

    /**
     * The accept types in fileChooserParams are not read and images are always requested;
     * returning true tells WebView this client will answer filePathCallback.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        openFileChooserImplForAndroid5(filePathCallback, "image/*")
        return true
    }

    private fun openFileChooserImpl(
        uploadMsg: ValueCallback<Uri>,
        acceptType: String
    ) {
        // Assigning here replaces any earlier callback that was still waiting for a result.
        mUploadMessage = uploadMsg
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = acceptType
        mActivity.startActivityForResult(
            Intent.createChooser(i, "文件选择"),
            FILE_UP_LOAD_REQUEST_CODE
        )
    }

    private fun openFileChooserImplForAndroid5(
        uploadMsg: ValueCallback<Array<Uri>>,
        acceptType: String
    ) {
        mUploadMessageForAndroid5 = uploadMsg
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = acceptType
        val intent4Chooser = Intent(Intent.ACTION_CHOOSER)
        intent4Chooser.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        intent4Chooser.putExtra(Intent.EXTRA_TITLE, "图片选择")
        mActivity.startActivityForResult(intent4Chooser, FILE_UP_LOAD_REQUEST_CODE5)
    }


    /**
     * Expected to receive the host activity's result; request codes other than the two chooser
     * codes fall through untouched.
     */
    fun uploadMessage(data: Intent?, requestCode: Int, resultCode: Int) {
        if (requestCode == FILE_UP_LOAD_REQUEST_CODE) {
            if (null == mUploadMessage) {
                return
            }
            // A cancelled pick or a missing Intent is delivered as null rather than left
            // unanswered.
            val result =
                if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            mUploadMessage!!.onReceiveValue(result)
            mUploadMessage = null
        } else if (requestCode == FILE_UP_LOAD_REQUEST_CODE5) {
            if (null == mUploadMessageForAndroid5) {
                return
            }
            // This path never passes null: a cancel or a result with no Uri gives an empty array,
            // while a picked Uri u gives arrayOf(u).
            if (data == null || resultCode != Activity.RESULT_OK) {
                mUploadMessageForAndroid5!!.onReceiveValue(arrayOf())
            } else {
                val dataUri = data.data
                if (dataUri != null) {
                    val uris = arrayOf(dataUri)
                    mUploadMessageForAndroid5!!.onReceiveValue(uris)
                } else {
                    mUploadMessageForAndroid5!!.onReceiveValue(arrayOf())
                }
            }
            // Cleared so a repeated result with the same request code returns early instead of
            // answering twice.
            mUploadMessageForAndroid5 = null
        }
    }
}
