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
 * Binding of dfaster_maintest_activity, which holds no views the code reaches.
 */
public abstract class DfasterMaintestActivityBinding extends ViewDataBinding {
  protected DfasterMaintestActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DfasterMaintestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterMaintestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterMaintestActivityBinding>inflate(inflater, R.layout.dfaster_maintest_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterMaintestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterMaintestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterMaintestActivityBinding>inflate(inflater, R.layout.dfaster_maintest_activity, null, false, bindingComponent);
  }

  public static DfasterMaintestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterMaintestActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DfasterMaintestActivityBinding)bind(bindingComponent, view, R.layout.dfaster_maintest_activity);
  }
}
