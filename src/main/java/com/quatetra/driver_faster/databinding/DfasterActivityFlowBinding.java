/*
 * Abstract binding for R.layout.dfaster_activity_flow that exposes a title bar, a RecyclerView, an
 * EmptyView and six text views as non-null fields, which a concrete subclass fills in. The inflate
 * overloads route through DataBindingUtil and the bind overloads through ViewDataBinding.bind, all
 * with this layout id, and each uses the default DataBindingComponent when none is given. No
 * binding variables are declared, so screens set text, adapters and visibility directly through
 * these fields.
 */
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
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.driver_faster.R;

public abstract class DfasterActivityFlowBinding extends ViewDataBinding {
  @NonNull
  public final TextView dfTvOrdernum;
  @NonNull
  public final RecyclerView dfasterFlowRvLsmx;
  @NonNull
  public final TitleBar dfasterTbFlow;
  @NonNull
  public final TextView dfasterTvXzsj;
  @NonNull
  public final TextView dfasterTvZe;
  @NonNull
  public final TextView dftvFlowBasecash;
  @NonNull
  public final TextView dftvFlowOther;
  @NonNull
  public final TextView dftvFlowReward;
  @NonNull
  public final EmptyView emptyView;

  /**
   * The parameters come in the same alphabetical order as the fields. A subclass must pass its
   * views in exactly this order, or for example two TextViews could be swapped without any type
   * error.
   */
  protected DfasterActivityFlowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView dfTvOrdernum, RecyclerView dfasterFlowRvLsmx,
      TitleBar dfasterTbFlow, TextView dfasterTvXzsj, TextView dfasterTvZe,
      TextView dftvFlowBasecash, TextView dftvFlowOther, TextView dftvFlowReward,
      EmptyView emptyView) {
    // The local field count goes to ViewDataBinding before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dfTvOrdernum = dfTvOrdernum;
    this.dfasterFlowRvLsmx = dfasterFlowRvLsmx;
    this.dfasterTbFlow = dfasterTbFlow;
    this.dfasterTvXzsj = dfasterTvXzsj;
    this.dfasterTvZe = dfasterTvZe;
    this.dftvFlowBasecash = dftvFlowBasecash;
    this.dftvFlowOther = dftvFlowOther;
    this.dftvFlowReward = dftvFlowReward;
    this.emptyView = emptyView;
  }

  @NonNull
  public static DfasterActivityFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, giving the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to root.
    return DataBindingUtil.<DfasterActivityFlowBinding>inflate(inflater, R.layout.dfaster_activity_flow, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterActivityFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the detached two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return DataBindingUtil.<DfasterActivityFlowBinding>inflate(inflater, R.layout.dfaster_activity_flow, null, false, bindingComponent);
  }

  public static DfasterActivityFlowBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterActivityFlowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from the flow layout, whose id selects this
    // binding type.
    return (DfasterActivityFlowBinding)bind(bindingComponent, view, R.layout.dfaster_activity_flow);
  }
}
