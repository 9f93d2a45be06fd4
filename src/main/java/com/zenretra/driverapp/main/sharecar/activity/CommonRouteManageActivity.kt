/*
 * Shows the driver's saved common routes for one city in a pull-to-refresh list, and lets the
 * driver add and delete them. init wires the title bar's add action, builds the adapter and list,
 * fetches the routes through ShareCarHttp, and then sets up refreshing. Each fetch hands the
 * response data to the adapter and stops the refresh header, whether the call succeeds or fails.
 * Deleting goes through a confirm dialog, then a server call, and only then removes the row
 * locally. Coming back from the add screen with RESULT_OK reloads the whole list.
 */
package com.zenretra.driverapp.main.sharecar.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.zenretra.driverapp.R
import com.zenretra.driverapp.base.BaseBean
import com.zenretra.driverapp.base.KBaseActivity
import com.zenretra.driverapp.main.sharecar.ShareCarHttp
import com.zenretra.driverapp.main.sharecar.adapter.CommonRouteListAdapter
import com.zenretra.driverapp.main.sharecar.bean.CommonRouteBean
import com.zenretra.driverapp.main.sharecar.widget.TipDialog
import com.zenretra.driverapp.view.RecyclerViewDivider
import kotlinx.android.synthetic.main.activity_recyclerview.*

class CommonRouteManageActivity : KBaseActivity() {

    private val REQUEST_CODE_EDIT_ROUTE = 11
    private val REQUEST_CODE_ADD_ROUTE = 12

    private lateinit var mCommonRouteListAdapter: CommonRouteListAdapter
    // Read from the "keys" extra in init and passed on to the add screen; being lateinit, reading
    // it before init runs throws.
    lateinit var cityName: String

    companion object {
        @JvmStatic
        fun start(context: Context, cityName: String) {
            val intent = Intent(context, CommonRouteManageActivity::class.java)
            intent.putExtra("keys", cityName)
            context.startActivity(intent)
        }
    }

    override fun init() {
        // getStringExtra returns a platform type, so Kotlin checks it on assignment to this
        // non-null String and throws if the extra is absent.
        cityName = intent.getStringExtra("keys")
        titleBar.leftExit(this)
        titleBar.setTitle("常用线路管理")
        titleBar.rightText.text = "添加"
        titleBar.rightText.setTextColor(resources.getColor(R.color.Blue))
        titleBar.rightText.visibility = View.VISIBLE

        titleBar.rightText.setOnClickListener {
            // The result comes back in onActivityResult under REQUEST_CODE_ADD_ROUTE, which
            // triggers a reload.
            startActivityForResult(AddCommonRouteActivity.getIntent(getActivity(), cityName), REQUEST_CODE_ADD_ROUTE)
        }
        // The adapter must exist before getCommontRoutes runs, because the fetch callback writes
        // into mCommonRouteListAdapter.
        setOffenRoute()
        getCommontRoutes()
        initRefresh()
    }

    private fun initRefresh() {
        val progressLayout = ProgressLayout(getActivity())
        progressLayout.setColorSchemeResources(R.color.color_4474FF)
        refreshLayout.setHeaderView(progressLayout)
        refreshLayout.setFloatRefresh(true)
        refreshLayout.setEnableOverScroll(false)
        // With load-more off, the list only reloads on first open, on pull-down and after a route
        // is added.
        refreshLayout.setEnableLoadmore(false)
        refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                getCommontRoutes()
            }
        })
    }

    override fun getLayoutID(): Int = R.layout.activity_recyclerview


    private fun setOffenRoute() {
        mCommonRouteListAdapter = CommonRouteListAdapter(this)
        mCommonRouteListAdapter.showDivider(false)
        mCommonRouteListAdapter.setOnClickDeleteRouteListener(object : CommonRouteListAdapter.OnClickDeleteRouteListener {
            override fun onClickDelete(bean: CommonRouteBean.DataBean, position: Int) {
                showDeleteDialog(bean, position)
            }
        })
        val linearLayoutManager = LinearLayoutManager(this)
        val divider = RecyclerViewDivider(this, linearLayoutManager.getOrientation(), false)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_horizontal))
        recyclerView.addItemDecoration(divider)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = mCommonRouteListAdapter

        EmptyRecyclerView.bind(recyclerView, emptyView)
    }

    private fun getCommontRoutes() {
        ShareCarHttp.get().getCommontRoutes(object : Bean01Callback<CommonRouteBean>() {
            override fun onSuccess(commonRouteBean: CommonRouteBean) {
                val list = commonRouteBean.data
                mCommonRouteListAdapter.setNewData(list)
                // Called on success and on failure alike, so the header never stays spinning; on
                // the first load no refresh is running yet.
                refreshLayout.finishRefreshing()
            }

            override fun onFailure(s: String, throwable: Throwable) {
                showOneToast(s)
                refreshLayout.finishRefreshing()
            }
        })
    }


    private fun showDeleteDialog(dataBean: CommonRouteBean.DataBean, position: Int) {
        val dialog = TipDialog(getActivity()!!)
        dialog.setMessage("确定删除此线路")
        dialog.setOnClickConfirmListener(object : TipDialog.OnClickConfirmListener {
            override fun onClickConfirm() {
                showWaitingDialog("删除中...", true)
                // The id is made into a String by joining it to an empty string; the dialog stays
                // open only until confirm, while the waiting dialog covers the request.
                ShareCarHttp.get().deleteCommontRoute("" + dataBean.courseId, object : Bean01Callback<BaseBean>() {
                    override fun onSuccess(baseBean: BaseBean) {
                        dismissWaitingDialog()
                        // Removes the row by the position captured when the dialog was built, not
                        // by looking up courseId.
                        mCommonRouteListAdapter.delete(position)
                        showOneToast("删除成功！")
                    }

                    override fun onFailure(s: String, throwable: Throwable) {
                        dismissWaitingDialog()
                        showOneToast(s)
                    }

                })
            }
        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ADD_ROUTE && resultCode == Activity.RESULT_OK) {
            getCommontRoutes()
        }
        if (requestCode == REQUEST_CODE_EDIT_ROUTE && resultCode == Activity.RESULT_OK) {
            data?.let {
                // Remove the edited route from the list when a valid position comes back
                val integer = data.getIntExtra("position", -1)
                // Accepts only indexes inside the list: with 3 routes, 0 to 2 pass, while the -1
                // default for a missing extra and any index of 3 or more are ignored.
                if (integer >= 0 && integer <= mCommonRouteListAdapter.data.size - 1) {
                    mCommonRouteListAdapter.delete(integer)
                }
            }
        }
    }
}
