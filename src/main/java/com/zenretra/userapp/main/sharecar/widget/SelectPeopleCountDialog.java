/*
 * A bottom-sheet dialog that lists integer counts vertically. setData loads the list and shows it;
 * tapping a row sends that count to the listener and dismisses. The left title bar text only
 * dismisses and sends no callback, so the caller knows a cancel only from the missing call.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.adapter.SelectPeopleCountDialogAdapter;

import java.util.List;

public class SelectPeopleCountDialog extends Dialog {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder mBind;
    private SelectPeopleCountDialogAdapter mAdapter;
    /**
     * If this is null, a row tap still dismisses the dialog but reports nothing.
     */
    private SelectPeopleCountDialog.OnClickListener mOnClickListener;

    public SelectPeopleCountDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SelectPeopleCountDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_select_people_count);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);
        // Binding must follow setContentView; initRecycler and the title listener use the bound
        // fields.
        mBind = ButterKnife.bind(this);
        initRecycler(context);
        mTitlebar.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initRecycler(Context context) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SelectPeopleCountDialogAdapter();
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                if (mOnClickListener != null) {
                    // The adapter's item is passed to an int parameter, so a null item would fail
                    // when unboxed.
                    mOnClickListener.OnItemClick(mAdapter.getItem(position));
                }
                // Dismisses on every tap, whether or not a listener is set.
                dismiss();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Replaces the list on each call, with no caching, so the caller supplies the counts every
     * time, for example a list 1 to 4.
     */
    public void setData(List<Integer> counts) {
        mAdapter.setNewData(counts);
        show();
    }

    public void setOnBtnClickListener(SelectPeopleCountDialog.OnClickListener onClickBtnListener) {
        mOnClickListener = onClickBtnListener;
    }

    public interface OnClickListener {
        void OnItemClick(int integer);
    }
}
