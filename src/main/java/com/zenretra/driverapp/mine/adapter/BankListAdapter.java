/*
 * Shows each BankBean as one item_bank_list row, with its bank and bankName fields joined by a
 * colon in the tv_bank text.
 */
package com.zenretra.driverapp.mine.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.mine.bean.BankBean;

public class BankListAdapter extends BaseRecyclerAdapter<BankBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_bank_list;
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        BankBean bankBean = getItem(position);
        TextView textView=holder.getText(R.id.tv_bank);
        // For example, bank "X" and bankName "Y" are shown as "X:Y".
        textView.setText(bankBean.bank + ":" + bankBean.bankName);
    }
}
