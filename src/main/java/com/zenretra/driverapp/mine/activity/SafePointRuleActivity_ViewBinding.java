/*
 * Finds the title bar for SafePointRuleActivity under a source view, using the window decor view
 * when only the activity is given, and clears it on unbind.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class SafePointRuleActivity_ViewBinding implements Unbinder {
  private SafePointRuleActivity target;

  @UiThread
  public SafePointRuleActivity_ViewBinding(SafePointRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafePointRuleActivity_ViewBinding(SafePointRuleActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafePointRuleActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
  }
}
