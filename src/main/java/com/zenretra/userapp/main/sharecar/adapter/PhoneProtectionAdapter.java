package com.zenretra.userapp.main.sharecar.adapter;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.PhoneProtectionBean;

/** Title-and-text list of the number-protection screen (same rows as the driver's list). */
public class PhoneProtectionAdapter extends BaseRecyclerAdapter<PhoneProtectionBean> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_phone_protection;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        PhoneProtectionBean bean = getItem(position);
        holder.setText(R.id.tv_mine_question_title, bean.title);
        holder.setText(R.id.tv_mine_question_content, bean.content);
    }
}
