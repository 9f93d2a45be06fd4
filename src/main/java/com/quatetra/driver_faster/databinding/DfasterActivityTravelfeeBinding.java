package com.quatetra.driver_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.driver_faster.R;

/**
 * Views of dfaster_activity_travelfee, where the driver adds fees and collects the fare.
 */
public abstract class DfasterActivityTravelfeeBinding extends ViewDataBinding {
  @NonNull
  public final Button dfBtnReceipt;

  @NonNull
  public final EditText dfTvPickfee;

  @NonNull
  public final EditText dfTvRoadfee;

  @NonNull
  public final TextView dfTvTotal;

  @NonNull
  public final TitleBar titleBar;

  protected DfasterActivityTravelfeeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button dfBtnReceipt, EditText dfTvPickfee, EditText dfTvRoadfee, TextView dfTvTotal, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfBtnReceipt = dfBtnReceipt;
    this.dfTvPickfee = dfTvPickfee;
    this.dfTvRoadfee = dfTvRoadfee;
    this.dfTvTotal = dfTvTotal;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DfasterActivityTravelfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityTravelfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterActivityTravelfeeBinding>inflate(inflater, R.layout.dfaster_activity_travelfee, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterActivityTravelfeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityTravelfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterActivityTravelfeeBinding>inflate(inflater, R.layout.dfaster_activity_travelfee, null, false, bindingComponent);
  }

  public static DfasterActivityTravelfeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterActivityTravelfeeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DfasterActivityTravelfeeBinding)bind(bindingComponent, view, R.layout.dfaster_activity_travelfee);
  }
}
