/*
 * Fills one row of the platform fee deduction list from a PlatformBean.DataBean with the creation
 * date, fare, fee text, order numbers and start and end cities. The wording of the fee text
 * depends on whether the status string equals "1".
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.PlatformBean;
import com.zenretra.driverapp.utils.DateUtil;

/*************
 * 平台费扣费详情
 *************/
public class PlatformFeeAdapter extends BaseRecyclerAdapter<PlatformBean.DataBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_platform_feedetail;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        TextView reasonTitle = holder.getText(R.id.item_tv_platform_reason);
        TextView dateTV = holder.getText(R.id.item_tv_platform_date);
        TextView totalTv = holder.getText(R.id.item_tv_platform_total);
        TextView costTv = holder.getText(R.id.item_tv_platform_cost);
        TextView lshTv = holder.getText(R.id.item_tv_platform_lsh);
        TextView ddhTv = holder.getText(R.id.item_tv_platform_ddh);
        TextView qiDianTv = holder.getText(R.id.item_tv_platform_qd);
        TextView zhongDianTv = holder.getText(R.id.item_tv_platform_zd);

        PlatformBean.DataBean dataBean=getItem(position);
        // create_time is parsed as a long and multiplied by 1000 before formatting, so it is read
        // as seconds and handed on as milliseconds. For example, 60 becomes 60000.
        String date= DateUtil.getTime(Long.valueOf(dataBean.getCreate_time())*1000);
        dateTV.setText(date);
        totalTv.setText(dataBean.getFrom_fee());
        // The status is compared with the string literal "1". Every other value, including an
        // empty string, shows the amount still to be deducted.
        if(dataBean.getStatus().equals("1")){//已经扣除平台费
            costTv.setText("平台已扣费"+dataBean.getPlatform_fee()+"元");
        }else {
           costTv.setText("需扣平台费"+dataBean.getPlatform_fee()+"元");
        }
        lshTv.setText(dataBean.getTran_order_sn());
        ddhTv.setText(dataBean.getTran_order_sn());
        qiDianTv.setText("起点："+dataBean.getTravel_start_city());
        zhongDianTv.setText("终点："+dataBean.getTravel_end_city());
    }
}
