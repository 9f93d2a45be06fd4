/*
 * Gives typed access to the eight views of the layout R.layout.ufaster_act_layout_waiting_order,
 * by inflating it or by binding a view already inflated from it. Overloads that take no binding
 * component use DataBindingUtil's default component and forward to the ones that do.
 * DataBindingUtil builds the concrete subclass, which finds the views and passes them to the
 * protected constructor to store in final fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.R;
import com.calrivan.mapandrongyunlib.mapview.DefMapView;

public abstract class UfasterActLayoutWaitingOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView addScheduFee;
    @NonNull
    public final TextView btnTvQuxiaodingdan;
    @NonNull
    public final ImageView ivMyLocation;
    @NonNull
    public final ImageView ivSafeCenter;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final com.calrivan.mapandrongyunlib.mapview.DefMapView mapView;
    @NonNull
    public final cn.dlc.commonlibrary.ui.widget.TitleBar titleBar;
    @NonNull
    public final TextView tvJg;

    /**
     * A subclass must pass the views in exactly this parameter order, because arguments of the
     * same type can be swapped without any compile error.
     */
    protected UfasterActLayoutWaitingOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                  TextView addScheduFee, TextView btnTvQuxiaodingdan, ImageView ivMyLocation,
                                                  ImageView ivSafeCenter, LinearLayout llBottom, DefMapView mapView, TitleBar titleBar,
                                                  TextView tvJg) {
        // localFieldCount tells ViewDataBinding how many observed fields to track.
        super(bindingComponent, root, localFieldCount);
        this.addScheduFee = addScheduFee;
        this.btnTvQuxiaodingdan = btnTvQuxiaodingdan;
        this.ivMyLocation = ivMyLocation;
        this.ivSafeCenter = ivSafeCenter;
        this.llBottom = llBottom;
        this.mapView = mapView;
        this.titleBar = titleBar;
        this.tvJg = tvJg;
    }

    /**
     * Attaches the inflated root to root only when attachToRoot is true, and uses the default
     * component, which may be null.
     */
    @NonNull
    public static UfasterActLayoutWaitingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UfasterActLayoutWaitingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because the layout id given belongs to this binding type.
        return (UfasterActLayoutWaitingOrderBinding) DataBindingUtil.inflate(inflater, R.layout.ufaster_act_layout_waiting_order, root, attachToRoot, component);
    }

    @NonNull
    public static UfasterActLayoutWaitingOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must place the returned root view in a container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UfasterActLayoutWaitingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes null as parent and false for attach, the same as the four-argument overload
        // called with null and false.
        return (UfasterActLayoutWaitingOrderBinding) DataBindingUtil.<UfasterActLayoutWaitingOrderBinding>inflate(inflater, R.layout.ufaster_act_layout_waiting_order, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static UfasterActLayoutWaitingOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UfasterActLayoutWaitingOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Passing the layout id lets DataBindingUtil pick the binding class to build for the view.
        return (UfasterActLayoutWaitingOrderBinding) bind(component, view, R.layout.ufaster_act_layout_waiting_order);
    }

}
