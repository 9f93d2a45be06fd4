/*
 * Shows a centred address picker that lets the user search for a place, pick from saved history,
 * or switch to a city list to change the search city. Once show(activity) runs, onCreate sets up a
 * location callback, builds two adapters and loads the history. A location fix fills the city
 * labels and mCity. Typing calls searchKeywords, which passes the query and mCity to
 * PoiSearchTask. Tapping a result stores it in item and in history and dismisses the dialog, and
 * the dismiss listener then passes item to listener and stops location.
 */
package com.zenretra.driverapp.story

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter
import cn.dlc.commonlibrary.utils.ResUtil

import com.amap.api.location.AMapLocation
import com.quatetra.login.utils.UserHelper
import com.zenretra.driverapp.R
import com.zenretra.driverapp.main.sharecar.ShareCarHttp
import com.zenretra.driverapp.main.sharecar.adapter.AddressListAdapter
import com.zenretra.driverapp.main.sharecar.adapter.SelectCityAdapter
import com.zenretra.driverapp.main.sharecar.bean.AddressBean
import com.zenretra.driverapp.main.sharecar.bean.CityBean
import com.zenretra.driverapp.main.sharecar.widget.CharacterParser
import com.zenretra.driverapp.main.sharecar.widget.HistoryResultHelper
import com.zenretra.driverapp.main.sharecar.widget.LocationManager
import com.zenretra.driverapp.main.sharecar.widget.PoiSearchTask
import com.zenretra.driverapp.main.sharecar.widget.SortPinYinToLetter

import java.util.Collections

/**
 * Callers must assign listener and open the dialog through show(activity), not plain show(),
 * because onCreate depends on activity being set.
 */
class ChoicePointDialog(context: Context) : Dialog(context, R.style.dialog) {

    /**
     * 搜索结果 集合
     */
    private lateinit var  mLocalResults: List<AddressBean>

    /**
     * Created in requestPermis during onCreate and stopped in the dismiss listener, so it exists
     * for every dialog that has been shown.
     */
    private lateinit var mLocationManager: LocationManager

    /**
     * 定位城市
     */
    private lateinit var mCurrentCity: String

    /**
     * Sorted city list with hot cities first. It stays null until getCityData succeeds, so each
     * opening of the city panel retries the request until then.
     */
    private var mCities: List<CityBean.DataBean>? = null

    /**
     * City passed to the POI search. It is set by a location fix or by a tap in the city list,
     * whichever came last, and is null before either.
     */
    private var mCity:String?=null

    private lateinit var mSelectCityAdapter: SelectCityAdapter

    /**
     * 取消 dialog 获取数据
     */
    lateinit var listener: ((AddressBean) -> Unit)
    /**
     * Address tapped in the result list. It is non-null only after a tap, and the dismiss listener
     * checks this before calling listener.
     */
    private var item: AddressBean? = null
    private lateinit var mAddressListAdapter: AddressListAdapter
    /**
     * Set by show(activity) before super.show(), because onCreate runs during the first show and
     * requestPermis reads it.
     */
    private lateinit var activity: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater
                .inflate(R.layout.driver_dialog_select_address, null)

        val window = window
        window!!.setGravity(Gravity.CENTER)

        setContentView(rootView)

        setCancelable(true)

        // Runs on every dismissal, including back press and tv_cancel, but only a tapped result
        // reaches listener; location is stopped in every case.
        setOnDismissListener { dialog ->
            if (item != null) {
                listener.invoke(item!!)
            }
            mLocationManager.stopLocation()
        }
        // Order matters: mLocationManager must exist before any dismiss, and initView creates
        // mAddressListAdapter, which getLocaLSearchData writes to.
        requestPermis()

        initView()

        getLocaLSearchData()
    }

    private fun requestPermis() {
            mLocationManager = LocationManager(activity)
            mLocationManager.setLocationCallBack(object : LocationManager.LocationCallBack {
                // A fix overwrites both the search city and the remembered located city, replacing
                // any city chosen from the list earlier.
                override fun locationSuccess(city: String, adCode: String, latitude: Double, longitude: Double, aMapLocation: AMapLocation) {
                    mCity = city
                    mCurrentCity = city
                    setCurrentCity(city)
                }

                // On failure nothing changes, so mCurrentCity stays uninitialized and mCity keeps
                // its last value.
                override fun locationFailed(tip: String) {}
            })

    }

    fun  show (activity: Activity){
        this.activity=activity
        super.show()
        val window = window
        // Applied after super.show(), once onCreate has run. The width fills the screen minus 50
        // pixels of decor-view padding on each side, and the height wraps the content.
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT//设置宽
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT//设置高
        window.decorView.setPadding(50, 0, 50, 0)
        window.attributes = lp
    }

    /**
     * true shows the city panel and hides the POI panel; false does the reverse. The city list is
     * requested only while mCities is still null.
     */
    fun switchView(isSelectCity: Boolean) {
        if (isSelectCity) {
            findViewById<FrameLayout>(R.id.view_select_city).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.view_select_POI).visibility = View.GONE
            // mCurrentCity is only set by a successful location fix, so the labels are left as
            // they are until one has arrived.
            if (::mCurrentCity.isInitialized) setCurrentCity(mCurrentCity)
            if (mCities == null) {
                getCityData()
            }
        } else {
            findViewById<NestedScrollView>(R.id.view_select_POI).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.view_select_city).visibility = View.GONE
        }
    }

    private fun getCityData() {
        // Without a login token no request is made and the city list stays empty.
        if (TextUtils.isEmpty(UserHelper.get().token)) return
        // The index header is hidden while loading and reappears only on success, so a failure
        // leaves it hidden with no list.
        findViewById<TextView>(R.id.tv_index).setVisibility(View.INVISIBLE)
        ShareCarHttp.get().getCitys(object : Bean01Callback<CityBean>() {
            override fun onSuccess(cityBean: CityBean) {
                findViewById<TextView>(R.id.tv_index).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tv_index).setText("★ 热门城市")
                findViewById<TextView>(R.id.tv_index).setTextColor(ResUtil.getColor(R.color.color_ff4c8B))
                findViewById<TextView>(R.id.tv_index).setBackgroundColor(ResUtil.getColor(R.color.color_FFFAFC))
                var dataList: MutableList<CityBean.DataBean> = cityBean.data
                var hotCityList: List<CityBean.HotCityBean> = cityBean.hotCity
                // mCities is set only here, so later calls to switchView skip the request.
                mCities = sortContacts(dataList, hotCityList)
                mSelectCityAdapter.setNewData(mCities!!)
            }

            override fun onFailure(message: String, t: Throwable) {

            }
        })

    }

    /**
     * 按拼音首字母排序城市，并把热门城市放在最前面
     */
    private fun sortContacts(contacts: MutableList<CityBean.DataBean>, hotCity: List<CityBean.HotCityBean>): List<CityBean.DataBean> {
        val characterParser = CharacterParser.getInstance()
        characterParser.context = context
        // Sorts contacts in place and returns that same list. Each name gets its first letter from
        // SortPinYinToLetter, except names with the listed prefixes, which are given a fixed
        // letter.
        for (i in contacts.indices) { //for循环：遍历
            val pys = SortPinYinToLetter.pinYinToLetter(
                characterParser, contacts[i].name
            )

            if (contacts[i].name.startsWith("厦门")) {
                contacts[i].Sort_char = "X"
            } else if (contacts[i].name.startsWith("长治")) {
                contacts[i].Sort_char = "C"
            } else if (contacts[i].name.startsWith("长春")) {
                contacts[i].Sort_char = "C"
            } else if (contacts[i].name.startsWith("长沙")) {
                contacts[i].Sort_char = "C"
            } else if (contacts[i].name.startsWith("重庆")) {
                contacts[i].Sort_char = "C"
            } else {
                contacts[i].Sort_char = pys
            }
        }
        // Sorting happens before the hot cities are added, so the comparator never sees ★ entries.
        Collections.sort(contacts, PinyinComparator(  ))
        var hotCityBeanList: MutableList<CityBean.DataBean> = ArrayList()
        for (item in hotCity) {
            var hotCityBean = CityBean.DataBean()
            hotCityBean.Sort_char = "★"
            hotCityBean.name = item.cityName
            hotCityBean.id = item.cityId
            hotCityBeanList.add(hotCityBean)
        }
        // Hot cities are inserted at index 0 as new DataBean copies, so a city can appear twice.
        // Example: sorted [A Anqing, B Beijing] with hot [Shanghai] gives [★ Shanghai, A Anqing, B
        // Beijing].
        contacts.addAll(0, hotCityBeanList)
        return contacts
    }
    /**
     * Orders rows by Sort_char: equal letters tie, '@' goes first, '#' goes last, and anything
     * else uses plain string order. Example: 'C' against '#' hits the second branch and returns
     * -1, so C sorts before #.
     */
    private inner class PinyinComparator : Comparator<CityBean.DataBean> {
        override fun compare(o1: CityBean.DataBean, o2: CityBean.DataBean): Int {
            if (o1.Sort_char == o2.Sort_char) {
                return 0
            } else if (o1.Sort_char == "@" || o2.Sort_char == "#") {
                return -1
            } else if (o1.Sort_char == "#" || o2.Sort_char == "@") {
                return 1
            } else {
                return o1.Sort_char.compareTo(o2.Sort_char)
            }
        }
    }

    /**
     * Writes the name into both the header label and the tappable city button. It looks up views,
     * so it works only after setContentView in onCreate.
     */
    fun setCurrentCity(cityName: String) {
        var tvCurrentCity = findViewById<TextView>(R.id.tv_current_city)
        tvCurrentCity.text = "您当前的城市：$cityName"
        var tvCity = findViewById<TextView>(R.id.tv_city)
        tvCity.text = cityName
    }

    private fun initView() {

        findViewById<TextView>(R.id.tv_city).setOnClickListener { v -> switchView(true) }
        mAddressListAdapter = AddressListAdapter(context)
        mAddressListAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(parent: ViewGroup, view: BaseRecyclerAdapter.CommonHolder, position: Int) {
                // The tapped address is saved to history and set in item before dismiss(), so the
                // dismiss listener finds it.
                item = mAddressListAdapter.getItem(position) as AddressBean
                HistoryResultHelper.saveBean(item)
                dismiss()
            }
        })
        var poiRecyclerView = findViewById<RecyclerView>(R.id.poiRecyclerView)
        poiRecyclerView.setLayoutManager(LinearLayoutManager(poiRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false))
        poiRecyclerView.setFocusable(false)
        poiRecyclerView.setNestedScrollingEnabled(false)
        poiRecyclerView.setAdapter(mAddressListAdapter)
        mSelectCityAdapter = SelectCityAdapter(context)
        mSelectCityAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(parent: ViewGroup, view: BaseRecyclerAdapter.CommonHolder, position: Int) {
                // Choosing a city changes only mCity and the button text, then returns to the POI
                // panel; mCurrentCity and the located-city label keep the location result.
                var mItem = mSelectCityAdapter.getItem(position) as CityBean.DataBean
                findViewById<TextView>(R.id.tv_city).text = mItem.name
                mCity=mItem.name
                switchView(false)
            }
        })
        var cityRecyclerView = findViewById<RecyclerView>(R.id.cityRecyclerView)
        cityRecyclerView.setLayoutManager(LinearLayoutManager(cityRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false))
        cityRecyclerView.setAdapter(mSelectCityAdapter)

        cityRecyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //列表滚动时，更新当前位置的控制位
                val layoutManager = cityRecyclerView.getLayoutManager() as LinearLayoutManager
                // Keeps the sticky tv_index header in step with the section of the topmost visible
                // row: hot-city rows show the ★ label with their own colours, and other rows show
                // their letter.
                val first = layoutManager.findFirstVisibleItemPosition()
                // Skips positions past the end of the adapter data.
                if (mSelectCityAdapter.getData().size - 1 >= first) {
                    var mItem = mSelectCityAdapter.getItem(first) as CityBean.DataBean
                    if ("★" == mItem.Sort_char) {
                        findViewById<TextView>(R.id.tv_index).setText("★ 热门城市")
                        findViewById<TextView>(R.id.tv_index).setTextColor(ResUtil.getColor(R.color.color_ff4c8B))
                        findViewById<TextView>(R.id.tv_index).setBackgroundColor(ResUtil.getColor(R.color.color_FFFAFC))
                    } else {
                        findViewById<TextView>(R.id.tv_index).setText(mItem.Sort_char)
                        findViewById<TextView>(R.id.tv_index).setTextColor(ResUtil.getColor(R.color.color_4474FF))
                        findViewById<TextView>(R.id.tv_index).setBackgroundColor(ResUtil.getColor(R.color.color_F5F8FF))
                    }
                }


            }
        })

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every change searches with the text trimmed of characters at or below a space.
                searchKeywords(s.toString().trim { it <= ' ' })
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }

        // Clears stored history, then reloads it so the list, emptyView and the clear button
        // reflect what getLocalResults now returns.
        findViewById<TextView>(R.id.clearSearchResult).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                HistoryResultHelper.clear()
                getLocaLSearchData()
            }
        })
    }

    fun searchKeywords(keywords: String) {
        // Blank input does nothing, so deleting the query leaves the last results on screen.
        // Non-blank input forces the POI panel, hides the history controls and searches within
        // mCity, which may still be null.
        if (!TextUtils.isEmpty(keywords)) {
            switchView(false)
            findViewById<TextView>(R.id.emptyView).visibility = View.GONE
            findViewById<TextView>(R.id.clearSearchResult).visibility = View.GONE
            val poiSearchTask: PoiSearchTask = PoiSearchTask.getInstance(activity)
            poiSearchTask.setAdapter(mAddressListAdapter, true).onSearch(keywords, mCity)
        }
    }

    /**
     * 搜索记录
     */
    private fun getLocaLSearchData() {
        // Null or empty history shows emptyView and hides the clear button; otherwise the reverse.
        // In either case the list is then handed to the adapter.
        mLocalResults = HistoryResultHelper.getLocalResults()
        if (mLocalResults != null) {
            if (mLocalResults.size == 0) {
                findViewById<TextView>(R.id.emptyView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.clearSearchResult).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.emptyView).visibility = View.GONE
                findViewById<TextView>(R.id.clearSearchResult).visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.emptyView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.clearSearchResult).visibility = View.GONE
        }
        mAddressListAdapter.setData(mLocalResults, true)
    }


}
