package com.quatetra.user_faster.databinding;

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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import com.quatetra.user_faster.R;

/**
 * Views of ufaster_act_layout_invoicing_record, the invoice history list.
 */
public abstract class UfasterActLayoutInvoicingRecordBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView EmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  protected UfasterActLayoutInvoicingRecordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyView EmptyView, RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.EmptyView = EmptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static UfasterActLayoutInvoicingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutInvoicingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<UfasterActLayoutInvoicingRecordBinding>inflate(inflater, R.layout.ufaster_act_layout_invoicing_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UfasterActLayoutInvoicingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutInvoicingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<UfasterActLayoutInvoicingRecordBinding>inflate(inflater, R.layout.ufaster_act_layout_invoicing_record, null, false, bindingComponent);
  }

  public static UfasterActLayoutInvoicingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UfasterActLayoutInvoicingRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (UfasterActLayoutInvoicingRecordBinding)bind(bindingComponent, view, R.layout.ufaster_act_layout_invoicing_record);
  }
}
