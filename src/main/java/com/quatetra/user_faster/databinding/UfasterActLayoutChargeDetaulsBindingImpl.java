/*
 * Concrete binding for the charge-detail layout. Its constructor collects the root and eleven
 * id-bearing views into a twelve-slot array, passes them in the order the base class expects, and
 * marks the binding dirty. Because there are no variables or observed fields, execution only
 * clears that state.
 */
package com.quatetra.user_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.R;

public class UfasterActLayoutChargeDetaulsBindingImpl extends UfasterActLayoutChargeDetaulsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot from 1 to 11, slot 0 being the root; these numbers must match
        // the indices read in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tv_juli, 2);
        sViewsWithIds.put(R.id.tv_qibujia, 3);
        sViewsWithIds.put(R.id.tv_lichengfei, 4);
        sViewsWithIds.put(R.id.tv_shichangfei, 5);
        sViewsWithIds.put(R.id.tv_yuantufei, 6);
        sViewsWithIds.put(R.id.tv_qitafei, 7);
        sViewsWithIds.put(R.id.tv_youhuijia, 8);
        sViewsWithIds.put(R.id.tv_shijizhifujia, 9);
        sViewsWithIds.put(R.id.ll_chakanjifeiguize, 10);
        sViewsWithIds.put(R.id.tv_jifeiguize, 11);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public UfasterActLayoutChargeDetaulsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        // 12 is the 11 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds));
    }

    private UfasterActLayoutChargeDetaulsBindingImpl(DataBindingComponent
                                                             bindingComponent, View root, Object[]
                                                             bindings) {
        // Reads slots out of order because the base constructor takes views by field name; for
        // example bindings[4] is tv_lichengfei and goes fifth, after tvJuli from slot 2.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (TitleBar) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets a pending rebind right away, so hasPendingBindings returns true until
        // executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the same lock used by invalidateAll, so an
            // invalidation cannot slip in between read and reset; no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
