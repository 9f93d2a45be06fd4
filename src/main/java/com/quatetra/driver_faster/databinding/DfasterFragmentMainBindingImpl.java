package com.quatetra.driver_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quatetra.driver_faster.R;

/**
 * Binding for dfaster_fragment_main: the layout declares no variables, so it only holds its views.
 */
public class DfasterFragmentMainBindingImpl extends DfasterFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dfaster_ll_background, 1);
        sViewsWithIds.put(R.id.btn_wszl, 2);
        sViewsWithIds.put(R.id.df_ll_data, 3);
        sViewsWithIds.put(R.id.dfaster_ll_main_jrls, 4);
        sViewsWithIds.put(R.id.dftv_main_orderflow, 5);
        sViewsWithIds.put(R.id.dfll_orderlist, 6);
        sViewsWithIds.put(R.id.dftv_main_ordernum, 7);
        sViewsWithIds.put(R.id.dfll_main_rlt, 8);
        sViewsWithIds.put(R.id.dfaster_ll_owner, 9);
        sViewsWithIds.put(R.id.ll_btn_data_board, 10);
        sViewsWithIds.put(R.id.ll_message, 11);
        sViewsWithIds.put(R.id.dfaster_tv_tdjc, 12);
        sViewsWithIds.put(R.id.df_tv_exsitorder, 13);
        sViewsWithIds.put(R.id.recycler_heardview, 14);
        sViewsWithIds.put(R.id.RecyclerView, 15);
        sViewsWithIds.put(R.id.empty_view, 16);
        sViewsWithIds.put(R.id.ll_safety_listen, 17);
        sViewsWithIds.put(R.id.df_iv_safety, 18);
        sViewsWithIds.put(R.id.df_rl_driverstate, 19);
        sViewsWithIds.put(R.id.df_iv_animation, 20);
        sViewsWithIds.put(R.id.btn_jiedan, 21);
        sViewsWithIds.put(R.id.df_tvmain_closedcar, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DfasterFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DfasterFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (cn.dlc.commonlibrary.ui.widget.EmptyView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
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
