/*
 * Bottom sheet offering two map apps. Tapping one asks MapUtil to open it at the stored location
 * and then dismisses. If the open call returns false, onChoice receives that app's package name so
 * the caller can react. Use show with the two coordinates, because the click handlers read
 * location.
 */
package com.zenretra.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.zenretra.widget.R
import com.zenretra.widget.util.MapUtil

class SelectMapDialog(context: Context) : Dialog(context, R.style.dialog) {
    // Called with the package name of a map app that could not be opened
    var onChoice: (String) -> Unit = {}
    /**
     * Holds l1 and l2 in the order passed to show, and is read only when an option is tapped.
     */
    lateinit var location: DoubleArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_map, null)
        view.findViewById<View>(R.id.tv1).setOnClickListener {
            // dismiss runs whether or not the app opened.
            if (!MapUtil.openBaidu(context, location)) {
                onChoice("com.baidu.BaiduMap")
            }
            dismiss()
        }
        view.findViewById<View>(R.id.tv2).setOnClickListener {
            if (!MapUtil.openAmap(context, location)) {
                onChoice("com.autonavi.minimap")
            }
            dismiss()
        }

        window!!.setGravity(Gravity.BOTTOM)
        //添加动画
        window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        setContentView(view)
    }

    fun show(l1: Double, l2: Double) {
        // location is assigned after super.show(). This works because onCreate only registers
        // listeners and does not read it.
        super.show()
        location = doubleArrayOf(l1, l2)
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = attributes
    }
}
