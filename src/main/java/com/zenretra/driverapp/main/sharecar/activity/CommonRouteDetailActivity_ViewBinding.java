/*
 * Binds thirteen CommonRouteDetailActivity fields from a view tree. Eight of them also get
 * debounced click listeners that all call the single onClickView, so that method must branch on
 * the clicked view's id. Each clickable view is also kept in a private field here. After nulling
 * the activity's fields, unbind uses those references to strip the listeners in the order they
 * were set.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class CommonRouteDetailActivity_ViewBinding implements Unbinder {
  private CommonRouteDetailActivity target;

  /**
   * These eight references mirror the clickable views. unbind clears the listener on each one, so
   * a clickable view added here but left out of unbind would keep a listener holding the activity.
   */
  private View mTvStartPositionView;

  private View mTvEndPositionView;

  private View mIvExchangeLocationView;

  private View mLlStartTimeView;

  private View mTvGroup1View;

  private View mTvGroupNView;

  private View mTvNoGroupView;

  private View mTvPublishView;

  @UiThread
  public CommonRouteDetailActivity_ViewBinding(CommonRouteDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the listeners below can call target.onClickView; source may be any ancestor
   * of the bound ids.
   */
  @UiThread
  public CommonRouteDetailActivity_ViewBinding(final CommonRouteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // Found untyped so the same view can be cast to TextView for the field and also kept raw for
    // the listener. A missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_start_position, "field 'mTvStartPosition' and method 'onClickView'");
    target.mTvStartPosition = Utils.castView(view, R.id.tv_start_position, "field 'mTvStartPosition'", TextView.class);
    mTvStartPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The start and end rows are bound as plain layouts with no listener; only their position text
    // views take taps.
    target.mLlStartPosition = Utils.findRequiredViewAsType(source, R.id.ll_start_position, "field 'mLlStartPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_position, "field 'mTvEndPosition' and method 'onClickView'");
    target.mTvEndPosition = Utils.castView(view, R.id.tv_end_position, "field 'mTvEndPosition'", TextView.class);
    mTvEndPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLlEndPosition = Utils.findRequiredViewAsType(source, R.id.ll_end_position, "field 'mLlEndPosition'", LinearLayout.class);
    // The swap icon shares onClickView with the position fields, so telling them apart rests on
    // the id check inside that method.
    view = Utils.findRequiredView(source, R.id.iv_exchange_location, "field 'mIvExchangeLocation' and method 'onClickView'");
    target.mIvExchangeLocation = Utils.castView(view, R.id.iv_exchange_location, "field 'mIvExchangeLocation'", ImageView.class);
    mIvExchangeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The start-time text has no listener; taps go to the enclosing ll_start_time row bound next.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime' and method 'onClickView'");
    target.mLlStartTime = Utils.castView(view, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    mLlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The name field is bound with no click handling attached.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // Three option views follow (tv_group_1, tv_group_N, tv_no_group), each with its own listener
    // into onClickView.
    view = Utils.findRequiredView(source, R.id.tv_group_1, "field 'mTvGroup1' and method 'onClickView'");
    target.mTvGroup1 = Utils.castView(view, R.id.tv_group_1, "field 'mTvGroup1'", TextView.class);
    mTvGroup1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_N, "field 'mTvGroupN' and method 'onClickView'");
    target.mTvGroupN = Utils.castView(view, R.id.tv_group_N, "field 'mTvGroupN'", TextView.class);
    mTvGroupNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_group, "field 'mTvNoGroup' and method 'onClickView'");
    target.mTvNoGroup = Utils.castView(view, R.id.tv_no_group, "field 'mTvNoGroup'", TextView.class);
    mTvNoGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Publish is the last clickable view, and like the rest it passes itself to onClickView.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onClickView'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    mTvPublishView = view;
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
    CommonRouteDetailActivity target = this.target;
    // target is cleared before anything else, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvStartPosition = null;
    target.mLlStartPosition = null;
    target.mTvEndPosition = null;
    target.mLlEndPosition = null;
    target.mIvExchangeLocation = null;
    target.mTvStartTime = null;
    target.mLlStartTime = null;
    target.mEtName = null;
    target.mTvGroup1 = null;
    target.mTvGroupN = null;
    target.mTvNoGroup = null;
    target.mTvPublish = null;

    // Listeners are removed after the fields are nulled, and each private reference is then
    // dropped so this binding keeps no views.
    mTvStartPositionView.setOnClickListener(null);
    mTvStartPositionView = null;
    mTvEndPositionView.setOnClickListener(null);
    mTvEndPositionView = null;
    mIvExchangeLocationView.setOnClickListener(null);
    mIvExchangeLocationView = null;
    mLlStartTimeView.setOnClickListener(null);
    mLlStartTimeView = null;
    mTvGroup1View.setOnClickListener(null);
    mTvGroup1View = null;
    mTvGroupNView.setOnClickListener(null);
    mTvGroupNView = null;
    mTvNoGroupView.setOnClickListener(null);
    mTvNoGroupView = null;
    mTvPublishView.setOnClickListener(null);
    mTvPublishView = null;
  }
}
