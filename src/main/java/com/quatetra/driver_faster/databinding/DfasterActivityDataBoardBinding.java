/*
 * Abstract binding for R.layout.dfaster_activity_data_board that exposes the title bar and the
 * llBtnLiushui linear layout as non-null fields. The inflate overloads load the layout through
 * DataBindingUtil, with or without a parent, and the bind overloads wrap an existing view. Any
 * overload without a DataBindingComponent falls back to the default one.
 */
package com.quatetra.driver_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.driver_faster.R;

public abstract class DfasterActivityDataBoardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBtnLiushui;
  @NonNull
  public final TitleBar titleBar;

  /**
   * Only stores the two views the subclass resolved; the field count goes on to ViewDataBinding.
   */
  protected DfasterActivityDataBoardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBtnLiushui, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtnLiushui = llBtnLiushui;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DfasterActivityDataBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityDataBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root contributes layout parameters but does not receive the
    // view.
    return DataBindingUtil.<DfasterActivityDataBoardBinding>inflate(inflater, R.layout.dfaster_activity_data_board, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterActivityDataBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityDataBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated detached, with no parent, so the caller must add the returned root to
    // a container.
    return DataBindingUtil.<DfasterActivityDataBoardBinding>inflate(inflater, R.layout.dfaster_activity_data_board, null, false, bindingComponent);
  }

  public static DfasterActivityDataBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterActivityDataBoardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from the data board layout.
    return (DfasterActivityDataBoardBinding)bind(bindingComponent, view, R.layout.dfaster_activity_data_board);
  }
}
