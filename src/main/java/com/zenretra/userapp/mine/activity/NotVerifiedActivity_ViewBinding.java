/*
 * Connects NotVerifiedActivity's ten view fields to views found under a root view. It attaches
 * debouncing click listeners to four of them (the address row, the sex row and the two ID card
 * images), all forwarding to the activity's onViewClicked. The other six, including the submit
 * button and both text fields, are only looked up and cast. unbind undoes everything and throws if
 * it runs twice.
 */
package com.zenretra.userapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class NotVerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private NotVerifiedActivity target;

  /**
   * Each of these four holds one clickable view so unbind can detach its listener.
   */
  private View view2131296999;

  private View view2131297003;

  private View view2131297000;

  private View view2131297002;

  @UiThread
  public NotVerifiedActivity_ViewBinding(NotVerifiedActivity target) {
    // Searches the whole window decor view; any required id that is missing from the inflated
    // layout, or has the wrong type, makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotVerifiedActivity_ViewBinding(final NotVerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // The description string is used only in the error raised when the view is missing, and it
    // names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'mLlSelectAddress' and method 'onViewClicked'");
    target.mLlSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'mLlSelectAddress'", LinearLayout.class);
    view2131296999 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_sex, "field 'mLlSelectSex' and method 'onViewClicked'");
    target.mLlSelectSex = Utils.castView(view, R.id.ll_select_sex, "field 'mLlSelectSex'", LinearLayout.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener here; NotVerifiedActivity adds text watchers to the two
    // EditTexts itself.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'mEtIdCardNum'", EditText.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_positive, "field 'mIvIdCardPositive' and method 'onViewClicked'");
    target.mIvIdCardPositive = Utils.castView(view, R.id.iv_id_card_positive, "field 'mIvIdCardPositive'", ImageView.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_negative, "field 'mIvIdCardNegative' and method 'onViewClicked'");
    target.mIvIdCardNegative = Utils.castView(view, R.id.iv_id_card_negative, "field 'mIvIdCardNegative'", ImageView.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound only as a field; the activity drives its enabled state.
    target.mBtnSummit = Utils.findRequiredViewAsType(source, R.id.btn_summit, "field 'mBtnSummit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotVerifiedActivity target = this.target;
    // Fails fast on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTitlebar = null;
    target.mLlSelectAddress = null;
    target.mLlSelectSex = null;
    target.mEtName = null;
    target.mEtIdCardNum = null;
    target.mTvAddress = null;
    target.mTvSex = null;
    target.mIvIdCardPositive = null;
    target.mIvIdCardNegative = null;
    target.mBtnSummit = null;

    // Listeners are removed before the references are dropped; after this the views no longer call
    // onViewClicked.
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
  }
}
