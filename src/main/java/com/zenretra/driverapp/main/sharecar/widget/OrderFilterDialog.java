/*
 * Bottom dialog that offers four fixed sort choices for orders, shown one per line in a flow-laid
 * list. setData fills the adapter and shows the dialog. The finish button passes the adapter's
 * selected item to the registered OnClickFinishListener, or null when nothing is selected, and
 * then dismisses. The clear button only resets the adapter's selection.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.adapter.OrderFilterAdapter;
import com.zenretra.driverapp.main.sharecar.bean.OrderFilterBean;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹框
 */

public class OrderFilterDialog extends Dialog {


    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private Context mContext;
    private Unbinder mBind;
    private OrderFilterAdapter mOrderFilterAdapter;
    private DialogInterface.OnClickListener mOnClickListener;
    private OnClickFinishListener mListener;

    public OrderFilterDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The content view must be set before ButterKnife.bind, which looks views up in the dialog
     * window. initRecycler runs after binding because it needs mRecyclerView, and the click
     * handlers read mOrderFilterAdapter when clicked.
     */
    public OrderFilterDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);


        this.mContext = context;

        DialogUtil.adjustDialogLayout(this, true, false);
        //设置从底部弹出
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        //设置view
        setContentView(R.layout.dialog_order_filter);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);

        mBind = ButterKnife.bind(this);
        initRecycler(context);
        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置选中状态
                mOrderFilterAdapter.resetView();
            }
        });

        mTvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected position of -1 means no choice and maps to null; any other position
                // is used to fetch the adapter item and cast it to OrderFilterBean.
                int selectedPosition = mOrderFilterAdapter.getSelectedPosition();
                if (mListener != null) {
                    mListener.onClickFinish(selectedPosition == -1 ? null : (OrderFilterBean) mOrderFilterAdapter.getItem(selectedPosition));
                }
                dismiss();
            }
        });

    }

    private void initRecycler(Context context) {
        // Flow manager with one left-aligned item per line. Auto-measure lets the RecyclerView
        // size itself from its items inside the dialog.
        FlowLayoutManager linearLayoutManager = new FlowLayoutManager().singleItemPerLine().setAlignment(Alignment.LEFT);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //初始化adpter
        mOrderFilterAdapter = new OrderFilterAdapter();
        mRecyclerView.setAdapter(mOrderFilterAdapter);
    }


    /**
     * Each call replaces the adapter data with the same four labels (amount high to low, amount
     * low to high, distance far to near, distance near to far) and then shows the dialog.
     */
    public void setData() {
        List<OrderFilterBean> list = new ArrayList<>();
        list.add(new OrderFilterBean("金额：多-少"));
        list.add(new OrderFilterBean("金额：少-多"));
        list.add(new OrderFilterBean("位置：远-近"));
        list.add(new OrderFilterBean("位置：近-远"));
        mOrderFilterAdapter.setNewData(list);
        show();
    }

    public void setOnClickFinishListener(OnClickFinishListener listener) {
        this.mListener = listener;
    }

    public interface OnClickFinishListener {
        /**
         * selectedItem is null when no option was chosen at finish time.
         */
        void onClickFinish(OrderFilterBean selectedItem);
    }

}
