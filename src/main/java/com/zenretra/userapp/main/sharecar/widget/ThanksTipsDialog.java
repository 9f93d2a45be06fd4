/*
 * Shows a bottom-anchored dialog in which the user picks a tip amount from a four-column grid and
 * reports the choice through an OnClickListener. The constructor inflates the layout, binds the
 * views, builds the grid adapter and wires both title-bar buttons. After that, a caller sets a
 * listener with setOnBtnClickListener and opens the dialog with setData. Both title-bar buttons
 * and the adapter's other-tip entry close the dialog. The buttons also clear the adapter's
 * selection, so the next setData starts with nothing chosen.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.adapter.ThandkTipsDialogAdapter;

import java.util.List;

public class ThanksTipsDialog extends Dialog {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder mBind;
    private ThandkTipsDialogAdapter mAdapter;
    private OnClickListener mOnClickListener;

    public ThanksTipsDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ThanksTipsDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_thanks_tips);
        // Views must be bound here, before initRecycler and the listeners below touch
        // mRecyclerView and mTitlebar.
        mBind = ButterKnife.bind(this);


        initRecycler(context);

        mTitlebar.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is cleared before getSelect runs, so the listener receives
                // whatever the adapter reports once nothing is selected.
                mAdapter.setNoSelection();
                if (mOnClickListener != null)
                    mOnClickListener.clickConfirm(getSelect());
                mAdapter.setNoSelection();

                dismiss();
            }
        });

        mTitlebar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the left button, this one reads the chosen tip before it clears the
                // selection.
                if (mOnClickListener != null)
                    mOnClickListener.clickConfirm(getSelect());
                mAdapter.setNoSelection();
                dismiss();

            }
        });
    }

    private void initRecycler(Context context) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new ThandkTipsDialogAdapter();
        mAdapter.setOnClickOtherTipListener(new ThandkTipsDialogAdapter.OnClickOtherTipListener() {
            @Override
            public void onClickOther() {
                if (mOnClickListener != null) {
                    // Hands off to the caller to open a separate entry dialog, then closes this
                    // one.
                    mOnClickListener.showOtherDialog();
                }
                dismiss();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setData(List<String> list) {
        // The list is replaced and the dialog shown in one call, so setData is how a caller opens
        // the dialog.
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
        void clickConfirm(int tip);

        void clickClean(int tip);

        void showOtherDialog();
    }
}
