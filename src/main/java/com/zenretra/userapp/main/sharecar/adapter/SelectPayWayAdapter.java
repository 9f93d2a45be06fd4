/*
 * Single-choice list of PayWayBean payment methods in R.layout.item_pay_way rows. selectedPosition
 * starts at 0 and is changed by setSelectedPosition, which redraws all rows. getPayType turns the
 * selected position into a pay type code.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.widget.ImageView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.PayWayBean;

public class SelectPayWayAdapter extends BaseRecyclerAdapter<PayWayBean> {
    /**
     * Defaults to the first row, so a pay type is reported even before the user chooses.
     */
    private int selectedPosition = 0;
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_pay_way;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        PayWayBean item = getItem(position);

        ImageView iv_pay_way = holder.getImage(R.id.iv_pay_way);
        ImageView iv_select = holder.getImage(R.id.iv_select);

        // pay 1 and 2 pick their own icons; every other value falls back to pay_yue.
        if (item.pay==1){
            iv_pay_way.setBackgroundResource(R.mipmap.img_wechat);
        }else if (item.pay==2){
            iv_pay_way.setBackgroundResource(R.mipmap.img_alipay);
        }else {
            iv_pay_way.setBackgroundResource(R.mipmap.pay_yue);
        }

        if (selectedPosition == position) {
            iv_select.setSelected(true);
        } else {
            iv_select.setSelected(false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * @return 支付类型 1微信 2支付宝 3余额支付 0 未选择
     */
    public int getPayType() {
        // The code comes from the row position, not the bean's pay field, so it matches the icons
        // only when the rows are ordered pay 1, 2, 3. For example, position 1 gives 2, -1 also
        // gives 3, and any other position gives 0.
        if (selectedPosition == 0) {
            return 1;
        } else if (selectedPosition == 1) {
            return 2;
        } else if (selectedPosition == 2||selectedPosition==-1) {
            return 3;
        } else {
            return 0;
        }
    }
}
