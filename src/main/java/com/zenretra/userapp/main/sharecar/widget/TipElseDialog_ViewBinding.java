/*
 * Binds TipElseDialog's entry field and confirm button to views looked up by id, and unbind clears
 * those references again. The one-argument constructor searches the dialog window's decor view,
 * and each lookup fails at bind time if a view is missing or of the wrong type.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenretra.userapp.R;

public class TipElseDialog_ViewBinding implements Unbinder {
  private TipElseDialog target;

  @UiThread
  public TipElseDialog_ViewBinding(TipElseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipElseDialog_ViewBinding(TipElseDialog target, View source) {
    this.target = target;

    target.mEtTipElse = Utils.findRequiredViewAsType(source, R.id.et_tip_else, "field 'mEtTipElse'", EditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipElseDialog target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTipElse = null;
    target.mBtnConfirm = null;
  }
}
