/*
 * Binds the five TripAct view fields from the activity's view tree by id and releases them on
 * unbind. Every lookup is required, so a layout that lacks one of these ids, or holds a different
 * view type under it, makes construction throw.
 */
package com.zenretra.userapp.main.appactivitys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.userapp.R;

public class TripAct_ViewBinding implements Unbinder {
  private TripAct target;

  @UiThread
  public TripAct_ViewBinding(TripAct target) {
    // Searches from the decor view, so setContentView with the trip layout must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripAct_ViewBinding(TripAct target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.trip_RecyclerView1 = Utils.findRequiredViewAsType(source, R.id.trip_RecyclerView1, "field 'trip_RecyclerView1'", RecyclerView.class);
    target.trip_RecyclerView2 = Utils.findRequiredViewAsType(source, R.id.trip_RecyclerView2, "field 'trip_RecyclerView2'", RecyclerView.class);
    target.tv_trip1 = Utils.findRequiredViewAsType(source, R.id.tv_trip1, "field 'tv_trip1'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripAct target = this.target;
    // Unbinding twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the old views.
    target.mTitleBar = null;
    target.trip_RecyclerView1 = null;
    target.trip_RecyclerView2 = null;
    target.tv_trip1 = null;
    target.mRefreshLayout = null;
  }
}
