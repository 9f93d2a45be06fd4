/*
 * Assigns OrderFilterDialog's clear, finish and list views by id into its fields, and nulls them
 * again on unbind.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenretra.driverapp.R;

public class OrderFilterDialog_ViewBinding implements Unbinder {
  private OrderFilterDialog target;

  /**
   * Uses the dialog window's decor view as the lookup root, so the dialog's content view must
   * already be set.
   */
  @UiThread
  public OrderFilterDialog_ViewBinding(OrderFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has a different type.
   */
  @UiThread
  public OrderFilterDialog_ViewBinding(OrderFilterDialog target, View source) {
    this.target = target;

    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Can run once only: target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClear = null;
    target.mTvFinish = null;
    target.mRecyclerView = null;
  }
}
