/*
 * Binds UrgencyFragment's views from a root view and clears them again. The constructor fills the
 * four view fields through the findRequired helpers, which fail if an id is missing. It also puts
 * a debouncing click listener on tv_replace that forwards to target.onClick.
 */
package com.zenretra.driverapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class UrgencyFragment_ViewBinding implements Unbinder {
  private UrgencyFragment target;

  /**
   * Kept so unbind() can detach the click listener attached in the constructor.
   */
  private View mTvReplaceView;

  @UiThread
  public UrgencyFragment_ViewBinding(final UrgencyFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_replace, "method 'onClick'");
    mTvReplaceView = view;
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
    // A second unbind() fails fast because target is already null. Clearing target first means the
    // fields and the listener are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mLlInfo = null;

    mTvReplaceView.setOnClickListener(null);
    mTvReplaceView = null;
  }
}
