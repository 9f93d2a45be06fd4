/*
 * Lists ride-share trips and reports taps on each row's repush view. Any list given to setNewData
 * or appendData is reduced to orders whose status name equals the completed label before the base
 * adapter keeps it. Each row shows a fixed type label, the order time, the status name and the
 * start and end names. The status is in a neutral colour when completed or cancelled and
 * highlighted otherwise. filterList groups completed orders by day, keeps at most two per day and
 * sorts them newest first.
 */
package com.zenretra.driverapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.multiple.TravelListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShareCarRouteAdapter extends BaseRecyclerAdapter<TravelListBean.DataBean.TravelDataBean.OrdersBean> {

    /**
     * Null until setOnAddClickListener is called, and repush taps do nothing while it is null.
     */
    private OnAddClickListener mOnAddClickListener;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.share_item_route;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView type = holder.getText(R.id.tv_car_type);
        TextView dateTime = holder.getText(R.id.tv_date_time);
        TextView state = holder.getText(R.id.tv_state);
        TextView fromWhere = holder.getText(R.id.tv_from_where);
        TextView toWhere = holder.getText(R.id.tv_to_where);

        TravelListBean.DataBean.TravelDataBean.OrdersBean orderDatasBean = getItem(position);
        type.setText("顺风车");
        dateTime.setText(orderDatasBean.getOrderTime());

        state.setTextColor(ResUtil.getColor(R.color.color_717799));
        // Calls equals on getOrderStatusName, so that value must not be null for any bound order.
        if (!orderDatasBean.getOrderStatusName().equals("已完成") && !orderDatasBean.getOrderStatusName().equals("已取消")) {
            state.setTextColor(ResUtil.getColor(R.color.color_ff4c8B));
        }
        state.setText(orderDatasBean.getOrderStatusName());

        fromWhere.setText(orderDatasBean.getStartName());
        toWhere.setText(orderDatasBean.getEndName());

        View repush = holder.getView(R.id.repush);
        // A new listener is attached on each bind and replaces the one left by the row's previous
        // item. It passes the holder so the receiver can tell which row was tapped.
        repush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddClickListener != null) {
                    mOnAddClickListener.onClick(holder);
                }
            }
        });

    }

    @Override
    public void appendData(List<? extends TravelListBean.DataBean.TravelDataBean.OrdersBean> list) {
        // Adds the new orders to the list that is already filtered, then passes the whole list
        // through setNewData, so it is filtered again.
        getData().addAll(list);
        setNewData(getData());
    }

    @Override
    public void setNewData(List<? extends TravelListBean.DataBean.TravelDataBean.OrdersBean> data) {
        super.setNewData(filterListState(data));
    }


    /**
     * Keeps only orders whose status name is exactly the completed label, in their input order,
     * and returns a new list.
     */
    private List<TravelListBean.DataBean.TravelDataBean.OrdersBean> filterListState(List<? extends TravelListBean.DataBean.TravelDataBean.OrdersBean> list) {
        List<TravelListBean.DataBean.TravelDataBean.OrdersBean> data = new ArrayList<>();
        for (TravelListBean.DataBean.TravelDataBean.OrdersBean listBean : list) {

                if (listBean.getOrderStatusName().equals("已完成")) {
                    data.add(listBean);
                }

        }
        return data;
    }


    private List<TravelListBean.DataBean.TravelDataBean.OrdersBean> filterList(List<? extends TravelListBean.DataBean.TravelDataBean.OrdersBean> list) {
        Map<String, List<TravelListBean.DataBean.TravelDataBean.OrdersBean>> map = new HashMap<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (TravelListBean.DataBean.TravelDataBean.OrdersBean listBean : list) {
            if (!listBean.getOrderStatusName().equals("已完成")){
                continue;
            }
            // The first ten characters of the order time form the day key, which is the date part
            // of a yyyy-MM-dd HH:mm:ss string. A time shorter than ten characters makes substring
            // throw.
            String key = listBean.getOrderTime().substring(0, 10);
            List<TravelListBean.DataBean.TravelDataBean.OrdersBean> orderDatasBeans = map.get(key);
            if (orderDatasBeans == null) {
                List<TravelListBean.DataBean.TravelDataBean.OrdersBean> value = new ArrayList<>();
                value.add(listBean);
                map.put(key, value);
            } else if (orderDatasBeans.size() < 2) {
                orderDatasBeans.add(listBean);
            }
        }
        List<TravelListBean.DataBean.TravelDataBean.OrdersBean> data = new ArrayList<>();
        // HashMap iteration order is unspecified, so the sort below is what sets the final order.
        Set<Map.Entry<String, List<TravelListBean.DataBean.TravelDataBean.OrdersBean>>> entries = map.entrySet();
        for (Map.Entry<String, List<TravelListBean.DataBean.TravelDataBean.OrdersBean>> entry : entries) {
            data.addAll(entry.getValue());
        }
        // Returns the second time minus the first, so later times come first. For example, times
        // one minute apart give 60000, which puts the later order ahead. A time that fails to
        // parse compares as equal.
        Collections.sort(data, (o1, o2) -> {
            try {
                Date date1 = simpleDateFormat.parse(o1.getOrderTime());
                Date date2 = simpleDateFormat.parse(o2.getOrderTime());
                long timeInMillis1 = date1.getTime();
                long timeInMillis2 = date2.getTime();
                long sub = timeInMillis2 - timeInMillis1;
                return (int) sub;
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });


        return data;
    }

    /**
     * Callback for the repush view. It receives the holder of the tapped row.
     */
    public interface OnAddClickListener {
        void onClick(CommonHolder holder);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        mOnAddClickListener = listener;
    }
}
