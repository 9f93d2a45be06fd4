/*
 * Callbacks a web screen implements so its WebChromeClient can drive title, progress, full-screen
 * video and page visibility.
 */
package com.zenretra.utils.webview

import android.view.View

interface IWebView {

    fun progress(newProgress: Int)
    fun title(title: String)
    fun fullViewAddView(view: View)
    fun showVideoFullView()
    fun hideVideoFullView(view: View)
    fun showWebView()
    fun hideWebView()
    fun addImageClickListener()
}
