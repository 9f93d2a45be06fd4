/*
 * Binds the activity's views and click handlers. The constructor looks up each required view in
 * the source, which defaults to the window's decor view, and assigns it to the matching field. The
 * three buttons get debounced listeners that forward to onClickView. unbind clears the fields and
 * listeners once; a second call throws IllegalStateException.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class AutoTakeOrderActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the bindings as already released.
   */
  private AutoTakeOrderActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View tvAddTimeView;

  private View tvCancelView;

  private View tvPublishView;

  @UiThread
  public AutoTakeOrderActivity_ViewBinding(AutoTakeOrderActivity target) {
    // When no source is given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoTakeOrderActivity_ViewBinding(final AutoTakeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recyclerView_time, "field 'mRecyclerViewTime'", RecyclerView.class);
    // The view is looked up once and cast separately because it serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_time, "field 'mTvAddTime' and method 'onClickView'");
    target.mTvAddTime = Utils.castView(view, R.id.tv_add_time, "field 'mTvAddTime'", TextView.class);
    tvAddTimeView = view;
    // DebouncingOnClickListener passes clicks on to onClickView and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRecyclerViewMatch = Utils.findRequiredViewAsType(source, R.id.recyclerView_match, "field 'mRecyclerViewMatch'", RecyclerView.class);
    target.mRecyclerViewSeat = Utils.findRequiredViewAsType(source, R.id.recyclerView_seat, "field 'mRecyclerViewSeat'", RecyclerView.class);
    target.mRecyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recyclerView_date, "field 'mRecyclerViewDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClickView'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onClickView'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoTakeOrderActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerViewTime = null;
    target.mTvAddTime = null;
    target.mRecyclerViewMatch = null;
    target.mRecyclerViewSeat = null;
    target.mRecyclerViewDate = null;
    target.mTvCancel = null;
    target.mTvPublish = null;

    tvAddTimeView.setOnClickListener(null);
    tvAddTimeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
