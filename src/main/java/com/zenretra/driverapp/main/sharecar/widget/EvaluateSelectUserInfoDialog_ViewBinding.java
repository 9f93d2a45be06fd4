package com.zenretra.driverapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenretra.driverapp.R;

/**
 * Binds EvaluateSelectUserInfoDialog's list.
 */
public class EvaluateSelectUserInfoDialog_ViewBinding implements Unbinder {
  private EvaluateSelectUserInfoDialog target;

  @UiThread
  public EvaluateSelectUserInfoDialog_ViewBinding(EvaluateSelectUserInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSelectUserInfoDialog_ViewBinding(final EvaluateSelectUserInfoDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dialog, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateSelectUserInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
