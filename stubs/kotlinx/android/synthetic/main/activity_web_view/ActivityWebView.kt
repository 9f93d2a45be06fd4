// Stand-in for the Kotlin Android Extensions (kotlinx.android.synthetic) view properties of layout activity_web_view: each one looks its view up by id in the activity (the layout must hold it).
package kotlinx.android.synthetic.main.activity_web_view

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.webkit.WebView
import android.widget.ProgressBar
import com.zenretra.utils.R

val Activity.mToolBar: Toolbar get() = findViewById<Toolbar>(R.id.mToolBar)!!
val Activity.mProgressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.mProgressBar)!!
val Activity.mWebView: WebView get() = findViewById<WebView>(R.id.mWebView)!!
