/*
 * Attaches EmergencyContacterActivity's title bar and two text fields to the views with matching
 * ids, and later detaches them. The one-argument constructor searches the window's decor view, so
 * the activity's layout must already be set. unbind nulls the fields and the stored target.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class EmergencyContacterActivity_ViewBinding implements Unbinder {
  private EmergencyContacterActivity target;

  @UiThread
  public EmergencyContacterActivity_ViewBinding(EmergencyContacterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyContacterActivity_ViewBinding(EmergencyContacterActivity target, View source) {
    this.target = target;

    // Each lookup passes the quoted field name for the error raised when the id is absent or has
    // another view type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyContacterActivity target = this.target;
    // Unbinding works only once: a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvName = null;
    target.mTvPhone = null;
  }
}
