/*
 * Wires NoticeActivity's title bar and three menu rows to views found under a root view, and gives
 * each row a debouncing listener that forwards to onViewClicked. unbind releases the fields and
 * listeners and rejects a second call.
 */
package com.zenretra.userapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to mark the binding as released.
   */
  private NoticeActivity target;

  /**
   * Rows kept so unbind can remove their listeners.
   */
  private View view2131296984;

  private View view2131296989;

  private View view2131296950;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // Found once as a View, then cast into the field with the same id for the error message,
    // stored, and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_guide, "field 'mLlGuide' and method 'onViewClicked'");
    target.mLlGuide = Utils.castView(view, R.id.ll_guide, "field 'mLlGuide'", LinearLayout.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_law, "field 'mLlLaw' and method 'onViewClicked'");
    target.mLlLaw = Utils.castView(view, R.id.ll_law, "field 'mLlLaw'", LinearLayout.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onViewClicked'");
    target.mLlAbout = Utils.castView(view, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    view2131296950 = view;
    // All three rows forward to the same handler, which picks the page by the clicked view's id.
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
    NoticeActivity target = this.target;
    // Checking and clearing the target first makes a repeated unbind throw before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mLlGuide = null;
    target.mLlLaw = null;
    target.mLlAbout = null;

    // Detaching the listeners removes the link from the views to the activity, which the anonymous
    // listeners hold.
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
