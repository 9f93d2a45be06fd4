/*
 * Binds OrderStateActivity's view fields to views found under a root view and sends clicks on two
 * of them to the activity's onViewClicked. The constructor fills every field and attaches the
 * listeners. unbind later nulls the same fields and detaches both listeners, and it may run only
 * once per binding. Every lookup is required, so the activity's content must already hold each id
 * before construction.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.userapp.R;

public class OrderStateActivity_ViewBinding implements Unbinder {
  private OrderStateActivity target;

  /**
   * Kept only so unbind can detach the pay button's listener, whose anonymous class captures the
   * activity.
   */
  private View view7f09006b;

  private View view7f09027f;

  @UiThread
  public OrderStateActivity_ViewBinding(OrderStateActivity target) {
    // Searches from the window's decor view, so each lookup covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStateActivity_ViewBinding(final OrderStateActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException quoting the description when the id is absent
    // or the view has another type. A bad layout therefore fails here, not later on a null field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvFromWhere = Utils.findRequiredViewAsType(source, R.id.tv_from_where, "field 'mTvFromWhere'", TextView.class);
    target.mTvToWhere = Utils.findRequiredViewAsType(source, R.id.tv_to_where, "field 'mTvToWhere'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStatePrice = Utils.findRequiredViewAsType(source, R.id.tv_state_price, "field 'mTvStatePrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvJoinType = Utils.findRequiredViewAsType(source, R.id.tv_join_type, "field 'mTvJoinType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.EmptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'mTvAppointTime'", TextView.class);
    // Looked up untyped because this one view is cast into a field, kept for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_go_to_pay, "field 'mBtnGoToPay' and method 'onViewClicked'");
    target.mBtnGoToPay = Utils.castView(view, R.id.btn_go_to_pay, "field 'mBtnGoToPay'", Button.class);
    view7f09006b = view;
    // Suppresses rapid repeat clicks and passes the clicked view, so the shared handler can tell
    // the pay button from the thanks-fee layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ThanksFee, "field 'lay_ThanksFee' and method 'onViewClicked'");
    target.lay_ThanksFee = Utils.castView(view, R.id.lay_ThanksFee, "field 'lay_ThanksFee'", LinearLayout.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_ThanksFee = Utils.findRequiredViewAsType(source, R.id.tv_ThanksFee, "field 'tv_ThanksFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any field is touched, so a second call fails the null check
    // instead of repeating the teardown.
    OrderStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvFromWhere = null;
    target.mTvToWhere = null;
    target.mTvPrice = null;
    target.mTvStatePrice = null;
    target.mTvTime = null;
    target.mTvJoinType = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mTvPayStatus = null;
    target.mTvAppointTime = null;
    target.mBtnGoToPay = null;
    target.lay_ThanksFee = null;
    target.tv_ThanksFee = null;

    // Detaching matters because each listener still references the activity after its fields are
    // nulled.
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
  }
}
