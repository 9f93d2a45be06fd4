/*
 * Binds OrderNotificationListFragment's empty view, list and refresh layout by id, each one
 * required and type-checked, and unbind clears them again. No click listeners are attached, so
 * unbind only has fields to null. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.zenretra.driverapp.main.sharecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.driverapp.R;

public class OrderNotificationListFragment_ViewBinding implements Unbinder {
    private OrderNotificationListFragment target;

    @UiThread
    public OrderNotificationListFragment_ViewBinding(OrderNotificationListFragment target, View source) {
        this.target = target;

        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderNotificationListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above catches any repeated unbind.
        this.target = null;
        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
