/*
 * Abstract fragment base over the common library fragment; its onViewCreated only passes through
 * to the parent and adds no behaviour.
 */
package com.zenretra.driverapp.base;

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
