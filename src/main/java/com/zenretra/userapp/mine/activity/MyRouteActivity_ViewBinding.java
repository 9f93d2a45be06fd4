/*
 * Looks up the title bar, empty view, list and refresh layout by id and stores them in a
 * MyRouteActivity's fields, which the activity then uses to build its list; unbind sets them back
 * to null. Each lookup throws if the view is missing or is of another type.
 */
package com.zenretra.userapp.mine.activity;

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

public class MyRouteActivity_ViewBinding implements Unbinder {
    private MyRouteActivity target;

    @UiThread
    public MyRouteActivity_ViewBinding(MyRouteActivity target) {
        // Searches the window's decor view, so every view in the activity's layout can be reached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRouteActivity_ViewBinding(MyRouteActivity target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.EmptyView, "field 'mEmptyView'", EmptyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRouteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so any later unbind call throws instead of clearing the fields
        // a second time.
        this.target = null;

        target.mTitlebar = null;
        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
