/*
 * Lists pending trips (OrderStatusBean2.DataBean) as R.layout.item_pendingtrip rows. Each row
 * shows the start and end names, the start time as HH:mm, a longer appointment time followed by
 * "出发", a trip-type label and a payment-status label coloured through the constructor's Context.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.OrderStatusBean2;
import com.zenretra.userapp.utils.DateUtil;

import java.text.SimpleDateFormat;

public class PendingTripAdapter extends BaseRecyclerAdapter<OrderStatusBean2.DataBean> {
    public PendingTripAdapter(Context mContext){
        this.context = mContext;
    }
    private Context context;
    private TextView tv_from_where,tv_to_where,tv_time,tv_appoint_time,tv_join_type,tv_pay_status;

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_pendingtrip;
    }

    /**
     * Uses the position itself as the item id, so ids follow list order rather than identifying a
     * trip.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One static formatter shared by all instances; it prints a millisecond value as hours and
     * minutes on a 24-hour clock.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

    @Override
    public void onBindViewHolder(@NonNull  CommonHolder holder, int position) {

        tv_from_where = holder.getText(R.id.tv_from_where);
        tv_to_where = holder.getText(R.id.tv_to_where);
        tv_time = holder.getText(R.id.tv_time);
        tv_appoint_time = holder.getText(R.id.tv_appoint_time);
        tv_join_type = holder.getText(R.id.tv_join_type);
        tv_pay_status = holder.getText(R.id.tv_pay_status);
        OrderStatusBean2.DataBean dataBean = getItem(position);
        tv_from_where.setText(dataBean.getStartName());
        tv_to_where.setText(dataBean.getEndName());
        // DateUtil.getTime3 turns the start time into a numeric string, and the parsed Long is
        // read by the formatter as milliseconds since the epoch.
        String time3 = DateUtil.getTime3(dataBean.getStartTime());
        String format = dateFormat.format(Long.valueOf(time3));
        tv_time.setText(format);

        tv_appoint_time.setText(DateUtil.getCustomFormatTime2(Long.valueOf(DateUtil.getTime3(dataBean.getStartTime())))+"出发");
        // Travel types 1, 2 and 3 map to three fixed labels; any other value sets nothing, so a
        // recycled row keeps the label it showed before.
        switch (dataBean.getTravelType()) {
            case 1:
                tv_join_type.setText("拼车1+1");
                break;
            case 2:
                tv_join_type.setText("拼车1+N");
                break;
            case 3:
                tv_join_type.setText("不拼车");
                break;
        }
        // Pay status 1 shows the "未支付" text in color_f00; every other value shows "已支付" in
        // color_668CFF.
        if (dataBean.getPayStatus() == 1) {
            tv_pay_status.setTextColor(context.getResources().getColor(R.color.color_f00));
            tv_pay_status.setText("未支付");
        } else {
            tv_pay_status.setTextColor(context.getResources().getColor(R.color.color_668CFF));
            tv_pay_status.setText("已支付");
        }

    }

}
