package com.quatetra.driver_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quatetra.driver_faster.R;

/**
 * Binding for dfaster_pop_tdjc: the layout declares no variables, so it only holds its views.
 */
public class DfasterPopTdjcBindingImpl extends DfasterPopTdjcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.dfrl_netstate, 2);
        sViewsWithIds.put(R.id.dfaster_pop_ll_net, 3);
        sViewsWithIds.put(R.id.dfaster_pop_pb_net, 4);
        sViewsWithIds.put(R.id.dftv_netstate, 5);
        sViewsWithIds.put(R.id.dfiv_netstate, 6);
        sViewsWithIds.put(R.id.dfrl_locationstate, 7);
        sViewsWithIds.put(R.id.dfaster_pop_ll_location, 8);
        sViewsWithIds.put(R.id.dfaster_pop_pb_location, 9);
        sViewsWithIds.put(R.id.dftv_locationstate, 10);
        sViewsWithIds.put(R.id.dfiv_locationstate, 11);
        sViewsWithIds.put(R.id.dfaster_pop_ll_account, 12);
        sViewsWithIds.put(R.id.dfaster_pop_pb_account, 13);
        sViewsWithIds.put(R.id.dftv_accountstate, 14);
        sViewsWithIds.put(R.id.dfiv_accountstate, 15);
        sViewsWithIds.put(R.id.dfaster_pop_ll_state, 16);
        sViewsWithIds.put(R.id.dfaster_pop_pb_state, 17);
        sViewsWithIds.put(R.id.dftv_allstate, 18);
        sViewsWithIds.put(R.id.dfiv_allstate, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DfasterPopTdjcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DfasterPopTdjcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (cn.dlc.commonlibrary.ui.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
