package com.quatetra.driver_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.quatetra.driver_faster.R;

/**
 * Views of dfaster_activity_tile, the heat map screen.
 */
public abstract class DfasterActivityTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton dfibTileBack;

  protected DfasterActivityTileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton dfibTileBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfibTileBack = dfibTileBack;
  }

  @NonNull
  public static DfasterActivityTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterActivityTileBinding>inflate(inflater, R.layout.dfaster_activity_tile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterActivityTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterActivityTileBinding>inflate(inflater, R.layout.dfaster_activity_tile, null, false, bindingComponent);
  }

  public static DfasterActivityTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterActivityTileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DfasterActivityTileBinding)bind(bindingComponent, view, R.layout.dfaster_activity_tile);
  }
}
