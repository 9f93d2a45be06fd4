/*
 * Connects DriverFragment to its inflated layout. The constructor finds each required view by id
 * and stores it in the fragment's fields. It gives the five image views and the add button a
 * debouncing listener that forwards to the fragment's onClick. Each clickable view is also kept in
 * a field of its own so that unbind can detach its listener later. unbind works once, and a second
 * call throws.
 */
package com.zenretra.driverapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class DriverFragment_ViewBinding implements Unbinder {
    private DriverFragment target;

    /**
     * Views carrying this binding's listeners; the title bar is not among them because the
     * fragment sets its click handler itself.
     */
    private View driverView;
    private View driverBackView;
    private View carriageView;
    private View netAboutView;
    private View peopleCarPhotoView;
    private View addView;

    @UiThread
    public DriverFragment_ViewBinding(final DriverFragment target, View source) {
        this.target = target;

        View view;
        // The title bar is only looked up and assigned, with no listener. findRequiredViewAsType
        // fails if the id is absent or the view has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.iv_driver, "field 'mIvDriver' and method 'onClick'");
        target.mIvDriver = Utils.castView(view, R.id.iv_driver, "field 'mIvDriver'", ImageView.class);
        driverView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, then passes the
        // view to onClick, where its id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_back, "field 'mIvDriverBack' and method 'onClick'");
        target.mIvDriverBack = Utils.castView(view, R.id.iv_driver_back, "field 'mIvDriverBack'", ImageView.class);
        driverBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_carriage, "field 'mIvCarriage' and method 'onClick'");
        target.mIvCarriage = Utils.castView(view, R.id.iv_carriage, "field 'mIvCarriage'", ImageView.class);
        carriageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_net_about, "field 'mIvNetAbout' and method 'onClick'");
        target.mIvNetAbout = Utils.castView(view, R.id.iv_net_about, "field 'mIvNetAbout'", ImageView.class);
        netAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description string names the field and the method, so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.iv_People_car_photo, "field 'mivPeopleCarPhoto' and method 'onClick'");
        target.mivPeopleCarPhoto = Utils.castView(view, R.id.iv_People_car_photo, "field 'mivPeopleCarPhoto'", ImageView.class);
        peopleCarPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
        target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
        addView = view;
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
        DriverFragment target = this.target;
        // target is cleared right after this check, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a layout it no longer shows.
        target.mTitleBar = null;
        target.mIvDriver = null;
        target.mIvDriverBack = null;
        target.mIvCarriage = null;
        target.mIvNetAbout = null;
        target.mivPeopleCarPhoto = null;
        target.mBtnAdd = null;

        // Each clickable view drops its listener, which would otherwise keep a reference to the
        // fragment.
        driverView.setOnClickListener(null);
        driverView = null;
        driverBackView.setOnClickListener(null);
        driverBackView = null;
        carriageView.setOnClickListener(null);
        carriageView = null;
        netAboutView.setOnClickListener(null);
        netAboutView = null;
        peopleCarPhotoView.setOnClickListener(null);
        peopleCarPhotoView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
