/*
 * Detects display cutouts and switches an activity window between drawing into the cutout area and
 * staying clear of it. Every public entry point branches on API level 28: from 28 up it uses the
 * platform cutout APIs, and below that it picks a vendor path by the lowercased
 * Build.MANUFACTURER, reaching vendor classes, methods and system properties mostly through
 * reflection. Detection results are delivered to an OnNotchListener rather than returned, because
 * the API 28 path can only answer once the decor view is attached. Vendor failures are caught and
 * printed, which leaves defaults of false or zero.
 */
package com.zenretra.utils

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import java.util.Locale

/**
 * 关于刘海屏的相关操作，获取刘海屏高度或者宽度，或者全面屏幕覆盖使用
 * **/
object NotchUtils {

    /**
     * 获取是否水滴屏或者刘海屏是否存在
     *
     * @param activity activity 上下文
     */
    @JvmStatic
    fun isNotch(activity: Activity, listener: OnNotchListener) {
        // On API 28+ the listener fires later from a posted runnable, but on older versions it
        // fires before isNotch returns, so callers must handle both timings.
        if (Build.VERSION.SDK_INT >= 28) {
            isAndroid9Notch(activity, listener)
        } else {
            isOtherNotch(activity, listener)
        }
    }

    /**
     * 9.0 及以上版本，水滴屏和刘海屏
     */
    @TargetApi(28)
    private fun isAndroid9Notch(activity: Activity, listener: OnNotchListener) {
        val decorView = activity.window.decorView
        // rootWindowInsets is null until the decor view is attached, so the read is posted to run
        // later. If the insets or the cutout are null, the listener is told there is no notch.
        decorView.post(object : Runnable {
            override fun run() {
                val windowInsets = decorView.rootWindowInsets
                windowInsets?.displayCutout?.let {
                    // The == true comparison makes a null rect list count as no notch.
                    val hasNotch = it.boundingRects?.isNotEmpty() == true
                    listener.onNotch(hasNotch)
                } ?: listener.onNotch(false)
            }
        })
    }

    /**
     * 全面屏显示使用
     *
     * @param activity 上下文
     */
    @JvmStatic
    fun fullScreenWindow(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            fullScreenWindowOfAndroid9(activity)
        } else {
            // Locale.ROOT keeps the comparison independent of the device locale; any manufacturer
            // other than the four listed gets no change at all.
            when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                "huawei" -> fullScreenWindowOfHuaWei(activity.window)
                "xiaomi" -> fullScreenWindowOfXiaoMi(activity.window)
                "oppo", "vivo" -> fullScreenWindowOfOppoOrVivo(activity)
            }
        }
    }

    /**
     * 非全面屏显示使用
     *
     * @param activity 上下文
     */
    @JvmStatic
    fun clearFullScreenWindow(activity: Activity) {

        if (Build.VERSION.SDK_INT >= 28) {
            clearFullScreenWindowOfAndroid9(activity)
        } else {
            // These branches mirror fullScreenWindow's, so each vendor change is undone by its
            // matching clear method.
            when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                "huawei" -> clearFullScreenWindowOfHuaWei(activity.window)
                "xiaomi" -> clearFullScreenWindowOfXiaoMi(activity.window)
                "oppo", "vivo" -> clearFullScreenWindowOfOppoOrVivo(activity)
            }
        }

    }

    /**
     * 适配安卓9.0
     */
    private fun fullScreenWindowOfAndroid9(activity: Activity) {
        val lp = activity.window.attributes
        // SHORT_EDGES lets window content extend into the cutout along the screen's short edges.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // Writing the attributes back is what makes the window apply the new mode; changing lp
        // alone does not update the window.
        activity.window.attributes = lp
    }

    /**
     * 清除安卓9.0
     * 非全屏显示
     */
    private fun clearFullScreenWindowOfAndroid9(activity: Activity) {
        val lp = activity.window.attributes
        // NEVER keeps window content out of the cutout area.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
        activity.window.attributes = lp
    }

    /**
     * 全面屏幕使用
     *
     * @param window  window
     */
    private fun fullScreenWindowOfHuaWei(window: Window) {
        try {
            val attrs = window.attributes
            // The flag is applied through a LayoutParamsEx object wrapped around the window's
            // current attributes; on builds without this class or method, the reflection throws
            // and the exception is caught below.
            val cls = Class.forName("com.huawei.android.view.LayoutParamsEx")
            val con = cls.getConstructor(WindowManager.LayoutParams::class.java)
            val layoutParamsEx = con.newInstance(attrs)
            val addHuaweiFlag = cls.getMethod("addHwFlags", Int::class.javaPrimitiveType)
            // 华为刘海屏支持标志
            addHuaweiFlag.invoke(layoutParamsEx, 0x00010000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清理为非全面屏显示
     *
     * @param window window
     */
    private fun clearFullScreenWindowOfHuaWei(window: Window) {
        try {
            val attrs = window.attributes
            val cls = Class.forName("com.huawei.android.view.LayoutParamsEx")
            val con = cls.getConstructor(WindowManager.LayoutParams::class.java)
            val layoutParamsEx = con.newInstance(attrs)
            // This is the same reflective wrapper as in fullScreenWindowOfHuaWei, but it calls
            // clearHwFlags with the identical flag value, so the two calls are inverses.
            val clearHuaweiFlag = cls.getMethod("clearHwFlags", Int::class.javaPrimitiveType)
            // 华为刘海屏支持标志
            clearHuaweiFlag.invoke(layoutParamsEx, 0x00010000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 小米全面屏
     *
     * @param window window
     */
    private fun fullScreenWindowOfXiaoMi(window: Window) {
        try {
            // The method is looked up by reflection, and builds without it throw
            // NoSuchMethodException, which is caught; clearFullScreenWindowOfXiaoMi passes the
            // identical flag combination.
            val addExtraFlags = Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType)
            addExtraFlags.invoke(window, 0x00000600 or 0x00000100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除为非全面屏
     *
     * @param window 父Window
     */
    private fun clearFullScreenWindowOfXiaoMi(window: Window) {
        try {
            val extraFlags = Window::class.java.getMethod("clearExtraFlags", Int::class.javaPrimitiveType)
            extraFlags.invoke(window, 0x00000600 or 0x00000100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * oppo设备全面屏支持
     *
     * @param context 上下文
     */
    private fun fullScreenWindowOfOppoOrVivo(context: Context) {
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // If the application declares no meta-data, metaData is null and the resulting
            // exception is caught, so nothing is written.
            applicationInfo.metaData.putString("android.max_aspect", "2.2")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * oppo设备修改为非全面屏
     *
     * @param context 上下文
     */
    private fun clearFullScreenWindowOfOppoOrVivo(context: Context) {
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // This writes the same key as the full-screen variant, but with the smaller ratio,
            // 1.86 instead of 2.2.
            applicationInfo.metaData.putString("android.max_aspect", "1.86")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 检测其他品牌是否为刘海屏
     *
     * @param context 上下文
     */
    private fun isOtherNotch(context: Context, listener: OnNotchListener) {
        // oppo and vivo share one full-screen path but have separate detection checks here;
        // unknown manufacturers report false.
        val hasNotch = when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
            "huawei" -> {
                isHuaWeiNotch(context)
            }
            "xiaomi" -> {
                isXiaoMiNotch(context)
            }
            "oppo" -> {
                isOppoNotch(context)
            }
            "vivo" -> {
                isVivoNotch(context)
            }
            else -> false
        }
        listener.onNotch(hasNotch)
    }

    /**
     * 是否存在华为刘海屏
     *
     * @param context 上下文
     *
     * @return true 表示存在
     */
    private fun isHuaWeiNotch(context: Context): Boolean {
        var hasNotch = false
        try {
            val cl = context.classLoader
            val HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            // Any reflection failure, including a result that is not a Boolean, is caught and
            // keeps the initial false.
            hasNotch = get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hasNotch
    }

    /**
     * 是否存在小米刘海屏
     *
     * @param context 上下文
     *
     * @return true 表示存在
     */
    private fun isXiaoMiNotch(context: Context): Boolean {
        var hasNotch = 0
        try {
            val classLoader = context.classLoader
            val SystemProperties = classLoader.loadClass("android.os.SystemProperties")
            //参数类型
            val paramTypes = arrayOfNulls<Class<*>>(2)
            paramTypes[0] = String::class.java
            paramTypes[1] = Int::class.javaPrimitiveType
            // getInt(String, int) is resolved with the primitive int type, because the boxed
            // Integer class would not match that signature.
            val get = SystemProperties.getMethod("getInt", *paramTypes)
            //参数
            val params = arrayOfNulls<Any>(2)
            params[0] = "ro.miui.notch"
            params[1] = 0
            // The 0 passed as default comes back when the property is unset, so only a value of
            // exactly 1 counts as a notch below.
            hasNotch = get.invoke(SystemProperties, *params) as Int
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasNotch == 1
    }

    /**
     * 是否存在Oppo刘海屏
     *
     * @param context 上下文
     *
     * @return true 表示存在
     */
    private fun isOppoNotch(context: Context): Boolean {
        // Unlike the other vendor checks, this needs no reflection or try block.
        return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    /**
     * 是否存在Vivo刘海屏
     *
     * @param context 上下文
     *
     * @return true 表示存在
     */
    private fun isVivoNotch(context: Context): Boolean {
        var hasNotch = false
        try {
            val cl = context.classLoader
            val gf = cl.loadClass("com.util.FtFeature")
            val get = gf.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            // Any failure, such as the class being absent on builds without it, leaves hasNotch
            // false.
            hasNotch = get.invoke(gf, 0x00000020) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasNotch
    }

    /**
     * 获取华为刘海屏宽高
     *
     * @param context 上下文
     *
     * @return int[] 0 表示宽度，1 表示高度
     */
    @JvmStatic
    fun getNotchSizeOfHuaWei(context: Context): Array<Int> {
        // The [0, 0] default is returned whenever the reflective lookup, the call or the cast
        // fails.
        var ret = Array(2) { 0 }
        try {
            val cl = context.classLoader
            val HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("getNotchSize")
            ret = get.invoke(HwNotchSizeUtil) as Array<Int>
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * 获取小米刘海宽高
     *
     * @param context 上下文
     *
     * @return int[] 0 表示宽度，1 表示高度
     */
    fun getNotchSizeOfXiaoMi(context: Context): Array<Int> {
        // getIdentifier returns 0 for a missing resource, so an absent dimen leaves its slot at 0,
        // and width and height are looked up independently. Unlike getNotchSizeOfHuaWei, this
        // method lacks @JvmStatic, so Java callers reach it through NotchUtils.INSTANCE.
        val ret = Array(2) { 0 }
        val resources = context.resources
        val resId = resources.getIdentifier("notch_width", "dimen", "android")
        if (resId > 0) {
            ret[0] = context.resources.getDimensionPixelSize(resId)
        }
        val heightResId = resources.getIdentifier("notch_height", "dimen", "android")
        if (heightResId > 0) {
            ret[1] = context.resources.getDimensionPixelSize(heightResId)
        }
        return ret
    }

    /**
     * 获取Oppo刘海屏宽高
     *
     * @param context 上下文
     *
     * @return int[] 0 表示宽度，1 表示高度，2 表示机身的宽，3 表示机身的高
     */
    fun getNotchSizeOfOppo(context: Context): Array<Int> {
        val ret = Array(4) { 0 }
        try {
            val cl = context.classLoader
            val ft = cl.loadClass("android.os.SystemProperties")
            val get = ft.getMethod("get", String::class.java)
            val notchSize = (get.invoke(ft, "ro.oppo.screen.heteromorphism") as String)
            if (!TextUtils.isEmpty(notchSize)) {
                // The first and last characters are dropped, then the rest is split on ":" and
                // ",". For example, "[100,80:1080,2280]" yields [100, 80, 1080, 2280].
                val notchSizeValue = notchSize.substring(1, notchSize.length - 1)
                val splits = notchSizeValue.split(":")
                val cutoutSizeSplits = splits[0].split(",")    //屏幕去掉刘海剩下的大小
                //屏幕大小
                val screenSizeSplits = splits[1].split(",")
                // A missing piece or a non-numeric part throws and is caught; if the failure comes
                // partway through these assignments, the entries already set stay filled.
                ret[0] = cutoutSizeSplits[0].toInt()
                ret[1] = cutoutSizeSplits[1].toInt()
                ret[2] = screenSizeSplits[0].toInt()
                ret[3] = screenSizeSplits[1].toInt()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ret
    }

    /**
     * Receives the detection result; on API 28+ it is called from a runnable posted to the decor
     * view, so it runs on the UI thread.
     */
    interface OnNotchListener {
        fun onNotch(isNotch: Boolean)
    }
}
