/*
 * Connects a ShareCar22Fragment to its layout. The route-status and filter views become both
 * TextView fields and click sources, whose debouncing listeners forward to the fragment's
 * onClickView. The empty view, list and refresh layout are bound as plain typed fields. unbind
 * reverses this once, nulling the fields and detaching both listeners.
 */
package com.zenretra.driverapp.main.sharecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.driverapp.R;

public class ShareCar22Fragment_ViewBinding implements Unbinder {

    private ShareCar22Fragment target;
    /**
     * These hold the two clickable views for unbind, which still needs them after it has nulled
     * the fragment's fields.
     */
    private View routeStatusView;
    private View filterView;

    @UiThread
    public ShareCar22Fragment_ViewBinding(final ShareCar22Fragment target, View source) {
        this.target = target;

        // Looked up first as a plain View so the same instance can take the listener. castView
        // then checks that it is a TextView before assigning it, and a missing id or wrong type
        // throws.
        View view = Utils.findRequiredView(source, R.id.tv_route_status, "field 'mTvRouteStatus' and method 'onClickView'");
        target.mTvRouteStatus = Utils.castView(view, R.id.tv_route_status, "field 'mTvRouteStatus'", TextView.class);
        routeStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClickView'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareCar22Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvRouteStatus = null;
        target.mTvFilter = null;
        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        routeStatusView.setOnClickListener(null);
        routeStatusView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
