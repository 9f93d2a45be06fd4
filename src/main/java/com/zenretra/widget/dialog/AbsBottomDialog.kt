/*
 * Base for bottom-anchored dialogs: a subclass supplies the body through getContentView, and
 * onCreate places it inside a shared layout with cancel and ok buttons. Each button runs its
 * callback first and then dismisses. The callbacks default to no-ops and can be replaced by
 * assignment or through the OnCancel and OnOk setters.
 */
package com.zenretra.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenretra.widget.R

abstract class AbsBottomDialog(context: Context) : Dialog(context, R.style.dialog) {

    var onCancel: () -> Unit = {}

    var onOK: () -> Unit = {}

    /**
     * Called from onCreate, and the returned view is added to the content frame, so it must not
     * already have a parent.
     */
    abstract fun getContentView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_bottom, null)
        val flContent = view.findViewById<FrameLayout>(R.id.content)
        flContent.addView(getContentView())
        view.findViewById<View>(R.id.cancel).setOnClickListener { onCancel(); dismiss() }
        view.findViewById<View>(R.id.ok).setOnClickListener { onOK(); dismiss() }

        window!!.setGravity(Gravity.BOTTOM)
        //添加动画
        window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        setContentView(view)
    }

    /**
     * Attributes are set after super.show(), once the window exists, to stretch the dialog to full
     * width with no decor padding.
     */
    override fun show() {
        super.show()
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = attributes
    }

    /**
     * Same effect as assigning onCancel directly.
     */
    fun OnCancel(f: () -> Unit) {
        this.onCancel = f
    }

    fun OnOk(f: () -> Unit) {
        this.onOK = f
    }
}
