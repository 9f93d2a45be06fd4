package com.zenretra.driverapp.mine.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.mine.adapter.BankListAdapter;
import com.zenretra.driverapp.mine.bean.BankBean;

import java.util.List;

/**
 * Drop-down list of banks; picking a row reports the bank and closes the list.
 */
public class BankListDialog extends PopupWindow {

    private final BankListAdapter mAdapter = new BankListAdapter();
    private OnClickListener mOnClickListener;

    public BankListDialog(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.driver_pop_bank_list, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_bank_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                if (mOnClickListener != null) {
                    mOnClickListener.itemClick(mAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    public void setData(List<BankBean> data) {
        mAdapter.setNewData(data);
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnClickListener {
        void itemClick(BankBean bean);
    }
}
