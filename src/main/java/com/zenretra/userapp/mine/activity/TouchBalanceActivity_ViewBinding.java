/*
 * Looks up the four widgets that TouchBalanceActivity declares and stores them in its fields. None
 * of them gets a click listener, so unbind only clears those fields and the activity reference.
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

public class TouchBalanceActivity_ViewBinding implements Unbinder {
  private TouchBalanceActivity target;

  @UiThread
  public TouchBalanceActivity_ViewBinding(TouchBalanceActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's layout to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouchBalanceActivity_ViewBinding(TouchBalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the widget has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchBalanceActivity target = this.target;
    // On a second call, target is already null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
