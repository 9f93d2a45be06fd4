package com.zenretra.driverapp.multiple

import android.view.View
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter
import com.zenretra.driverapp.R

/**
 * 已接单的行程：起终点、出发时间、乘客数和第一位乘客的头像，每行可取消
 */
class Multiple2Adapter(list: List<TravelListBean.DataBean.TravelDataBean>) : BaseRecyclerAdapter<TravelListBean.DataBean.TravelDataBean>() {

    private var childClick: (View, Int) -> Unit = { _, _ -> }

    init {
        mData.addAll(list)
    }

    fun onChildClick(func: (View, Int) -> Unit) {
        childClick = func
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_multiple_route

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        holder.setText(R.id.tv_start_name, item.startName)
        holder.setText(R.id.tv_end_name, item.endName)
        holder.setText(R.id.tv_start_time, item.startTime)
        holder.setText(R.id.tv_count, "${item.orders.size}位乘客")
        holder.loadAvatar(R.id.iv_avatar, item.orders[0].passengerAvatar ?: "", 80)
        holder.setChildClick(R.id.tv_cancel_route) { view, pos -> childClick(view, pos) }
    }
}
