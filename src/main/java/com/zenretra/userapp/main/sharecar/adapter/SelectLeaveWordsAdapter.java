/*
 * Presents leave-word options as a multi-select list in which each LeaveWordsBean.DataBean carries
 * its own isSelected flag, mirrored by onBindViewHolder into the row's selected state. Tapping a
 * row flips that flag and redraws the list. getSelectedData collects the flagged items in list
 * order, and setAllItemFalse clears every flag and redraws.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.LeaveWordsBean;

import java.util.ArrayList;
import java.util.List;

public class SelectLeaveWordsAdapter extends BaseRecyclerAdapter<LeaveWordsBean.DataBean> {
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_select_leave_words;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView tv_content = holder.getText(R.id.tv_content);

        LeaveWordsBean.DataBean item = getItem(position);

        tv_content.setText(item.content);

        // Both branches are set because rows are recycled; without the else, a reused view could
        // stay selected.
        if (item.isSelected){
            tv_content.setSelected(true);
        }else {
            tv_content.setSelected(false);
        }

        // The item click listener is installed on every bind and replaces the previous one; it
        // reads the item again from the clicked position instead of using the one bound here.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                LeaveWordsBean.DataBean item = getItem(position);
                item.isSelected = !item.isSelected;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns a new list, empty when nothing is selected, holding the same bean objects the
     * adapter keeps.
     */
    public List<LeaveWordsBean.DataBean> getSelectedData() {
        List<LeaveWordsBean.DataBean> res = new ArrayList<>();
        for (LeaveWordsBean.DataBean datum : getData()) {
            if (datum.isSelected) {
                res.add(datum);
            }
        }
        return res;
    }

    /**
     * call notifyDataSetChanged to remove selected status of item
     */
    public void setAllItemFalse(){
        for (LeaveWordsBean.DataBean datum : getData()) {
            datum.isSelected=false;
        }
        notifyDataSetChanged();
    }
}
