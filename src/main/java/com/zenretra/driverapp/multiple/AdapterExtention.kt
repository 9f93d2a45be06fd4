/*
 * Extension helpers for rows of a BaseRecyclerAdapter.CommonHolder: forwarding a child view's
 * clicks along with the row position, loading a URL into an ImageView with Glide, and mapping an
 * avatar key to a bundled drawable drawn at a square size.
 */
package com.zenretra.driverapp.multiple

import android.support.annotation.IdRes
import android.view.View
import android.widget.ImageView
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenretra.driverapp.R

/**
 * 封装多级布局需要的方法
 */
/*子View点击*/
inline fun BaseRecyclerAdapter.CommonHolder.setChildClick(@IdRes id: Int, crossinline func: (View, Int) -> Unit) {
    // The lambda runs inside the click listener rather than in the inline body, which is why it
    // must be crossinline.
    getView<View>(id).setOnClickListener {
        // adapterPosition is read when the click happens, not when the row is bound, so it follows
        // the row after items are inserted or removed.
        func(it, adapterPosition)
    }
}


inline fun BaseRecyclerAdapter.CommonHolder.loadImage(@IdRes viewId: Int, url: String) {
    val imageView = getView<ImageView>(viewId)
    Glide.with(context).load(url).into(imageView)
}

fun BaseRecyclerAdapter.CommonHolder.loadAvatar(@IdRes viewId: Int, avatar: String, height: Int) {
    // Only the keys ic_driver_0 to ic_driver_25 map to a drawable; any other string, empty
    // included, yields 0.
    val resId = when (avatar) {
        "ic_driver_0" -> R.drawable.ic_driver_0
        "ic_driver_1" -> R.drawable.ic_driver_1
        "ic_driver_2" -> R.drawable.ic_driver_2
        "ic_driver_3" -> R.drawable.ic_driver_3
        "ic_driver_4" -> R.drawable.ic_driver_4
        "ic_driver_5" -> R.drawable.ic_driver_5
        "ic_driver_6" -> R.drawable.ic_driver_6
        "ic_driver_7" -> R.drawable.ic_driver_7
        "ic_driver_8" -> R.drawable.ic_driver_8
        "ic_driver_9" -> R.drawable.ic_driver_9
        "ic_driver_10" -> R.drawable.ic_driver_10
        "ic_driver_11" -> R.drawable.ic_driver_11
        "ic_driver_12" -> R.drawable.ic_driver_12
        "ic_driver_13" -> R.drawable.ic_driver_13
        "ic_driver_14" -> R.drawable.ic_driver_14
        "ic_driver_15" -> R.drawable.ic_driver_15
        "ic_driver_16" -> R.drawable.ic_driver_16
        "ic_driver_17" -> R.drawable.ic_driver_17
        "ic_driver_18" -> R.drawable.ic_driver_18
        "ic_driver_19" -> R.drawable.ic_driver_19
        "ic_driver_20" -> R.drawable.ic_driver_20
        "ic_driver_21" -> R.drawable.ic_driver_21
        "ic_driver_22" -> R.drawable.ic_driver_22
        "ic_driver_23" -> R.drawable.ic_driver_23
        "ic_driver_24" -> R.drawable.ic_driver_24
        "ic_driver_25" -> R.drawable.ic_driver_25
        else -> 0
    }
    val imageView = getView<ImageView>(viewId)
    // override(height, height) decodes the drawable to a square, so a height of 48 gives a 48×48
    // pixel image.
    Glide.with(context)
            .load(resId)
            .apply(RequestOptions().override(height, height))
            .into(imageView)
}
