/*
 * Fills CancelActivity's title bar, recycler view, confirm button and web view from a view tree,
 * and sends debounced confirm taps to onViewClicked. unbind later clears those fields and removes
 * the listener.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class CancelActivity_ViewBinding implements Unbinder {
  private CancelActivity target;

  /**
   * Kept apart from target.mBtnConfirm so unbind can still detach the listener after the
   * activity's field is nulled.
   */
  private View mBtnConfirmView;

  @UiThread
  public CancelActivity_ViewBinding(CancelActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelActivity_ViewBinding(CancelActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws, naming the quoted field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    mBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelActivity target = this.target;
    // A second unbind fails here rather than reaching a null mBtnConfirmView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mBtnConfirm = null;
    target.mWebView = null;

    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
