/*
 * Binds the published-route detail screen's views into fields of PublishRouteDetailActivity. Three
 * clickable views, for auto take order, route cancel and share, get debounced listeners that call
 * the activity's onClickView handler. When only the activity is passed, lookups start from its
 * decor view. unbind clears the sixteen activity fields and the three listeners, and it works only
 * once: a repeated call throws.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenretra.driverapp.R;

public class PublishRouteDetailActivity_ViewBinding implements Unbinder {
  private PublishRouteDetailActivity target;

  private View tvAutoTakeOrderView;

  private View tvCancelRouteView;

  private View shareView;

  @UiThread
  public PublishRouteDetailActivity_ViewBinding(PublishRouteDetailActivity target) {
    // The activity's content must already be set, or the first required lookup under the decor
    // view throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong widget type throws during construction, so a layout that does not
   * match these fields fails at bind time.
   */
  @UiThread
  public PublishRouteDetailActivity_ViewBinding(final PublishRouteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvRouteTitle = Utils.findRequiredViewAsType(source, R.id.tv_route_title, "field 'mTvRouteTitle'", TextView.class);
    target.mTvStartPosition = Utils.findRequiredViewAsType(source, R.id.tv_start_position, "field 'mTvStartPosition'", TextView.class);
    target.mLlStartPosition = Utils.findRequiredViewAsType(source, R.id.ll_start_position, "field 'mLlStartPosition'", LinearLayout.class);
    target.mTvEndPosition = Utils.findRequiredViewAsType(source, R.id.tv_end_position, "field 'mTvEndPosition'", TextView.class);
    target.mLlEndPosition = Utils.findRequiredViewAsType(source, R.id.ll_end_position, "field 'mLlEndPosition'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'mTvTimeDay'", TextView.class);
    target.mTvGroupType = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'mTvGroupType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredViewAsType checks that refreshLayout really is a TwinklingRefreshLayout and
    // throws if it is not.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_take_order, "field 'mTvAutoTakeOrder' and method 'onClickView'");
    target.mTvAutoTakeOrder = Utils.castView(view, R.id.tv_auto_take_order, "field 'mTvAutoTakeOrder'", TextView.class);
    tvAutoTakeOrderView = view;
    // Extra clicks posted in the same frame are dropped, and all three clickable views call
    // onClickView, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Stored as plain View with no type check, since only findRequiredView is used.
    target.mCardviewAuto = Utils.findRequiredView(source, R.id.cardview_auto, "field 'mCardviewAuto'");
    view = Utils.findRequiredView(source, R.id.tv_cancel_route, "field 'mTvCancelRoute' and method 'onClickView'");
    target.mTvCancelRoute = Utils.castView(view, R.id.tv_cancel_route, "field 'mTvCancelRoute'", TextView.class);
    tvCancelRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mIvNewMsg = Utils.findRequiredViewAsType(source, R.id.iv_new_msg, "field 'mIvNewMsg'", ImageView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    // The share view gets a listener but no activity field, so shareView is the binding's only
    // handle on it.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClickView'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRouteDetailActivity target = this.target;
    // Nulling target just after this check makes every later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvRouteTitle = null;
    target.mTvStartPosition = null;
    target.mLlStartPosition = null;
    target.mTvEndPosition = null;
    target.mLlEndPosition = null;
    target.mTvTime = null;
    target.mTvTimeDay = null;
    target.mTvGroupType = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvAutoTakeOrder = null;
    target.mCardviewAuto = null;
    target.mTvCancelRoute = null;
    target.mIvNewMsg = null;
    target.mIvMessage = null;

    tvAutoTakeOrderView.setOnClickListener(null);
    tvAutoTakeOrderView = null;
    tvCancelRouteView.setOnClickListener(null);
    tvCancelRouteView = null;
    // Detaching drops the listener's captured reference to the activity, and this is the only
    // place the share view is released.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
