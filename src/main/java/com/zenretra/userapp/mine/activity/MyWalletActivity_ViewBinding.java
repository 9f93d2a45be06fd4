/*
 * Binds MyWalletActivity's title bar, price text and two LinearLayout rows from a root view into
 * the activity's fields, and sends clicks on both rows to the activity's single onViewClicked
 * handler through debouncing listeners. The constructor must run before the activity touches those
 * fields. unbind reverses it by clearing the fields and listeners, and it may be called only once.
 */
package com.zenretra.userapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private MyWalletActivity target;

  /**
   * Row kept so unbind can remove its click listener.
   */
  private View view2131296880;

  private View view2131296878;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root, so every required id must be in the
    // activity's inflated layout; a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Looked up once as a plain View so the same instance can be cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_fapiao, "field 'mLlFapiao' and method 'onViewClicked'");
    target.mLlFapiao = Utils.castView(view, R.id.ll_fapiao, "field 'mLlFapiao'", LinearLayout.class);
    view2131296880 = view;
    // Both rows call the same onViewClicked and pass the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dachequan, "field 'mLlDachequan' and method 'onViewClicked'");
    target.mLlDachequan = Utils.castView(view, R.id.ll_dachequan, "field 'mLlDachequan'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Reading the target into a local and nulling the field first makes a second call fail here
    // rather than touch cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvPrice = null;
    target.mLlFapiao = null;
    target.mLlDachequan = null;

    // Listeners are removed so the views no longer reference the anonymous listeners, which hold
    // the activity.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
  }
}
