/*
 * Fills the five TextView fields of PayDetailDialog by id from a source view, and nulls them in
 * unbind. Each lookup is required, so a missing id or a wrong view type fails at once and names
 * the field. The one-argument constructor searches the window's decor view. unbind works once and
 * throws on a second call.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenretra.userapp.R;

public class PayDetailDialog_ViewBinding implements Unbinder {
  private PayDetailDialog target;

  @UiThread
  public PayDetailDialog_ViewBinding(PayDetailDialog target) {
    // The decor view only holds the fields' views after the dialog's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailDialog_ViewBinding(PayDetailDialog target, View source) {
    this.target = target;

    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvSharecarFee = Utils.findRequiredViewAsType(source, R.id.tv_sharecar_fee, "field 'mTvSharecarFee'", TextView.class);
    target.mTvThankFee = Utils.findRequiredViewAsType(source, R.id.tv_thank_fee, "field 'mTvThankFee'", TextView.class);
    target.mTvFavorablefee = Utils.findRequiredViewAsType(source, R.id.tv_favorable_fee, "field 'mTvFavorablefee'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.mTvTotalPrice = null;
    target.mTvSharecarFee = null;
    target.mTvThankFee = null;
    target.mTvFavorablefee = null;
    target.mTvPayStatus = null;
  }
}
