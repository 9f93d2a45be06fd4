/*
 * Binds QuickCarRouteFragment's five view fields by id from a root view and clears them again. The
 * constructor uses findRequiredViewAsType, which throws if a view is missing or has the wrong
 * type, so the layout must contain all five. Any subclass that overrides unbind must call super,
 * as @CallSuper requires.
 */
package com.zenretra.driverapp.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.driverapp.R;

public class QuickCarRouteFragment_ViewBinding implements Unbinder {
  private QuickCarRouteFragment target;

  @UiThread
  public QuickCarRouteFragment_ViewBinding(QuickCarRouteFragment target, View source) {
    this.target = target;

    target.tv_quanBuDingDan = Utils.findRequiredViewAsType(source, R.id.tv_quanBuDingDan, "field 'tv_quanBuDingDan'", TextView.class);
    target.tv_weiZhiFu = Utils.findRequiredViewAsType(source, R.id.tv_weiZhiFu, "field 'tv_weiZhiFu'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.EmptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickCarRouteFragment target = this.target;
    // Nulling target below makes a second unbind call throw here, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_quanBuDingDan = null;
    target.tv_weiZhiFu = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
