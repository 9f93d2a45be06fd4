/*
 * Connects a WithdrawalActivity to its layout. The two-argument constructor looks up each required
 * view by id under a source view, stores it in the activity's fields, and puts a debounced click
 * listener on the confirm button that calls onViewClicked. unbind undoes this by clearing the
 * fields and the listener. It can succeed only once per binding, because after the first call the
 * target is null and a second call throws.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.mine.widget.MoneyEditText;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Kept so that unbind can still detach the confirm button's click listener after the activity's
   * field has been set to null.
   */
  private View view7f0b0056;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be attached to
    // its window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTvCardNum'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvPriceKetixianyue = Utils.findRequiredViewAsType(source, R.id.tv_price_ketixianyue, "field 'mTvPriceKetixianyue'", TextView.class);
    // Fetched as a plain View first so that one reference serves both the typed button field and
    // the listener set below.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view7f0b0056 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPriceKetixianyue = Utils.findRequiredViewAsType(source, R.id.et_price_ketixianyue, "field 'mEtPriceKetixianyue'", MoneyEditText.class);
    target.mFlBankType = Utils.findRequiredViewAsType(source, R.id.fl_bank_type, "field 'mFlBankType'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A repeated unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvCardNum = null;
    target.mTvBankName = null;
    target.mTvPriceKetixianyue = null;
    target.mBtnConfirm = null;
    target.mEtPriceKetixianyue = null;
    target.mFlBankType = null;

    view7f0b0056.setOnClickListener(null);
    view7f0b0056 = null;
  }
}
