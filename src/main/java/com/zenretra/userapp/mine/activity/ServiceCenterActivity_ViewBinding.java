/*
 * Wires ServiceCenterActivity's four view fields to its layout and routes taps on the phone label
 * and the submit button to the activity's onClick, which tells them apart by view id. unbind
 * clears the fields and both listeners, and throws if it is called again.
 */
package com.zenretra.userapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
  private ServiceCenterActivity target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View mTvServicePhoneView;

  private View mBtnSummitView;

  @UiThread
  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_service_phone is missing from the layout; the error message names both the
    // field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'mTvServicePhone' and method 'onClick'");
    target.mTvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'mTvServicePhone'", TextView.class);
    mTvServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'mEtSuggestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'mBtnSummit' and method 'onClick'");
    target.mBtnSummit = Utils.castView(view, R.id.btn_summit, "field 'mBtnSummit'", Button.class);
    mBtnSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCenterActivity target = this.target;
    // On a second unbind, target is already null and the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvServicePhone = null;
    target.mEtSuggestion = null;
    target.mBtnSummit = null;
    target.mTitlebar = null;

    mTvServicePhoneView.setOnClickListener(null);
    mTvServicePhoneView = null;
    mBtnSummitView.setOnClickListener(null);
    mBtnSummitView = null;
  }
}
