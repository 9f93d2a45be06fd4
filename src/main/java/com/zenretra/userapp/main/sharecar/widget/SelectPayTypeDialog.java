/*
 * A centred dialog offering three payment options. show(money) stores the amount, and a tap on the
 * WeChat, Alipay or balance icon forwards that amount to the matching listener method. The dialog
 * does not dismiss itself on a tap, so the listener decides whether to close it.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.userapp.R;

public class SelectPayTypeDialog extends Dialog {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_yue)
    ResizableImageView mIvYue;
    private Unbinder mBind;
    private SelectPayTypeDialog.OnClickListener mOnClickListener;
    /**
     * Null until show(String) is called; a plain show() keeps the previous amount.
     */
    private String mMoney;

    public SelectPayTypeDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SelectPayTypeDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setContentView(R.layout.dialog_select_pay_type);
        // Runs after setContentView so the icons exist before their listeners are set.
        mBind = ButterKnife.bind(this);
        mIvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.wechat(mMoney);
                }
            }
        });
        mIvAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.alipay(mMoney);
                }
            }
        });
        mIvYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (null != mOnClickListener) {
                    mOnClickListener.yuepay(mMoney);
                }
            }
        });
    }

    /**
     * Stores the amount before showing, so every later tap reports this value.
     */
    public void show(String money) {
        mMoney = money;
        show();
    }

    /**
     * Takes the dialog's own interface, not View.OnClickListener.
     */
    public void setOnClickListener(SelectPayTypeDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void wechat(String money);

        void alipay(String money);

        void yuepay(String money);
    }

}
