/*
 * Lists the trips the driver started that are flagged as auto-created, fetched through
 * ShareCarHttp each time the screen resumes and on pull-to-refresh. getData filters the response
 * and hands it to setRecyclerview. That method jumps straight to PublishRouteDetailActivity when
 * exactly one trip matches, and otherwise fills mAdapter. A cancel button on a row opens a
 * TipDialog, and the trip is dropped from mAdapter once the server confirms. Both getData
 * callbacks stop the refresh spinner and close the waiting dialog opened in init.
 */
package com.zenretra.driverapp.multiple

import android.support.v7.widget.LinearLayoutManager
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.zenretra.driverapp.R
import com.zenretra.driverapp.base.BaseBean
import com.zenretra.driverapp.base.KBaseActivity
import com.zenretra.driverapp.main.sharecar.ShareCarHttp
import com.zenretra.driverapp.main.sharecar.activity.PublishRouteDetailActivity
import com.zenretra.driverapp.main.sharecar.widget.TipDialog
import kotlinx.android.synthetic.main.activity_recyclerview.*

/**
 * 我发起的行程
 */
class MultipleRouteActivity : KBaseActivity() {


    override fun getLayoutID(): Int = R.layout.activity_recyclerview

    override fun init() {
        titleBar.titleText.text = "我发起的行程"
        titleBar.setLeftOnClickListener { onBackPressed() }
        // The dialog stays up until a getData callback, first reached through onResume, dismisses
        // it.
        showWaitingDialog(R.string.loading, true)
        refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                getData()
            }
        })
        // initRefresh sets the header style and registers its own refresh listener, which also
        // calls getData.
        initRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again each time the screen comes back to
        // the front.
        getData()
    }

    private fun getData() {
        ShareCarHttp.get().v2getTravelDetail(object : Bean01Callback<TravelListBean>() {
            override fun onSuccess(p0: TravelListBean) {
                // Only trips with isAutoCreate == 1 are listed. When none match, an empty list is
                // set, so old trips go and the empty view shows.
                val orderData: List<TravelListBean.DataBean.TravelDataBean> = p0.data.travelData
                    .filter { it.isAutoCreate == 1 }
                if (orderData.isNotEmpty()) {
                    setRecyclerview(orderData)
                } else {
                    setRecyclerview(emptyList())
                }
                refreshLayout.finishRefreshing()
                dismissWaitingDialog()
            }

            // On failure the list already shown is kept, and only the spinner and dialog are
            // cleared.
            override fun onFailure(p0: String?, p1: Throwable) {
                refreshLayout.finishRefreshing()
                dismissWaitingDialog()
            }

        })
    }

    // Assigned whenever the list is shown (no trips, or two or more). The cancel dialog opens only
    // from a listed trip, so it is set by then.
    lateinit var mAdapter: MultipleAdapter

    private fun setRecyclerview(orderData: List<TravelListBean.DataBean.TravelDataBean>) {
        // Example: one matching trip opens its detail page directly and this screen closes. Zero
        // trips show the empty view, and three trips build a three-row list.
        if (orderData.size == 1) {
            startActivity(PublishRouteDetailActivity.getIntent(this, orderData[0].driverTravelId))
            finish()
        } else {
            mAdapter = MultipleAdapter(orderData)
            // Opening a detail page finishes this activity, so Back from the detail does not
            // return to this list.
            mAdapter.setOnItemClickListener { baseRecyclerAdapter, view, i ->
                startActivity(PublishRouteDetailActivity.getIntent(this, orderData[i].driverTravelId))
                finish()
            }
            mAdapter.onChildClick { view, position ->
                if (view.id == R.id.tv_cancel_route) {
                    showCancelRouteTipDialog(orderData[position])
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = mAdapter
            EmptyRecyclerView.bind(recyclerView, emptyView)
        }
    }

    private fun showCancelRouteTipDialog(data: TravelListBean.DataBean.TravelDataBean) {
        val dialog = TipDialog(this)
        dialog.setMessage("是否取消行程")
        dialog.setOnClickConfirmListener(object : TipDialog.OnClickConfirmListener {
            override fun onClickConfirm() {
                showWaitingDialog("取消中...", true)
                // The trip id is sent as a string, and the waiting dialog is closed in both
                // callbacks.
                ShareCarHttp.get().cancelRoute(data.driverTravelId.toString(), object : Bean01Callback<BaseBean>() {
                    override fun onSuccess(p0: BaseBean) {
                        showOneToast("取消成功")
                        dismissWaitingDialog()
                        //从集合移除
                        if (mAdapter.data.remove(data)) {
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(p0: String, p1: Throwable) {
                        dismissWaitingDialog()
                        showOneToast(p0)
                    }

                })
            }
        })
        dialog.show()
    }


    // Gives the refresh layout a ProgressLayout header in color_4474FF, with floating refresh, no
    // overscroll and no load-more, so only pull-down refresh is active and it calls getData.
    private fun initRefresh() {
        val layout = ProgressLayout(activity)
        layout.setColorSchemeResources(R.color.color_4474FF)
        refreshLayout.setHeaderView(layout)

        refreshLayout.setFloatRefresh(true)
        refreshLayout.setEnableOverScroll(false)
        refreshLayout.setEnableLoadmore(false)
        refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                getData()
            }
        })
    }
}
