/*
 * Looks up the views of LookForSomeoneAct by resource id, stores them in its fields, and clears
 * those fields again on unbind. Binding and unbinding handle the same nine fields, and unbind also
 * detaches the target, so a second unbind fails.
 */
package com.zenretra.userapp.main.appactivitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.userapp.R;

public class LookForSomeoneAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * released.
   */
  private LookForSomeoneAct target;

  @UiThread
  public LookForSomeoneAct_ViewBinding(LookForSomeoneAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookForSomeoneAct_ViewBinding(LookForSomeoneAct target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent under
    // source or the view has another type, so layout and fields must stay in step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.EmptyView, "field 'mEmptyView'", EmptyView.class);
    target.ic_lookforsomeone_banl = Utils.findRequiredViewAsType(source, R.id.ic_lookforsomeone_banl, "field 'ic_lookforsomeone_banl'", ImageView.class);
    target.tv_lookforsomeone_position = Utils.findRequiredViewAsType(source, R.id.tv_lookforsomeone_position, "field 'tv_lookforsomeone_position'", TextView.class);
    target.lookforsomeone_RecyclerView1 = Utils.findRequiredViewAsType(source, R.id.lookforsomeone_RecyclerView1, "field 'lookforsomeone_RecyclerView1'", RecyclerView.class);
    target.lay_City = Utils.findRequiredViewAsType(source, R.id.lay_City, "field 'lay_City'", LinearLayout.class);
    target.lookforsomeone_RecyclerView2 = Utils.findRequiredViewAsType(source, R.id.lookforsomeone_RecyclerView2, "field 'lookforsomeone_RecyclerView2'", RecyclerView.class);
    target.lay_CrossCity = Utils.findRequiredViewAsType(source, R.id.lay_CrossCity, "field 'lay_CrossCity'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookForSomeoneAct target = this.target;
    // A second unbind reaches this check and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views, so the activity no longer holds the
    // old view tree.
    target.mTitleBar = null;
    target.mEmptyView = null;
    target.ic_lookforsomeone_banl = null;
    target.tv_lookforsomeone_position = null;
    target.lookforsomeone_RecyclerView1 = null;
    target.lay_City = null;
    target.lookforsomeone_RecyclerView2 = null;
    target.lay_CrossCity = null;
    target.mRefreshLayout = null;
  }
}
