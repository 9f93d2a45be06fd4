/*
 * Shows the system notification list layout, with its empty view and RecyclerView bound by id
 * through @BindView. After the base fragment's onViewCreated runs, setup continues in
 * initRecyclerView.
 */
package com.zenretra.driverapp.main.sharecar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.base.BaseCommonFragment;
import cn.dlc.commonlibrary.ui.widget.EmptyView;

import com.zenretra.driverapp.R;

public class SystemNotificationListFragment extends BaseCommonFragment {
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_notification_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base setup runs before any list setup in this class.
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
    }

    private void initRecyclerView() {


    }
}
