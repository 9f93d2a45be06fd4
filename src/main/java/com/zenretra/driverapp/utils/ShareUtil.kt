/*
 * Asks the Umeng SDK for the user's WeChat profile, and once it arrives builds a carpool share
 * link and opens the share panel. The link carries the returned unionid and openid, the travel id
 * and the logged-in member's phone. The title and description are made from the route endpoints,
 * start time and passenger count. Nothing is shared unless the profile request completes.
 */
package com.zenretra.driverapp.utils

import android.app.Activity
import com.zenretra.driverapp.App
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import timber.log.Timber

class ShareUtil {
    companion object {
        @JvmStatic
        fun getAuth(context: Activity, traverId: String, startName: String, endName: String, startTime: String, amount: String) {
            // getPlatformInfo reports back through the listener, so getAuth returns before any
            // sharing happens.
            UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onComplete(platform: SHARE_MEDIA?, action: Int, map: Map<String, String>) {
                    // If a key is absent the value is null, and Kotlin string concatenation then
                    // writes the text "null" into the URL.
                    var unionId: String? = map["unionid"]
                    var openId: String? = map["openid"]
                    var url:String="https://carpool.example/sfc/index.html#/shareHome?shareUnionid="+unionId+"&travelId="+traverId+"&shareOpenid="+openId +"&memberphone="+App.getBaseInfo().phone
                    val web = UMWeb(url)
                    web.setThumb(UMImage(context, "https://static.example/logo.jpg"))
                    web.setTitle("【人找车】"+startName+"->"+endName)
                    web.setDescription(startTime+"乘客"+amount+"人出发, 快快来接我吧")

                    // The panel offers WeChat Moments first, then WeChat chat, with the web card
                    // built above.
                    ShareAction(context).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN).open()

                }

                // A cancelled authorization ends silently, with no share panel.
                override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                }

                // Failures are only logged; the user sees no share panel.
                override fun onError(p0: SHARE_MEDIA?, p1: Int, t: Throwable?) {
                    Timber.e(t)
                }

                override fun onStart(p0: SHARE_MEDIA?) {
                }

            })
        }
    }
}
