/*
 * Order notification list screen. The layout fragment_order_notification_list supplies a
 * RecyclerView and an EmptyView, which ButterKnife binds, and list setup runs in initRecyclerView
 * once the view has been created.
 */
package com.zenretra.userapp.main.sharecar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.base.BaseCommonFragment;
import cn.dlc.commonlibrary.ui.widget.EmptyView;

import com.zenretra.userapp.R;

/**
 * 订单通知列表
 *
 */
public class OrderNotificationListFragment extends BaseCommonFragment {
    /**
     * ButterKnife writes these fields directly, so they must not be private.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_notification_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
    }

    private void initRecyclerView() {
    }
}
