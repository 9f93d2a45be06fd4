/*
 * Exposes the five id-carrying views of the select-address layout: a search input, two separate
 * title bars, and two text views. The inflate overloads create the tree, and the bind overloads
 * wrap one that already exists. All of them use that layout resource and fall back to the default
 * component when none is given. The constructor only stores the views a subclass has located.
 */
package com.quatetra.user_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.R;

public abstract class UfasterActLayoutSelectAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * This is a second TitleBar, held apart from titleBar. Both constructor parameters have the same
   * type, so passing them in the wrong order would compile and silently swap the two.
   */
  @NonNull
  public final TitleBar selectAddressTitleBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only a TextView; any click handling is wired up outside this binding.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  /**
   * Takes the views in the order search input, the two title bars, then the two text views, and
   * stores each once in a final field.
   */
  protected UfasterActLayoutSelectAddressBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, EditText etSearch, TitleBar selectAddressTitleBar,
      TitleBar titleBar, TextView tvCancel, TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.selectAddressTitleBar = selectAddressTitleBar;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
  }

  @NonNull
  public static UfasterActLayoutSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the new tree joins root; otherwise root only provides layout
    // parameters.
    return (UfasterActLayoutSelectAddressBinding)DataBindingUtil.inflate(inflater, R.layout.ufaster_act_layout_select_address, root, attachToRoot, component);
  }

  @NonNull
  public static UfasterActLayoutSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument form, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The returned root has no parent and no parent layout parameters until the caller adds it.
    return (UfasterActLayoutSelectAddressBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ufaster_act_layout_select_address, null, false, component);
  }

  public static UfasterActLayoutSelectAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UfasterActLayoutSelectAddressBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view that is already inflated from this layout; the layout id picks the matching
    // binding class.
    return (UfasterActLayoutSelectAddressBinding)bind(component, view, R.layout.ufaster_act_layout_select_address);
  }
}
