/*
 * Connects PersonDetailsActivity's fields to the views in its layout and forwards taps to its
 * onClick. The two-argument constructor looks up each id in the source view, casts it to the
 * field's type, and fails if a view is missing. The header image and three rows get a
 * DebouncingOnClickListener that calls target.onClick. The row views are kept only so unbind can
 * detach those listeners. unbind nulls the fields and listeners and can run once; a second call
 * throws.
 */
package com.zenretra.userapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class PersonDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a repeated unbind fail.
   */
  private PersonDetailsActivity target;

  /**
   * This and the next three fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View ivHeaderView;

  private View llRealNameView;

  private View llUrgencyView;

  private View llCreditScoreView;

  @UiThread
  public PersonDetailsActivity_ViewBinding(PersonDetailsActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailsActivity_ViewBinding(final PersonDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error that is thrown when the id is missing or the
    // view has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // iv_header is both a field and a click target, so it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onClick'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    ivHeaderView = view;
    // The debouncing listener drops a second tap that arrives while a prior tap is still being
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.mTvLever = Utils.findRequiredViewAsType(source, R.id.tv_lever, "field 'mTvLever'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvUrgency = Utils.findRequiredViewAsType(source, R.id.tv_urgency, "field 'mTvUrgency'", TextView.class);
    target.mTvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'mTvCreditScore'", TextView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    // The row layouts have no fields of their own; they are looked up only to attach the click
    // forwarder.
    view = Utils.findRequiredView(source, R.id.ll_real_name, "method 'onClick'");
    llRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_urgency, "method 'onClick'");
    llUrgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_score, "method 'onClick'");
    llCreditScoreView = view;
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
    PersonDetailsActivity target = this.target;
    // Calling unbind a second time ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvHeader = null;
    target.mTvNickname = null;
    target.mLlHeader = null;
    target.mTvLever = null;
    target.mTvRealName = null;
    target.mTvUrgency = null;
    target.mTvCreditScore = null;
    target.mLlInfo = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive after unbind.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    llRealNameView.setOnClickListener(null);
    llRealNameView = null;
    llUrgencyView.setOnClickListener(null);
    llUrgencyView = null;
    llCreditScoreView.setOnClickListener(null);
    llCreditScoreView = null;
  }
}
