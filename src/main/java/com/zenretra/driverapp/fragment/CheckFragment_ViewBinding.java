/*
 * Connects CheckFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's fields, failing if a view is missing or has the wrong type. It
 * also gives the button a debouncing click listener that calls the fragment's onClick. unbind
 * clears those fields and that listener, and it may run only once.
 */
package com.zenretra.driverapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class CheckFragment_ViewBinding implements Unbinder {
    private CheckFragment target;

    private View btnView;

    @UiThread
    public CheckFragment_ViewBinding(final CheckFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mIvCheckImage = Utils.findRequiredViewAsType(source, R.id.iv_check_image, "field 'mIvCheckImage'", ImageView.class);
        target.mTvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'mTvHint1'", TextView.class);
        target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'mTvHint2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        // Kept so that unbind can detach the listener after the fragment's field is cleared.
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckFragment target = this.target;
        // Clearing target just below makes any second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mIvCheckImage = null;
        target.mTvHint1 = null;
        target.mTvHint2 = null;
        target.mBtn = null;

        // Detaching the listener stops the button from keeping a reference to the fragment.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
