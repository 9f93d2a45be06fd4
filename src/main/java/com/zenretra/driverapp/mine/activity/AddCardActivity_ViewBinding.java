/*
 * Connects AddCardActivity's annotated view fields and its onViewClicked handler to views found in
 * the layout, and undoes both on unbind. Each clickable view gets a DebouncingOnClickListener that
 * forwards to onViewClicked, and each is kept in its own field so unbind can remove that listener
 * later.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View viewtvBankName;
  private View viewTvConfirm;
  private View viewCard;
  private View viewCardBack;
  private View viewFlDownList;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Searches the activity window's decor view, so the whole content hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // The bank name label is both a field and a click source, so it is found once, cast to
    // TextView and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'mtvBankName' and method 'onViewClicked'");
    target.mtvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'mtvBankName'", TextView.class);
    viewtvBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'mIvCard' and method 'onViewClicked'");
    target.mIvCard = Utils.castView(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack' and method 'onViewClicked'");
    target.mIvCardBack = Utils.castView(view, R.id.iv_card_back, "field 'mIvCardBack'", ImageView.class);
    viewCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSelectBank = Utils.findRequiredViewAsType(source, R.id.ll_select_bank, "field 'mLlSelectBank'", LinearLayout.class);
    // The dropdown trigger has no field on the activity; it is bound only for clicks and kept here
    // so it can be unbound.
    view = Utils.findRequiredView(source, R.id.fl_down_list, "method 'onViewClicked'");
    viewFlDownList = view;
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
    AddCardActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, and every stored view loses its click listener, so
    // the views no longer refer back to the activity through these bindings.
    target.mTitlebar = null;
    target.mtvBankName = null;
    target.mEtNum = null;
    target.mEtName = null;
    target.mTvConfirm = null;
    target.mIvCard = null;
    target.mIvCardBack = null;
    target.mLlSelectBank = null;

    viewtvBankName.setOnClickListener(null);
    viewtvBankName = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewCardBack.setOnClickListener(null);
    viewCardBack = null;
    viewFlDownList.setOnClickListener(null);
    viewFlDownList = null;
  }
}
