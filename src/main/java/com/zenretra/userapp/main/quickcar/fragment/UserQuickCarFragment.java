/*
 * Shows the quick car call screen from the user_fragment_quick_car layout, built through
 * getInstance so the caller's bundle becomes its arguments.
 */
package com.zenretra.userapp.main.quickcar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseFragment;

/**
 * 一键叫车
 *
 */
public class UserQuickCarFragment extends BaseFragment {

    /**
     * setArguments lets Android restore the bundle when the fragment is recreated; onViewCreated
     * reads it back with getArguments.
     */
    public static UserQuickCarFragment getInstance(Bundle bundle) {
        UserQuickCarFragment fragment = new UserQuickCarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_quick_car;
    }
}
