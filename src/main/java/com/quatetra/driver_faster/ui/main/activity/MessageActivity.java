/*
 * Lists up to 20 messages cached by DiskCache under the key "MESSAGES". initView builds the
 * RecyclerView and its adapter, and initData loads the cached list, reverses it and hands it to
 * that adapter.
 */
package com.quatetra.driver_faster.ui.main.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.commonbase.utils.DiskCache;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.databinding.DfasterActivityMessageBinding;
import com.quatetra.driver_faster.present.MessagePresent;
import com.quatetra.driver_faster.ui.main.adapter.MessageAdapter;
import com.quatetra.driver_faster.ui.main.entity.MessageEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresent, DfasterActivityMessageBinding> {

    private MessageAdapter mMessageAdapter;
    private List<MessageEntity> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.dfaster_activity_message;
    }

    @Override
    protected MessagePresent createPresent() {
        return new MessagePresent();
    }

    @Override
    protected void initData() {
        // The cache is read only while datas is unset. If the key has no entry yet, an empty list
        // is stored under it so that later reads find one.
        if (datas == null) {
            datas = new ArrayList<>();
            if (DiskCache.getInstance(this).get("MESSAGES") == null) {
                DiskCache.getInstance(this).put("MESSAGES", datas);
            } else {
                // The cached object is cast unchecked, so whatever was stored under this key must
                // be a collection of MessageEntity.
                datas.addAll((Collection<MessageEntity>) DiskCache.getInstance(this).get("MESSAGES"));
            }
        }
        // Reversal puts the last stored entries first. For example, with 35 entries the adapter
        // gets indexes 0 to 19 of the reversed list, which are the 20 entries stored last; subList
        // is a view backed by datas.
        Collections.reverse(datas);
        if (datas.size() > 20) {
            mMessageAdapter.setNewData(datas.subList(0, 20));
        } else {
            mMessageAdapter.setNewData(datas);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mViewBinding.RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMessageAdapter = new MessageAdapter();
        mViewBinding.RecyclerView.setAdapter(mMessageAdapter);
        // Links the list to emptyView from the same binding.
        EmptyRecyclerView.bind(mViewBinding.RecyclerView, mViewBinding.emptyView);
    }
}
