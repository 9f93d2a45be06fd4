/*
 * Binds a row of tip amounts as single-select buttons. Each item is a price string formatted
 * through the price_ resource, except the literal "其他" item, which is shown as is. A tap records
 * the position, redraws all rows so only that one is selected, and for "其他" first notifies the
 * registered listener; getSelect and setNoSelection let the host read or clear the choice.
 */
package com.quatetra.user_faster.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.user_faster.R;

public class SchedulingFeeDialogAdapter extends BaseRecyclerAdapter<String> {

    private OnClickOtherTipListener mListener;
    private Context context;
    /**
     * -1 means no tip is selected; otherwise it is an adapter position.
     */
    private int    selectPosition = -1;

    public SchedulingFeeDialogAdapter(Context context){
        this.context=context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ufaster_item_thanks_tips;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        TextView tv = holder.getText(R.id.tv_price);
        final String item = getItem(position);
        if(item.equals("其他")){
            tv.setText(item);
        }else{
            tv.setText(context.getString(R.string.price_,item));
        }
        if (position == selectPosition) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.equals("其他")) {
                    if (mListener != null) {
                        mListener.onClickOther();
                    }
                }
                // The position was captured at bind time; redrawing every row after each tap
                // rebinds them all, so the captured positions stay current.
                selectPosition = position;
                SchedulingFeeDialogAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public interface OnClickOtherTipListener {

        void onClickOther();
    }

    public int getSelect() {
        return selectPosition;
    }

    /**
     * Clears the choice and redraws, so no row is left in the selected state.
     */
    public void setNoSelection() {
        selectPosition = -1;
        notifyDataSetChanged();
    }
    public void setOnClickOtherTipListener(OnClickOtherTipListener listener) {
        mListener = listener;
    }

}
