/*
 * Shows a list of evaluation phrases that the user can toggle on and off. Selection lives in each
 * bean's isSelected flag. Binding copies the flag onto the text view, a tap flips it and redraws
 * the list, and getSelectedData later collects the flagged beans in list order.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.EvaluateWordsBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateWordsAdapter extends BaseRecyclerAdapter<EvaluateWordsBean> {


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_evaluate_words;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView tvContent = holder.getText(R.id.tv_content);
        EvaluateWordsBean bean=getItem(position);
        tvContent.setText(bean.content);
        // Both branches set the state because a recycled view may still carry the previous row's
        // selection.
        if (bean.isSelected){
            tvContent.setSelected(true);
        }else {
            tvContent.setSelected(false);
        }
        // The adapter holds a single item click listener, so every bind installs the same toggle
        // again.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                  getItem(position).isSelected=!getItem(position).isSelected;
                  notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns a new list, empty when nothing is selected.
     */
    public List<EvaluateWordsBean> getSelectedData(){
        List<EvaluateWordsBean> datas=new ArrayList<>();
        for(EvaluateWordsBean bean:getData()){
            if (bean.isSelected){
                datas.add(bean);
            }
        }
        return datas;
    }
}
