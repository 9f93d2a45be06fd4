/*
 * Implements the login screen binding by finding its views once and holding them; it has no
 * binding variables and no observed fields. The public constructor calls mapBindings, which walks
 * the root view and fills an 11-slot array using sViewsWithIds. The private constructor then hands
 * those slots to the superclass fields. The dirty-flag methods keep the ViewDataBinding rebind
 * cycle going, but executeBindings only clears the flags because there is nothing to apply.
 */
package com.quatetra.login.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LoginActivityMainBindingImpl extends LoginActivityMainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 1 to 10, with slot 0 kept for
        // the root LinearLayout. These indexes must line up with the casts in the private
        // constructor: for example, btn_login goes to slot 8, which becomes btnLogin.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quatetra.login.R.id.titlebar, 1);
        sViewsWithIds.put(com.quatetra.login.R.id.ll_root, 2);
        sViewsWithIds.put(com.quatetra.login.R.id.ll_phone, 3);
        sViewsWithIds.put(com.quatetra.login.R.id.et_phone, 4);
        sViewsWithIds.put(com.quatetra.login.R.id.ll_code, 5);
        sViewsWithIds.put(com.quatetra.login.R.id.et_code, 6);
        sViewsWithIds.put(com.quatetra.login.R.id.tv_code, 7);
        sViewsWithIds.put(com.quatetra.login.R.id.btn_login, 8);
        sViewsWithIds.put(com.quatetra.login.R.id.cb_check, 9);
        sViewsWithIds.put(com.quatetra.login.R.id.ll_protocol, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoginActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.dlc.commonlibrary.ui.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after lookup, then setRootTag stores this binding on the root so
        // it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit and schedules
                // executeBindings through requestRebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
