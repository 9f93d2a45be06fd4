/*
 * Binds each FindBean.DataBean in the list to an R.layout.find_item row by loading the item's
 * picture address into the row's image view with Picasso, using the Context given to the
 * constructor.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.FindBean;
import com.squareup.picasso.Picasso;

public class FindAdapter extends BaseRecyclerAdapter<FindBean.DataBean> {

    private Context context;
    private ImageView iv_find1;
    private TextView tv_find1, tv_find2;

    public FindAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.find_item;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        // The image view is looked up from the holder on every bind and stored in a field, so the
        // field only refers to the most recently bound row.
        iv_find1 = holder.getImage(R.id.iv_find1);
        FindBean.DataBean dataBean = getItem(position);

        Picasso.with(context).load(dataBean.getPictureAddress()).into(iv_find1);

    }

}
