/*
 * Binds the views of RealNameFragment's layout to its fields and sends clicks on the two card
 * images and the add button to the fragment's onClick. The constructor looks up each view under
 * the given source view, and it fails if a view is missing or has the wrong type. It keeps the
 * three clickable views so that unbind can later detach their listeners. unbind clears every field
 * and listener once, and a second call throws.
 */
package com.zenretra.driverapp.fragment;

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

import com.zenretra.driverapp.R;

public class RealNameFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private RealNameFragment target;

  /**
   * Held only so unbind can remove the listener set on this view. The same holds for the next two
   * fields.
   */
  private View mIvCardClick;

  private View mIvCardBackClick;

  private View mBtnAddClick;

  @UiThread
  public RealNameFragment_ViewBinding(final RealNameFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLlSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mEtCity'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", EditText.class);
    // The lookup message names both the field and the click method, so a missing view reports both
    // bindings it would have served.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'mIvCard' and method 'onClick'");
    target.mIvCard = Utils.castView(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    mIvCardClick = view;
    // The debouncing listener forwards to target.onClick, which receives the clicked view and must
    // tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack' and method 'onClick'");
    target.mIvCardBack = Utils.castView(view, R.id.iv_card_back, "field 'mIvCardBack'", ImageView.class);
    mIvCardBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    mBtnAddClick = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field loop makes any later call hit the exception above.
    this.target = null;

    target.mTitleBar = null;
    target.mLlSex = null;
    target.mTvSex = null;
    target.mEtCity = null;
    target.mEtName = null;
    target.mEtCard = null;
    target.mIvCard = null;
    target.mIvCardBack = null;
    target.mBtnAdd = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which capture
    // the fragment.
    mIvCardClick.setOnClickListener(null);
    mIvCardClick = null;
    mIvCardBackClick.setOnClickListener(null);
    mIvCardBackClick = null;
    mBtnAddClick.setOnClickListener(null);
    mBtnAddClick = null;
  }
}
