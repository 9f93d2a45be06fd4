/*
 * Abstract base for the app's fragments, built on the common library fragment; onViewCreated only
 * passes the call up and adds nothing of its own.
 */
package com.zenretra.userapp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.dlc.commonlibrary.ui.base.BaseCommonFragment;

public abstract class BaseFragment extends BaseCommonFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
