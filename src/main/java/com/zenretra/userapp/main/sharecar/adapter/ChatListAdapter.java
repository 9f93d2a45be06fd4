/*
 * Shows the content text of each chat tag in its own row, with no selection state or click
 * handling defined here.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.ChatTagBean;

public class ChatListAdapter extends BaseRecyclerAdapter<ChatTagBean.DataBean> {
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ChatTagBean.DataBean item = getItem(position);
        holder.getText(R.id.tv_content).setText(item.content);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_chat_list;
    }
}
