// Stand-in for the Kotlin Android Extensions (kotlinx.android.synthetic) view properties of layout activity_recyclerview: each one looks its view up by id in the activity (the layout must hold it).
package kotlinx.android.synthetic.main.activity_recyclerview

import android.app.Activity
import android.support.v7.widget.RecyclerView
import cn.dlc.commonlibrary.ui.widget.EmptyView
import cn.dlc.commonlibrary.ui.widget.TitleBar
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zenretra.driverapp.R

val Activity.titleBar: TitleBar get() = findViewById<TitleBar>(R.id.titleBar)!!
val Activity.refreshLayout: TwinklingRefreshLayout get() = findViewById<TwinklingRefreshLayout>(R.id.refreshLayout)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.emptyView: EmptyView get() = findViewById<EmptyView>(R.id.emptyView)!!
