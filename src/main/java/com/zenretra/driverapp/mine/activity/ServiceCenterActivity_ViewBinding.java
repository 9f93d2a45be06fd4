/*
 * Wires a ServiceCenterActivity's views once its layout is in place. The constructor looks up four
 * views by id and stores them in the activity's fields. Clicks on the phone text and the submit
 * button go to onViewClicked. unbind undoes all of this and must be called exactly once, when the
 * activity no longer needs its views.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private ServiceCenterActivity target;

    /**
     * Kept only so unbind can detach the click listener that the constructor installed on this
     * view.
     */
    private View view7f0b03a5;
    private View view7f0b005f;

    @UiThread
    public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, using this text to name the
        // field and method in the message.
        view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'mTvServicePhone' and method 'onViewClicked'");
        target.mTvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'mTvServicePhone'", TextView.class);
        view7f0b03a5 = view;
        // The debouncing listener swallows repeated clicks until its posted reset runs, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'mEtSuggestion'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_summit, "field 'mBtnSummit' and method 'onViewClicked'");
        target.mBtnSummit = Utils.castView(view, R.id.btn_summit, "field 'mBtnSummit'", Button.class);
        view7f0b005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceCenterActivity target = this.target;
        // A second unbind fails here at once rather than later on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvServicePhone = null;
        target.mEtSuggestion = null;
        target.mBtnSummit = null;
        target.mTitlebar = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views stop holding it.
        view7f0b03a5.setOnClickListener(null);
        view7f0b03a5 = null;
        view7f0b005f.setOnClickListener(null);
        view7f0b005f = null;
    }
}
