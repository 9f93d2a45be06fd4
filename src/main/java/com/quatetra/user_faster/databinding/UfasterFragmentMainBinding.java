/*
 * Holds typed references to the views of the ufaster_fragment_main layout and offers static ways
 * to get them, either by inflating that layout or by wrapping a view that is already inflated.
 * Every public factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with the same
 * layout id, optionally with a DataBindingComponent; the overloads without one pass
 * DataBindingUtil's default component. A subclass finds the views and hands them to the protected
 * constructor, which stores each in a final field. Callers then read views straight from these
 * fields once inflate or bind returns.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quatetra.user_faster.R;
import com.calrivan.mapandrongyunlib.mapview.DefMapView;

/**
 * Abstract so that a subclass does the view lookup, while callers only deal with these final
 * fields, none of which can be reassigned after construction.
 */
public abstract class UfasterFragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnTvTime;
    @NonNull
    public final TextView btnTvXianzai;
    @NonNull
    public final TextView btnTvYuyue;
    /**
     * Typed only as View, so callers get no layout-specific methods without a cast.
     */
    @NonNull
    public final View findOffLayout;
    @NonNull
    public final View findOpenLayout;
    @NonNull
    public final RecyclerView flipperRecyclerView;
    @NonNull
    public final ViewFlipper flipperView;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivMyLocation;
    @NonNull
    public final ImageView ivSafeCenter;
    @NonNull
    public final LinearLayout layPayTs;
    @NonNull
    public final LinearLayout layWaitRoute;
    @NonNull
    public final LinearLayout layYuyueTs;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llEndPosition;
    @NonNull
    public final LinearLayout llNotice;
    @NonNull
    public final LinearLayout llStartPosition;
    @NonNull
    public final DefMapView mapView;
    @NonNull
    public final TextView tvEndPosition;
    @NonNull
    public final TextView tvPayTs;
    @NonNull
    public final TextView tvStartPosition;
    @NonNull
    public final TextView tvWait1Route;

    /**
     * Keeps each view that was already found in the inflated tree, and localFieldCount tells the
     * base class how many observable fields to track. Many parameters share a type, so a subclass
     * that swaps two arguments still compiles but ties a field to the wrong view; the call order
     * must match this parameter list exactly.
     */
    protected UfasterFragmentMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         TextView btnTvTime, TextView btnTvXianzai, TextView btnTvYuyue,
                                         View findOffLayout, View findOpenLayout,
                                         RecyclerView flipperRecyclerView, ViewFlipper flipperView,
                                         ImageView ivMore, ImageView ivMyLocation, ImageView ivSafeCenter,
                                         LinearLayout layPayTs, LinearLayout layWaitRoute, LinearLayout layYuyueTs,
                                         LinearLayout llBottom, LinearLayout llEndPosition, LinearLayout llNotice,
                                         LinearLayout llStartPosition, DefMapView mapView,
                                         TextView tvEndPosition, TextView tvPayTs, TextView tvStartPosition,
                                         TextView tvWait1Route) {
        super(bindingComponent, root, localFieldCount);
        this.btnTvTime = btnTvTime;
        this.btnTvXianzai = btnTvXianzai;
        this.btnTvYuyue = btnTvYuyue;
        this.findOffLayout = findOffLayout;
        this.findOpenLayout = findOpenLayout;
        this.flipperRecyclerView = flipperRecyclerView;
        this.flipperView = flipperView;
        this.ivMore = ivMore;
        this.ivMyLocation = ivMyLocation;
        this.ivSafeCenter = ivSafeCenter;
        this.layPayTs = layPayTs;
        this.layWaitRoute = layWaitRoute;
        this.layYuyueTs = layYuyueTs;
        this.llBottom = llBottom;
        this.llEndPosition = llEndPosition;
        this.llNotice = llNotice;
        this.llStartPosition = llStartPosition;
        this.mapView = mapView;
        this.tvEndPosition = tvEndPosition;
        this.tvPayTs = tvPayTs;
        this.tvStartPosition = tvStartPosition;
        this.tvWait1Route = tvWait1Route;
    }

    /**
     * Inflates under root with the default component. When attachToRoot is true the layout is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static UfasterFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil picks the binding for this layout id, and the cast narrows its generic
     * result to this type.
     */
    @NonNull
    public static UfasterFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UfasterFragmentMainBinding)DataBindingUtil.<UfasterFragmentMainBinding>inflate(inflater, R.layout.ufaster_fragment_main, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the root view has no parent layout parameters
     * until it is added somewhere.
     */
    @NonNull
    public static UfasterFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the root-taking overload with root null and attachToRoot false.
     */
    @NonNull
    public static UfasterFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (UfasterFragmentMainBinding)DataBindingUtil.<UfasterFragmentMainBinding>inflate(inflater, R.layout.ufaster_fragment_main, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from ufaster_fragment_main instead of inflating again, using
     * the default component.
     */
    public static UfasterFragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UfasterFragmentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Ties the given view to this layout id through the base class's bind.
        return (UfasterFragmentMainBinding)bind(bindingComponent, view, R.layout.ufaster_fragment_main);
    }
}
