/*
 * Binds CreditScoreActivity's title bar, list, point text, empty view and refresh layout to views
 * looked up by id, and unbind nulls each of those fields again. The one-argument constructor
 * searches the window's decor view. Each lookup fails at once if a view is missing or has another
 * type, so the layout must contain all five ids.
 */
package com.zenretra.userapp.mine.activity;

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

public class CreditScoreActivity_ViewBinding implements Unbinder {
  private CreditScoreActivity target;

  @UiThread
  public CreditScoreActivity_ViewBinding(CreditScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditScoreActivity_ViewBinding(CreditScoreActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.EmptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditScoreActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mTvPoint = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
