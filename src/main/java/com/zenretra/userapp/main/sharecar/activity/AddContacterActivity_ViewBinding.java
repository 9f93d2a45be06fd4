/*
 * Connects AddContacterActivity's annotated fields to views in its layout and sends clicks on
 * tv_confirm to onClickView. The constructor looks up each id under a root view and casts it to
 * the field's type. unbind undoes this by clearing the fields and the listener.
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

public class AddContacterActivity_ViewBinding implements Unbinder {
  private AddContacterActivity target;

  private View view2131297468;

  @UiThread
  public AddContacterActivity_ViewBinding(AddContacterActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContacterActivity_ViewBinding(final AddContacterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvAdd' and method 'onClickView'");
    target.mTvAdd = Utils.castView(view, R.id.tv_confirm, "field 'mTvAdd'", TextView.class);
    // Kept so unbind can detach the listener later.
    view2131297468 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one is
    // handled, so rapid taps produce a single onClickView call.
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
    AddContacterActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvAdd = null;

    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
