/*
 * Shows the my-car layout only: initData and initView do no work and createPresent returns null,
 * so this screen sends no requests and sets no listeners.
 */
package com.quatetra.driver_faster.ui.main.activity;

import android.os.Bundle;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.databinding.DfasterActivityMyCarBinding;
import com.quatetra.driver_faster.present.MainPresent;

public class MyCarActivity extends BaseActivity<MainPresent, DfasterActivityMyCarBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.dfaster_activity_my_car;
    }

    @Override
    protected MainPresent createPresent() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
