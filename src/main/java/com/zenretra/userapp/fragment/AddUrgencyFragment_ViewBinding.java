/*
 * Fills AddUrgencyFragment's four bound fields from the source view and routes clicks on btn_add
 * to target.onClick through a debouncing listener. unbind reverses every step and clears the
 * fields back to null.
 */
package com.zenretra.userapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class AddUrgencyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private AddUrgencyFragment target;

    /**
     * Holds the add button so unbind can detach the click listener attached in the constructor.
     */
    private View view2131296355;

    @UiThread
    public AddUrgencyFragment_ViewBinding(final AddUrgencyFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mEtUrgencyName = Utils.findRequiredViewAsType(source, R.id.et_urgency_name, "field 'mEtUrgencyName'", EditText.class);
        target.mEtUrgencyPhone = Utils.findRequiredViewAsType(source, R.id.et_urgency_phone, "field 'mEtUrgencyPhone'", EditText.class);
        // findRequiredView fails at once if the layout lacks btn_add. The same view is then cast
        // to Button for the field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
        target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
        view2131296355 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, which limits
        // repeated submits from fast taps.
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
        AddUrgencyFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtUrgencyName = null;
        target.mEtUrgencyPhone = null;
        target.mBtnAdd = null;

        view2131296355.setOnClickListener(null);
        view2131296355 = null;
    }
}
