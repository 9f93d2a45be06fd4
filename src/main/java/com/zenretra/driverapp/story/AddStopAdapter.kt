package com.zenretra.driverapp.story

import android.view.View
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter
import com.zenretra.driverapp.R

/**
 * 途经点列表：每行一个途经点，点击行选点；最后一行选好后可再加一行
 */
class AddStopAdapter : BaseRecyclerAdapter<AddStopAdapter.Bean>() {

    /**
     * 途经点（按 Gson 字段名上传）
     */
    class Bean {
        var stationName: String? = null
        var stationPoint: String? = null
        var stationOrder: String? = null
    }

    private var innerClick: (Bean) -> Unit = {}

    init {
        mData.add(Bean())
    }

    fun setOnInnerClickListener(func: (Bean) -> Unit) {
        innerClick = func
    }

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_add_stop

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val bean = getItem(position)
        holder.setText(R.id.tv_station_name, bean.stationName ?: "添加途经点")
        holder.getView<View>(R.id.tv_station_name).setOnClickListener { innerClick(bean) }
        val add = holder.getView<View>(R.id.tv_add)
        add.visibility = if (position == itemCount - 1 && bean.stationName != null) View.VISIBLE else View.GONE
        add.setOnClickListener {
            mData.add(Bean())
            notifyDataSetChanged()
        }
    }
}
