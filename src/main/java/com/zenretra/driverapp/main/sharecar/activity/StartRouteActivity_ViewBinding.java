/*
 * Binds StartRouteActivity's views by finding sixteen views in the source tree and storing each in
 * a field of the activity. Nine of them also get a debouncing click listener that forwards clicks
 * to the activity's onClickView. Those nine views are kept in this object's own fields so that
 * unbind can detach the listeners later. Construction needs the layout to exist already and fails
 * if any required id is missing or has the wrong type. Unbind may be called at most once, and
 * after it the activity's view fields are null again.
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

public class StartRouteActivity_ViewBinding implements Unbinder {
  private StartRouteActivity target;

  /**
   * Each of these holds a view that got a listener in the constructor, and they exist only so
   * unbind can remove those listeners. All nine are set together in the constructor, so none is
   * null between construction and unbind.
   */
  private View startPositionClickView;
  private View endPositionClickView;
  private View exchangeLocationClickView;
  private View startTimeClickView;
  private View group1ClickView;
  private View noGroupClickView;
  private View publishClickView;
  private View addRouteClickView;
  private View groupNClickView;

  @UiThread
  public StartRouteActivity_ViewBinding(StartRouteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartRouteActivity_ViewBinding(final StartRouteActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so the same reference can be cast
    // into the activity field and also given a listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The description string only appears in the exception thrown when the id is missing. It names
    // both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_start_position, "field 'mTvStartPosition' and method 'onClickView'");
    // castView checks the view against TextView and throws with the description if it differs,
    // rather than failing later with a bare ClassCastException.
    target.mTvStartPosition = Utils.castView(view, R.id.tv_start_position, "field 'mTvStartPosition'", TextView.class);
    startPositionClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it has re-enabled itself after the
    // previous one. The anonymous listener captures the final target, which is why unbind has to
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine listeners call the same onClickView, and the clicked view passed through is the
        // only thing that tells the calls apart.
        target.onClickView(clickedView);
      }
    });
    // mLlStartPosition gets no listener here; clicks are forwarded only from mTvStartPosition.
    target.mLlStartPosition = Utils.findRequiredViewAsType(source, R.id.ll_start_position, "field 'mLlStartPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_position, "field 'mTvEndPosition' and method 'onClickView'");
    target.mTvEndPosition = Utils.castView(view, R.id.tv_end_position, "field 'mTvEndPosition'", TextView.class);
    endPositionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.mLlEndPosition = Utils.findRequiredViewAsType(source, R.id.ll_end_position, "field 'mLlEndPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_exchange_location, "field 'mIvExchangeLocation' and method 'onClickView'");
    target.mIvExchangeLocation = Utils.castView(view, R.id.iv_exchange_location, "field 'mIvExchangeLocation'", ImageView.class);
    exchangeLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // Here the whole LinearLayout is the click target, unlike the start and end rows. The time
    // text in mTvStartTime is bound further down with no listener.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime' and method 'onClickView'");
    target.mLlStartTime = Utils.castView(view, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_1, "field 'mTvGroup1' and method 'onClickView'");
    target.mTvGroup1 = Utils.castView(view, R.id.tv_group_1, "field 'mTvGroup1'", TextView.class);
    group1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_group, "field 'mTvNoGroup' and method 'onClickView'");
    target.mTvNoGroup = Utils.castView(view, R.id.tv_no_group, "field 'mTvNoGroup'", TextView.class);
    noGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onClickView'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_route, "field 'mTvAddRoute' and method 'onClickView'");
    target.mTvAddRoute = Utils.castView(view, R.id.tv_add_route, "field 'mTvAddRoute'", TextView.class);
    addRouteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // The two lists and the refresh layout are only stored; this binding sets no adapters or
    // listeners on them.
    target.mRecyclerViewCommonRoute = Utils.findRequiredViewAsType(source, R.id.recyclerView_common_route, "field 'mRecyclerViewCommonRoute'", RecyclerView.class);
    target.mRecyclerViewNearbyRoute = Utils.findRequiredViewAsType(source, R.id.recyclerView_nearby_route, "field 'mRecyclerViewNearbyRoute'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    // Bound after the non-clickable views; each lookup is independent, so the order does not
    // matter. Unbind still has to detach this listener like the other eight.
    view = Utils.findRequiredView(source, R.id.tv_group_N, "field 'mTvGroupN' and method 'onClickView'");
    target.mTvGroupN = Utils.castView(view, R.id.tv_group_N, "field 'mTvGroupN'", TextView.class);
    groupNClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartRouteActivity target = this.target;
    // Reading target into a local and clearing the field first makes a second unbind throw instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views; the activity must not use these fields after
    // unbind.
    target.mTitleBar = null;
    target.mTvStartPosition = null;
    target.mLlStartPosition = null;
    target.mTvEndPosition = null;
    target.mLlEndPosition = null;
    target.mIvExchangeLocation = null;
    target.mLlStartTime = null;
    target.mTvGroup1 = null;
    target.mTvNoGroup = null;
    target.mTvPublish = null;
    target.mTvAddRoute = null;
    target.mRecyclerViewCommonRoute = null;
    target.mRecyclerViewNearbyRoute = null;
    target.mRefreshLayout = null;
    target.mTvStartTime = null;
    target.mTvGroupN = null;

    // Removing each listener breaks the view's reference to the anonymous listener that holds the
    // activity. Nulling the field then stops this binding from holding the view.
    startPositionClickView.setOnClickListener(null);
    startPositionClickView = null;
    endPositionClickView.setOnClickListener(null);
    endPositionClickView = null;
    exchangeLocationClickView.setOnClickListener(null);
    exchangeLocationClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    group1ClickView.setOnClickListener(null);
    group1ClickView = null;
    noGroupClickView.setOnClickListener(null);
    noGroupClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
    addRouteClickView.setOnClickListener(null);
    addRouteClickView = null;
    groupNClickView.setOnClickListener(null);
    groupNClickView = null;
  }
}
