/*
 * Wires the cancel-feedback screen's views into CancelFeedBackActivity's fields and routes clicks
 * on the back-to-main button to the activity's onViewClicked. The constructor looks up each
 * required view in the source hierarchy and casts it to the field's type. unbind later clears
 * those fields and the stored button's listener, and it may run only once per binding.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class CancelFeedBackActivity_ViewBinding implements Unbinder {
    private CancelFeedBackActivity target;
    /**
     * Holds the back button so unbind can detach the listener that the constructor set on it.
     */
    private View view7f090065;

    @UiThread
    public CancelFeedBackActivity_ViewBinding(CancelFeedBackActivity target) {
        // With no explicit source, views are searched from the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelFeedBackActivity_ViewBinding(final CancelFeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.mTvCancelContent = Utils.findRequiredViewAsType(source, R.id.tv_cancel_content, "field 'mTvCancelContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back_to_main, "field 'mBtnBackToMain' and method 'onViewClicked'");
        target.mBtnBackToMain = Utils.castView(view, R.id.btn_back_to_main, "field 'mBtnBackToMain'", Button.class);
        view7f090065 = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
        // clicking after the previous one, then passes the view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelFeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCancelContent = null;
        target.mBtnBackToMain = null;
        target.mTitlebar = null;

        view7f090065.setOnClickListener(null);
        view7f090065 = null;
    }
}
