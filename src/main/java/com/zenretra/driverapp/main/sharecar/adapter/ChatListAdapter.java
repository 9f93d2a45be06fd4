/*
 * Lists chat entries, showing only each item's content text, with no selection state or click
 * handling.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.ChatTagBean;

public class ChatListAdapter extends BaseRecyclerAdapter<ChatTagBean.DataBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_chat_list;
    }

    @Override public void onBindViewHolder(CommonHolder holder, int position) {
        ChatTagBean.DataBean dataBean = getItem(position);
        holder.getText(R.id.tv_content).setText(dataBean.content);
    }
}
