/*
 * Connects CancelActivity's annotated fields to views found under a root view and passes clicks on
 * btn_confirm to onViewClicked. unbind clears the fields and removes the listener, and may run
 * only once.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class CancelActivity_ViewBinding implements Unbinder {
  private CancelActivity target;

  private View view2131296361;

  @UiThread
  public CancelActivity_ViewBinding(CancelActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelActivity_ViewBinding(final CancelActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an error naming the field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvCancelContent = Utils.findRequiredViewAsType(source, R.id.tv_cancel_content, "field 'mTvCancelContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    // Stored so unbind can remove the click listener.
    view2131296361 = view;
    // The debouncing listener collapses quick repeat taps into one onViewClicked call, which
    // limits duplicate cancel requests.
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
    CancelActivity target = this.target;
    // Throws on a second unbind, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvCancelContent = null;
    target.mRecyclerView = null;
    target.mBtnConfirm = null;

    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
