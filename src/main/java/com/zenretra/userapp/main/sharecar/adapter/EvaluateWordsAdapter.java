/*
 * Shows evaluation phrases with one highlighted row. Its position starts at 0 and returns to 0
 * whenever the items are replaced.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.EvaluateWordsBean;

import java.util.List;

public class EvaluateWordsAdapter extends BaseRecyclerAdapter<EvaluateWordsBean> {
    private int selectPosition=0;
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final TextView content=holder.getText(R.id.tv_content);
        final EvaluateWordsBean item = getItem(position);
        content.setText(item.content);

        if (position==selectPosition){
            content.setSelected(true);
        }else{
            content.setSelected(false);
        }

        // The click listener is installed again on every bind. A click moves the highlight to that
        // row, flips that item's isSelected flag and redraws all rows. The highlight is drawn from
        // selectPosition only, and isSelected is not read here.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                EvaluateWordsBean item = getItem(position);
                selectPosition=position;
                item.isSelected=!item.isSelected;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public void setNewData(List<? extends EvaluateWordsBean> items) {
        super.setNewData(items);
        // Reset after the new items are set, so the highlight goes back to the first row. The
        // isSelected flags of the new items are kept as they arrive.
        selectPosition=0;
    }

    public int getSelectPosition(){
        return selectPosition;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_evaluate_words;
    }


}
