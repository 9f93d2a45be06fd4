package com.quatetra.user_faster.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.login.bean.EventBean;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.databinding.UfasterActLayoutStrokeEnd2Binding;
import com.quatetra.user_faster.present.StrokeEnd2Presenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Trip-end screen, second form: the map with "call again" and "back to home", both of which
 * close it and return to the quick-car home.
 */
public class StrokeEnd2Activity extends BaseActivity<StrokeEnd2Presenter, UfasterActLayoutStrokeEnd2Binding> {

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_stroke_end2;
    }

    @Override
    protected StrokeEnd2Presenter createPresent() {
        return new StrokeEnd2Presenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        mViewBinding.mapView.onCreate(savedInstanceState);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mViewBinding.tvBtnChongxindache.setOnClickListener(close);
        mViewBinding.tvBtnHuidaoshouye.setOnClickListener(close);
        mViewBinding.ivSafeCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBean(5, "安全点击"));
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewBinding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewBinding.mapView.onDestroyDefMap();
    }
}
