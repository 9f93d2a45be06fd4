/*
 * Connects SendCurrentLocationActivity's title bar, map view and list fields to views found by id
 * under a root view, and sets them back to null on unbind.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.MapView;
import com.zenretra.userapp.R;

public class SendCurrentLocationActivity_ViewBinding implements Unbinder {
  private SendCurrentLocationActivity target;

  @UiThread
  public SendCurrentLocationActivity_ViewBinding(SendCurrentLocationActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCurrentLocationActivity_ViewBinding(SendCurrentLocationActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error that Butter Knife throws when the id is missing
    // or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCurrentLocationActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so the binder no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMapView = null;
    target.mRecyclerView = null;
  }
}
