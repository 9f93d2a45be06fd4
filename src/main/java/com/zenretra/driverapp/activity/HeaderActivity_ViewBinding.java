/*
 * Connects HeaderActivity's views when constructed and disconnects them on unbind. The constructor
 * looks up the title bar, the list and the commit button in the given root view, failing if any is
 * missing. Commit clicks go through a debouncing listener to onClick. unbind nulls those fields
 * and removes the listener.
 */
package com.zenretra.driverapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class HeaderActivity_ViewBinding implements Unbinder {
  private HeaderActivity target;

  private View tvCommitView;

  @UiThread
  public HeaderActivity_ViewBinding(HeaderActivity target) {
    // With no root view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeaderActivity_ViewBinding(final HeaderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
