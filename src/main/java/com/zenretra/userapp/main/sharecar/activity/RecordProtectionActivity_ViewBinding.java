/*
 * Binds RecordProtectionActivity's title bar, empty view, list and protocol text, and routes
 * clicks on the protocol text to onClickView. unbind clears the fields and detaches that listener.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class RecordProtectionActivity_ViewBinding implements Unbinder {
  private RecordProtectionActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131297632;

  @UiThread
  public RecordProtectionActivity_ViewBinding(RecordProtectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordProtectionActivity_ViewBinding(final RecordProtectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_record_protocol, "field 'mTvRecordProtocol' and method 'onClickView'");
    target.mTvRecordProtocol = Utils.castView(view, R.id.tv_record_protocol, "field 'mTvRecordProtocol'", TextView.class);
    view2131297632 = view;
    // The debouncing listener drops rapid repeat clicks before calling onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordProtectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mTvRecordProtocol = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the released activity.
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
  }
}
