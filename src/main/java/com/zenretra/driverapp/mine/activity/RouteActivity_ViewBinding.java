/*
 * Connects RouteActivity to its layout: the constructors look up six views by resource id and
 * store them in the activity's fields, and unbind clears them again. The one-argument constructor
 * searches the activity's window, so it needs the content view already set.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class RouteActivity_ViewBinding implements Unbinder {
  private RouteActivity target;

  @UiThread
  public RouteActivity_ViewBinding(RouteActivity target) {
    // Delegates with the decor view as the search root, so every id is looked up in the activity's
    // full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteActivity_ViewBinding(RouteActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvNumShunfengche = Utils.findRequiredViewAsType(source, R.id.tv_num_shunfengche, "field 'mTvNumShunfengche'", TextView.class);
    target.mLlShareCar = Utils.findRequiredViewAsType(source, R.id.ll_share_car, "field 'mLlShareCar'", LinearLayout.class);
    target.mTvNumKuaiche = Utils.findRequiredViewAsType(source, R.id.tv_num_kuaiche, "field 'mTvNumKuaiche'", TextView.class);
    target.mLlQuickCar = Utils.findRequiredViewAsType(source, R.id.ll_quick_car, "field 'mLlQuickCar'", LinearLayout.class);
    target.mFlFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'mFlFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvNumShunfengche = null;
    target.mLlShareCar = null;
    target.mTvNumKuaiche = null;
    target.mLlQuickCar = null;
    target.mFlFragment = null;
  }
}
