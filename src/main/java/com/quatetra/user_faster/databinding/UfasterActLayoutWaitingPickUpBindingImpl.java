/*
 * Builds the concrete binding for the waiting-pick-up layout. ViewDataBinding.mapBindings walks
 * the view tree once and drops each view into the array slot that a static id table gives it. The
 * private constructor then passes those slots to the base constructor in its parameter order. The
 * layout binds no variables, so rebinding just sets, reports and clears a dirty flag.
 */
package com.quatetra.user_faster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quatetra.user_faster.R;

public class UfasterActLayoutWaitingPickUpBindingImpl extends UfasterActLayoutWaitingPickUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 15, because slot 0 belongs to the root view, which mapBindings finds
        // by its layout tag.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.iv_safe_center, 4);
        sViewsWithIds.put(R.id.iv_my_location, 5);
        sViewsWithIds.put(R.id.add_schedu_fee, 6);
        sViewsWithIds.put(R.id.iv_driver_Avatar, 7);
        sViewsWithIds.put(R.id.car_name, 8);
        sViewsWithIds.put(R.id.car_color, 9);
        sViewsWithIds.put(R.id.driver_name, 10);
        sViewsWithIds.put(R.id.driver_score, 11);
        sViewsWithIds.put(R.id.uf_iv_message, 12);
        sViewsWithIds.put(R.id.btn_img_call_phone, 13);
        sViewsWithIds.put(R.id.tv_btn_quxiaodingdan, 14);
        sViewsWithIds.put(R.id.tv_btn_xiugailuxian, 15);
    }
    /**
     * Every bit starts set, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UfasterActLayoutWaitingPickUpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the 15 views mapped by id plus the root in slot 0. It must stay above
        // the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UfasterActLayoutWaitingPickUpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot for its parameter. For example, ivDriverAvatar is slot 7, from
        // R.id.iv_driver_Avatar. A slot holding another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.calrivan.mapandrongyunlib.mapview.DefMapView) bindings[2]
            , (cn.dlc.commonlibrary.ui.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that located the root view.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with executeBindings' read-and-clear
                // on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed because localFieldCount is 0, so every id returns false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under one lock, so a concurrent invalidateAll is seen now
            // or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
