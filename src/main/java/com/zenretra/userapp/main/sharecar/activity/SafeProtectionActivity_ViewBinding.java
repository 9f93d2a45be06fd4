/*
 * Finds the activity's views, assigns them to its annotated fields and sends clicks on the confirm
 * view to onClickView; unbind undoes all of it. The one-argument constructor searches the window's
 * decor view, so it has to run after the activity's content view is set.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class SafeProtectionActivity_ViewBinding implements Unbinder {
  private SafeProtectionActivity target;

  private View tvConfirmView;

  @UiThread
  public SafeProtectionActivity_ViewBinding(SafeProtectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeProtectionActivity_ViewBinding(final SafeProtectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtContacterName = Utils.findRequiredViewAsType(source, R.id.et_contacter_name, "field 'mEtContacterName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickView'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    // The confirm view is kept here so unbind can still detach its listener after the activity's
    // field has been nulled.
    tvConfirmView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a double tap
    // runs onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeProtectionActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtIdNumber = null;
    target.mEtName = null;
    target.mEtContacterName = null;
    target.mEtPhone = null;
    target.mTvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
