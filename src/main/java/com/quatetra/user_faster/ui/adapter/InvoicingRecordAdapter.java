/*
 * Binds invoice record rows: the invoice date, a status label chosen from a numeric string code,
 * the goods name, and the price printed with two decimals.
 */
package com.quatetra.user_faster.ui.adapter;

import android.support.annotation.NonNull;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.entity.InvoiceListEntity;

import java.text.DecimalFormat;

public class InvoicingRecordAdapter extends BaseRecyclerAdapter<InvoiceListEntity.DataBean> {

    /**
     * The "0.00" pattern always prints two decimals, for example 12.5 as "12.50" and 3 as "3.00".
     */
    private DecimalFormat decimalFormat=new DecimalFormat("0.00");

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ufaster_item_invoicing_record;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        InvoiceListEntity.DataBean dataBean = getItem(position);
        holder.setText(R.id.tv_time, dataBean.getInvoiceDate());
        // Codes "0" to "3" map to not invoiced, invoicing, invoiced and failed; any other code
        // leaves the status text as it was.
        switch (dataBean.getStatus()) {
            case "0":
                holder.setText(R.id.tv_status, "未开票");
                break;
            case "1":
                holder.setText(R.id.tv_status, "开票中");
                break;
            case "2":
                holder.setText(R.id.tv_status, "已开票");
                break;
            case "3":
                holder.setText(R.id.tv_status, "开票失败");
                break;
        }
        holder.setText(R.id.tv_name, dataBean.getGoodsName());
        holder.setText(R.id.tv_money, decimalFormat.format(dataBean.getPrice()));
    }
}
