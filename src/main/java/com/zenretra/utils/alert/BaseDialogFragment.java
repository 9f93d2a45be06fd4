/*
 * Base for the sheet dialogs. It inflates the layout a subclass names in getLayoutId and keeps it
 * as mRootView for id lookups. It holds the host as a FragmentActivity in mActivity from attach to
 * detach. A host that is not a FragmentActivity makes attach throw.
 */
package com.zenretra.utils.alert;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wrap ContentView
 * you `need` override `getLayoutId` method
 */

public class BaseDialogFragment extends DialogFragment {
    /**
     * Set in onAttach and cleared in onDetach, so it can only be used while the fragment is
     * attached.
     */
    protected FragmentActivity mActivity;
    protected View mRootView;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below SDK 23 this overload sets mActivity; from 23 on, the Context overload does, so
        // each version assigns the field in one place.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            if (activity instanceof FragmentActivity) {
                mActivity = (FragmentActivity) activity;
            } else {
                throw new RuntimeException("activity must FragmentActivity");
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (context instanceof FragmentActivity) {
                mActivity = (FragmentActivity) context;
            } else {
                throw new RuntimeException("activity must FragmentActivity");
            }
        }
    }

    protected void onAttach() {

    }


    /**
     * Final, so subclasses supply only a layout id. The root is inflated without being attached to
     * container.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A failed inflate is rethrown, so a missing or broken layout fails here rather than
        // leaving the views looked up by subclasses null.
        try {

            mRootView = inflater.inflate(getLayoutId(), container, false);
        } catch (Exception e) {
            throw new RuntimeException("failed to inflate dialog layout", e);
        }
        return mRootView;
    }

    /**
     * Subclasses must return their layout. The default 0 makes inflation fail, which onCreateView
     * rethrows.
     */
    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Searches only the inflated root, and returns null before onCreateView has set mRootView.
     */
    protected <T extends View> View findViewById(@IdRes int id) {
        if (mRootView != null) {
            return mRootView.findViewById(id);
        }
        return null;
    }

    @Override
    public void onDetach() {
        // Cleared so that a detached fragment keeps no reference to its former activity.
        mActivity = null;
        super.onDetach();
    }




}
