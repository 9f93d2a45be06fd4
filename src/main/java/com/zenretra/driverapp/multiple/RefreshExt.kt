/*
 * Applies one refresh style to any TwinklingRefreshLayout: a ProgressLayout header tinted
 * color_4474FF and floating refresh, with overscroll and load-more turned off. Only pull-down
 * refresh then calls the listener, and the activity supplies the header's context.
 */
package com.zenretra.driverapp.multiple

import android.app.Activity
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.zenretra.driverapp.R

/**
 * 刷新组件的扩展
 */
fun TwinklingRefreshLayout.initRefresh(activity: Activity, listener: RefreshListenerAdapter) {
    val layout = ProgressLayout(activity)
    layout.setColorSchemeResources(R.color.color_4474FF)
    this.setHeaderView(layout)
    this.setFloatRefresh(true)
    this.setEnableOverScroll(false)
    this.setEnableLoadmore(false)
    this.setOnRefreshListener(listener)
}
