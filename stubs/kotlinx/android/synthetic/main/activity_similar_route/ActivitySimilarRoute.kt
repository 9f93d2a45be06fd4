// Stand-in for the Kotlin Android Extensions (kotlinx.android.synthetic) view properties of layout activity_similar_route: each one looks its view up by id in the activity (the layout must hold it).
package kotlinx.android.synthetic.main.activity_similar_route

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import cn.dlc.commonlibrary.ui.widget.EmptyView
import cn.dlc.commonlibrary.ui.widget.TitleBar
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zenretra.driverapp.R

val Activity.titlebar: TitleBar get() = findViewById<TitleBar>(R.id.titlebar)!!
val Activity.start: TextView get() = findViewById<TextView>(R.id.start)!!
val Activity.end: TextView get() = findViewById<TextView>(R.id.end)!!
val Activity.refreshLayout: TwinklingRefreshLayout get() = findViewById<TwinklingRefreshLayout>(R.id.refreshLayout)!!
val Activity.recyclerview: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerview)!!
val Activity.emptyView: EmptyView get() = findViewById<EmptyView>(R.id.emptyView)!!
