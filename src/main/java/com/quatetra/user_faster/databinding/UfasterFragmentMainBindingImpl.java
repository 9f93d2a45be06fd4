/*
 * Builds the concrete binding for ufaster_fragment_main. A static table maps each view id to a
 * slot in a 24-slot array, mapBindings fills that array from the inflated tree, and the
 * constructor hands the slots to the parent class's fields. No variables or observed fields are
 * handled, so the dirty flag only records that a pass is due, and executeBindings clears it
 * without touching any view. Every read or write of mDirtyFlags happens inside a block
 * synchronized on this object.
 */
package com.quatetra.user_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quatetra.user_faster.R;

public class UfasterFragmentMainBindingImpl extends UfasterFragmentMainBinding {

    /**
     * Null, so mapBindings deals with no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 2 to 23 are filled by id;
        // slots 0 and 1 hold the root FrameLayout and an inner LinearLayout, which are found by
        // tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.find_off_layout, 2);
        sViewsWithIds.put(R.id.find_open_layout, 3);
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.ll_notice, 5);
        sViewsWithIds.put(R.id.flipper_view, 6);
        sViewsWithIds.put(R.id.flipper_recyclerView, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.lay_pay_ts, 9);
        sViewsWithIds.put(R.id.tv_pay_ts, 10);
        sViewsWithIds.put(R.id.lay_wait_route, 11);
        sViewsWithIds.put(R.id.tv_wait1_route, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
        sViewsWithIds.put(R.id.iv_safe_center, 14);
        sViewsWithIds.put(R.id.iv_my_location, 15);
        sViewsWithIds.put(R.id.btn_tv_xianzai, 16);
        sViewsWithIds.put(R.id.btn_tv_yuyue, 17);
        sViewsWithIds.put(R.id.lay_yuyue_ts, 18);
        sViewsWithIds.put(R.id.btn_tv_time, 19);
        sViewsWithIds.put(R.id.ll_start_position, 20);
        sViewsWithIds.put(R.id.tv_start_position, 21);
        sViewsWithIds.put(R.id.ll_end_position, 22);
        sViewsWithIds.put(R.id.tv_end_position, 23);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public UfasterFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, one more than the highest index 23 in sViewsWithIds, so any id
        // mapped past 23 needs this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private UfasterFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because nothing is observed. Each cast reads the slot its id
        // was given; for example, btnTvTime comes from slot 19, which sViewsWithIds assigns to
        // R.id.btn_tv_time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.ViewFlipper) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (com.calrivan.mapandrongyunlib.mapview.DefMapView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tag now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because invalidateAll leaves the
            // flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set, without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local field ids, so every call returns false and never leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then zeroes the flags under the lock, so an invalidateAll running at the
            // same time sets a fresh bit rather than having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
