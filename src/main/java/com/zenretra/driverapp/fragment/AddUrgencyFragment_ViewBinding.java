/*
 * Wires AddUrgencyFragment's view fields to the views in its layout and routes taps on the commit
 * button to the fragment's onClick through a debouncing listener. unbind() reverses this once by
 * clearing the fields and detaching the click listener; a second call throws
 * IllegalStateException.
 */
package com.zenretra.driverapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class AddUrgencyFragment_ViewBinding implements Unbinder {
  private AddUrgencyFragment target;

  /**
   * Holds the commit button so unbind() can detach its listener after the fragment's own field is
   * cleared.
   */
  private View view7f0b0055;

  @UiThread
  public AddUrgencyFragment_ViewBinding(final AddUrgencyFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // The commit button is looked up once and used both as the typed field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view7f0b0055 = view;
    // The debouncing listener drops taps that follow too closely before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUrgencyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mBtnCommit = null;

    view7f0b0055.setOnClickListener(null);
    view7f0b0055 = null;
  }
}
