/*
 * Binds CancellationAccountAct's title bar and confirm view, and gives the confirm view a
 * debouncing listener that calls the activity's onClick, where the confirmation screen is opened.
 * Unbind nulls both fields and removes the listener, and may be called only once.
 */
package com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class CancellationAccountAct_ViewBinding implements Unbinder {
  private CancellationAccountAct target;

  private View confirmCancellationClickView;

  @UiThread
  public CancellationAccountAct_ViewBinding(CancellationAccountAct target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAccountAct_ViewBinding(final CancellationAccountAct target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_ConfirmCancellation, "field 'tv_ConfirmCancellation' and method 'onClick'");
    target.tv_ConfirmCancellation = Utils.castView(view, R.id.tv_ConfirmCancellation, "field 'tv_ConfirmCancellation'", TextView.class);
    confirmCancellationClickView = view;
    // Clicks that arrive before the debouncer has re-enabled itself are dropped rather than
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationAccountAct target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tv_ConfirmCancellation = null;

    // Detaching the listener releases the view's hold on the captured activity.
    confirmCancellationClickView.setOnClickListener(null);
    confirmCancellationClickView = null;
  }
}
