/*
 * Binds RegisterDriverFragment's annotated fields and its click handler to views found in a
 * layout, following the ButterKnife pattern. The constructor looks up each required view and
 * assigns it to the target's field. For the five clickable views it also installs a listener that
 * forwards to target.onClick. unbind clears those fields and detaches the listeners, and it can
 * succeed only once per binding.
 */
package com.zenretra.driverapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class RegisterDriverFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RegisterDriverFragment target;

  /**
   * Each of these fields keeps one view that received a listener, so unbind can remove it later.
   */
  private View view2131427655;

  private View view2131427656;

  private View view2131427642;

  private View view2131427679;

  private View view2131427409;

  @UiThread
  public RegisterDriverFragment_ViewBinding(final RegisterDriverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field when the layout lacks the id, and
    // castView checks the view against the expected class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mVHint1 = Utils.findRequiredView(source, R.id.v_hint1, "field 'mVHint1'");
    target.mVHint2 = Utils.findRequiredView(source, R.id.v_hint2, "field 'mVHint2'");
    target.mVHint3 = Utils.findRequiredView(source, R.id.v_hint3, "field 'mVHint3'");
    view = Utils.findRequiredView(source, R.id.iv_driver, "field 'mIvDriver' and method 'onClick'");
    target.mIvDriver = Utils.castView(view, R.id.iv_driver, "field 'mIvDriver'", ImageView.class);
    view2131427655 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself, then
    // forwards the view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_back, "field 'mIvDriverBack' and method 'onClick'");
    target.mIvDriverBack = Utils.castView(view, R.id.iv_driver_back, "field 'mIvDriverBack'", ImageView.class);
    view2131427656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_carriage, "field 'mIvCarriage' and method 'onClick'");
    target.mIvCarriage = Utils.castView(view, R.id.iv_carriage, "field 'mIvCarriage'", ImageView.class);
    view2131427642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_net_about, "field 'mIvNetAbout' and method 'onClick'");
    target.mIvNetAbout = Utils.castView(view, R.id.iv_net_about, "field 'mIvNetAbout'", ImageView.class);
    view2131427679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    view2131427409 = view;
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
    RegisterDriverFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mVHint1 = null;
    target.mVHint2 = null;
    target.mVHint3 = null;
    target.mIvDriver = null;
    target.mIvDriverBack = null;
    target.mIvCarriage = null;
    target.mIvNetAbout = null;
    target.mBtnAdd = null;

    // Detaching the listeners stops the views from referencing the fragment through the anonymous
    // listeners after unbind.
    view2131427655.setOnClickListener(null);
    view2131427655 = null;
    view2131427656.setOnClickListener(null);
    view2131427656 = null;
    view2131427642.setOnClickListener(null);
    view2131427642 = null;
    view2131427679.setOnClickListener(null);
    view2131427679 = null;
    view2131427409.setOnClickListener(null);
    view2131427409 = null;
  }
}
