/*
 * Holds typed references to the views of the charge-detail layout and offers static entry points
 * that inflate or bind that layout through DataBindingUtil. The fields are final and filled once
 * by the constructor of a concrete subclass, so callers read views directly instead of looking
 * them up by id. The inflate overloads differ only in whether a parent and attach flag are given
 * and whether the default binding component is used; each ends in DataBindingUtil with layout
 * ufaster_act_layout_charge_detauls.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.R;

public abstract class UfasterActLayoutChargeDetaulsBinding extends ViewDataBinding {

    /**
     * Each field maps to one view with an id in the layout; the layout root is not among them and
     * stays private to the subclass.
     */
    @NonNull
    public final LinearLayout llChakanjifeiguize;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvJifeiguize;
    @NonNull
    public final TextView tvJuli;
    @NonNull
    public final TextView tvLichengfei;
    @NonNull
    public final TextView tvQibujia;
    @NonNull
    public final TextView tvQitafei;
    @NonNull
    public final TextView tvShichangfei;
    @NonNull
    public final TextView tvShijizhifujia;
    @NonNull
    public final TextView tvYouhuijia;
    @NonNull
    public final TextView tvYuantufei;

    /**
     * Parameters arrive in alphabetical order of field name, not in id-slot order; the subclass
     * reorders its lookup array to match, so adding a view means changing both.
     */
    protected UfasterActLayoutChargeDetaulsBinding(DataBindingComponent _bindingComponent,
                                                   View _root,
                                                   int _localFieldCount,
                                                   LinearLayout llChakanjifeiguize,
                                                   TitleBar titleBar,
                                                   TextView tvJifeiguize,
                                                   TextView tvJuli,
                                                   TextView tvLichengfei,
                                                   TextView tvQibujia,
                                                   TextView tvQitafei,
                                                   TextView tvShichangfei,
                                                   TextView tvShijizhifujia,
                                                   TextView tvYouhuijia,
                                                   TextView tvYuantufei) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llChakanjifeiguize = llChakanjifeiguize;
        this.titleBar = titleBar;
        this.tvJifeiguize = tvJifeiguize;
        this.tvJuli = tvJuli;
        this.tvLichengfei = tvLichengfei;
        this.tvQibujia = tvQibujia;
        this.tvQitafei = tvQitafei;
        this.tvShichangfei = tvShichangfei;
        this.tvShijizhifujia = tvShijizhifujia;
        this.tvYouhuijia = tvYouhuijia;
        this.tvYuantufei = tvYuantufei;
    }

    /**
     * Uses the process-wide default component; when attachToRoot is true the inflated view is
     * added to root.
     */
    @NonNull
    public static UfasterActLayoutChargeDetaulsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean
                                                                       attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UfasterActLayoutChargeDetaulsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean
                                                                       attachToRoot, @Nullable
                                                                       DataBindingComponent
                                                                       bindingComponent) {
        return (UfasterActLayoutChargeDetaulsBinding) DataBindingUtil.<UfasterActLayoutChargeDetaulsBinding>inflate(inflater, R.layout.ufaster_act_layout_charge_detauls, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so no container layout params are applied and the caller must
     * attach the view itself.
     */
    @NonNull
    public static UfasterActLayoutChargeDetaulsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UfasterActLayoutChargeDetaulsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable DataBindingComponent
                                                                       bindingComponent) {
        return (UfasterActLayoutChargeDetaulsBinding) DataBindingUtil.<UfasterActLayoutChargeDetaulsBinding>inflate(inflater, R.layout.ufaster_act_layout_charge_detauls, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view instead of inflating a new one; the view must come from this
     * layout for the cast to hold.
     */
    public static UfasterActLayoutChargeDetaulsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UfasterActLayoutChargeDetaulsBinding bind(@NonNull View view, @Nullable
            DataBindingComponent bindingComponent) {
        // Passes the layout id so the base class can choose the binding class for that layout.
        return (UfasterActLayoutChargeDetaulsBinding) bind(bindingComponent, view, R.layout.ufaster_act_layout_charge_detauls);
    }
}
