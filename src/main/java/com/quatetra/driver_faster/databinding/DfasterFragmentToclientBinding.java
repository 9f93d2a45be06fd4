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

/**
 * Views of dfaster_fragment_toclient (trip to and with the passenger) that the screen reaches through the binding.
 */
public abstract class DfasterFragmentToclientBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dfLlOrdertoast;

  @NonNull
  public final LinearLayout dfLlPointinfo;

  @NonNull
  public final LinearLayout dfLlUserinfo;

  @NonNull
  public final TitleBar dfasterTbGoclient;

  protected DfasterFragmentToclientBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dfLlOrdertoast, LinearLayout dfLlPointinfo, LinearLayout dfLlUserinfo, TitleBar dfasterTbGoclient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfLlOrdertoast = dfLlOrdertoast;
    this.dfLlPointinfo = dfLlPointinfo;
    this.dfLlUserinfo = dfLlUserinfo;
    this.dfasterTbGoclient = dfasterTbGoclient;
  }

  @NonNull
  public static DfasterFragmentToclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterFragmentToclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterFragmentToclientBinding>inflate(inflater, R.layout.dfaster_fragment_toclient, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterFragmentToclientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterFragmentToclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterFragmentToclientBinding>inflate(inflater, R.layout.dfaster_fragment_toclient, null, false, bindingComponent);
  }

  public static DfasterFragmentToclientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterFragmentToclientBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DfasterFragmentToclientBinding)bind(bindingComponent, view, R.layout.dfaster_fragment_toclient);
  }
}
