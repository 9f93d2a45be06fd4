/*
 * Binds the four views CarCouponActivity uses (title bar, empty view, list and refresh layout) by
 * looking each one up in the source view and casting it to the field's type, and unbind nulls them
 * again. No click listeners are attached in this binding.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.userapp.R;

public class CarCouponActivity_ViewBinding implements Unbinder {
    private CarCouponActivity target;

    @UiThread
    public CarCouponActivity_ViewBinding(CarCouponActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarCouponActivity_ViewBinding(CarCouponActivity target, View source) {
        this.target = target;


        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarCouponActivity target = this.target;
        // A second unbind throws instead of quietly succeeding, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;


    }
}
