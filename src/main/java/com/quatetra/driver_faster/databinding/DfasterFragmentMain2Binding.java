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
 * Binding of dfaster_fragment_main2, which holds no views the code reaches.
 */
public abstract class DfasterFragmentMain2Binding extends ViewDataBinding {
  protected DfasterFragmentMain2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DfasterFragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterFragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterFragmentMain2Binding>inflate(inflater, R.layout.dfaster_fragment_main2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterFragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterFragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterFragmentMain2Binding>inflate(inflater, R.layout.dfaster_fragment_main2, null, false, bindingComponent);
  }

  public static DfasterFragmentMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterFragmentMain2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DfasterFragmentMain2Binding)bind(bindingComponent, view, R.layout.dfaster_fragment_main2);
  }
}
