// Stand-in for the Kotlin Android Extensions (kotlinx.android.synthetic) view properties of layout activity_all_route: each one looks its view up by id in the activity (the layout must hold it).
package kotlinx.android.synthetic.main.activity_all_route

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.CheckedTextView
import android.widget.TextView
import cn.dlc.commonlibrary.ui.widget.EmptyView
import cn.dlc.commonlibrary.ui.widget.TitleBar
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zenretra.driverapp.R

val Activity.titlebar: TitleBar get() = findViewById<TitleBar>(R.id.titlebar)!!
val Activity.textView5: TextView get() = findViewById<TextView>(R.id.textView5)!!
val Activity.addRoute: TextView get() = findViewById<TextView>(R.id.addRoute)!!
val Activity.tags: RecyclerView get() = findViewById<RecyclerView>(R.id.tags)!!
val Activity.auto: CheckedTextView get() = findViewById<CheckedTextView>(R.id.auto)!!
val Activity.price: CheckedTextView get() = findViewById<CheckedTextView>(R.id.price)!!
val Activity.distance: CheckedTextView get() = findViewById<CheckedTextView>(R.id.distance)!!
val Activity.filter: TextView get() = findViewById<TextView>(R.id.filter)!!
val Activity.refreshLayout: TwinklingRefreshLayout get() = findViewById<TwinklingRefreshLayout>(R.id.refreshLayout)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.emptyView: EmptyView get() = findViewById<EmptyView>(R.id.emptyView)!!
