/*
 * Concrete binding for the certification progress layout. It maps the layout's views into the
 * parent's fields by index and tracks pending rebinds with a single dirty-flag word. The layout
 * binds no variables or expressions, so executeBindings only consumes the flags and setVariable
 * reports every id as set while storing nothing.
 */
package com.quatetra.driver_faster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quatetra.driver_faster.R;

public class DfasterActivityCertificationProgressBindingImpl extends DfasterActivityCertificationProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root layout,
        // so the ids take slots 1 to 5.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_check_image, 2);
        sViewsWithIds.put(R.id.tv_hint1, 3);
        sViewsWithIds.put(R.id.tv_hint2, 4);
        sViewsWithIds.put(R.id.btn_progress, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DfasterActivityCertificationProgressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DfasterActivityCertificationProgressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; each cast index matches sViewsWithIds, for example the
        // button at slot 5 and the title bar at slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (cn.dlc.commonlibrary.ui.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the flags and requesting a rebind makes executeBindings run once before the
        // first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since the layout has no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Reading and clearing the flags under the same lock as invalidateAll means an
        // invalidation is either consumed here or leaves flags set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
