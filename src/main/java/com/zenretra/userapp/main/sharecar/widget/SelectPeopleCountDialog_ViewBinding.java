package com.zenretra.userapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import com.zenretra.userapp.R;

/** Binds the views of SelectPeopleCountDialog (ButterKnife). */
public class SelectPeopleCountDialog_ViewBinding implements Unbinder {
  private SelectPeopleCountDialog target;

  @UiThread
  public SelectPeopleCountDialog_ViewBinding(SelectPeopleCountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPeopleCountDialog_ViewBinding(final SelectPeopleCountDialog target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPeopleCountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
  }
}
