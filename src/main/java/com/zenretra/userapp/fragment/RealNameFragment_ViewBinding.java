/*
 * Connects a RealNameFragment to its view. The constructor fills the title bar, both text fields
 * and the submit button by id, and sends clicks on btn_add through a debouncing listener to the
 * fragment's onClick. unbind clears those fields and the listener, and a second call throws.
 */
package com.zenretra.userapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class RealNameFragment_ViewBinding implements Unbinder {
  private RealNameFragment target;

  /**
   * Keeps the btn_add view so unbind can detach its click listener.
   */
  private View view2131296355;

  @UiThread
  public RealNameFragment_ViewBinding(final RealNameFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // btn_add is looked up once and serves both as the mBtnAdd field and as the click source, so
    // the cast and the listener apply to the same view.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    view2131296355 = view;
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
    RealNameFragment target = this.target;
    // Reading and nulling target first makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtCard = null;
    target.mEtName = null;
    target.mBtnAdd = null;

    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
