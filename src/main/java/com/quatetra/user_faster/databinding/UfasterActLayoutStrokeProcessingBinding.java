/*
 * Gives typed access to the views of the layout R.layout.ufaster_act_layout_stroke_processing, by
 * inflating that layout or by binding a view that already holds it. Each static entry point that
 * takes no binding component fills in DataBindingUtil's default component and forwards to its
 * counterpart that does. Every path ends in DataBindingUtil, which builds a concrete subclass and
 * returns it cast to this type. The subclass finds the views and passes them to the protected
 * constructor, which stores them in final public fields for the life of the binding.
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

public abstract class UfasterActLayoutStrokeProcessingBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor, so it points at the same view for
     * the whole life of the binding.
     */
    @NonNull
    public final TextView addScheduFee;
    @NonNull
    public final TextView btnTvStatus;
    @NonNull
    public final TextView carColor;
    @NonNull
    public final TextView carName;
    @NonNull
    public final TextView driverName;
    @NonNull
    public final TextView driverScore;
    @NonNull
    public final ImageView imgCallPhone;
    @NonNull
    public final ImageView ivDriverAvatar;
    @NonNull
    public final ImageView ivMyLocation;
    @NonNull
    public final ImageView ivSafeCenter;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llStartPosition;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final DefMapView mapView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvEndPosition;
    @NonNull
    public final TextView tvOrderNum;

    /**
     * Takes the views in a fixed parameter order that a subclass must match exactly. Swapping two
     * arguments of the same type, such as two TextViews, still compiles but wires the wrong view
     * to a field.
     */
    protected UfasterActLayoutStrokeProcessingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                      TextView addScheduFee, TextView btnTvStatus, TextView carColor,
                                                      TextView carName, TextView driverName, TextView driverScore,
                                                      ImageView imgCallPhone, ImageView ivDriverAvatar, ImageView ivMyLocation,
                                                      ImageView ivSafeCenter, LinearLayout llBottom, LinearLayout llStartPosition,
                                                      LinearLayout llTop, DefMapView mapView, TitleBar titleBar,
                                                      TextView tvEndPosition, TextView tvOrderNum) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.addScheduFee = addScheduFee;
        this.btnTvStatus = btnTvStatus;
        this.carColor = carColor;
        this.carName = carName;
        this.driverName = driverName;
        this.driverScore = driverScore;
        this.imgCallPhone = imgCallPhone;
        this.ivDriverAvatar = ivDriverAvatar;
        this.ivMyLocation = ivMyLocation;
        this.ivSafeCenter = ivSafeCenter;
        this.llBottom = llBottom;
        this.llStartPosition = llStartPosition;
        this.llTop = llTop;
        this.mapView = mapView;
        this.titleBar = titleBar;
        this.tvEndPosition = tvEndPosition;
        this.tvOrderNum = tvOrderNum;
    }

    /**
     * Inflates the layout for root and attaches it only when attachToRoot is true, using
     * DataBindingUtil's default component, which may be null.
     */
    @NonNull
    public static UfasterActLayoutStrokeProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UfasterActLayoutStrokeProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because the layout id passed in is the one this binding type belongs to.
        return (UfasterActLayoutStrokeProcessingBinding) DataBindingUtil.inflate(inflater, R.layout.ufaster_act_layout_stroke_processing, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root view to a container
     * itself.
     */
    @NonNull
    public static UfasterActLayoutStrokeProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UfasterActLayoutStrokeProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing null as parent and false for attach gives the same call shape as
        // inflate(inflater, null, false, component).
        return (UfasterActLayoutStrokeProcessingBinding) DataBindingUtil.<UfasterActLayoutStrokeProcessingBinding>inflate(inflater, R.layout.ufaster_act_layout_stroke_processing, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static UfasterActLayoutStrokeProcessingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UfasterActLayoutStrokeProcessingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Passing the layout id lets DataBindingUtil choose which binding class to build for the
        // given view.
        return (UfasterActLayoutStrokeProcessingBinding) bind(component, view, R.layout.ufaster_act_layout_stroke_processing);
    }

}
