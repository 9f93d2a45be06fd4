/*
 * Connects AddCommonRouteActivity to its layout: the constructor looks up each required view by
 * id, casts it and stores it in the activity's fields, and wires the eight clickable views to
 * onClickView through ButterKnife's DebouncingOnClickListener. Those eight views are also kept
 * here so unbind can detach their listeners and null every field, after which the binding refuses
 * a second unbind.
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

public class AddCommonRouteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddCommonRouteActivity target;

  /**
   * The clickable views are stored only so unbind can remove their listeners.
   */
  private View tvStartPositionView;
  private View tvEndPositionView;
  private View ivExchangeLocationView;
  private View llStartTimeView;
  private View tvGroup1View;
  private View tvGroupNView;
  private View tvNoGroupView;
  private View tvAddView;

  @UiThread
  public AddCommonRouteActivity_ViewBinding(AddCommonRouteActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommonRouteActivity_ViewBinding(final AddCommonRouteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws on a type
    // mismatch; the quoted description names the field, and method if any, in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // A view that also carries a click handler is found once, cast into its field, remembered for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_position, "field 'mTvStartPosition' and method 'onClickView'");
    target.mTvStartPosition = Utils.castView(view, R.id.tv_start_position, "field 'mTvStartPosition'", TextView.class);
    tvStartPositionView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClickView,
    // which helps keep a quick double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLlStartPosition = Utils.findRequiredViewAsType(source, R.id.ll_start_position, "field 'mLlStartPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_position, "field 'mTvEndPosition' and method 'onClickView'");
    target.mTvEndPosition = Utils.castView(view, R.id.tv_end_position, "field 'mTvEndPosition'", TextView.class);
    tvEndPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLlEndPosition = Utils.findRequiredViewAsType(source, R.id.ll_end_position, "field 'mLlEndPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_exchange_location, "field 'mIvExchangeLocation' and method 'onClickView'");
    target.mIvExchangeLocation = Utils.castView(view, R.id.iv_exchange_location, "field 'mIvExchangeLocation'", ImageView.class);
    ivExchangeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime' and method 'onClickView'");
    target.mLlStartTime = Utils.castView(view, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_group_1, "field 'mTvGroup1' and method 'onClickView'");
    target.mTvGroup1 = Utils.castView(view, R.id.tv_group_1, "field 'mTvGroup1'", TextView.class);
    tvGroup1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_N, "field 'mTvGroupN' and method 'onClickView'");
    target.mTvGroupN = Utils.castView(view, R.id.tv_group_N, "field 'mTvGroupN'", TextView.class);
    tvGroupNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_group, "field 'mTvNoGroup' and method 'onClickView'");
    target.mTvNoGroup = Utils.castView(view, R.id.tv_no_group, "field 'mTvNoGroup'", TextView.class);
    tvNoGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // A disabled view does not dispatch clicks, so setAddButtonStatus decides whether this
    // listener can ever run.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClickView'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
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
    // A second unbind finds target null and throws.
    AddCommonRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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
    target.mTvAdd = null;

    // Detaching each listener stops a late click from calling onClickView once the bindings are
    // cleared.
    tvStartPositionView.setOnClickListener(null);
    tvStartPositionView = null;
    tvEndPositionView.setOnClickListener(null);
    tvEndPositionView = null;
    ivExchangeLocationView.setOnClickListener(null);
    ivExchangeLocationView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    tvGroup1View.setOnClickListener(null);
    tvGroup1View = null;
    tvGroupNView.setOnClickListener(null);
    tvGroupNView = null;
    tvNoGroupView.setOnClickListener(null);
    tvNoGroupView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
