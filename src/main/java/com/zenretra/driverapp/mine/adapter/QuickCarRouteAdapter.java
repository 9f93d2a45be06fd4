/*
 * Lists express-car trips and can narrow them to unpaid ones. Every list passed to setNewData or
 * appendData is filtered by stutas before the base adapter stores it, so the shown data holds only
 * matching trips. Each row shows the creation time, the start and end points, a status label and
 * colour taken from the order and payment status, a settlement line for paid orders, and the order
 * number.
 */
package com.zenretra.driverapp.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.mine.bean.TripListBean2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuickCarRouteAdapter extends BaseRecyclerAdapter<TripListBean2.DataBean.ListBean> {
    private Context context;
    /**
     * With 0, filterList keeps every trip. With 1, it keeps only trips whose payment status is 0.
     * With any other value it keeps none.
     */
    private int stutas = 0;//0~全部，1~未支付

    public QuickCarRouteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not re-filter the rows already held. The new value applies from the next setNewData or
     * appendData call.
     */
    public void setStutas(int stutas) {
        this.stutas = stutas;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.quick_item_route;
    }

    @SuppressLint({"InvalidR2Usage", "NewApi"})
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView dateTime = holder.getText(R.id.tv_date_time);
        TextView state = holder.getText(R.id.tv_state);
        TextView fromWhere = holder.getText(R.id.tv_from_where);
        TextView toWhere = holder.getText(R.id.tv_to_where);
        TextView money = holder.getText(R.id.tv_money);
        TextView number = holder.getText(R.id.tv_number);
        TextView lianxikefu = holder.getText(R.id.tv_lianxikefu);
        TripListBean2.DataBean.ListBean orderDatasBean = getItem(position);
        // getCreateTime is read as milliseconds since the epoch, and the tabs put space between
        // the label and the time.
        dateTime.setText("快车\t\t\t\t" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(orderDatasBean.getCreateTime())));
        fromWhere.setText(orderDatasBean.getStartPointName());
        toWhere.setText(orderDatasBean.getEndPointName());
        // Reset to the neutral colour first, because a recycled row may still carry the colour of
        // its previous item.
        state.setTextColor(ResUtil.getColor(R.color.color_717799));
        // Order status 0 and order status 1 each get a fixed label. Any other status uses the
        // payment status instead: 0 shows the unpaid label in one colour and 1 shows the paid text
        // in another. Any other payment status leaves the text as it was.
        switch (orderDatasBean.getOrderStatus()) {
            case 0:
                state.setText(ResUtil.getString(R.string.yiwancheng));
                break;
            case 1:
                state.setText(ResUtil.getString(R.string.yiquxiao));
                break;
            default:
                switch (orderDatasBean.getPaymentStatus()) {
                    case 0:
                        state.setText(ResUtil.getString(R.string.weizhifu));
                        state.setTextColor(ResUtil.getColor(R.color.color_ff4c8B));
                        break;
                    case 1:
                        state.setText("已支付");
                        state.setTextColor(ResUtil.getColor(R.color.color_5F88FF));
                        break;
                }
                break;
        }


        // Cleared first so that a recycled row shows no amount when the order is unpaid or its
        // settlement status is not 1, 2 or 3.
        money.setText("");
        if (orderDatasBean.getPaymentStatus()==1){
            switch (orderDatasBean.getSettlemetStatus()){
                case 1:
                    ResUtil.setHtml(money, R.string.luchengzongjine1);
                    break;
                case 2:
                    // Only settlement status 2 inserts the price into the string. For example, a
                    // price of 25.5 is passed as the text "25.5".
                    ResUtil.setHtml(money, R.string.luchengzongjine2, "" + orderDatasBean.getSettlementPrice());
                    break;
                case 3:
                    ResUtil.setHtml(money, R.string.luchengzongjine3);
                    break;
            }
        }

        number.setText("订单号：" + orderDatasBean.getOrderNo());

    }

    @Override
    public void appendData(List<? extends TripListBean2.DataBean.ListBean> list) {
        // Adds the new trips to the list that is already filtered, then passes the whole list
        // through setNewData, so it is filtered again by the current stutas.
        getData().addAll(list);
        setNewData(getData());
    }

    @Override
    public void setNewData(List<? extends TripListBean2.DataBean.ListBean> data) {
        super.setNewData(filterList(data));
    }

    /**
     * Builds a new list and leaves the input unchanged. With stutas 1, trips with payment statuses
     * 0, 1 and 0 yield the first and third.
     */
    private List<TripListBean2.DataBean.ListBean> filterList(List<? extends TripListBean2.DataBean.ListBean> list) {
        List<TripListBean2.DataBean.ListBean> data = new ArrayList<>();
        for (TripListBean2.DataBean.ListBean listBean : list) {
            switch (stutas) {
                case 0:
                    //全部
                    data.add(listBean);
                    break;
                case 1:
                    if (listBean.getPaymentStatus()==0){
                        data.add(listBean);
                    }
                    break;
            }
        }

        return data;
    }
}
