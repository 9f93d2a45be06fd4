/*
 * A bottom-sheet dialog that lists leave-word options from the server, one per line in a flow
 * layout, and reports the adapter's selection to a listener. The list is cached in mData: setData
 * fetches only while it is null, and show(list) seeds it only when nothing is loaded yet. Both
 * title bar actions report getSelectedData and then dismiss. The left one clears every selection
 * first.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.SelectLeaveWordsAdapter;
import com.zenretra.userapp.main.sharecar.bean.LeaveWordsBean;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.List;

public class SelectLeaveWordsDialog extends Dialog {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder mBind;
    private SelectLeaveWordsAdapter mAdapter;
    private SelectLeaveWordsDialog.OnClickListener mOnClickListener;
    /**
     * Null until the first fetch succeeds or show(list) supplies data; while non-null, both show
     * paths skip loading.
     */
    private List<LeaveWordsBean.DataBean> mData;

    public SelectLeaveWordsDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SelectLeaveWordsDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_select_leave_words);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);
        // Binding must follow setContentView so that mTitlebar and mRecyclerView can be found. The
        // listeners below depend on those fields.
        mBind = ButterKnife.bind(this);
        initRecycler(context);
        mTitlebar.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selections are cleared before getSelectedData is read, so the listener gets the
                // adapter's state after clearing.
                mAdapter.setAllItemFalse();
                if (mOnClickListener != null) {
                    mOnClickListener.onClickConfirm(mAdapter.getSelectedData());
                }
                dismiss();
            }
        });
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickConfirm(mAdapter.getSelectedData());
                }
                dismiss();
            }
        });
    }

    private void initRecycler(Context context) {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager().singleItemPerLine().setAlignment(Alignment.LEFT);
        flowLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(flowLayoutManager);
        mAdapter = new SelectLeaveWordsAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Shows at once even when a fetch is pending; the list fills in when the response arrives.
     */
    public void setData() {
        if (mData == null) {
            getLeaveWordsData();
        }
        show();
    }

    /**
     * 从服务器获取留言列表
     */
    private void getLeaveWordsData() {
        ShareCarHttp.get().getLeaveWords(new Bean01Callback<LeaveWordsBean>() {
            @Override
            public void onSuccess(LeaveWordsBean bean) {
                // A success replaces whatever is in mData, including a list seeded by show(list)
                // while the request was in flight.
                mData = bean.data;
                mAdapter.setNewData(mData);
            }

            @Override
            public void onFailure(String code, Throwable e) {
            }
        });


    }

    public void show(List<LeaveWordsBean.DataBean> selectData) {
        if (mData == null) {
            // Keeps the caller's list object itself as the adapter data.
            mData = selectData;
            mAdapter.setNewData(mData);
        }
        show();
    }

    public void setOnBtnClickListener(SelectLeaveWordsDialog.OnClickListener onClickBtnListener) {
        mOnClickListener = onClickBtnListener;
    }

    public interface OnClickListener {
        void onClickConfirm(List<LeaveWordsBean.DataBean> selectedData);
    }
}
