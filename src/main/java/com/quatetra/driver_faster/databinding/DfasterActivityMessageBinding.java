package com.quatetra.driver_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.driver_faster.R;

/**
 * Views of dfaster_activity_message, the driver message list.
 */
public abstract class DfasterActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TitleBar titleBar;

  protected DfasterActivityMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView RecyclerView, EmptyView emptyView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RecyclerView = RecyclerView;
    this.emptyView = emptyView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DfasterActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterActivityMessageBinding>inflate(inflater, R.layout.dfaster_activity_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterActivityMessageBinding>inflate(inflater, R.layout.dfaster_activity_message, null, false, bindingComponent);
  }

  public static DfasterActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterActivityMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DfasterActivityMessageBinding)bind(bindingComponent, view, R.layout.dfaster_activity_message);
  }
}
