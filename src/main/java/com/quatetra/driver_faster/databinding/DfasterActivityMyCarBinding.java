package com.quatetra.driver_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatetra.driver_faster.R;

/**
 * Binding of dfaster_activity_my_car, which holds no views the code reaches.
 */
public abstract class DfasterActivityMyCarBinding extends ViewDataBinding {
  protected DfasterActivityMyCarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DfasterActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterActivityMyCarBinding>inflate(inflater, R.layout.dfaster_activity_my_car, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterActivityMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterActivityMyCarBinding>inflate(inflater, R.layout.dfaster_activity_my_car, null, false, bindingComponent);
  }

  public static DfasterActivityMyCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterActivityMyCarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DfasterActivityMyCarBinding)bind(bindingComponent, view, R.layout.dfaster_activity_my_car);
  }
}
