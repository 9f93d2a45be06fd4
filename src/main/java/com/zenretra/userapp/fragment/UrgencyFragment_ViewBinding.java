/*
 * Connects an UrgencyFragment to its view. The constructor fills the title bar, the name and phone
 * text views and the info layout by id, and sends clicks on tv_replace through a debouncing
 * listener to the fragment's onClick. unbind nulls those fields and removes the listener.
 */
package com.zenretra.userapp.fragment;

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

public class UrgencyFragment_ViewBinding implements Unbinder {
  private UrgencyFragment target;

  /**
   * Kept so unbind can detach the listener from tv_replace; the title bar's left listener, set by
   * the fragment, is not touched here.
   */
  private View view2131297636;

  @UiThread
  public UrgencyFragment_ViewBinding(final UrgencyFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_replace, "method 'onClick'");
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgencyFragment target = this.target;
    // A second unbind throws, because target is read and cleared before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mLlInfo = null;

    view2131297636.setOnClickListener(null);
    view2131297636 = null;
  }
}
