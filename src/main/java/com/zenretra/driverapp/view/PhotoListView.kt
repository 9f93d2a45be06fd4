/*
 * A RecyclerView that shows one image per IAdData item in a vertical list, loading each image with
 * Glide. Callers feed data through newData. The adapter is built there once and reads the current
 * list field on every call, so later calls only swap the list and request a full refresh. Taps on
 * a row are passed to the replaceable onclick callback.
 */
package com.zenretra.driverapp.view

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenretra.driverapp.R
import com.zenretra.widget.Iinterface.IAdData

class PhotoListView(context: Context, tattrs: AttributeSet) : RecyclerView(context, tattrs) {

    interface IURL {
        val url: String
    }

    lateinit var list: List<IAdData>
    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler.
     */
    var onclick: (Int, View) -> Unit = {position, view ->}

    fun newData(urls: List<IAdData>?) {
        // A null argument keeps the previous list and adapter as they are.
        if (null == urls) {
            return
        }
        // A fresh vertical LinearLayoutManager is set on every non-null call.
        layoutManager = LinearLayoutManager(context)
        this.list = urls
        // The adapter is only created after list is assigned, so its first getItemCount call
        // cannot hit an uninitialized list.
        if (adapter == null) {
            adapter = makeAdapter()
        }
        adapter?.notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {

        fun setImage(url: String?) {
            Glide.with(itemView)
                    .load(url ?: "")
                    .into(itemView.findViewById<View>(R.id.image) as ImageView)
        }
    }

    fun makeAdapter(): RecyclerView.Adapter<Holder> {

        return object : RecyclerView.Adapter<Holder>() {


            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                // Requires the view's context to be an Activity; otherwise this cast throws.
                return Holder((getContext() as Activity).layoutInflater.inflate(itemLayout, parent, false))
            }

            override fun getItemCount(): Int {
                return list.size
            }

            override fun onBindViewHolder(holder: Holder, position: Int) {
                holder.setImage(list[holder.adapterPosition].getAD())
                // The listener reads adapterPosition at click time, so it reports the row's
                // current position, not the one it had at bind time.
                holder.itemView.setOnClickListener { onclick(holder.adapterPosition, it) }
            }
        }
    }

    /**
     * Every row is inflated from item_image, which must contain an ImageView with id image.
     */
    val itemLayout: Int
        get() = R.layout.item_image
}
