/*
 * Fills ChatActivity's title bar, input group and recycler view from a view tree, and sends
 * debounced taps on the send-location view to onClickView. unbind clears those fields and detaches
 * that listener.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.widget.InputGroupView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * The send-location view has no activity field, so this reference is unbind's only handle for
   * removing its listener.
   */
  private View mTvSendLocationView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mInputGroupView = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInputGroupView'", InputGroupView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up without a cast, because only the click handler needs it.
    view = Utils.findRequiredView(source, R.id.tv_send_location, "method 'onClickView'");
    mTvSendLocationView = view;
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
    ChatActivity target = this.target;
    // A repeated unbind throws here instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mInputGroupView = null;
    target.mRecyclerView = null;

    mTvSendLocationView.setOnClickListener(null);
    mTvSendLocationView = null;
  }
}
