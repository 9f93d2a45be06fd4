/*
 * Shows a centred dialog that lists passengers in a vertical RecyclerView. setData loads the list
 * and shows the dialog. Tapping a passenger not yet evaluated hands that passenger to the
 * registered listener and closes the dialog; taps on evaluated passengers are ignored.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.adapter.EvaluateSelectUserAdapter;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;

import java.util.List;

/**
 * 选择待评价乘客的对话框
 */

public class EvaluateSelectUserInfoDialog extends Dialog {

    private Context mContext;
    private Unbinder mBind;
    @BindView(R.id.recycler_dialog)
    RecyclerView mRecyclerView;

    private EvaluateSelectUserAdapter mEvaluateSelectUserAdapter;
    private OnClickItemViewListener mListener;
    private String imgPath = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542202963199&di=16565c6984d60ed59ebb728969e36b25&imgtype=0&src=http%3A%2F%2Fpic34.nipic.com%2F20131104%2F9385368_173138353000_2.jpg";
    public EvaluateSelectUserInfoDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Layout and gravity are adjusted through DialogUtil, then the content view is set.
     * ButterKnife.bind must come after setContentView so that mRecyclerView is found, and
     * initRecycler needs it non-null.
     */
    public EvaluateSelectUserInfoDialog(@NonNull Context context, int theme) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;

        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.CENTER);

        setContentView(R.layout.dialog_evaluate_select_user);
        mBind = ButterKnife.bind(this);
        initRecycler(context);

    }

    private void initRecycler(Context context) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        mEvaluateSelectUserAdapter = new EvaluateSelectUserAdapter(context);
        mRecyclerView.setAdapter(mEvaluateSelectUserAdapter);

        mEvaluateSelectUserAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                //已评价的乘客不可再选
                if(mEvaluateSelectUserAdapter.getItem(position).isEvaluated) {
                    return;
                }
                if(mListener != null) {
                    mListener.onClickView(mEvaluateSelectUserAdapter.getItem(position));
                }
                // Dismisses even when no listener is registered, so a valid tap always closes the
                // dialog.
                dismiss();
            }
        });

    }

    /**
     * Replaces the adapter's data and shows the dialog in one step, so callers need no separate
     * show().
     */
    public void setData(List<UnderwayBean.DataBean> list) {
        mEvaluateSelectUserAdapter.setNewData(list);
        show();
    }




    public void setOnClickItemViewListener(OnClickItemViewListener listener) {
        this.mListener = listener;
    }

    public interface OnClickItemViewListener {
        void onClickView(UnderwayBean.DataBean bean);
    }

}
