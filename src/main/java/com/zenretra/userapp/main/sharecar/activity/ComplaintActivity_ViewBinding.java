/*
 * Binds ComplaintActivity's title bar, reason list, complaint text box, counter and confirm
 * button, and routes confirm clicks to onViewClicked. unbind clears every bound field and the
 * confirm button's listener, and it may run only once.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
    private ComplaintActivity target;
    /**
     * Kept so that unbind can remove the click listener from the confirm button.
     */
    private View view7f090069;

    @UiThread
    public ComplaintActivity_ViewBinding(ComplaintActivity target) {
        // Searches from the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtComplaintContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_content, "field 'mEtComplaintContent'", EditText.class);
        target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
        // findRequiredView throws an exception naming mBtnConfirm and onViewClicked if the layout
        // lacks this id, and castView throws if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        view7f090069 = view;
        // The debouncing listener drops clicks that arrive before the main thread re-enables
        // clicking after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mRecyclerView = null;
        target.mEtComplaintContent = null;
        target.mTvContentCount = null;
        target.mBtnConfirm = null;

        // Clearing the listener drops the view's reference to the anonymous listener, which holds
        // target.
        view7f090069.setOnClickListener(null);
        view7f090069 = null;
    }
}
