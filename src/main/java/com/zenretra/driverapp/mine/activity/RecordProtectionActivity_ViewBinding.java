/*
 * Binds RecordProtectionActivity's views to its fields and sends clicks on the protocol text to
 * onClickView. The click goes through a DebouncingOnClickListener, which ignores taps that follow
 * too soon after one it has already handled. The clicked view is kept in its own field so unbind()
 * can detach the listener after nulling the target's fields. unbind() can run only once.
 */
package com.zenretra.driverapp.mine.activity;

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

import com.zenretra.driverapp.R;

public class RecordProtectionActivity_ViewBinding implements Unbinder {
  private RecordProtectionActivity target;

  /**
   * Held apart from the target's field, so the listener can still be removed after the target
   * reference has been released.
   */
  private View viewTvRecordProtocol;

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
    // Found as a plain View first, so the same reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_record_protocol, "field 'mTvRecordProtocol' and method 'onClickView'");
    target.mTvRecordProtocol = Utils.castView(view, R.id.tv_record_protocol, "field 'mTvRecordProtocol'", TextView.class);
    viewTvRecordProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the target captured at construction, which is why unbind() removes this listener:
        // otherwise clicks would still reach the activity afterwards.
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

    viewTvRecordProtocol.setOnClickListener(null);
    viewTvRecordProtocol = null;
  }
}
