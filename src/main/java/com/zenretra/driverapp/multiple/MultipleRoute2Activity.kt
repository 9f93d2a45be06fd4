/*
 * Shows the driver's accepted trips, keeping only trips that still have orders, and reloads them
 * on resume and on pull-to-refresh. Each load also sends a separate nearby-routes request for the
 * current location; the last response is kept and passed as JSON to OrderDetailActivity. When
 * exactly one trip remains, the screen jumps straight to that trip's detail and finishes.
 * Otherwise it builds a fresh adapter in which a row tap opens the detail and the cancel button
 * confirms, calls cancelRoute and removes the row on success.
 */
package com.zenretra.driverapp.multiple

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.zenretra.driverapp.App
import com.zenretra.driverapp.R
import com.zenretra.driverapp.base.BaseBean
import com.zenretra.driverapp.base.KBaseActivity
import com.zenretra.driverapp.main.sharecar.ShareCarHttp
import com.zenretra.driverapp.main.sharecar.activity.OrderDetailActivity
import com.zenretra.driverapp.main.sharecar.bean.NearbyRouteBean
import com.zenretra.driverapp.main.sharecar.bean.RouteBean
import com.zenretra.driverapp.main.sharecar.widget.TipDialog
import com.zenretra.driverapp.utils.GsonUtil
import kotlinx.android.synthetic.main.activity_recyclerview.*

class MultipleRoute2Activity : KBaseActivity() {
        // Assigned only in the multi-trip branch of setRecyclerview, which is the only path that
        // shows cancel buttons that later read it.
        lateinit var  mAdapter : Multiple2Adapter
        // Holds the latest nearby-routes response; it stays null until the first success and keeps
        // its old value when a request fails.
        var mNearbyRouteBeans: List<RouteBean>? = null

    override fun getLayoutID(): Int = R.layout.activity_recyclerview

    override fun init() {
        titleBar.titleText.text = "已接单的行程"
        titleBar.setLeftOnClickListener { onBackPressed()  }
        // Dismissed in both the success and failure callbacks of the trip request in getData.
        showWaitingDialog(R.string.loading,true)
        // initRefresh sets an identical listener straight after this one; both call getData.
        refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                getData()
            }
        })
        initRefresh()
    }

    // Runs after init on first display and again each time the screen returns to the foreground,
    // so the list is reloaded every time.
    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData() {
        ShareCarHttp.get().v2getTravelDetail(object : Bean01Callback<TravelListBean>() {
            override fun onSuccess(travelListBean: TravelListBean) {
                // When travelData is empty an empty list is set, so old trips go and the empty
                // view shows.
                if (!travelListBean.data.travelData.isEmpty()) {
                    // Filter example: trips with 2, 0 and 1 orders give two rows, and the 0-order
                    // trip is dropped.
                    val li = mutableListOf<TravelListBean.DataBean.TravelDataBean>()
                    travelListBean.data.travelData.forEach {
                        //只显示正在进行中的线路
                        if (!it.orders.isEmpty()){
                            li.add(it)
                        }
                    }
                    setRecyclerview(li)
                } else {
                    setRecyclerview(emptyList())
                }
                // The refresh indicator and waiting dialog are closed on both the empty and
                // non-empty paths.
                refreshLayout.finishRefreshing()
                dismissWaitingDialog()
            }

            override fun onFailure(s: String?, throwable: Throwable) {
                refreshLayout.finishRefreshing()
                dismissWaitingDialog()
            }
        })
        // Coordinates are sent as decimal strings built by concatenating onto an empty string;
        // this request runs independently of the trip request.
        ShareCarHttp.get().getNearbyRoutes("" + App.mDriverCurrentLatLng.longitude, "" + App.mDriverCurrentLatLng.latitude, null, object : Bean01Callback<NearbyRouteBean>() {
            override fun onSuccess(nearbyRouteBean: NearbyRouteBean) {
                mNearbyRouteBeans = nearbyRouteBean.data
            }

            override fun onFailure(s: String, throwable: Throwable) {}
        })
    }

    private fun setRecyclerview(orderData: List<TravelListBean.DataBean.TravelDataBean>) {
        // One remaining trip skips the list entirely, while zero trips fall into the else branch
        // and produce an empty adapter. The getData filter guarantees that orders is non-empty, so
        // get(0) has an element.
        if (orderData.size == 1) {
            startActivity(OrderDetailActivity.getNewIntent(this, orderData[0].driverTravelId, null, false, GsonUtil.getGson().toJson(mNearbyRouteBeans), orderData[0].orders.get(0)))
            finish()
        } else {
            // A new adapter is built on every refresh, an empty one when no trips are left.
            mAdapter = Multiple2Adapter(orderData)
            mAdapter.onItemClickListener = object : BaseRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(parent: ViewGroup, clickView: BaseRecyclerAdapter.CommonHolder, position: Int) {
                    // position indexes orderData, the list captured when this adapter was built.
                    startActivity(OrderDetailActivity.getNewIntent(this@MultipleRoute2Activity, orderData[position].driverTravelId, null, false, GsonUtil.getGson().toJson(mNearbyRouteBeans), orderData[position].orders.get(0)))
                    finish()
                }
            }
            // Only taps on tv_cancel_route act; other child ids are ignored.
            mAdapter.onChildClick{view: View, position: Int ->
                when(view.id){
                    R.id.tv_cancel_route ->{
                        showCancelRouteTipDialog(orderData[position])
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = mAdapter
            //绑定视图
            EmptyRecyclerView.bind(recyclerView, emptyView)
        }
    }
    private fun showCancelRouteTipDialog(data: TravelListBean.DataBean.TravelDataBean) {
        // Nothing happens until the user confirms, and then the trip id is sent as a string.
        var tipDialog: TipDialog = TipDialog(this)
        tipDialog.setMessage("是否取消行程")
        tipDialog.setOnClickConfirmListener(object : TipDialog.OnClickConfirmListener {
            override fun onClickConfirm() {
                showWaitingDialog("取消中...", true)
                ShareCarHttp.get().cancelRoute(data.driverTravelId.toString(), object : Bean01Callback<BaseBean>() {
                    override fun onSuccess(baseBean: BaseBean) {
                        showOneToast("取消成功")
                        dismissWaitingDialog()
                        // notifyDataSetChanged runs only if remove found the item, i.e. it is
                        // still in the current adapter's data.
                        if (mAdapter.data.remove(data)) {
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    override fun onFailure(s: String, throwable: Throwable) {
                        dismissWaitingDialog()
                        // On failure the message string from the callback is shown as the toast.
                        showOneToast(s)
                    }
                })
            }
        })
        tipDialog.show()
    }

    private fun initRefresh() {
        // A progress-style header in the app's accent colour replaces the default pull header.
        var headerView = ProgressLayout(activity)
        headerView.setColorSchemeResources(R.color.color_4474FF)
        refreshLayout.setHeaderView(headerView)
        // Refresh shows as a floating indicator without over-scroll, and with load-more disabled
        // only pull-down refresh remains.
        refreshLayout.setFloatRefresh(true)
        refreshLayout.setEnableOverScroll(false)
        //禁止上拉加载的操作
        refreshLayout.setEnableLoadmore(false)
        refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                getData()
            }
        })
    }
}
