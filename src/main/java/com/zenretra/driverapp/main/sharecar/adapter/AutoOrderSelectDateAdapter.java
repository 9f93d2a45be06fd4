/*
 * Multi-select list of dates in which each row shows customTime and its selected state follows the
 * bean's isSelected flag. Tapping a row flips that flag on the bean itself and redraws the list.
 * getSelectedDate collects the flagged beans, and resetDates clears every flag.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.AutoOrderDateBean;

import java.util.ArrayList;
import java.util.List;

public class AutoOrderSelectDateAdapter extends BaseRecyclerAdapter<AutoOrderDateBean> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_date_auto_order;
    }

    @Override public void onBindViewHolder(CommonHolder holder, int position) {
        AutoOrderDateBean dateBean = getItem(position);
        TextView dateText = holder.getText(R.id.tv_date);
        dateText.setText(dateBean.customTime);
        // Selection is stored in the bean, so it survives view recycling and is visible to any
        // other code holding the same beans.
        if (dateBean.isSelected){
            dateText.setSelected(true);
        }else {
            dateText.setSelected(false);
        }
        // The item click listener is replaced on every bind. Each replacement does the same
        // toggle, so only the most recently registered one runs.
        setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                AutoOrderDateBean bean = getItem(position);
                bean.isSelected = bean.isSelected ? false : true;
                notifyDataSetChanged();
            }
        });
    }

    public List<AutoOrderDateBean> getSelectedDate(){
        // Keeps list order. When nothing is selected it returns an empty list, not null.
        List<AutoOrderDateBean> list = new ArrayList<>();
        for (AutoOrderDateBean dateBean : getData()){
            if (dateBean.isSelected){
                list.add(dateBean);
            }
        }
        return list;
    }

    public void resetDates() {
        for (AutoOrderDateBean dateBean : getData()){
            dateBean.isSelected = false;
        }
        notifyDataSetChanged();
    }
}
