/*
 * Lists saved routes, each with a name, an origin, a destination and a delete link. Taps on the
 * delete link go to an optional OnClickDeleteRouteListener. The flags isShowDeleteBtn and
 * isShowDivider decide, at bind time, whether rows show the delete link and the divider.
 * updateItem replaces a route in place by courseId, or appends it when no route matches.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.CommonRouteBean;

import java.util.List;

/**
 * 描述 ：常用路线
 */

public class CommonRouteListAdapter extends BaseRecyclerAdapter<CommonRouteBean.DataBean> {

    private OnClickDeleteRouteListener mListener;

    /**
     * Sets only the flag and issues no notify, so rows already on screen change only once they are
     * rebound.
     */
    public void setShowDeleteBtn(boolean showDeleteBtn) {
        isShowDeleteBtn = showDeleteBtn;
    }

    private boolean isShowDeleteBtn = true;
    private boolean isShowDivider = true;
    private Context mContext;

    public CommonRouteListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_common_route;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        final CommonRouteBean.DataBean dataBean = getItem(position);
        TextView title = holder.getText(R.id.tv_common_route_title);
        TextView tvStart = holder.getText(R.id.tv_start_position);
        TextView tvEnd = holder.getText(R.id.tv_end_position);
        TextView tvDel = holder.getText(R.id.tv_del_route);
        title.setText(dataBean.courseName);
        tvStart.setText(dataBean.origin);
        tvEnd.setText(dataBean.destination);
        // The listener captures the bean and position at bind time, so the callback reports the
        // row as it was when last bound. Taps are ignored while no listener is set.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickDelete(dataBean, position);
                }
            }
        });
        if (isShowDivider) {
            holder.getView(R.id.divider).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space in the layout. The delete link below uses GONE,
            // which gives its space up.
            holder.getView(R.id.divider).setVisibility(View.INVISIBLE);
        }
        if (isShowDeleteBtn) {
            holder.getView(R.id.tv_del_route).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_del_route).setVisibility(View.GONE);
        }
    }

    /**
     * Example: with courseIds 5, 7 and 9, an update for 7 stops with dex at 1, deletes that item
     * and inserts the new bean at index 1. For an id that is not in the list, the loop ends with
     * dex equal to the list size, so the bean is appended. A null argument does nothing.
     */
    public void updateItem(CommonRouteBean.DataBean dataBean) {
        if (dataBean != null) {
            List<CommonRouteBean.DataBean> data = getData();
            int dex = 0;
            for (CommonRouteBean.DataBean bean : data) {
                if (bean.courseId == dataBean.courseId) {
                    delete(dex);
                    break;
                }
                dex++;
            }
            // Inserts into the list returned by getData, then redraws every row.
            data.add(dex,dataBean);
            notifyDataSetChanged();
        }
    }

    public void setOnClickDeleteRouteListener(OnClickDeleteRouteListener listener) {
        mListener = listener;
    }

    /**
     * Like setShowDeleteBtn, this changes only the flag, so it takes effect on the next bind.
     */
    public void showDivider(boolean isShow) {
        isShowDivider = isShow;
    }

    public interface OnClickDeleteRouteListener {
        void onClickDelete(CommonRouteBean.DataBean dataBean, int position);
    }
}
