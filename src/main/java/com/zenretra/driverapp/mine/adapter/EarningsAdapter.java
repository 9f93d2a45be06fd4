/*
 * Renders withdrawal records as list rows. Each row shows a status icon chosen by deposit_state,
 * the card and account name, a formatted time and the fee. The time comes from deposit_start_time
 * while a record is in state 2 and from deposit_end_time in every other state.
 */
package com.zenretra.driverapp.mine.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.WithdrawListBean;

import java.text.SimpleDateFormat;

public class EarningsAdapter extends BaseRecyclerAdapter<WithdrawListBean.ResultBean.RowsBean> {
    /**
     * One formatter is built in the constructor and shared by every bound row.
     */
    private SimpleDateFormat mSimpleDateFormat;
    private String mCardNum;

    public EarningsAdapter() {
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mCardNum = "";
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_earnings;
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView mIvEarningsState = holder.getImage(R.id.iv_earnings_state);
        TextView mTvEarningsName = holder.getText(R.id.tv_earnings_name);
        TextView mTvEarningsCardNumber = holder.getText(R.id.tv_earnings_card_number);
        TextView mTvEarningsTime = holder.getText(R.id.tv_earnings_time);
        TextView mTvEarningsMoney = holder.getText(R.id.tv_earnings_money);

        WithdrawListBean.ResultBean.RowsBean rowsBean = getItem(position);

        // State 1 shows the success icon and state 2 the audit icon. Any other value, including 0,
        // shows the failure icon.
        switch (rowsBean.deposit_state) {
            case 1:
                mIvEarningsState.setBackgroundResource(R.mipmap.successful);
                break;
            case 2:
                mIvEarningsState.setBackgroundResource(R.mipmap.audit);
                break;
            default:
                mIvEarningsState.setBackgroundResource(R.mipmap.failure);
                break;
        }
        mTvEarningsCardNumber.setText(rowsBean.deposit_card + " " + rowsBean.deposit_name);
        long time;
        if (rowsBean.deposit_state == 2) {
            time = rowsBean.deposit_start_time;
        } else {
            time = rowsBean.deposit_end_time;
        }

        // The stored time is treated as seconds and converted to milliseconds in long arithmetic,
        // so 1500000000 becomes 1500000000000.
        mTvEarningsTime.setText(mSimpleDateFormat.format(time * 1000L));
        mTvEarningsMoney.setText(rowsBean.deposit_fee);
    }

    public void setCardNum(String cardNum){
        mCardNum=cardNum;
    }
}
