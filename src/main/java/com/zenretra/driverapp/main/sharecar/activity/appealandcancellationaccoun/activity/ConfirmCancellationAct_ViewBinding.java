/*
 * Connects ConfirmCancellationAct's bound fields and its onClick handler to the views under a
 * given root. The constructor looks up each view by id and casts it. It keeps the two buttons so
 * unbind can later detach their listeners. Both buttons forward taps to target.onClick through a
 * DebouncingOnClickListener. unbind clears every field and listener and may be called only once.
 */
package com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class ConfirmCancellationAct_ViewBinding implements Unbinder {
  private ConfirmCancellationAct target;

  private View btnCodeView;

  private View btnConfirmCancellationView;

  @UiThread
  public ConfirmCancellationAct_ViewBinding(ConfirmCancellationAct target) {
    // Uses the activity window's decor view as the root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmCancellationAct_ViewBinding(final ConfirmCancellationAct target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing or has the wrong view type. The quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'et_Code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Code, "field 'btn_Code' and method 'onClick'");
    target.btn_Code = Utils.castView(view, R.id.btn_Code, "field 'btn_Code'", Button.class);
    btnCodeView = view;
    // The debouncing wrapper filters clicks that come in quick succession, then hands the view to
    // the activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ConfirmCancellation, "field 'btn_ConfirmCancellation' and method 'onClick'");
    target.btn_ConfirmCancellation = Utils.castView(view, R.id.btn_ConfirmCancellation, "field 'btn_ConfirmCancellation'", Button.class);
    btnConfirmCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmCancellationAct target = this.target;
    // A second call throws, because the first call sets target to null. Copying target into a
    // local first still lets the fields be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.et_phone = null;
    target.et_Code = null;
    target.btn_Code = null;
    target.btn_ConfirmCancellation = null;

    // Removing the listeners drops the anonymous instances that hold a reference to the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnConfirmCancellationView.setOnClickListener(null);
    btnConfirmCancellationView = null;
  }
}
