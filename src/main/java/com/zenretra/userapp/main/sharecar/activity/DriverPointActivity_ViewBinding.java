/*
 * Connects DriverPointActivity's annotated fields to the views in its layout by id, with no click
 * handlers. unbind clears those fields so the activity stops holding its views.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.userapp.R;

public class DriverPointActivity_ViewBinding implements Unbinder {
  private DriverPointActivity target;

  @UiThread
  public DriverPointActivity_ViewBinding(DriverPointActivity target) {
    // All lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverPointActivity_ViewBinding(DriverPointActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'mTvEvaluateNum'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.EmptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverPointActivity target = this.target;
    // Calling unbind twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvEvaluateNum = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
