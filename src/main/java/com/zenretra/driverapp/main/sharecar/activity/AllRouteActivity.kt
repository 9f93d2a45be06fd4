/*
 * Shows the passenger route requests a driver can take, either within a city (route type 1) or
 * across cities (route type 2), starting from the point passed in by the launch intent. Startup
 * first asks for the driver's travel status, then loads a tag row of areas or cities with
 * passenger counts, then searches routes filtered by the selected tag and the current sort or
 * filter text. When the driver already has an active trip, each result gets a match score against
 * the first still-pending passenger. Tapping accept runs a low-match warning, a confirmation, a
 * profile check against four auth flags, and then the accept request. The selected tag
 * (areaName/endId/checkIndex) and sort (mFilterContent) are kept as fields, so later searches
 * reuse them.
 */
package com.zenretra.driverapp.main.sharecar.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LevelListDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.quatetra.login.bean.BaseInfo
import com.quatetra.login.global.GlobalPreferences
import com.quatetra.login.utils.UserHelper
import com.zenretra.driverapp.App
import com.zenretra.driverapp.R
import com.zenretra.driverapp.activity.PersonInfoActivity
import com.zenretra.driverapp.base.KBaseActivity
import com.quatetra.login.bean.PersonEvent
import com.zenretra.driverapp.http.DriverHttpManager
import com.zenretra.driverapp.main.MainActivity
import com.zenretra.driverapp.main.sharecar.ShareCarHttp
import com.zenretra.driverapp.main.sharecar.adapter.NearbyRoutesAdapter
import com.zenretra.driverapp.main.sharecar.bean.CityTravelBean
import com.zenretra.driverapp.main.sharecar.bean.DriverRouteStatusBean
import com.zenretra.driverapp.main.sharecar.bean.NearbyRouteBean
import com.zenretra.driverapp.main.sharecar.bean.OrderIdBaseBean
import com.zenretra.driverapp.main.sharecar.bean.RouteBean
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean
import com.zenretra.driverapp.main.sharecar.minio.NeedUploadRecordBean
import com.zenretra.driverapp.main.sharecar.service.DriverLocationService
import com.zenretra.driverapp.main.sharecar.widget.CalculateMatchUtil
import com.zenretra.driverapp.main.sharecar.widget.OrderFilterDialog
import com.zenretra.driverapp.main.sharecar.widget.UserInfoDialog
import com.zenretra.driverapp.main.sharecar.bean.OrderFilterBean
import com.zenretra.driverapp.utils.DateUtil
import com.zenretra.driverapp.utils.GsonUtil
import com.zenretra.driverapp.utils.LocationHelper
import com.zenretra.http.WaitDialog
import com.zenretra.http.exception.BaseException
import com.zenretra.http.oberver.BaseObserver
import com.zenretra.utils.PreferencesUtils
import com.zenretra.utils.ToastUtils
import com.zenretra.widget.dialog.AbsBottomDialog

import kotlinx.android.synthetic.main.activity_all_route.*

import org.greenrobot.eventbus.EventBus

import java.io.Serializable

class AllRouteActivity : KBaseActivity() {
    private var mPreferencesUtils: PreferencesUtils? = null
    private lateinit var mNearbyRoutesAdapter: NearbyRoutesAdapter
    /**
     * Set only in setNextData, from the latest search response; onItemClick sends the whole list
     * to the detail screen as JSON.
     */
    lateinit var mNearbyRouteBeans: List<RouteBean> //搜索出的车队
    /**
     * Sent with every tag and search request as the trip's starting point.
     */
    var startID: String? = null
    var startName: String? = null
    var routeType: Int = -1
    /**
     * Used only when routeType is 1, as the area filter for sort-button searches; a tag click sets
     * it to that tag's name, and the aggregate tag sets it to null.
     */
    var areaName: String? = null //市内的 行政区
    /**
     * Used only when routeType is 2, as the destination city id for sort-button searches; a tag
     * click sets it to that tag's cityId, and the aggregate tag sets it to null.
     */
    var endId: String? = null //跨城的 运行 区
    /**
     * Sent as the search's sort or filter text; null means the default order. The three sort
     * buttons and the filter dialog set it.
     */
    private var mFilterContent: String? = null//筛选内容
    private var mDriverRouteStatusBean: DriverRouteStatusBean? = null
    /**
     * Adapter position of the highlighted tag; 0 is the aggregate entry that setTags puts first.
     */
    var checkIndex: Int = 0//默认为0
    /**
     * Rebuilt by handleTravelingData; element 0 is the reference passenger for match scoring. The
     * same list instance is handed to DriverLocationService.
     */
    private val mAllWillPassengersData = ArrayList<UnderwayBean.DataBean>()
    /**
     * Also rebuilt by handleTravelingData and shared by instance with DriverLocationService.
     */
    private val mNeedUploadRecordBeans = ArrayList<NeedUploadRecordBean>()

    override fun getLayoutID(): Int {
        return R.layout.activity_all_route
    }

    /**
     * Extras must be read before initButton, which branches on routeType. initRecyclerView must
     * run before getDriverRouteStatus, because the status callback uses the lateinit adapter.
     */
    override fun init() {
        //初始化数据
        routeType = this.intent.getIntExtra("allroutekey", -1)
        startID = intent.getStringExtra("startID")
        startName = intent.getStringExtra("startName")
        areaName = intent.getStringExtra("areaName")
        endId = intent.getStringExtra("endId")
        mPreferencesUtils = GlobalPreferences.getInstance(applicationContext).preferencesUtils
        initButton()
        initRecyclerView()
        initRefresh()
        getDriverRouteStatus()
    }

    //初始化监听
    private fun initButton() {
        titlebar.leftExit(this)
        if (routeType == 1) {
            titlebar.setTitle("市内行程")
            textView5.text = "市内的乘客"
        } else if (routeType == 2) {
            titlebar.setTitle("跨城行程")
            textView5.text = "跨城的乘客"
        }
        // Opens route creation with the current located address, its city name, this screen's
        // routeType and the constant mode value 2.
        addRoute.setOnClickListener {
            startActivity(
                NewRouteActivity.getIntent(
                    activity,
                    2,
                    LocationHelper.getInstance().addressBean,
                    LocationHelper.getInstance().addressBean.cityName,
                    routeType
                )
            )
        }
        filter.setOnClickListener {
            val orderDialog = OrderFilterDialog(this@AllRouteActivity)
            orderDialog.setOnClickFinishListener(object :
                OrderFilterDialog.OnClickFinishListener {
                override fun onClickFinish(orderFilterBean: OrderFilterBean?) {
                    // The filter only applies once a location fix exists (latitude not 0.0).
                    // getData then rebuilds the tags and searches with no area or city.
                    if (LocationHelper.getInstance().addressBean.latitude != 0.0) {
                        mFilterContent = orderFilterBean?.content
                        getData()
                    }
                }

            })
            orderDialog.setData()
        }
        // Each sort button re-searches with the stored areaName/endId, so the tag selection is
        // kept while only the ordering text changes; the tags are not reloaded.
        auto.setOnClickListener {
            setChectTV(it)
            mFilterContent = null
            fetchNextData(areaName, endId)
        }
        price.setOnClickListener {
            setChectTV(it)
            mFilterContent = "金额：多-少"
            fetchNextData(areaName, endId)
        }
        distance.setOnClickListener {
            setChectTV(it)
            mFilterContent = "位置：近-远"
            fetchNextData(areaName, endId)
        }
        // Matches the initial null mFilterContent, which is the default order.
        auto.isChecked = true//默认智能排序配合
    }

    /**
     * Works like a radio group: clears all three sort buttons, then checks the clicked one. The
     * cast holds because only those three CheckedTextViews call it.
     */
    private fun setChectTV(it: View?) {
        auto.isChecked = false
        price.isChecked = false
        distance.isChecked = false
        (it as CheckedTextView).isChecked = true
    }

    /**
     * Picks the tag source by route type; any other routeType loads nothing.
     */
    fun getData() {
        if (routeType == 1) getLocateTags() else if (routeType == 2) getCityTags()
    }

    /**
     * Cross-city tags. An aggregate entry whose count is the sum of all counts is put at index 0;
     * for counts 3 and 5 the list becomes [aggregate 8, 3, 5]. An unfiltered search follows.
     */
    private fun getCityTags() { //Transcity
        ShareCarHttp.get().getTranscity(startID, object : Bean01Callback<CityTravelBean>() {
            override fun onSuccess(cityTravelBean: CityTravelBean) {
                val dataBean = CityTravelBean.DataBean()
                dataBean.cityName = "所有"
                var all = 0
                cityTravelBean.data.forEach { all += it.travelCount }
                dataBean.travelCount = all
                cityTravelBean.data.add(0, dataBean)
                setTags(cityTravelBean.data)
                fetchNextData(null, null)
            }

            // Stops the pull-to-refresh spinner, since no search will run to stop it.
            override fun onFailure(msg: String, throwable: Throwable) {
                showToast(msg)
                refreshLayout.finishRefreshing()
            }
        })
    }

    /**
     * Area tags for in-city trips. It builds the same summed aggregate entry at index 0, only with
     * a different label, and then runs an unfiltered search.
     */
    private fun getLocateTags() {
        ShareCarHttp.get().getGroupInsidecity(startID, object : Bean01Callback<CityTravelBean>() {
            override fun onSuccess(cityTravelBean: CityTravelBean) {
                val dataBean = CityTravelBean.DataBean()
                dataBean.cityName = "附近"
                var all = 0
                cityTravelBean.data.forEach { all += it.travelCount }
                dataBean.travelCount = all
                cityTravelBean.data.add(0, dataBean)
                setTags(cityTravelBean.data)
                fetchNextData(null, null)
            }

            override fun onFailure(msg: String?, throwable: Throwable?) {
                showToast(msg)
                refreshLayout.finishRefreshing()
            }
        })
    }

    //地图城市/区域
    private fun setTags(travelBeans: List<CityTravelBean.DataBean>) {
        val adapter = object : BaseRecyclerAdapter<CityTravelBean.DataBean>() {
            override fun onBindViewHolder(commonHolder: CommonHolder, i: Int) {
                commonHolder.setText(
                    R.id.city,
                    getData()[commonHolder.adapterPosition].cityName.let {
                        // Names longer than four characters become their first three characters
                        // plus "..."; a five-character name shows three characters and the
                        // ellipsis, and a four-character name is shown whole.
                        if (it.length > 4) "${it.subSequence(0, 3)}..." else it
                    })
                commonHolder.setText(R.id.count, "${getData()[commonHolder.adapterPosition].travelCount}人")
                // The item background must be a LevelListDrawable. Level 4 marks the selected tag
                // and level 2 the others.
                val circleDrawable = commonHolder.getView<View>(R.id.group)?.background as LevelListDrawable
                if (checkIndex == i) {
                    circleDrawable.level = 4
                } else {
                    circleDrawable.level = 2
                }
            }

            override fun getItemLayoutId(i: Int): Int {
                return R.layout.item_out_city_route_bg_white
            }
        }
        tags.adapter = adapter
        // Three tags per row.
        val layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        tags.layoutManager = layoutManager
        tags.setHasFixedSize(true)
        tags.isNestedScrollingEnabled = false
        // Updates the header with the tapped name, then searches either unfiltered (position 0) or
        // by that tag.
        adapter.setOnItemClickListener { viewGroup, commonHolder, i ->
            textView5.text = "${travelBeans[commonHolder.adapterPosition].cityName}的乘客"
            // Position 0 is the aggregate entry, so it searches unfiltered; areaName and endId
            // are cleared so later sort clicks stay unfiltered too.
            if (commonHolder.adapterPosition == 0) {
                areaName = null
                endId = null
                fetchNextData(null, null)
                checkIndex = 0
                adapter.notifyDataSetChanged()
            } else {
                // In-city trips filter by the tag's name as the area; cross-city trips filter by
                // its cityId. Only the field for the current type changes.
                if (routeType == 1) {
                    areaName = travelBeans[commonHolder.adapterPosition].cityName
                    fetchNextData(travelBeans[commonHolder.adapterPosition].cityName, null)
                } else if (routeType == 2) {
                    endId = travelBeans[commonHolder.adapterPosition].cityId
                    fetchNextData(null, travelBeans[commonHolder.adapterPosition].cityId)
                }
                checkIndex = i
                // A full refresh is needed so both the old and the new tag redraw their background
                // level.
                adapter.notifyDataSetChanged()
            }
        }
        adapter.setNewData(travelBeans)

    }

    //根据选择的地图显示内容及筛选内容进行搜索
    private fun fetchNextData(cityNameOrArea: String?, cityId: String?) {
        showWaitingDialog("加载中", true)
        ShareCarHttp.get().searchCityData(
            routeType.toString(),
            startID,
            cityNameOrArea,
            cityId,
            mFilterContent,
            object : Bean01Callback<NearbyRouteBean>() {
                override fun onFailure(s: String?, throwable: Throwable?) {
                    showToast(s)
                    dismissWaitingDialog()
                    refreshLayout.finishRefreshing()
                }

                // setNextData also stops the refresh indicators, which the success path needs.
                override fun onSuccess(t: NearbyRouteBean) {
                    dismissWaitingDialog()
                    setNextData(t.data)
                }

            })

    }

    /**
     * Stores the results and ends the loading UI. If the driver has pending trip passengers and
     * the results are not empty, each result gets a match score before the list is shown.
     */
    private fun setNextData(mutableList: List<RouteBean>) {
        mNearbyRouteBeans = mutableList
        dismissWaitingDialog()
        refreshLayout.finishRefreshing()
        refreshLayout.finishLoadmore()
        //设置匹配度
        mNearbyRoutesAdapter.setDriverCurrentPosition(App.mDriverCurrentLatLng)
        if (mAllWillPassengersData.size > 0) {
            if (mNearbyRouteBeans.isNotEmpty()) {
                // The first pending passenger (from handleTravelingData) is the reference for
                // every comparison.
                val needSendBean = mAllWillPassengersData[0]
                mNearbyRoutesAdapter.setShowMatch(true) // 设置匹配
                val driverParams = CalculateMatchUtil.MatchParams()
                // The driver position is sent as "longitude,latitude".
                driverParams.startPosition = "${LocationHelper.getInstance().addressBean.longitude}," +
                    "${LocationHelper.getInstance().addressBean.latitude}"
                val passengerParams1 = CalculateMatchUtil.MatchParams()
                passengerParams1.startTime = needSendBean.startTime
                passengerParams1.startPosition = needSendBean.startingPoint
                passengerParams1.endPosition = needSendBean.endPoint
                // Scores are written into each bean's match from the CalculateMatchUtil callbacks.
                // The list is handed to the adapter right after this block is posted, without
                // waiting for the callbacks.
                activity!!.runOnUiThread {
                    showWaitingDialog("匹配中...", true)
                    mNearbyRouteBeans.forEach { bean ->
                        //拼车匹配
                        val passengerParams = CalculateMatchUtil.MatchParams()
                        passengerParams.startTime = bean.startTime
                        passengerParams.startPosition = bean.startingPoint
                        passengerParams.endPosition = bean.endPoint
                        // The reference passenger's orderStatus "1" selects
                        // getMatchOfGroup1ForNotUp; every other status uses
                        // getMatchOfGroup1ForGetOn.
                        if ("1" == needSendBean.orderStatus) {
                            CalculateMatchUtil.getMatchOfGroup1ForNotUp(
                                this,
                                driverParams,
                                passengerParams1,
                                passengerParams,
                                object : CalculateMatchUtil.QueryRouteResult {
                                    override fun onResulte(match: Int) {
                                        bean.match = match
                                    }
                                })
                        } else {
                            CalculateMatchUtil.getMatchOfGroup1ForGetOn(
                                this,
                                driverParams,
                                passengerParams1,
                                passengerParams,
                                object : CalculateMatchUtil.QueryRouteResult {
                                    override fun onResulte(match: Int) {
                                        bean.match = match
                                    }
                                })
                        }
                    }
                    dismissWaitingDialog()
                }
                mNearbyRoutesAdapter.setNewData(mNearbyRouteBeans)
                // Returns so the plain setNewData below does not run a second time.
                return
            }

        }
        // Used when there are no pending passengers or no results; no scores are computed.
        mNearbyRoutesAdapter.setNewData(mNearbyRouteBeans)
    }

    //司机是否行程中--status
    private fun getDriverRouteStatus() {
        showWaitingDialog("请稍等...", true)
        mDriverRouteStatusBean = null
        ShareCarHttp.get().getDriverRouteStatus(object : Bean01Callback<DriverRouteStatusBean>() {
            override fun onSuccess(t: DriverRouteStatusBean) {
                dismissWaitingDialog()
                // Caches the price value and the driver trip id in preferences under "price_conff"
                // and "driver_travel_id".
                GlobalPreferences.getInstance(this@AllRouteActivity).preferencesUtils.putString("price_conff", t.priceConff)
                GlobalPreferences.getInstance(this@AllRouteActivity).preferencesUtils.putInt("driver_travel_id", t.driverTraveId)
                mDriverRouteStatusBean = t
                // Must run before getData, so the pending passenger list exists when setNextData
                // scores the results.
                handleTravelingData()
                getData()
            }

            // On failure no tags or routes load. A later pull-to-refresh calls only getData and
            // does not retry the status.
            override fun onFailure(msg: String, throwable: Throwable) {
                dismissWaitingDialog()
                showOneToast(msg)
                refreshLayout.finishRefreshing()
            }
        })
    }

    //处理行程中的数据
    private fun handleTravelingData() {
        mAllWillPassengersData.clear()
        mNeedUploadRecordBeans.clear()
        val statusBean = mDriverRouteStatusBean
        if (statusBean != null) {
            // Any non-zero status turns on match display, even if setNextData later computes no
            // scores.
            if (statusBean.status != 0)
                mNearbyRoutesAdapter.setShowMatch(true) // 设置匹配
            if (statusBean.status == 2 && statusBean.orders != null && statusBean.orders.size != 0) {  //如果行程进行中，则将所有的车队乘客合并成一个集合，然后取第一位乘客的上车点和途径点做匹配
                statusBean.orders.forEach { bean ->
                    if ("4" != bean.orderStatus && "5" != bean.orderStatus ){//删除已到达和行程结束的数据
                        mAllWillPassengersData.add(bean.toUnderwayBeanDataBean())
                        // Orders with status "1" count as pending passengers but get no upload
                        // record. For orders with statuses 1, 2 and 4, the passengers list gets 1
                        // and 2 and the upload records get only 2.
                        if ("1" != bean.orderStatus) {
                            mNeedUploadRecordBeans.add(
                                NeedUploadRecordBean(
                                    bean.driverName,
                                    bean.orderNo
                                )
                            )
                        }
                    }
                }
            }
        }
        // Publishes the rebuilt lists through the service's static fields.
        DriverLocationService.needSendData = mAllWillPassengersData
        DriverLocationService.sNeedUploadRecordBeans = mNeedUploadRecordBeans
    }

    private fun initRecyclerView() {
        mNearbyRoutesAdapter = NearbyRoutesAdapter(this)
        mNearbyRoutesAdapter.setOnBtnClickListener(object : NearbyRoutesAdapter.OnClickListener {
            override fun onClickAvatar(position: Int) {
                //点击头像
                showUserInfoDialog((mNearbyRoutesAdapter.getItem(position) as RouteBean).passengerId)
            }

            //接单
            override fun onClickReceiveOrder(position: Int) {
                // A score from 1 to 65 shows the low-match warning first. A score of 0 (never
                // computed) or above 65 goes straight to the confirmation; for example 40 warns,
                // while 0 and 80 do not.
                if ((mNearbyRoutesAdapter.getItem(position) as RouteBean).match <= 65 && (mNearbyRoutesAdapter.getItem(
                        position
                    ) as RouteBean).match != 0
                ) {
                    showAcceptOrderDialog(mNearbyRoutesAdapter.getItem(position) as RouteBean)
                } else {
                    showAcceptOrderTipDialog(mNearbyRoutesAdapter.getItem(position) as RouteBean)
                }
            }

            override fun onChatClick(position: Int) {
                //点击联系
                MainActivity.start(
                    this@AllRouteActivity,
                    (mNearbyRoutesAdapter.getItem(position) as RouteBean).memberAvatar,
                    (mNearbyRoutesAdapter.getItem(position) as RouteBean).memberLoginName,
                    (mNearbyRoutesAdapter.getItem(position) as RouteBean).memberLoginName
                )
            }

            override fun onItemClick(
                viewGroup: ViewGroup,
                commonHolder: BaseRecyclerAdapter.CommonHolder,
                i: Int
            ) {
                val routeBean = mNearbyRoutesAdapter.getItem(i) as RouteBean
                //点击item进入确认接单界面
                //点击浮层获取详细信息
                var travelId = -1
                mDriverRouteStatusBean?.also {
                    if (it.driverTraveId != 0) {
                        travelId = it.driverTraveId
                    }
                }
                startActivity(
                    OrderDetailActivity.getNewIntent(
                        this@AllRouteActivity,
                        travelId,
                        routeBean.toWaitAcceptOrderBean(),
                        false, GsonUtil.getGson().toJson(mNearbyRouteBeans)
                    )
                )
            }
        })
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.isFocusable = false
        // This later assignment overrides the one two lines up, so nested scrolling ends up
        // disabled.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = mNearbyRoutesAdapter
        EmptyRecyclerView.bind(recyclerView, emptyView)
    }

    /**
     * The low-match warning; confirming it continues to the normal confirmation, so low scores go
     * through both dialogs.
     */
    private fun showAcceptOrderDialog(item: RouteBean) {
        val acceptOrderDialog = object : AbsBottomDialog(this) {
            override fun getContentView(): View {
                val view1 = layoutInflater.inflate(R.layout.group_title_subtitle, null)
                val title = view1!!.findViewById<TextView>(R.id.title)
                val subTitle = view1.findViewById<TextView>(R.id.subTitle)
                val name = item.passengerName ?: item.memberLoginName
                title.text = "行程匹配度较低"
                subTitle.text = "行程匹配度较低，请确认是否继续接单"
                return view1
            }
        }
        acceptOrderDialog.OnOk {
            showAcceptOrderTipDialog(item)
        }
        acceptOrderDialog.show()
    }

    /**
     * The accept confirmation. The name falls back to memberLoginName when passengerName is null.
     * startTime goes through DateUtil.getTime3 and then !!, so a null result throws there.
     * Confirming leads to checkUserInfo with type 2.
     */
    private fun showAcceptOrderTipDialog(item: RouteBean) {
        val acceptOrderDialog = object : AbsBottomDialog(this) {
            override fun getContentView(): View {
                val view1 = layoutInflater.inflate(R.layout.group_title_subtitle, null)
                val title = view1!!.findViewById<TextView>(R.id.title)
                val subTitle = view1.findViewById<TextView>(R.id.subTitle)
                val name = item.passengerName ?: item.memberLoginName
                title.text = "确认要带上乘客${name}吗？"
                subTitle.text = "${name}将从${item.startName}在${DateUtil.getCustomFormatTime(
                    DateUtil.getTime3(item.startTime)!!.toLong()
                )}出发"
                return view1
            }
        }
        acceptOrderDialog.OnOk {
            checkUserInfo(2, item)
        }
        acceptOrderDialog.show()
    }

    /**
     * Reads the cached BaseInfo under "login_info"; the non-null cast throws if nothing is stored.
     * If all four flags are 1 it continues at once; otherwise it fetches fresh info from the
     * server before deciding.
     */
    private fun checkUserInfo(type: Int, item: RouteBean) {
        val baseInfo = GlobalPreferences.getInstance(this).preferencesUtils.getObject("login_info") as BaseInfo
        if (baseInfo.attestation != 1
            || baseInfo.fillOut != 1
            || baseInfo.carAuth != 1
            || baseInfo.papersAuth != 1
        ) {
            //请求后台获取
            val dialog = WaitDialog(this, "请稍等...")
            val service = DriverHttpManager.getInstance(this)
            service.getBaseInfo(UserHelper.get().envSeq, UserHelper.get().memberSeq)
                .subscribe(object : BaseObserver<BaseInfo>(this) {
                    override fun onError(e: BaseException) {
                        ToastUtils.showShort(this@AllRouteActivity, e.message)
                    }

                    override fun onStart() {
                        dialog.show()
                    }

                    override fun onComplete() {
                        dialog.dismiss()
                    }

                    // Saves the fresh info, posts PersonEvent, then re-checks the four flags in
                    // toGoRegisterActivity.
                    override fun next(info: BaseInfo) {
                        GlobalPreferences.getInstance(this@AllRouteActivity).preferencesUtils.putObject("login_info", info as Serializable)
                        EventBus.getDefault().post(PersonEvent())
                        toGoRegisterActivity(info, type, item)
                    }
                })
        } else {
            // Type 1 opens StartRouteActivity and any other type accepts the order; this screen
            // only passes 2.
            if (type == 1) {
                startActivity(StartRouteActivity::class.java)
            } else {
                acceptOrder(item)
            }
        }
    }

    /**
     * Runs the same four-flag test on the fresh server data. If any flag is not 1, it opens
     * PersonInfoActivity instead of accepting.
     */
    private fun toGoRegisterActivity(info: BaseInfo, type: Int, item: RouteBean) {
        val state = info.carAuth
        val attestation = info.attestation
        val fillOut = info.fillOut
        val papersAuth = info.papersAuth
        if ((state == 1 && attestation == 1 && fillOut == 1 && papersAuth == 1)) {
            if (type == 1) {
                startActivity(StartRouteActivity::class.java)
            } else {
                acceptOrder(item)
            }
        } else {
            startActivity(PersonInfoActivity::class.java)
        }
    }

    /**
     * Sends the passenger trip id, plus the driver trip id only when a status is loaded and its id
     * is non-zero; otherwise it sends null.
     */
    private fun acceptOrder(item: RouteBean) {
        showWaitingDialog("接单中...", true)
        ShareCarHttp.get().driverAcceptOrder(
            "${item.passengerTravelId}",
            mDriverRouteStatusBean?.let {
                if (it.driverTraveId != 0) "${it.driverTraveId}" else null
            },
            object : Bean01Callback<OrderIdBaseBean>() {
                // Marks the item with status 2, opens the order detail for the driverTravelId
                // returned by the server, then closes this screen.
                override fun onSuccess(t: OrderIdBaseBean) {
                    dismissWaitingDialog()
                    item.status = 2
                    mNearbyRoutesAdapter.notifyDataSetChanged()
                    startActivity(
                        OrderDetailActivity.getNewIntent(
                            this@AllRouteActivity,
                            t.driverTravelId,
                            null,false, null
                        )
                    )
                    this@AllRouteActivity.finish()
                }

                override fun onFailure(msg: String, throwable: Throwable) {
                    dismissWaitingDialog()
                    showOneToast(msg)
                }

            })
    }

    private fun showUserInfoDialog(passengerId: Int) {
        val dialog = UserInfoDialog(this)
        dialog.setData(passengerId)
    }

    /**
     * Load-more is off and its callback is empty. Pull-to-refresh only reloads tags and routes.
     */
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

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, routeType: Int, startID: String, startName: String, areaName: String?, endId: String?) {
            val intent = Intent(context, AllRouteActivity::class.java)
            intent.putExtra("allroutekey", routeType)
            intent.putExtra("startID", startID)
            intent.putExtra("startName", startName)
            intent.putExtra("areaName", areaName.orEmpty())
            intent.putExtra("endId", endId.orEmpty())
            context.startActivity(intent)
        }
    }
}
