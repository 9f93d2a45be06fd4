/*
 * Shows the ride requests whose routes are similar to one of the driver's own routes, and lets the
 * driver accept one. start() passes the route as a JSON string, which init() parses to fill in the
 * origin and destination labels, load the list and give the adapter the driver's end and current
 * positions. A row tap or the grab button sends the request through a match check: a low match
 * first shows a warning dialog, then the normal confirmation. Confirming checks the stored driver
 * flags before acceptOrder() is called. Pull-to-refresh reloads the list with the same course id
 * through fetchData().
 */
package com.zenretra.driverapp.main.sharecar.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView

import com.amap.api.maps.model.LatLng
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.quatetra.login.bean.BaseInfo
import com.quatetra.login.global.GlobalPreferences
import com.zenretra.driverapp.App
import com.zenretra.driverapp.R
import com.zenretra.driverapp.base.KBaseActivity
import com.zenretra.driverapp.main.MainActivity
import com.zenretra.driverapp.main.sharecar.ShareCarHttp
import com.zenretra.driverapp.main.sharecar.adapter.NearbyRoutesAdapter
import com.zenretra.driverapp.main.sharecar.bean.CommonRouteBean
import com.zenretra.driverapp.main.sharecar.bean.NearbyRouteBean
import com.zenretra.driverapp.main.sharecar.bean.OrderIdBaseBean
import com.zenretra.driverapp.main.sharecar.bean.RouteBean
import com.zenretra.driverapp.main.sharecar.widget.UserInfoDialog
import com.zenretra.driverapp.utils.DateUtil
import com.zenretra.driverapp.utils.GsonUtil
import com.zenretra.widget.dialog.AbsBottomDialog
import kotlinx.android.synthetic.main.activity_similar_route.*

/**
 * desc   : 相似行程
 */
class SimilarRouteActivity : KBaseActivity() {
    // Assigned in init() and then used by every click handler and by the fetchData() callbacks.
    lateinit var nAdapter: NearbyRoutesAdapter
    // Holds the courseId from the intent as a string; the refresh listener reuses it so every
    // reload asks for the same course.
    private lateinit var id: String

    companion object {
        @JvmStatic
        fun start(context: Context, bean: String) {
            // The extra must be JSON for CommonRouteBean.DataBean, because init() reads "keyyyy"
            // back with Gson into that type.
            context.startActivity(Intent(context, SimilarRouteActivity::class.java)
                    .putExtra("keyyyy", bean))
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_similar_route
    }

    override fun init() {
        //获取传递过来的参数
        val data =
                GsonUtil.getGson().fromJson(
                        intent.getStringExtra("keyyyy"),
                        CommonRouteBean.DataBean::class.java
                )
        id = data.courseId.toString()
        titlebar.leftExit(this)
        start.text = data.origin
        end.text = data.destination
        fetchData(id)
        nAdapter = NearbyRoutesAdapter(this)
        nAdapter.setShowMatch(true)
        //拆分司机的终点经纬度坐标
        val endlatlng = data.endPoint.split(",")
        nAdapter.setDriverEndPosition(
                LatLng(
                        endlatlng.get(1).toDouble(),
                        endlatlng.get(0).toDouble()
                )
        )
        // Reads the driver position held in App; the adapter gets it along with the end point.
        nAdapter.setDriverCurrentPosition(App.mDriverCurrentLatLng)
        // Uses holder.adapterPosition to find the row. A match of 65 or more goes straight to the
        // confirmation; 64 or less, such as 64, first shows the low-match warning.
        nAdapter.setOnItemClickListener { group, holder, position ->
            if (nAdapter.data[holder.adapterPosition].match >= 65) {
                confirmAcceptOrder(nAdapter.data[holder.adapterPosition])
            } else {
                confirmAcceptTipOrder(nAdapter.data[holder.adapterPosition])
            }
        }
        nAdapter.setOnBtnClickListener(object : NearbyRoutesAdapter.OnClickListener {
            //点击聊天
            override fun onChatClick(position: Int) {
                MainActivity.start(
                        this@SimilarRouteActivity,
                        (nAdapter.getItem(position) as RouteBean).memberAvatar,
                        (nAdapter.getItem(position) as RouteBean).memberLoginName,
                        (nAdapter.getItem(position) as RouteBean).memberLoginName
                )
            }

            //点击头像
            override fun onClickAvatar(position: Int) {
                showUserInfoDialog((nAdapter.getItem(position) as RouteBean).passengerId)
            }

            //点击抢单
            override fun onClickReceiveOrder(position: Int) {
                // Applies the same 65 threshold as the row click, so both entry points behave
                // alike.
                if ((nAdapter.getItem(position) as RouteBean).match >= 65) {
                    confirmAcceptOrder(nAdapter.data[position])
                } else {
                    confirmAcceptTipOrder(nAdapter.data[position])
                }
            }

            //点击条目查看订单详情
            override fun onItemClick(
                    viewGroup: ViewGroup,
                    commonHolder: BaseRecyclerAdapter.CommonHolder,
                    position: Int
            ) {
                val item = nAdapter.getItem(position) as RouteBean
                // Passes the tapped item as a wait-accept bean and serializes the whole current
                // list to JSON for the detail screen.
                val intent = OrderDetailActivity.getNewIntent(
                        this@SimilarRouteActivity,
                        -1,
                        item.toWaitAcceptOrderBean(),
                        false,
                        GsonUtil.getGson().toJson(nAdapter.data)
                )
                startActivity(intent)
            }
        })
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = nAdapter
        EmptyRecyclerView.bind(recyclerview, emptyView)


        initRefresh()


    }

    /**
     * 初始化刷新控件
     */
    private fun initRefresh() {
        // The header is a progress spinner, and load-more is off, so each refresh fetches the full
        // list again with no paging.
        val progressLayout = ProgressLayout(activity)
        progressLayout.setColorSchemeResources(R.color.color_4474FF)

        refreshLayout.setHeaderView(progressLayout)
        refreshLayout.setFloatRefresh(true)
        refreshLayout.setEnableOverScroll(false)
        refreshLayout.setEnableLoadmore(false)

        refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {

                fetchData(id)
            }
        })

    }

    //乘客信息 弹窗
    private fun showUserInfoDialog(passengerId: Int) {
        val dialog = UserInfoDialog(this)
        dialog.setData(passengerId)
    }

    private fun confirmAcceptOrder(item: RouteBean) {
        val dialog = object : AbsBottomDialog(this@SimilarRouteActivity) {
            override fun getContentView(): View {
                val contentView = layoutInflater.inflate(R.layout.group_title_subtitle, null)
                val title = contentView.findViewById<TextView>(R.id.title)
                val subTitle = contentView.findViewById<TextView>(R.id.subTitle)
                // Falls back to the login name when passengerName is null, so the dialog text
                // always has a name.
                val memberName = item.passengerName ?: item.memberLoginName
                title.text = "确认要带上乘客" + memberName + "吗？"
                // getTime3 turns startTime into a value that is asserted non-null and converted to
                // Long, which getCustomFormatTime then formats for display.
                subTitle.text = "${memberName}将从${item.startName}在${DateUtil.getCustomFormatTime(
                        DateUtil.getTime3(
                                item.startTime
                        )!!.toLong()
                )}出发"
                return contentView
            }
        }
        // Passes type 2, so checkUserInfo() goes on to acceptOrder() instead of opening the
        // route-creation screen.
        dialog.OnOk {
            checkUserInfo(2, item)
        }

        dialog.show()
    }

    private fun confirmAcceptTipOrder(item: RouteBean) {
        val dialog = object : AbsBottomDialog(this@SimilarRouteActivity) {
            override fun getContentView(): View {
                val contentView = layoutInflater.inflate(R.layout.group_title_subtitle, null)
                val title = contentView.findViewById<TextView>(R.id.title)
                val subTitle = contentView.findViewById<TextView>(R.id.subTitle)
                val memberName = item.passengerName ?: item.memberLoginName

                title.text = "行程匹配度低"
                subTitle.text = "行程匹配度较低，是否继续拼单"
                return contentView
            }
        }
        // OK on the warning opens the normal confirmation, so a low-match request needs two
        // confirmations before it is accepted.
        dialog.OnOk {
            confirmAcceptOrder(item)
        }

        dialog.show()
    }

    //校验用户信息
    private fun checkUserInfo(type: Int, item: RouteBean) {
        //从存储中获取司机信息
        val info =
                GlobalPreferences.getInstance(this).preferencesUtils.getObject("login_info") as BaseInfo
        // The driver can proceed only if all four stored flags are 1; otherwise the method returns
        // silently with no message. Within this file only type 2 is passed.
        if (info.attestation == 1 &&
                info.fillOut == 1 &&
                info.carAuth == 1 &&
                info.papersAuth == 1
        ) {
            //去创建行程
            if (type == 1) {
                startActivity(StartRouteActivity::class.java)
            } else {
                acceptOrder(item)
            }
        }
    }


    private fun acceptOrder(item: RouteBean) {
        // On success this waiting dialog is not dismissed here; the activity starts order detail
        // and finishes.
        showWaitingDialog("接单中...", true)
        // Sends the passenger's travel id as a string; the second argument is null.
        ShareCarHttp.get().driverAcceptOrder(
                item.passengerTravelId.toString() + "",
                null,
                object : Bean01Callback<OrderIdBaseBean>() {
                    override fun onSuccess(orderIdBaseBean: OrderIdBaseBean) {
                        startActivity(
                                OrderDetailActivity.getNewIntent(
                                        this@SimilarRouteActivity, orderIdBaseBean.driverTravelId, null,
                                        false, null
                                )
                        )
                        finish()


                    }

                    override fun onFailure(s: String, throwable: Throwable) {

                        // On failure the dialog is closed and the server message is shown, and the
                        // driver stays on this list.
                        dismissWaitingDialog()
                        showOneToast(s)
                    }
                }
        )
    }

    private fun fetchData(id: String) {
        // Also shows the waiting dialog during a pull-to-refresh, not only on first load.
        showWaitingDialog(R.string.loading, true)
        ShareCarHttp.get().similarTravel(
                id,
                object : Bean01Callback<NearbyRouteBean>() {

                    override fun onSuccess(nearbyRouteBean: NearbyRouteBean) {
                        // Replaces the whole adapter list with the new response rather than
                        // appending to it.
                        nAdapter.setNewData(nearbyRouteBean.data)
                        dismissWaitingDialog()
                        refreshLayout.finishRefreshing()
                    }


                    // Leaves the current list unchanged and shows no message; it only clears the
                    // loading states so the refresh header stops.
                    override fun onFailure(message: String?, throwable: Throwable?) {
                        dismissWaitingDialog()
                        refreshLayout.finishRefreshing()
                    }
                }
        )
    }
}
