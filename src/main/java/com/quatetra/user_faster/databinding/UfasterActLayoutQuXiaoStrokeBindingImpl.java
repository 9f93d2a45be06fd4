/*
 * Concrete binding for the qu_xiao_stroke layout. One mapBindings pass fills an array from a table
 * of view ids to slots, and the constructor casts each slot into the parent's fields. Because no
 * variables or expressions are bound, invalidation and executeBindings only set and clear a
 * pending flag.
 */
package com.quatetra.user_faster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quatetra.user_faster.R;

public class UfasterActLayoutQuXiaoStrokeBindingImpl extends UfasterActLayoutQuXiaoStrokeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the named views, and slot 0 holds the root. For example,
        // R.id.btn_tijiao maps to slot 4, so bindings[4] is cast to Button and becomes btnTijiao.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ExpandableListView, 2);
        sViewsWithIds.put(R.id.et_qitayuanyin, 3);
        sViewsWithIds.put(R.id.btn_tijiao, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UfasterActLayoutQuXiaoStrokeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 5 covers the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UfasterActLayoutQuXiaoStrokeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Arguments follow the parent's parameter order: slot 2 comes first,
        // then slots 4, 3 and 1.
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (cn.dlc.commonlibrary.ui.widget.TitleBar) bindings[1]
            );
        // The LinearLayout root is in slot 0; its layout tag is cleared after mapping has read it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the binding findable from the root view, then schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with just 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
