package com.zenretra.userapp.main.sharecar.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.userapp.R;

/**
 * Thanks-fee choices: a tap selects one amount (getSelect() gives its position, -1 none); the last
 * item is "other" and asks the listener for a free amount instead.
 */
public class ThandkTipsDialogAdapter extends BaseRecyclerAdapter<String> {

    private int mSelect = -1;
    private OnClickOtherTipListener mOnClickOtherTipListener;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_thanks_tips;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, int position) {
        TextView tvContent = holder.getText(R.id.tv_content);
        tvContent.setText(getItem(position));
        tvContent.setSelected(position == mSelect);
        tvContent.setTextColor(ResUtil.getColor(position == mSelect ? R.color.color_4474FF : R.color.color_666));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == getItemCount() - 1) {
                    setNoSelection();
                    if (mOnClickOtherTipListener != null) {
                        mOnClickOtherTipListener.onClickOther();
                    }
                } else {
                    mSelect = pos;
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setNoSelection() {
        mSelect = -1;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return mSelect;
    }

    public void setOnClickOtherTipListener(OnClickOtherTipListener listener) {
        mOnClickOtherTipListener = listener;
    }

    public interface OnClickOtherTipListener {
        void onClickOther();
    }
}
