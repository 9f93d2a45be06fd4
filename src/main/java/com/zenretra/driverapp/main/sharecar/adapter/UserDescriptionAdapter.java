/*
 * Binds passenger tag rows, each showing a tag's text and its count.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.UserDescriptionBean;

/*******
 * 乘客描述
 *******/
public class UserDescriptionAdapter extends BaseRecyclerAdapter<UserDescriptionBean.DataBean.ListBean> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_description;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView tvContent=holder.getText(R.id.tv_content);
        TextView tvScore=holder.getText(R.id.tv_score);

        UserDescriptionBean.DataBean.ListBean itemBean=getItem(position);
        tvContent.setText(itemBean.tag_content);
        // Appending "" always hands setText a String, so a numeric count is shown as digits
        // instead of being looked up as a string resource id.
        tvScore.setText(itemBean.tag_count+"");
    }
}
