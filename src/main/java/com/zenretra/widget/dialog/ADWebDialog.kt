/*
 * Shows a centred, full-width dialog that loads one URL in a WebView and opens a second link
 * through an ACTION_VIEW intent when the mask view is tapped. Callers use show(start, to), which
 * stores both links before the dialog is first created, because onCreate reads url.
 */
package com.zenretra.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.zenretra.widget.R

class ADWebDialog(context: Context) : Dialog(context, R.style.dialog) {
    /**
     * Read in onCreate, so it must be set before the first show or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String
    lateinit var to: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.dialog_ad, null)

        val webView = view.findViewById<WebView>(R.id.webview)
        webView.loadUrl(url)
        // Tapping the ad opens the target link
        view.findViewById<View>(R.id.mask).setOnClickListener {
            // Reads to at tap time, so the value from the latest show call is used.
            val uri = Uri.parse(to)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            ContextCompat.startActivity(context, intent, null)
        }

        view.findViewById<View>(R.id.ib_close)
                .setOnClickListener { dismiss() }

        window!!.setGravity(Gravity.CENTER)
        setContentView(view)
        setCancelable(true)
    }

    /**
     * Both fields are assigned before super.show() because the first show triggers onCreate. The
     * page is loaded only in onCreate, so a later call with a different start does not reload the
     * WebView.
     */
    fun show(start: String, to: String) {
        this.url = start
        this.to = to
        super.show()
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Zero decor padding plus MATCH_PARENT width lets the content reach both screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = attributes
    }

}
