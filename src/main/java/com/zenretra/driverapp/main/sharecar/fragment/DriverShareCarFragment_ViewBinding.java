/*
 * Wires a DriverShareCarFragment to its inflated layout. The constructor looks up each required
 * view by id, stores the typed ones in the fragment's fields, and attaches debouncing click
 * listeners. Every listener forwards to the fragment's single onClickView, which must tell clicks
 * apart by view id. The views that get listeners are also kept in this object's own fields, so
 * unbind can detach them. unbind may run only once after construction: it clears fields and
 * listeners, and a second call throws IllegalStateException.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.driverapp.R;

public class DriverShareCarFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how unbind detects that the bindings were already cleared.
     */
    private DriverShareCarFragment target;
    /**
     * These fields are kept for unbind; several of these views have no field on the fragment at
     * all.
     */
    private View btn1View;
    private View btn2View;
    private View tvEndPositionView;
    private View inCityView;
    private View tvStartPositionView;
    private View outCityView;
    private View tvManageView;
    private View tvStartNewView;

    @UiThread
    public DriverShareCarFragment_ViewBinding(final DriverShareCarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout must contain each of these ids.
        target.mTvRouteStatus = Utils.findRequiredViewAsType(source, R.id.tv_route_status, "field 'mTvRouteStatus'", TextView.class);
        // tv_start_new is bound twice: here as a TextView field and again further down as a click
        // source, so the same view gets both.
        target.mTvStartNew = Utils.findRequiredViewAsType(source, R.id.tv_start_new, "field 'mTvStartNew'", TextView.class);
        target.mTvWaitRoute = Utils.findRequiredViewAsType(source, R.id.tv_wait_route, "field 'mTvWaitRoute'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        // Reused for each click-bound lookup in turn.
        View view;
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClickView'");
        target.btn1 = view;
        btn1View = view;
        // The debouncing listener swallows rapid repeat taps, so a double tap reaches onClickView
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClickView'");
        target.btn2 = view;
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // From here on the views get click handling only, so this object's field is the sole
        // reference to each one.
        view = Utils.findRequiredView(source, R.id.tv_end_position, "method 'onClickView'");
        tvEndPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.inCity, "method 'onClickView'");
        inCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_position, "method 'onClickView'");
        tvStartPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.outCity, "method 'onClickView'");
        outCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage, "method 'onClickView'");
        tvManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_new, "method 'onClickView'");
        tvStartNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DriverShareCarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fragment's fields releases its hold on the old view hierarchy while the
        // fragment itself lives on.
        target.mTvRouteStatus = null;
        target.mTvStartNew = null;
        target.mTvWaitRoute = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.btn1 = null;
        target.btn2 = null;

        // Listeners are removed through the kept views because each anonymous listener holds the
        // fragment. tv_start_new loses its listener here even though mTvStartNew was already
        // nulled above.
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        tvEndPositionView.setOnClickListener(null);
        tvEndPositionView = null;
        inCityView.setOnClickListener(null);
        inCityView = null;
        tvStartPositionView.setOnClickListener(null);
        tvStartPositionView = null;
        outCityView.setOnClickListener(null);
        outCityView = null;
        tvManageView.setOnClickListener(null);
        tvManageView = null;
        tvStartNewView.setOnClickListener(null);
        tvStartNewView = null;
    }
}
