/*
 * Builds the concrete binding for the stroke-processing layout by walking the inflated view tree
 * once and handing the views it finds to the base constructor. A static table maps each view id to
 * a slot in the array that ViewDataBinding.mapBindings fills. The private constructor reads those
 * slots back in the order the base constructor expects. The layout binds no variables, so the
 * rebind cycle only moves a dirty flag: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.quatetra.user_faster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quatetra.user_faster.R;

public class UfasterActLayoutStrokeProcessingBindingImpl extends UfasterActLayoutStrokeProcessingBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root view, which mapBindings finds by its
        // layout tag rather than by an id in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.ll_start_position, 4);
        sViewsWithIds.put(R.id.tv_end_position, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.iv_safe_center, 7);
        sViewsWithIds.put(R.id.iv_my_location, 8);
        sViewsWithIds.put(R.id.add_schedu_fee, 9);
        sViewsWithIds.put(R.id.ivDriverAvatar, 10);
        sViewsWithIds.put(R.id.car_name, 11);
        sViewsWithIds.put(R.id.car_color, 12);
        sViewsWithIds.put(R.id.driver_name, 13);
        sViewsWithIds.put(R.id.driver_score, 14);
        sViewsWithIds.put(R.id.tv_order_num, 15);
        sViewsWithIds.put(R.id.img_call_phone, 16);
        sViewsWithIds.put(R.id.btn_tv_status, 17);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UfasterActLayoutStrokeProcessingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is the 17 views mapped by id plus the root in slot 0. It must stay above
        // the highest slot in sViewsWithIds, or mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UfasterActLayoutStrokeProcessingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot of the matching parameter. For example, addScheduFee comes from
        // slot 9 because R.id.add_schedu_fee maps to 9 above. A slot that holds another view type
        // throws ClassCastException here, while one of the same type binds the wrong view without
        // any error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.calrivan.mapandrongyunlib.mapview.DefMapView) bindings[2]
            , (cn.dlc.commonlibrary.ui.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds the binding's lock, so this write cannot interleave with the read-and-clear in
        // executeBindings on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, because requestRebind only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial value of -1.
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
        // The base constructor gets a localFieldCount of 0, so no field is observed and every id
        // falls to the default of false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so an invalidateAll that arrives
            // meanwhile is either taken now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
