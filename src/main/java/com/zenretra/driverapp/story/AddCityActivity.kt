/*
 * Lets a driver add stops along an existing trip and then share that trip on WeChat. The trip
 * arrives as JSON in the launching Intent, built by startWith, and init decodes it before filling
 * any view. Tapping the confirm button numbers the adapter's stops and uploads them with the trip
 * id. A successful upload, or a list whose first stop has no name, starts WeChat authorization,
 * and the unionid and openid it returns go into the shared link. Each stop gets its name and
 * coordinates from a point-picking dialog, which then redraws the list.
 */
package com.zenretra.driverapp.story

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.RadioGroup
import android.widget.TextView

import cn.dlc.commonlibrary.ui.widget.TitleBar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenretra.driverapp.R
import com.zenretra.driverapp.base.KBaseActivity
import com.zenretra.driverapp.http.DriverHttpManager
import com.zenretra.driverapp.main.sharecar.bean.TravelDetailBean
import com.zenretra.driverapp.utils.GsonUtil
import com.zenretra.http.bean.BaseBean
import com.zenretra.widget.RadioButtonUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import timber.log.Timber

class AddCityActivity : KBaseActivity() {

    private lateinit var api: IWXAPI
    private var mAddStopAdapter: AddStopAdapter? = null
    private var url = "https://share.example/sfc/#/joinDriverTrip"
    private var uMImage: UMImage? = null
    /**
     * Set once in init from the Intent extra, and read later by addStops and openShareDialog, so
     * both depend on init having run first.
     */
    lateinit var travelData: TravelDetailBean.DataBean

    override fun getLayoutID(): Int = R.layout.driver_activity_add_city

    override fun init() {

        findViewById<TitleBar>(R.id.title_bar).leftExit(this)

        // Default thumbnail for the share card; openShareDialog falls back to the launcher icon
        // only if this is null.
        uMImage = UMImage(this, "https://cdn.share.example/logo.jpg")

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")

        val travelDataJson = intent.getStringExtra(KEY)

        travelData = GsonUtil.getGson().fromJson(travelDataJson,
            TravelDetailBean.DataBean::class.java)

        findViewById<TextView>(R.id.tv_start_position).text = travelData.startName

        findViewById<TextView>(R.id.tv_end_position).text = travelData.endName

        RadioButtonUtil(findViewById<RadioGroup>(R.id.group1)).supportNest()

        setRecyclerview()


        findViewById<TextView>(R.id.share).text = "确定"

        findViewById<TextView>(R.id.share).setOnClickListener {
            addStops()
        }

        // count is the 1-based position of the checked button among the group's direct children,
        // so the third child gives 3; a view that is not a direct child gives index -1 and so a
        // count of 0.
        findViewById<RadioGroup>(R.id.group1).setOnCheckedChangeListener { group, checkedId ->
            count = group.indexOfChild(group.findViewById(checkedId)) + 1
            findViewById<TextView>(R.id.tvCount).text = "可搭载人数${count}人"
        }

    }


    /**
     * Passenger count picked in group1. It starts at 0 until a choice is made and is only written
     * into the tvCount label.
     */
    private var count = 0


    /**
     * Does nothing until setRecyclerview has created the adapter, because data is read through the
     * nullable mAddStopAdapter.
     */
    private fun addStops() {

        val data = mAddStopAdapter?.data

        if (data != null) {

            // stations are numbered from 1 in list order
            data.forEachIndexed { index, bean ->

                bean.stationOrder = "${index + 1}"

            }


            // A first stop with no chosen name skips the upload and goes straight to
            // authorization, so the trip can still be shared without added stops.
            if (data[0].stationName != null) {

                val param = AddStopBean(travelData.driverTravelId, data)

                showWaitingDialog("上传中", true)

                DriverHttpManager.getInstance(this)
                    .addMutilStation(param)
                    .safeSubscribe(object : Observer<BaseBean<Any>> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                            addDisposable(d)
                        }

                        override fun onNext(t: BaseBean<Any>) {
                            Timber.e(t.toString())

                            // Only return code 1 leads on to authorization; the server's message
                            // is shown and the waiting dialog closed for any code.
                            if (t.returnCode == 1) {
                                getWXAuthAsync()
                            }

                            showToast(t.returnMessage)
                            dismissWaitingDialog()
                        }

                        override fun onError(e: Throwable) {
                            showToast("上传途经点失败，请重试")

                            dismissWaitingDialog()
                        }
                    })
            } else {
                getWXAuthAsync()
            }
        }
    }

    private fun setRecyclerview() {

        mAddStopAdapter = AddStopAdapter()

        // Each row's inner click hands that row's Bean to the point dialog, which edits it in
        // place.
        mAddStopAdapter!!.setOnInnerClickListener {
            showPointDialog(it)
        }

        findViewById<RecyclerView>(R.id.recyclerview).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAddStopAdapter
        }

    }

    private fun showPointDialog(bean: AddStopAdapter.Bean) {

        val dialog = ChoicePointDialog(this)

        // The picked point sets the name to city plus title, and the point to
        // "longitude,latitude", for example "116.4,39.9". The whole list is then redrawn, since
        // the bean was changed in place.
        dialog.listener = {
            bean.stationName = it.cityName + " " + it.title

            bean.stationPoint = "${it.longitude},${it.latitude}"

            mAddStopAdapter?.notifyDataSetChanged()
        }

        dialog.show(this)

    }


    /**
     * Loads the logo drawable as a bitmap in the background and replaces uMImage once it is ready.
     */
    private fun getLogo() {
        Glide.with(this)
            .asBitmap()
            .load(R.drawable.logo)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    uMImage = UMImage(this@AddCityActivity, resource)
                }
            })
    }

    private fun getWXAuthAsync() {
        showWaitingDialog(R.string.waiting_dialog_default_message, true)

        UMShareAPI.get(this)
            .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    map: Map<String, String>
                ) {
                    // The !! assertions throw if WeChat's reply lacks either key, and then the
                    // dialog is never closed.
                    val unionid = map["unionid"]!!
                    val oid = map["openid"]!!
                    openShareDialog(unionid, oid)
                    dismissWaitingDialog()
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    showToast("用户取消授权")
                    dismissWaitingDialog()
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {

                    Timber.e(t)
                    dismissWaitingDialog()
                }

                override fun onStart(platform: SHARE_MEDIA?) {
                }

            })
    }

    private fun openShareDialog(wxID: String, oid: String) {
        // For openid "o1", unionid "u1" and trip 7, the text
        // "/?shareOpenid=o1&unionid=u1&travelId=7" is appended to url.
        val web = UMWeb(url + "/?shareOpenid=$oid&unionid=$wxID&travelId=${travelData.driverTravelId}")
        web.title =
            "【车找人】 ${travelData.startName}->${travelData.endName}" + " 找乘客一起出行"
        web.description = "${travelData.startTime}寻找顺路乘客同行"
        web.setThumb(
            uMImage ?: UMImage(
                this,
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            )
        )

        ShareAction(this)
            .withMedia(web)
            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
            .open()
    }


    companion object {
        private const val KEY = "something.key"

        /**
         * Serializes the trip with the same Gson under KEY, matching what init decodes.
         */
        @JvmStatic
        fun startWith(context: Context, data: TravelDetailBean.DataBean) {
            context.startActivity(
                Intent(
                    context, AddCityActivity::class.java
                ).apply {
                    putExtra(KEY, GsonUtil.getGson().toJson(data))
                }
            )
        }
    }
}
