/*
 * Shows a list of NoticeBean items, one R.layout.view_notice row each, filling only the tv_content
 * text with the notice's content field.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.NoticeBean;

public class NotificationListAdapter extends BaseRecyclerAdapter<NoticeBean> {
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.view_notice;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        NoticeBean noticeBean = getItem(position);
        holder.setText(R.id.tv_content,noticeBean.content);
    }
}
