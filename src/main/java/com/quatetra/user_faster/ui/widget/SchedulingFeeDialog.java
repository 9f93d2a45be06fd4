/*
 * A bottom-anchored dialog that shows a list of fee strings as a four-column grid and reports the
 * user's choice through an optional listener. setData loads the items and opens the dialog. Each
 * title-bar button passes the adapter's selected position to the listener, clears the selection
 * and closes the dialog. Tapping the adapter's "other" entry asks the listener to open another
 * dialog, then closes this one. With no listener set, every action just closes the dialog.
 */
package com.quatetra.user_faster.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.DialogUtil;

import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.adapter.SchedulingFeeDialogAdapter;

import java.util.List;

public class SchedulingFeeDialog extends Dialog {
    private TitleBar mTitlebar;
    private RecyclerView mRecyclerView;
    private SchedulingFeeDialogAdapter mAdapter;
    private OnClickListener mOnClickListener;

    public SchedulingFeeDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SchedulingFeeDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.ufaster_dialog_thanks_tips);
        mTitlebar = findViewById(R.id.titlebar);
        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is created here, and the click handlers below call it directly, so this must
        // run before either button can be tapped.
        initRecycler(context);
        // Left button clears the selection and reports the cleared state
        mTitlebar.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.setNoSelection();
                if (mOnClickListener != null) {
                    mOnClickListener.clickClean(getSelect());
                }
                mAdapter.setNoSelection();
                dismiss();
            }
        });
        // Unlike the left button, this one reads the selection before clearing it, so the listener
        // receives the position the user picked.
        mTitlebar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.clickConfirm(getSelect());
                }
                // Clearing the selection after reporting means the next showing starts with
                // nothing selected.
                mAdapter.setNoSelection();
                dismiss();
            }
        });
    }

    private void initRecycler(Context context) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new SchedulingFeeDialogAdapter(context);
        mAdapter.setOnClickOtherTipListener(new SchedulingFeeDialogAdapter.OnClickOtherTipListener() {
            @Override
            public void onClickOther() {
                if (mOnClickListener != null) {
                    mOnClickListener.showOtherDialog();
                }
                // The dialog closes even when no listener is set.
                dismiss();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Showing the dialog is part of this call, so callers do not need to call show themselves.
     */
    public void setData(List<String> list) {
        mAdapter.setNewData(list);

        show();

    }

    private int getSelect() {
        return mAdapter.getSelect();
    }


    public void setOnBtnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    public interface OnClickListener {

        /**
         * Both positions come from the adapter's getSelect, read at the moment the button is
         * tapped.
         */
        void clickConfirm(int selectPosition);

        void showOtherDialog();

        void clickClean(int selectPosition);
    }
}
