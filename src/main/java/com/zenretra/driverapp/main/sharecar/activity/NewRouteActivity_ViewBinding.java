/*
 * Looks up the new-route screen's views in the activity's layout and stores each one in a field of
 * NewRouteActivity. It also attaches debounced listeners to seven of them, all calling the
 * activity's single onClickView handler. The one-argument constructor starts the lookup at the
 * window's decor view and passes it to the two-argument form, which does all the work. The binding
 * keeps the activity and each clickable view until unbind clears the activity's view fields and
 * detaches the listeners. unbind works once per binding, and a second call throws.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.MapView;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.zenretra.driverapp.R;

public class NewRouteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that its null check catches a repeated call.
   */
  private NewRouteActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still reach this view to detach its
   * listener after the activity's fields have been nulled.
   */
  private View ivMyLocationView;

  private View tvSelectCityView;

  private View tvLocationView;

  private View tvCityView;

  private View tvCancelView;

  private View clearSearchResultView;

  private View tvConfirmView;

  @UiThread
  public NewRouteActivity_ViewBinding(NewRouteActivity target) {
    // The decor view is the window's root, so lookups cover the whole content; this must run after
    // the activity's layout is set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRouteActivity_ViewBinding(final NewRouteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found under source; the
    // quoted text names the field and method and is used in that message.
    view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'iv_my_location' and method 'onClickView'");
    // castView throws if the found view is not an ImageView, so swapping the widget type in the
    // layout fails here at bind time rather than at first use.
    target.iv_my_location = Utils.castView(view, R.id.iv_my_location, "field 'iv_my_location'", ImageView.class);
    ivMyLocationView = view;
    // The debouncing listener drops further clicks posted in the same frame, so a quick double tap
    // reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls this one handler with itself as the argument, so
        // onClickView has to tell them apart, for example by v.getId().
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'mTvSelectCity' and method 'onClickView'");
    target.mTvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'mTvSelectCity'", TextView.class);
    tvSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClickView'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call,
    // and the binding keeps no reference of its own to them.
    target.mMapTitleBar = Utils.findRequiredViewAsType(source, R.id.mapTitleBar, "field 'mMapTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClickView'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClickView'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mSelectAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.selectAddressTitleBar, "field 'mSelectAddressTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mTvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'mTvCurrentCity'", TextView.class);
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'mCityRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", WaveSideBar.class);
    target.mViewSelectCity = Utils.findRequiredViewAsType(source, R.id.view_select_city, "field 'mViewSelectCity'", CardView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", TextView.class);
    target.mPoiRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiRecyclerView, "field 'mPoiRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearSearchResult, "field 'mClearSearchResult' and method 'onClickView'");
    target.mClearSearchResult = Utils.castView(view, R.id.clearSearchResult, "field 'mClearSearchResult'", TextView.class);
    clearSearchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mViewSelectPOI = Utils.findRequiredViewAsType(source, R.id.view_select_POI, "field 'mViewSelectPOI'", CardView.class);
    target.mLlSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'mLlSelectAddress'", LinearLayout.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickView'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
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
    NewRouteActivity target = this.target;
    // target is nulled before any clearing, so this check fails on every later call and unbind
    // stays one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds the views, and any of its code that
    // reads these fields afterwards gets null.
    target.iv_my_location = null;
    target.mTvSelectCity = null;
    target.mTvLocation = null;
    target.mMapTitleBar = null;
    target.mTvCity = null;
    target.mEtSearch = null;
    target.mTvCancel = null;
    target.mSelectAddressTitleBar = null;
    target.mMapView = null;
    target.mTvCurrentCity = null;
    target.mCityRecyclerView = null;
    target.mSideBar = null;
    target.mViewSelectCity = null;
    target.mEmptyView = null;
    target.mPoiRecyclerView = null;
    target.mClearSearchResult = null;
    target.mViewSelectPOI = null;
    target.mLlSelectAddress = null;
    target.mTvIndex = null;
    target.mTvConfirm = null;

    // Each listener captured the final target parameter, so detaching it removes the view's path
    // back to the activity.
    ivMyLocationView.setOnClickListener(null);
    ivMyLocationView = null;
    tvSelectCityView.setOnClickListener(null);
    tvSelectCityView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    clearSearchResultView.setOnClickListener(null);
    clearSearchResultView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
