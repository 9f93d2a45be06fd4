/*
 * Connects a HeaderFragment to its inflated view. The constructor looks up the title bar and
 * recycler view by id and stores them in the fragment's fields. It also sends clicks on the
 * tv_commit view through a debouncing listener to the fragment's onClick. unbind undoes all of
 * this and may run only once per binding.
 */
package com.zenretra.userapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class HeaderFragment_ViewBinding implements Unbinder {
  private HeaderFragment target;

  /**
   * Holds the tv_commit view so unbind can remove the click listener that the constructor set on
   * it.
   */
  private View view2131297465;

  @UiThread
  public HeaderFragment_ViewBinding(final HeaderFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderFragment target = this.target;
    // target is read and cleared before anything else, so a second unbind fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;

    view2131297465.setOnClickListener(null);
    view2131297465 = null;
  }
}
