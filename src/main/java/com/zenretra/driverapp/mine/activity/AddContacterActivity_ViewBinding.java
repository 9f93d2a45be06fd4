/*
 * Wires AddContacterActivity's title bar, two text fields and confirm view from a root view into
 * the activity's fields, and unbind releases them. Clicks on the confirm view go through a
 * debouncing listener to onClickView. The one-argument constructor uses the window's decor view as
 * the root, so the layout must already be set.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class AddContacterActivity_ViewBinding implements Unbinder {
  private AddContacterActivity target;

  /**
   * Kept apart from target.mTvAdd so that unbind can still remove the click listener after the
   * activity's fields have been nulled.
   */
  private View tvAddView;

  @UiThread
  public AddContacterActivity_ViewBinding(AddContacterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContacterActivity_ViewBinding(final AddContacterActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    View view;
    // A required lookup throws if the id is absent from source, so a layout without tv_confirm
    // fails here at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvAdd' and method 'onClickView'");
    target.mTvAdd = Utils.castView(view, R.id.tv_confirm, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContacterActivity target = this.target;
    // A second call to unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvAdd = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
