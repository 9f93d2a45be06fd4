/*
 * Gives typed access to the views of the layout R.layout.ufaster_act_layout_waiting_pick_up, by
 * inflating it or by binding a view already inflated from it. Each overload without a binding
 * component takes DataBindingUtil's default component and forwards to the overload that accepts
 * one. All paths reach DataBindingUtil, which builds a concrete subclass. That subclass locates
 * the views and passes them to the protected constructor, which keeps them in final fields.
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

public abstract class UfasterActLayoutWaitingPickUpBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, so each always refers to the same
     * view for the life of the binding.
     */
    @NonNull
    public final TextView addScheduFee;
    @NonNull
    public final ImageView btnImgCallPhone;
    @NonNull
    public final TextView carColor;
    @NonNull
    public final TextView carName;
    @NonNull
    public final TextView driverName;
    @NonNull
    public final TextView driverScore;
    @NonNull
    public final ImageView ivDriverAvatar;
    @NonNull
    public final ImageView ivMyLocation;
    @NonNull
    public final ImageView ivSafeCenter;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final DefMapView mapView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvBtnQuxiaodingdan;
    @NonNull
    public final TextView tvBtnXiugailuxian;
    @NonNull
    public final ImageView ufIvMessage;

    /**
     * The parameter order is a contract with the subclass. Several parameters share a type, such
     * as the TextViews and ImageViews, so a swapped pair compiles but misroutes views.
     */
    protected UfasterActLayoutWaitingPickUpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                   TextView addScheduFee, ImageView btnImgCallPhone, TextView carColor,
                                                   TextView carName, TextView driverName, TextView driverScore, ImageView ivDriverAvatar,
                                                   ImageView ivMyLocation, ImageView ivSafeCenter, LinearLayout llBottom,
                                                   DefMapView mapView, TitleBar titleBar, TextView tvBtnQuxiaodingdan,
                                                   TextView tvBtnXiugailuxian, ImageView ufIvMessage) {
        // localFieldCount sets how many observed fields ViewDataBinding tracks.
        super(bindingComponent, root, localFieldCount);
        this.addScheduFee = addScheduFee;
        this.btnImgCallPhone = btnImgCallPhone;
        this.carColor = carColor;
        this.carName = carName;
        this.driverName = driverName;
        this.driverScore = driverScore;
        this.ivDriverAvatar = ivDriverAvatar;
        this.ivMyLocation = ivMyLocation;
        this.ivSafeCenter = ivSafeCenter;
        this.llBottom = llBottom;
        this.mapView = mapView;
        this.titleBar = titleBar;
        this.tvBtnQuxiaodingdan = tvBtnQuxiaodingdan;
        this.tvBtnXiugailuxian = tvBtnXiugailuxian;
        this.ufIvMessage = ufIvMessage;
    }

    /**
     * Attaches the inflated root to root only when attachToRoot is true, using the default
     * component, which may be null.
     */
    @NonNull
    public static UfasterActLayoutWaitingPickUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UfasterActLayoutWaitingPickUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because the layout id passed in is the one this binding type belongs to.
        return (UfasterActLayoutWaitingPickUpBinding) DataBindingUtil.inflate(inflater, R.layout.ufaster_act_layout_waiting_pick_up, root, attachToRoot, component);
    }

    @NonNull
    public static UfasterActLayoutWaitingPickUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UfasterActLayoutWaitingPickUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes null as parent and false for attach, matching the four-argument overload called
        // with null and false.
        return (UfasterActLayoutWaitingPickUpBinding) DataBindingUtil.<UfasterActLayoutWaitingPickUpBinding>inflate(inflater, R.layout.ufaster_act_layout_waiting_pick_up, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout rather than inflating a new one.
     */
    public static UfasterActLayoutWaitingPickUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UfasterActLayoutWaitingPickUpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Passing the layout id lets DataBindingUtil decide which binding class to build for the
        // view.
        return (UfasterActLayoutWaitingPickUpBinding) bind(component, view, R.layout.ufaster_act_layout_waiting_pick_up);
    }

}
