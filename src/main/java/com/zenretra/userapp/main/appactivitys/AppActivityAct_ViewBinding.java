package com.zenretra.userapp.main.appactivitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import com.zenretra.userapp.R;

/** Binds the views of AppActivityAct (ButterKnife). */
public class AppActivityAct_ViewBinding implements Unbinder {
  private AppActivityAct target;

  @UiThread
  public AppActivityAct_ViewBinding(AppActivityAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppActivityAct_ViewBinding(final AppActivityAct target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppActivityAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
